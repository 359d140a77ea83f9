/*
 * Binds the two ImageViews of a SubscriptionBitmapAdapter picture row, the picture (iv_sub_image)
 * and its delete button (iv_sub_del), into the holder's fields when constructed, and unbind()
 * nulls both fields and the held target.
 */
package com.gardabex.hobby.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class SubscriptionBitmapAdapter$SubImageHolder_ViewBinding implements Unbinder {
  private SubscriptionBitmapAdapter.SubImageHolder target;

  @UiThread
  public SubscriptionBitmapAdapter$SubImageHolder_ViewBinding(
      SubscriptionBitmapAdapter.SubImageHolder target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the row view lacks the id, so both
    // ids must exist in the inflated layout.
    target.ivSubSelectedImage = Utils.findRequiredViewAsType(source, R.id.iv_sub_image, "field 'ivSubSelectedImage'", ImageView.class);
    target.ivSubDeleteImage = Utils.findRequiredViewAsType(source, R.id.iv_sub_del, "field 'ivSubDeleteImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionBitmapAdapter.SubImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubSelectedImage = null;
    target.ivSubDeleteImage = null;
  }
}
