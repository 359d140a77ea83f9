/*
 * Connects a UserCarCheckActivity to its layout by looking up required views by id, assigning them
 * to the activity's fields, and sending clicks on the title-left image and the edit button to its
 * onViewClicked through debouncing listeners. unbind undoes this once, clearing the fields and
 * both listeners.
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

public class UserCarCheckActivity_ViewBinding implements Unbinder {
  private UserCarCheckActivity target;

  private View ivTitleLeftView;
  private View btnEditView;

  @UiThread
  public UserCarCheckActivity_ViewBinding(UserCarCheckActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCarCheckActivity_ViewBinding(final UserCarCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // The view is kept separately so unbind can still detach its listener after the activity's
    // field is nulled.
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.car_icon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'car_icon'", ImageView.class);
    target.car_name = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'car_name'", TextView.class);
    target.img_photo = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'img_photo'", ImageView.class);
    // The edit button only takes clicks and has no activity field, so btnEditView is the sole
    // reference to it here.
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
    UserCarCheckActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.car_icon = null;
    target.car_name = null;
    target.img_photo = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
  }
}
