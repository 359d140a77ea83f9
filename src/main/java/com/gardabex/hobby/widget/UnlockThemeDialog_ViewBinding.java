/*
 * Connects an UnlockThemeDialog's close image, unlock text and message text to its fields, and
 * sends clicks on the first two to its onViewClicked. unbind() undoes this once: it nulls the
 * fields, detaches both listeners and drops the target.
 */
package com.gardabex.hobby.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class UnlockThemeDialog_ViewBinding implements Unbinder {
  private UnlockThemeDialog target;

  private View cancleView;

  private View unlockView;

  @UiThread
  public UnlockThemeDialog_ViewBinding(UnlockThemeDialog target) {
    // Looks views up from the dialog window's decor view, so the dialog's content must already be
    // set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnlockThemeDialog_ViewBinding(final UnlockThemeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the string only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_dialog_cancle, "field 'cancle' and method 'onViewClicked'");
    target.cancle = Utils.castView(view, R.id.iv_dialog_cancle, "field 'cancle'", ImageView.class);
    cancleView = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_go_unlock, "field 'unlock' and method 'onViewClicked'");
    target.unlock = Utils.castView(view, R.id.tv_dialog_go_unlock, "field 'unlock'", TextView.class);
    unlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_dialog_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockThemeDialog target = this.target;
    // A second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancle = null;
    target.unlock = null;
    target.tv_msg = null;

    // Removing the listeners stops the views from holding on to the dialog through them.
    cancleView.setOnClickListener(null);
    cancleView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
  }
}
