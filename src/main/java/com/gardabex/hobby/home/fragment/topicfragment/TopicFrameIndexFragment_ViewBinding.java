/*
 * Binds TopicFrameIndexFragment's view fields. The constructor looks up each id in the given root
 * view and assigns the view to the matching package-visible field, and unbind clears them all.
 * findRequiredView and findRequiredViewAsType throw when a view is missing or has the wrong type,
 * naming the field in the message.
 */
package com.gardabex.hobby.home.fragment.topicfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.NoScrollViewPager;

public class TopicFrameIndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, so it also records whether the bindings are
   * still live.
   */
  private TopicFrameIndexFragment target;

  @UiThread
  public TopicFrameIndexFragment_ViewBinding(TopicFrameIndexFragment target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.ll_publish = Utils.findRequiredViewAsType(source, R.id.ll_publish, "field 'll_publish'", LinearLayout.class);
    target.v_left_indicator = Utils.findRequiredView(source, R.id.v_left_indicator, "field 'v_left_indicator'");
    target.v_right_indicator = Utils.findRequiredView(source, R.id.v_right_indicator, "field 'v_right_indicator'");
    target.rl_unlogin_tab = Utils.findRequiredViewAsType(source, R.id.rl_unlogin_tab, "field 'rl_unlogin_tab'", RelativeLayout.class);
    target.rl_right_indicator = Utils.findRequiredViewAsType(source, R.id.rl_right_indicator, "field 'rl_right_indicator'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicFrameIndexFragment target = this.target;
    // A second unbind finds target null and throws, so a binding can be released only once. target
    // is cleared first, and then every bound field is set to null so the fragment stops holding
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.ll_publish = null;
    target.v_left_indicator = null;
    target.v_right_indicator = null;
    target.rl_unlogin_tab = null;
    target.rl_right_indicator = null;
  }
}
