/*
 * Connects the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.gardabex.hobby.home.fragment.topicfragment.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.NoScrollViewPager;

public class TopicSquareFrameIndexFragment_ViewBinding implements Unbinder {
  private TopicSquareFrameIndexFragment target;

  @UiThread
  public TopicSquareFrameIndexFragment_ViewBinding(TopicSquareFrameIndexFragment target,
      View source) {
    this.target = target;

    // Both lookups are required: a missing or wrongly typed view throws, and the message names the
    // field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tl_home_one, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_home_one, "field 'viewpager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSquareFrameIndexFragment target = this.target;
    // A second unbind throws, because the first call nulls the target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
