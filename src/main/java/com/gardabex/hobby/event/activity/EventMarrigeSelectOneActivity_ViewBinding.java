/*
 * Binds the views of EventMarrigeSelectOneActivity by id and wires its click handling, and unbind
 * undoes both. Each of the five clickable views is found, cast to its field type, stored in a
 * private field and given a debouncing listener that forwards to onViewClicked. The other views
 * are found and cast in a single call. unbind may run once: it nulls every bound field, then
 * removes each listener and drops the stored view.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.minevan.flowlayout.TagFlowLayout;
import com.gardabex.hobby.R;

public class EventMarrigeSelectOneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind sees null and throws.
   */
  private EventMarrigeSelectOneActivity target;

  /**
   * These references exist only so unbind can detach the listeners it set.
   */
  private View backIvView;
  private View publishTvView;
  private View tvSportCloseView;
  private View rlPublishSportPrepareFirstView;
  private View gvPublishSportView;

  @UiThread
  public EventMarrigeSelectOneActivity_ViewBinding(EventMarrigeSelectOneActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMarrigeSelectOneActivity_ViewBinding(final EventMarrigeSelectOneActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; the description names the field and method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Filters rapid repeated taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and are not stored here.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", TextView.class);
    target.publishIv = Utils.findRequiredViewAsType(source, R.id.publish_iv, "field 'publishIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    publishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSportAdd = Utils.findRequiredViewAsType(source, R.id.rv_sport_add, "field 'rvSportAdd'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sport_close, "field 'tvSportClose' and method 'onViewClicked'");
    target.tvSportClose = Utils.castView(view, R.id.tv_sport_close, "field 'tvSportClose'", ImageView.class);
    tvSportCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst' and method 'onViewClicked'");
    target.rlPublishSportPrepareFirst = Utils.castView(view, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst'", RelativeLayout.class);
    rlPublishSportPrepareFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The flow layout gets a click listener too, though its case in onViewClicked does nothing.
    view = Utils.findRequiredView(source, R.id.gv_publish_sport, "field 'gvPublishSport' and method 'onViewClicked'");
    target.gvPublishSport = Utils.castView(view, R.id.gv_publish_sport, "field 'gvPublishSport'", TagFlowLayout.class);
    gvPublishSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_header_tag = Utils.findRequiredViewAsType(source, R.id.tv_header_tag, "field 'tv_header_tag'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMarrigeSelectOneActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backTv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.publishTv = null;
    target.rvSportAdd = null;
    target.tvSportClose = null;
    target.rlPublishSportPrepareFirst = null;
    target.gvPublishSport = null;
    target.tv_header_tag = null;

    // Removing the listeners drops their references to the activity; the stored views are then
    // cleared.
    backIvView.setOnClickListener(null);
    backIvView = null;
    publishTvView.setOnClickListener(null);
    publishTvView = null;
    tvSportCloseView.setOnClickListener(null);
    tvSportCloseView = null;
    rlPublishSportPrepareFirstView.setOnClickListener(null);
    rlPublishSportPrepareFirstView = null;
    gvPublishSportView.setOnClickListener(null);
    gvPublishSportView = null;
  }
}
