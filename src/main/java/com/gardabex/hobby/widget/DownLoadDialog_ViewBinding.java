/*
 * Finds the dialog's progress bar and label by id and assigns them to its fields; unbind clears
 * those fields again. The one-argument constructor searches the dialog's decor view.
 * findRequiredViewAsType fails if a view is missing or of another type, naming the field in its
 * message.
 */
package com.gardabex.hobby.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class DownLoadDialog_ViewBinding implements Unbinder {
  private DownLoadDialog target;

  @UiThread
  public DownLoadDialog_ViewBinding(DownLoadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadDialog_ViewBinding(DownLoadDialog target, View source) {
    this.target = target;

    target.pb_download = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pb_download'", ProgressBar.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadDialog target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pb_download = null;
    target.progressText = null;
  }
}
