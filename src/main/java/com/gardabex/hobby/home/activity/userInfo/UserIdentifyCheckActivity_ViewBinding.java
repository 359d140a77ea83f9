/*
 * Connects UserIdentifyCheckActivity to its layout: it fills the activity's view fields and sends
 * taps on the back icon and the edit button to onViewClicked. unbind undoes this by clearing the
 * fields and listeners and dropping the activity reference.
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

public class UserIdentifyCheckActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null so that a second unbind can be detected.
   */
  private UserIdentifyCheckActivity target;

  private View titleLeftView;

  private View btnEditView;

  @UiThread
  public UserIdentifyCheckActivity_ViewBinding(UserIdentifyCheckActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserIdentifyCheckActivity_ViewBinding(final UserIdentifyCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the error thrown when the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    // The edit button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserIdentifyCheckActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.iv_1 = null;
    target.iv_2 = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers after unbind.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
