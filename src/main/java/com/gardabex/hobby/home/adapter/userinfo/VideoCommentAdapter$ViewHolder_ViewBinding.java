/*
 * Connects the eight view fields of VideoCommentAdapter.ViewHolder to the views of one comment
 * row, and clears them again. The constructor looks each view up by id in source. unbind nulls
 * every field and the stored target, and it may run only once.
 */
package com.gardabex.hobby.home.adapter.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoCommentAdapter.ViewHolder target;

  @UiThread
  public VideoCommentAdapter$ViewHolder_ViewBinding(VideoCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type. The
    // lookups run in order, so a failure leaves the later fields unset.
    target.civTrendHead = Utils.findRequiredViewAsType(source, R.id.civ_trend_head, "field 'civTrendHead'", CircleImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.ivDetailCommentSex = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_sex, "field 'ivDetailCommentSex'", ImageView.class);
    target.profile_level = Utils.findRequiredViewAsType(source, R.id.profile_level, "field 'profile_level'", ImageView.class);
    target.tvDetailCommentAge = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_age, "field 'tvDetailCommentAge'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailContext = Utils.findRequiredViewAsType(source, R.id.tv_detail_context, "field 'tvDetailContext'", TextView.class);
    target.tv_private_msg = Utils.findRequiredViewAsType(source, R.id.tv_private_msg, "field 'tv_private_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so this check makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.civTrendHead = null;
    target.tvDetailName = null;
    target.ivDetailCommentSex = null;
    target.profile_level = null;
    target.tvDetailCommentAge = null;
    target.tvDetailTime = null;
    target.tvDetailContext = null;
    target.tv_private_msg = null;
  }
}
