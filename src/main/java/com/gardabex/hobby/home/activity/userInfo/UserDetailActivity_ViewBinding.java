/*
 * Connects a UserDetailActivity to its layout by finding required views by id and assigning them
 * to the activity's fields, including the title views and the RecyclerView. Clicks on the
 * title-left image and the right title text both go to the activity's onViewClicked through
 * debouncing listeners, and unbind clears the fields and listeners once.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class UserDetailActivity_ViewBinding implements Unbinder {
  private UserDetailActivity target;

  private View ivTitleLeftView;
  private View tvTitleRightView;

  @UiThread
  public UserDetailActivity_ViewBinding(UserDetailActivity target) {
    // The decor view is the search root, covering all of the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, with this string naming the field and method.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Held apart from the activity's field so unbind can remove the listener after that field is
    // cleared.
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both title views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no click handling, so they are found and cast in one call.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivTopChange = Utils.findRequiredViewAsType(source, R.id.iv_top_change, "field 'ivTopChange'", ImageView.class);
    target.rvPersonalDetail = Utils.findRequiredViewAsType(source, R.id.rv_personal_detail, "field 'rvPersonalDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailActivity target = this.target;
    // Only the first unbind succeeds; after that target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleRight = null;
    target.tvCenter = null;
    target.ivTopChange = null;
    target.rvPersonalDetail = null;

    // Detaching listeners lets the views stop referring to the activity through their click
    // callbacks.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
