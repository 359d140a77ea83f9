/*
 * Binds the views of a PubDialog into its fields and attaches a debounced click handler to the
 * cancel view that calls target.onClicks; unbind undoes both. Every lookup is required, so a
 * missing id fails at binding time instead of leaving a field null.
 */
package com.gardabex.hobby.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PubDialog_ViewBinding implements Unbinder {
  private PubDialog target;

  /**
   * Keeps the cancel view so that unbind can remove its click listener after the target's fields
   * are cleared.
   */
  private View view2131296628;

  @UiThread
  public PubDialog_ViewBinding(PubDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubDialog_ViewBinding(final PubDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'dialogMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dial_cancel, "field 'dialCancel' and method 'onClicks'");
    target.dialCancel = Utils.castView(view, R.id.dial_cancel, "field 'dialCancel'", TextView.class);
    view2131296628 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClicks(view);
      }
    });
    target.xian = Utils.findRequiredView(source, R.id.xian, "field 'xian'");
    target.dialConfirm = Utils.findRequiredViewAsType(source, R.id.dial_confirm, "field 'dialConfirm'", TextView.class);
    target.bottom_dialog_layout = Utils.findRequiredViewAsType(source, R.id.bottom_dialog_layout, "field 'bottom_dialog_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.dialogMessage = null;
    target.dialCancel = null;
    target.xian = null;
    target.dialConfirm = null;
    target.bottom_dialog_layout = null;

    view2131296628.setOnClickListener(null);
    view2131296628 = null;
  }
}
