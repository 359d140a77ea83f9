/*
 * Binds the tvTrendHobby field of a PersonalPhotosAdapter holder to the iv_personal_photos
 * ImageView in the source view and nulls it on unbind; a second unbind throws because the target
 * reference is already cleared.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PersonalPhotosAdapter$TrendHobbiesHolder_ViewBinding implements Unbinder {
  private PersonalPhotosAdapter.TrendHobbiesHolder target;

  @UiThread
  public PersonalPhotosAdapter$TrendHobbiesHolder_ViewBinding(
      PersonalPhotosAdapter.TrendHobbiesHolder target, View source) {
    this.target = target;

    // The field name and the view id differ; the quoted text names the field in the error raised
    // if the lookup fails.
    target.tvTrendHobby = Utils.findRequiredViewAsType(source, R.id.iv_personal_photos, "field 'tvTrendHobby'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPhotosAdapter.TrendHobbiesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrendHobby = null;
  }
}
