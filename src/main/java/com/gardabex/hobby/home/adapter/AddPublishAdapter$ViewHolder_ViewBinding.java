/*
 * Connects an AddPublishAdapter.ViewHolder to the child views of one row and later disconnects
 * them. The constructor looks up each view by id and casts it to the type of the matching holder
 * field, failing if a view is missing. unbind nulls those fields and may run only once.
 */
package com.gardabex.hobby.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class AddPublishAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it becomes null once unbind has run.
   */
  private AddPublishAdapter.ViewHolder target;

  @UiThread
  public AddPublishAdapter$ViewHolder_ViewBinding(AddPublishAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field name in the description string identifies which holder field could not be bound if
    // the lookup or cast fails.
    target.et_publish_number = Utils.findRequiredViewAsType(source, R.id.et_publish_number, "field 'et_publish_number'", EditText.class);
    target.iv_delete_number = Utils.findRequiredViewAsType(source, R.id.iv_delete_number, "field 'iv_delete_number'", ImageView.class);
    target.tv_add_public_number = Utils.findRequiredViewAsType(source, R.id.tv_add_public_number, "field 'tv_add_public_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPublishAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_publish_number = null;
    target.iv_delete_number = null;
    target.tv_add_public_number = null;
  }
}
