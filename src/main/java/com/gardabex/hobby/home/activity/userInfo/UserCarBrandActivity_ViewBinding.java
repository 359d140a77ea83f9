/*
 * Binds the brand picker's back icon, title text and two brand grids to the activity's fields, and
 * sends debounced back-icon clicks to onViewClicked. unbind clears those fields and the click
 * listener, and it may be called only once.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

import miratro.widget.NoScrollGridView;

public class UserCarBrandActivity_ViewBinding implements Unbinder {
  private UserCarBrandActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View titleLeftView;

  @UiThread
  public UserCarBrandActivity_ViewBinding(UserCarBrandActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCarBrandActivity_ViewBinding(final UserCarBrandActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // Each lookup throws if the id is missing or the view is not a NoScrollGridView, and names the
    // field in the error message.
    target.gd_custommon = Utils.findRequiredViewAsType(source, R.id.gd_custommon, "field 'gd_custommon'", NoScrollGridView.class);
    target.gd_senior = Utils.findRequiredViewAsType(source, R.id.gd_senior, "field 'gd_senior'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCarBrandActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.gd_custommon = null;
    target.gd_senior = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
