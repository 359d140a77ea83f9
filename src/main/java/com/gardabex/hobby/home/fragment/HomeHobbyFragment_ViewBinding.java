/*
 * Attaches and detaches the fragment's bound view fields. The constructor looks up each id in
 * source and stores the typed view in the matching field of the target. unbind then clears every
 * one of those fields and refuses a second call.
 */
package com.gardabex.hobby.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class HomeHobbyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeHobbyFragment target;

  @UiThread
  public HomeHobbyFragment_ViewBinding(HomeHobbyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type. The
    // quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.ll_home_filter = Utils.findRequiredViewAsType(source, R.id.ll_home_filter, "field 'll_home_filter'", LinearLayout.class);
    target.event_filter_iv = Utils.findRequiredViewAsType(source, R.id.event_filter_iv, "field 'event_filter_iv'", ImageView.class);
    target.iv_filter_dismiss = Utils.findRequiredViewAsType(source, R.id.iv_filter_dismiss, "field 'iv_filter_dismiss'", ImageView.class);
    target.tv_filter_sex = Utils.findRequiredViewAsType(source, R.id.tv_filter_sex, "field 'tv_filter_sex'", TextView.class);
    target.tv_filter_sort = Utils.findRequiredViewAsType(source, R.id.tv_filter_sort, "field 'tv_filter_sort'", TextView.class);
    target.tv_filter_video = Utils.findRequiredViewAsType(source, R.id.tv_filter_video, "field 'tv_filter_video'", TextView.class);
    target.tv_filter_category = Utils.findRequiredViewAsType(source, R.id.tv_filter_category, "field 'tv_filter_category'", TextView.class);
    target.tv_filter_advanced = Utils.findRequiredViewAsType(source, R.id.tv_filter_advanced, "field 'tv_filter_advanced'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHobbyFragment target = this.target;
    // A second unbind throws, so each bind must be matched by exactly one unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding references to the destroyed view
    // hierarchy.
    target.recyclerView = null;
    target.swipe = null;
    target.ll_home_filter = null;
    target.event_filter_iv = null;
    target.iv_filter_dismiss = null;
    target.tv_filter_sex = null;
    target.tv_filter_sort = null;
    target.tv_filter_video = null;
    target.tv_filter_category = null;
    target.tv_filter_advanced = null;
  }
}
