/*
 * Connects the gvPersonalGifts field of PlayVideoMiddleAdapter.HeaderViewHolder to its grid view
 * and releases it again. The constructor does the lookup, and unbind nulls the field and this
 * binding's target.
 */
package com.gardabex.hobby.home.adapter.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

import miratro.widget.NoScrollGridView;

public class PlayVideoMiddleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PlayVideoMiddleAdapter.HeaderViewHolder target;

  @UiThread
  public PlayVideoMiddleAdapter$HeaderViewHolder_ViewBinding(PlayVideoMiddleAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws if source has no gv_personal_gifts view or that view is not a NoScrollGridView. The
    // quoted field name goes into the error message.
    target.gvPersonalGifts = Utils.findRequiredViewAsType(source, R.id.gv_personal_gifts, "field 'gvPersonalGifts'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoMiddleAdapter.HeaderViewHolder target = this.target;
    // Unbinding may happen once: the first call nulls target, and a later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvPersonalGifts = null;
  }
}
