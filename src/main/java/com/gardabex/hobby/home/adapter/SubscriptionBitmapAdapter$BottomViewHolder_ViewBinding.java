/*
 * Binds the add-image ImageView of SubscriptionBitmapAdapter's trailing row: the constructor looks
 * up iv_sub_add_image in the row view and stores it in the holder's ivSubAddImage field, and
 * unbind() clears that field and the held target so the binding can be released once.
 */
package com.gardabex.hobby.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class SubscriptionBitmapAdapter$BottomViewHolder_ViewBinding implements Unbinder {
  private SubscriptionBitmapAdapter.BottomViewHolder target;

  @UiThread
  public SubscriptionBitmapAdapter$BottomViewHolder_ViewBinding(
      SubscriptionBitmapAdapter.BottomViewHolder target, View source) {
    this.target = target;

    target.ivSubAddImage = Utils.findRequiredViewAsType(source, R.id.iv_sub_add_image, "field 'ivSubAddImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionBitmapAdapter.BottomViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubAddImage = null;
  }
}
