/*
 * ButterKnife binder for TrendHobbiesHolder: the constructor finds tv_trend_hobby in the source
 * view and assigns it to the holder's field, and unbind clears that field and the stored target.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class TrendsHobbiesAdapter$TrendHobbiesHolder_ViewBinding implements Unbinder {
  private TrendsHobbiesAdapter.TrendHobbiesHolder target;

  @UiThread
  public TrendsHobbiesAdapter$TrendHobbiesHolder_ViewBinding(TrendsHobbiesAdapter.TrendHobbiesHolder target,
      View source) {
    this.target = target;

    // Throws at bind time if the id is missing from the source view.
    target.tvTrendHobby = Utils.findRequiredViewAsType(source, R.id.tv_trend_hobby, "field 'tvTrendHobby'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TrendsHobbiesAdapter.TrendHobbiesHolder target = this.target;
    // A second unbind finds the target already cleared and fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTrendHobby = null;
  }
}
