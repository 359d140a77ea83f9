/*
 * Binds eight views of a ManyEventsFragment layout to the fragment's fields and sends taps on the
 * left and right event labels, the back icon and the publish icon to the fragment's one
 * onViewClicked. The constructor keeps the four clickable views in its own fields. unbind then
 * nulls the fragment's fields first and detaches those listeners afterwards. unbind succeeds only
 * once, after the constructor.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class ManyEventsFragment_ViewBinding implements Unbinder {
  private ManyEventsFragment target;

  /**
   * Held only for unbind, which removes their listeners after the fragment's fields have been
   * nulled.
   */
  private View tvEventLeftView;
  private View tvEventRightView;
  private View backIvView;
  private View publishIvView;

  @UiThread
  public ManyEventsFragment_ViewBinding(final ManyEventsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id throws an IllegalStateException carrying this description, and castView throws
    // when the view under the id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_event_left, "field 'tvEventLeft' and method 'onViewClicked'");
    target.tvEventLeft = Utils.castView(view, R.id.tv_event_left, "field 'tvEventLeft'", TextView.class);
    tvEventLeftView = view;
    // Debounced, so a second tap arriving before the first is handled is dropped; the tapped view
    // is passed on so onViewClicked can tell the four views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEventLeft = Utils.findRequiredView(source, R.id.v_event_left, "field 'vEventLeft'");
    view = Utils.findRequiredView(source, R.id.tv_event_right, "field 'tvEventRight' and method 'onViewClicked'");
    target.tvEventRight = Utils.castView(view, R.id.tv_event_right, "field 'tvEventRight'", TextView.class);
    tvEventRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vEventRight is bound from the id vv_event_right, not v_event_right, so a layout change must
    // keep this exact id.
    target.vEventRight = Utils.findRequiredView(source, R.id.vv_event_right, "field 'vEventRight'");
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.publish_iv, "field 'publishIv' and method 'onViewClicked'");
    target.publishIv = Utils.castView(view, R.id.publish_iv, "field 'publishIv'", ImageView.class);
    publishIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManyEventsFragment target = this.target;
    // A null target means unbind already ran; throwing here stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventLeft = null;
    target.vEventLeft = null;
    target.tvEventRight = null;
    target.vEventRight = null;
    target.backIv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.recyclerView = null;

    // Clearing each listener drops its captured reference to the fragment.
    tvEventLeftView.setOnClickListener(null);
    tvEventLeftView = null;
    tvEventRightView.setOnClickListener(null);
    tvEventRightView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    publishIvView.setOnClickListener(null);
    publishIvView = null;
  }
}
