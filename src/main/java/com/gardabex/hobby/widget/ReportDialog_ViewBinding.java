/*
 * Fills four view fields of a ReportDialog from a source view and clears them again in unbind; no
 * click handlers are attached here. Each lookup is required, so a missing id fails at binding
 * time.
 */
package com.gardabex.hobby.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    // Looks in the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.commit = Utils.findRequiredViewAsType(source, R.id.commit, "field 'commit'", ImageView.class);
    target.counts = Utils.findRequiredViewAsType(source, R.id.counts, "field 'counts'", TextView.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.iv_dialog_cancle, "field 'cancle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDialog target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.commit = null;
    target.counts = null;
    target.cancle = null;
  }
}
