/*
 * Binds the layout's views into HomeFragmentTwo's fields and sends clicks on the publish area to
 * onViewClicked. unbind nulls all of these again, so the fragment holds no views after
 * onDestroyView.
 */
package com.gardabex.hobby.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.NoScrollViewPager;

public class HomeFragmentTwo_ViewBinding implements Unbinder {
  private HomeFragmentTwo target;

  private View llPublishView;

  /**
   * Each findRequired call fails with a message naming the field when the id is missing from the
   * layout, so a renamed view shows up at binding time.
   */
  @UiThread
  public HomeFragmentTwo_ViewBinding(final HomeFragmentTwo target, View source) {
    this.target = target;

    View view;

    target.tablayout = Utils.findRequiredViewAsType(source,R.id.tablayout_event,"field 'tablayout'",TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_event,"field 'viewpager'", NoScrollViewPager.class);
    target.v_left_indicator = Utils.findRequiredView(source, R.id.v_left_indicator,"field 'v_left_indicator'");
    target.v_right_indicator = Utils.findRequiredView(source, R.id.v_right_indicator,"field 'v_right_indicator'");
    target.ivTopBar = Utils.findRequiredView(source, R.id.iv_top_bar_event,"field 'ivTopBar'");
    // The publish view is kept in llPublishView so unbind can remove its listener. The debouncing
    // listener filters rapid repeat taps before calling onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_publish,"field 'llPublish' and method 'onViewClicked'");
    target.llPublish = Utils.castView(view,R.id.ll_publish,"field 'llPublish'",LinearLayout.class);
    llPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab_event,"field 'rlTab'",RelativeLayout.class);
    target.ivEventPublish = Utils.findRequiredViewAsType(source, R.id.iv_event_publish,"field 'ivEventPublish'",ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is nulled first, so a second unbind call throws instead of clearing twice.
    HomeFragmentTwo target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.v_left_indicator = null;
    target.v_right_indicator = null;
    target.ivTopBar = null;
    target.llPublish = null;
    target.rlTab = null;
    target.ivEventPublish = null;

    llPublishView.setOnClickListener(null);
    llPublishView = null;
  }
}
