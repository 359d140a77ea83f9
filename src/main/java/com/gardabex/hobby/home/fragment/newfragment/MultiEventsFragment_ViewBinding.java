/*
 * Binds a MultiEventsFragment layout: the left and right event labels with their views below them,
 * a block of filter views, and the back, publish and recycler views. Taps on the two labels and on
 * the back and publish icons all go to the fragment's single onViewClicked. The four clickable
 * views are kept in this object so unbind can detach their listeners. unbind nulls the fragment's
 * fields first and clears those listeners afterwards, and it throws if called again.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class MultiEventsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks a binding already released.
   */
  private MultiEventsFragment target;

  private View tvEventLeftView;
  private View tvEventRightView;
  private View backIvView;
  private View publishIvView;

  @UiThread
  public MultiEventsFragment_ViewBinding(final MultiEventsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException with this description if the id is absent,
    // and castView throws if the view is not a TextView, so binding fails at once rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.tv_event_left, "field 'tvEventLeft' and method 'onViewClicked'");
    target.tvEventLeft = Utils.castView(view, R.id.tv_event_left, "field 'tvEventLeft'", TextView.class);
    tvEventLeftView = view;
    // The debouncing listener ignores a click that arrives before the previous one is handled; the
    // tapped view is passed so the shared handler can see which label was hit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views under each label are bound as plain View, so any view type is accepted for them.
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
    // vEventRight reads the id vv_event_right, not v_event_right, and the layout must keep that
    // id.
    target.vEventRight = Utils.findRequiredView(source, R.id.vv_event_right, "field 'vEventRight'");
    // The filter block binds with the same ids and field types as EventsFragment's binding, so a
    // layout change to these ids affects both screens.
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.event_filter_tv, "field 'filterTv'", ImageView.class);
    target.event_filter_rl = Utils.findRequiredViewAsType(source, R.id.event_filter_rl, "field 'event_filter_rl'", RelativeLayout.class);
    target.rl_fliter = Utils.findRequiredViewAsType(source, R.id.rl_fliter, "field 'rl_fliter'", RelativeLayout.class);
    target.filter_city = Utils.findRequiredViewAsType(source, R.id.filter_city, "field 'filter_city'", TextView.class);
    target.filter_city_v = Utils.findRequiredView(source, R.id.filter_city_v, "field 'filter_city_v'");
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.genderV = Utils.findRequiredView(source, R.id.gender_v, "field 'genderV'");
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dateV = Utils.findRequiredView(source, R.id.date_v, "field 'dateV'");
    target.user_type = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'user_type'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    // The field filter_delete is bound from the id filter_delete2; the field name and the id
    // differ.
    target.filter_delete = Utils.findRequiredViewAsType(source, R.id.filter_delete2, "field 'filter_delete'", ImageView.class);
    target.user_gift = Utils.findRequiredViewAsType(source, R.id.user_gift, "field 'user_gift'", TextView.class);
    target.gift_v = Utils.findRequiredView(source, R.id.gift_v, "field 'gift_v'");
    // The back and publish icons are bound after the filter views; because each lookup throws on
    // its own, the first missing id in this order is the one reported.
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
    // The recycler view must be an EasyRecyclerView, or the typed lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiEventsFragment target = this.target;
    // A second call finds target null and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEventLeft = null;
    target.vEventLeft = null;
    target.tvEventRight = null;
    target.vEventRight = null;
    target.filterTv = null;
    target.event_filter_rl = null;
    target.rl_fliter = null;
    target.filter_city = null;
    target.filter_city_v = null;
    target.gender = null;
    target.genderV = null;
    target.date = null;
    target.dateV = null;
    target.user_type = null;
    target.tv_city = null;
    target.filter_delete = null;
    target.user_gift = null;
    target.gift_v = null;
    target.backIv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.recyclerView = null;

    // Removing the four listeners releases the fragment reference that each anonymous listener
    // captured.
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
