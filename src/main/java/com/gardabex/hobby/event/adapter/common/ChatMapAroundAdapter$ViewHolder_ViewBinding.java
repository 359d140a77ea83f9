/*
 * Connects the two address TextViews of ChatMapAroundAdapter.ViewHolder to the matching views of
 * an inflated row and later releases them. The constructor looks each view up by ID and stores it
 * in the holder. unbind may run once per binding: it drops the holder reference before clearing
 * the holder's fields.
 */
package com.gardabex.hobby.event.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class ChatMapAroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChatMapAroundAdapter.ViewHolder target;

  @UiThread
  public ChatMapAroundAdapter$ViewHolder_ViewBinding(ChatMapAroundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the view is absent or of another
    // type.
    target.tvMainAddress = Utils.findRequiredViewAsType(source, R.id.tv_main_address, "field 'tvMainAddress'", TextView.class);
    target.tvBelowAddress = Utils.findRequiredViewAsType(source, R.id.tv_below_address, "field 'tvBelowAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMapAroundAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields are nulled, a second unbind call throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMainAddress = null;
    target.tvBelowAddress = null;
  }
}
