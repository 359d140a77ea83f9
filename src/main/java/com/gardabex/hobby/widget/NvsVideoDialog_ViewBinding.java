package com.gardabex.hobby.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

/**
 * Fills the three LinearLayout menu fields of an NvsVideoDialog from a view, and clears them on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the dialog's
 * content view must already be set.
 */
public class NvsVideoDialog_ViewBinding implements Unbinder {
  private NvsVideoDialog target;

  @UiThread
  public NvsVideoDialog_ViewBinding(NvsVideoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NvsVideoDialog_ViewBinding(NvsVideoDialog target, View source) {
    this.target = target;

    target.menu1 = Utils.findRequiredViewAsType(source, R.id.menu1, "field 'menu1'", LinearLayout.class);
    target.menu2 = Utils.findRequiredViewAsType(source, R.id.menu2, "field 'menu2'", LinearLayout.class);
    target.menu3 = Utils.findRequiredViewAsType(source, R.id.menu3, "field 'menu3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NvsVideoDialog target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menu1 = null;
    target.menu2 = null;
    target.menu3 = null;
  }
}
