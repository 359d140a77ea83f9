/*
 * Binds the views of an EventsFragment layout to the fragment's fields and sends taps on the back,
 * publish and more icons to the fragment's onViewClicked. The constructor looks up each view by id
 * under the given root and casts it to the field's type. It also keeps the three clickable views
 * in its own fields so unbind can detach their listeners later. unbind reverses the constructor:
 * it drops the fragment reference, nulls every bound field, then clears the listeners. It can
 * succeed only once, after the constructor has run, on the UI thread.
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
import com.minevan.indicator.IconPageIndicator;
import com.minevan.indicator.MyViewPager;
import com.gardabex.hobby.R;

public class EventsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private EventsFragment target;

  /**
   * These three views are held only so unbind can remove their click listeners, because the
   * fragment's own fields are nulled before that step.
   */
  private View backIvView;
  private View publishIvView;
  private View eventMoreIvView;

  @UiThread
  public EventsFragment_ViewBinding(final EventsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message carries this field and method
    // description when the layout has no view with this id, so a renamed id fails at bind time
    // instead of on the first tap.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener drops a further click that arrives before the first has been
    // handled, so a rapid double tap reaches onViewClicked once; the tapped view is passed through
    // so the shared handler can tell the three icons apart.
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
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", IconPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.event_more_iv, "field 'eventMoreIv' and method 'onViewClicked'");
    target.eventMoreIv = Utils.castView(view, R.id.event_more_iv, "field 'eventMoreIv'", ImageView.class);
    eventMoreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headerRl = Utils.findRequiredViewAsType(source, R.id.header_rl, "field 'headerRl'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    // The lookup casts to ImageView, and findRequiredViewAsType fails if the view under this id is
    // of any other type, so the layout and the field type must agree.
    target.filterTv = Utils.findRequiredViewAsType(source, R.id.event_filter_tv, "field 'filterTv'", ImageView.class);
    target.event_filter_rl = Utils.findRequiredViewAsType(source, R.id.event_filter_rl, "field 'event_filter_rl'", RelativeLayout.class);
    target.rl_fliter = Utils.findRequiredViewAsType(source, R.id.rl_fliter, "field 'rl_fliter'", RelativeLayout.class);
    target.filter_city = Utils.findRequiredViewAsType(source, R.id.filter_city, "field 'filter_city'", TextView.class);
    // These bare View lookups take no cast, so any view type under these ids is accepted.
    target.filter_city_v = Utils.findRequiredView(source, R.id.filter_city_v, "field 'filter_city_v'");
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.genderV = Utils.findRequiredView(source, R.id.gender_v, "field 'genderV'");
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.dateV = Utils.findRequiredView(source, R.id.date_v, "field 'dateV'");
    target.user_type = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'user_type'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.filter_delete = Utils.findRequiredViewAsType(source, R.id.filter_delete2, "field 'filter_delete'", ImageView.class);
    target.user_gift = Utils.findRequiredViewAsType(source, R.id.user_gift, "field 'user_gift'", TextView.class);
    target.gift_v = Utils.findRequiredView(source, R.id.gift_v, "field 'gift_v'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EventsFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.iconPageIndicator = null;
    target.eventMoreIv = null;
    target.headerRl = null;
    target.viewPager = null;
    target.recyclerView = null;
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

    // Each anonymous listener holds the fragment through the captured constructor parameter, so
    // removing them releases that reference along with the views.
    backIvView.setOnClickListener(null);
    backIvView = null;
    publishIvView.setOnClickListener(null);
    publishIvView = null;
    eventMoreIvView.setOnClickListener(null);
    eventMoreIvView = null;
  }
}
