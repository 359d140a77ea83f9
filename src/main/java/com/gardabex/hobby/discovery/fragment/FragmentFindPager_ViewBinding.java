/*
 * Binds FragmentFindPager's five annotated view fields to views found by id in the inflated
 * layout, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * another type. No click listeners are attached, so unbind only nulls fields. A second unbind
 * throws because target is already null.
 */
package com.gardabex.hobby.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gardabex.hobby.R;

public class FragmentFindPager_ViewBinding implements Unbinder {
  private FragmentFindPager target;

  @UiThread
  public FragmentFindPager_ViewBinding(FragmentFindPager target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srlMoodList = Utils.findRequiredViewAsType(source, R.id.srl_mood_list, "field 'srlMoodList'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'empty_btn'", ImageView.class);
    target.empty_desc = Utils.findRequiredViewAsType(source, R.id.empty_desc, "field 'empty_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFindPager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated call hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.srlMoodList = null;
    target.emptyView = null;
    target.empty_btn = null;
    target.empty_desc = null;
  }
}
