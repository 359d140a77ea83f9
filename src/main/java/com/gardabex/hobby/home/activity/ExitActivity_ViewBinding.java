/*
 * Butter Knife's generated-binding pattern for ExitActivity. It finds three required views and
 * assigns them to the activity's fields. It attaches debounced click listeners to tv_dialog_msg
 * and tv_dialog_go_register, and both forward to onViewClicked. Those two views are kept so that
 * unbind() can remove their listeners as well as null the fields.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class ExitActivity_ViewBinding implements Unbinder {
  private ExitActivity target;

  /**
   * Kept only so that unbind() can remove the click listeners.
   */
  private View tvDialogMsgView;
  private View tvDialogGoRegisterView;

  @UiThread
  public ExitActivity_ViewBinding(ExitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExitActivity_ViewBinding(final ExitActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_msg, "field 'tvDialogMsg' and method 'onViewClicked'");
    target.tvDialogMsg = Utils.castView(view, R.id.tv_dialog_msg, "field 'tvDialogMsg'", TextView.class);
    tvDialogMsgView = view;
    // DebouncingOnClickListener drops further clicks until the first click has been handled, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEventCancel = Utils.findRequiredViewAsType(source, R.id.tv_event_cancel, "field 'tvEventCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_go_register, "field 'tvDialogGoRegister' and method 'onViewClicked'");
    target.tvDialogGoRegister = Utils.castView(view, R.id.tv_dialog_go_register, "field 'tvDialogGoRegister'", ImageButton.class);
    tvDialogGoRegisterView = view;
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
    ExitActivity target = this.target;
    // A second call to unbind() throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogMsg = null;
    target.tvEventCancel = null;
    target.tvDialogGoRegister = null;

    // Removing the listeners drops the anonymous classes, and with them their reference to the
    // activity.
    tvDialogMsgView.setOnClickListener(null);
    tvDialogMsgView = null;
    tvDialogGoRegisterView.setOnClickListener(null);
    tvDialogGoRegisterView = null;
  }
}
