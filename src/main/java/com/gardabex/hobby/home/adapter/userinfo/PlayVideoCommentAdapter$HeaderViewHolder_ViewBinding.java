/*
 * Connects the lv_comment_detail field of PlayVideoCommentAdapter.HeaderViewHolder to its view and
 * releases it again. The constructor does the lookup, and unbind clears both that field and this
 * binding's target.
 */
package com.gardabex.hobby.home.adapter.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.MyListView;

public class PlayVideoCommentAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PlayVideoCommentAdapter.HeaderViewHolder target;

  @UiThread
  public PlayVideoCommentAdapter$HeaderViewHolder_ViewBinding(PlayVideoCommentAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no lv_comment_detail view or that view is not a
    // MyListView. The quoted field name is used in that error message.
    target.lv_comment_detail = Utils.findRequiredViewAsType(source, R.id.lv_comment_detail, "field 'lv_comment_detail'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoCommentAdapter.HeaderViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_comment_detail = null;
  }
}
