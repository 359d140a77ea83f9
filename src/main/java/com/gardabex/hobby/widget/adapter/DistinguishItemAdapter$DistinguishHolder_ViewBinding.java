/*
 * Fills a DistinguishHolder's edit and del images and its edName text field from a row view, and
 * unbind() clears them again.
 */
package com.gardabex.hobby.widget.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class DistinguishItemAdapter$DistinguishHolder_ViewBinding implements Unbinder {
  private DistinguishItemAdapter.DistinguishHolder target;

  @UiThread
  public DistinguishItemAdapter$DistinguishHolder_ViewBinding(DistinguishItemAdapter.DistinguishHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view has another type, so item
    // layouts must provide all three.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", ImageView.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", ImageView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistinguishItemAdapter.DistinguishHolder target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit = null;
    target.del = null;
    target.edName = null;
  }
}
