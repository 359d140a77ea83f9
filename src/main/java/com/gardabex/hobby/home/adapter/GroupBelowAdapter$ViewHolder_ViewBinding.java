/*
 * Connects a GroupBelowAdapter.ViewHolder to three TextViews of one row and later disconnects
 * them. The constructor looks up each view by id, failing if one is missing or is not a TextView,
 * and unbind clears the holder fields exactly once.
 */
package com.gardabex.hobby.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class GroupBelowAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; it is set to null when unbind runs.
   */
  private GroupBelowAdapter.ViewHolder target;

  @UiThread
  public GroupBelowAdapter$ViewHolder_ViewBinding(GroupBelowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.notice_title_tv = Utils.findRequiredViewAsType(source, R.id.notice_title_tv, "field 'notice_title_tv'", TextView.class);
    target.group_cancel_name_tv = Utils.findRequiredViewAsType(source, R.id.group_cancel_name_tv, "field 'group_cancel_name_tv'", TextView.class);
    target.group_tv = Utils.findRequiredViewAsType(source, R.id.group_tv, "field 'group_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupBelowAdapter.ViewHolder target = this.target;
    // Running unbind a second time throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder fields drops the references to the row's views.
    target.notice_title_tv = null;
    target.group_cancel_name_tv = null;
    target.group_tv = null;
  }
}
