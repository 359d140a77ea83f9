/*
 * Binds the car icon ImageView of a UserCarListAdapter row into the holder's carIcon field, and
 * unbind() clears that field and the target, allowing only one unbind.
 */
package com.gardabex.hobby.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class UserCarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserCarListAdapter.ViewHolder target;

  @UiThread
  public UserCarListAdapter$ViewHolder_ViewBinding(UserCarListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming field 'carIcon', if the inflated row lacks that id.
    target.carIcon = Utils.findRequiredViewAsType(source, R.id.carIcon, "field 'carIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carIcon = null;
  }
}
