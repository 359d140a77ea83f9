/*
 * Binds the single iv_empty_tip ImageView of a PersonalEmptyAdapter holder from the source view
 * and clears it again on unbind; unbind nulls the stored target first, so a second call throws.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PersonalEmptyAdapter$TrendHobbiesHolder_ViewBinding implements Unbinder {
  private PersonalEmptyAdapter.TrendHobbiesHolder target;

  @UiThread
  public PersonalEmptyAdapter$TrendHobbiesHolder_ViewBinding(
      PersonalEmptyAdapter.TrendHobbiesHolder target, View source) {
    this.target = target;

    // Required lookup: it fails with an error naming iv_empty_tip if the id is absent or the view
    // is not an ImageView.
    target.iv_empty_tip = Utils.findRequiredViewAsType(source, R.id.iv_empty_tip, "field 'iv_empty_tip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalEmptyAdapter.TrendHobbiesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_empty_tip = null;
  }
}
