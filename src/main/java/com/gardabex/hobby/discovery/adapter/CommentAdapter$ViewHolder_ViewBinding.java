/*
 * Wires each view field of CommentAdapter.ViewHolder to its view in an inflated comment row, and
 * clears those fields again on unbind. The constructor runs when ButterKnife.bind is called from
 * the holder's constructor. It looks up all sixteen views under the given source view and stores
 * them in the holder. unbind first drops the stored holder and then nulls every field, so it can
 * succeed only once per binding.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.zhuang.likeviewlibrary.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws when the id is missing or the view has another type, and the quoted field name goes
    // into that error message.
    target.civTrendHead = Utils.findRequiredViewAsType(source, R.id.civ_trend_head, "field 'civTrendHead'", CircleImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.ivDetailCommentSex = Utils.findRequiredViewAsType(source, R.id.iv_detail_comment_sex, "field 'ivDetailCommentSex'", ImageView.class);
    target.ll_age_sex = Utils.findRequiredViewAsType(source, R.id.ll_age_sex, "field 'll_age_sex'", LinearLayout.class);
    target.profile_level = Utils.findRequiredViewAsType(source, R.id.profile_level, "field 'profile_level'", ImageView.class);
    target.tvDetailCommentAge = Utils.findRequiredViewAsType(source, R.id.tv_detail_comment_age, "field 'tvDetailCommentAge'", TextView.class);
    target.tvDetailBack = Utils.findRequiredViewAsType(source, R.id.tv_detail_back, "field 'tvDetailBack'", TextView.class);
    target.tvDetailOtherName = Utils.findRequiredViewAsType(source, R.id.tv_detail_other_name, "field 'tvDetailOtherName'", TextView.class);
    target.ivDetailComentGood = Utils.findRequiredViewAsType(source, R.id.iv_detail_coment_good, "field 'ivDetailComentGood'", LikeView.class);
    target.tvDetailCallbackDistance = Utils.findRequiredViewAsType(source, R.id.tv_detail_callback_distance, "field 'tvDetailCallbackDistance'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.tvDetailContext = Utils.findRequiredViewAsType(source, R.id.tv_detail_context, "field 'tvDetailContext'", EmojiconTextView.class);
    target.commentPic = Utils.findRequiredViewAsType(source, R.id.commentPic, "field 'commentPic'", LGNineGrideView.class);
    target.ll_detail_name_sex = Utils.findRequiredViewAsType(source, R.id.ll_detail_name_sex, "field 'll_detail_name_sex'", LinearLayout.class);
    target.rl_detail_callback = Utils.findRequiredViewAsType(source, R.id.rl_detail_callback, "field 'rl_detail_callback'", RelativeLayout.class);
    target.tree_view = Utils.findRequiredViewAsType(source, R.id.tree_view, "field 'tree_view'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local so the field can be cleared before the holder's views are
    // released.
    CommentAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even while the holder itself is
    // still referenced elsewhere.
    target.civTrendHead = null;
    target.tvDetailName = null;
    target.ivDetailCommentSex = null;
    target.ll_age_sex = null;
    target.profile_level = null;
    target.tvDetailCommentAge = null;
    target.tvDetailBack = null;
    target.tvDetailOtherName = null;
    target.ivDetailComentGood = null;
    target.tvDetailCallbackDistance = null;
    target.tvDetailTime = null;
    target.tvDetailContext = null;
    target.commentPic = null;
    target.ll_detail_name_sex = null;
    target.rl_detail_callback = null;
    target.tree_view = null;
  }
}
