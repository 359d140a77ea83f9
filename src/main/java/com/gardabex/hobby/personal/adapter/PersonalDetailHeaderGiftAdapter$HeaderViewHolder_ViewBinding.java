/*
 * Binds the three views of PersonalDetailHeaderGiftAdapter.HeaderViewHolder to their layout ids
 * and clears them on unbind, which may be called only once.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

import miratro.widget.NoScrollGridView;

public class PersonalDetailHeaderGiftAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PersonalDetailHeaderGiftAdapter.HeaderViewHolder target;

  @UiThread
  public PersonalDetailHeaderGiftAdapter$HeaderViewHolder_ViewBinding(
      PersonalDetailHeaderGiftAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each view is required and must have the stated type, or the lookup fails and names the
    // quoted field. gv_personal_gifts must be a NoScrollGridView.
    target.tvPersonalGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_gift_count, "field 'tvPersonalGiftCount'", TextView.class);
    target.ll_gift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'll_gift'", LinearLayout.class);
    target.gvPersonalGifts = Utils.findRequiredViewAsType(source, R.id.gv_personal_gifts, "field 'gvPersonalGifts'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailHeaderGiftAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same three fields set in the constructor, so the holder drops its view
    // references.
    target.tvPersonalGiftCount = null;
    target.ll_gift = null;
    target.gvPersonalGifts = null;
  }
}
