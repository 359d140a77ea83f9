/*
 * Connects a HeaderViewHolder to its layout: the constructor looks up eight views in the source
 * view by id and stores each, cast to its widget class, in the holder's matching field, and unbind
 * later sets all eight fields back to null. An instance binds one holder once; unbind must follow
 * construction and may run only once, because it clears the target reference and a second call
 * throws.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PersonalDetailHeaderProtectorAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private PersonalDetailHeaderProtectorAdapter.HeaderViewHolder target;

  @UiThread
  public PersonalDetailHeaderProtectorAdapter$HeaderViewHolder_ViewBinding(
      PersonalDetailHeaderProtectorAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the source view, or the view found is of
    // another class, the call fails with an error naming the field given in the quoted text.
    target.rl_protector = Utils.findRequiredViewAsType(source, R.id.rl_protector, "field 'rl_protector'", RelativeLayout.class);
    target.rl_protector_data = Utils.findRequiredViewAsType(source, R.id.rl_protector_data, "field 'rl_protector_data'", RelativeLayout.class);
    target.protector_img = Utils.findRequiredViewAsType(source, R.id.protector_img, "field 'protector_img'", ImageView.class);
    target.protector_name = Utils.findRequiredViewAsType(source, R.id.protector_name, "field 'protector_name'", TextView.class);
    target.protector_level = Utils.findRequiredViewAsType(source, R.id.protector_level, "field 'protector_level'", ImageView.class);
    target.protector_contribution = Utils.findRequiredViewAsType(source, R.id.protector_contribution, "field 'protector_contribution'", TextView.class);
    target.ll_checkout = Utils.findRequiredViewAsType(source, R.id.ll_checkout, "field 'll_checkout'", LinearLayout.class);
    target.null_protector = Utils.findRequiredViewAsType(source, R.id.null_protector, "field 'null_protector'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailHeaderProtectorAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_protector = null;
    target.rl_protector_data = null;
    target.protector_img = null;
    target.protector_name = null;
    target.protector_level = null;
    target.protector_contribution = null;
    target.ll_checkout = null;
    target.null_protector = null;
  }
}
