/*
 * Binds the comment-detail screen's views into the fields of a CommentDetailActivity, using Butter
 * Knife's generated-binding pattern. The constructor looks up each view by id in the source view,
 * checks its type and assigns it to the matching activity field. unbind() gives back those
 * references by setting every field to null. Create one binding after the layout has been
 * inflated, and call unbind at most once.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.minevan.base.emojikeyboard.widget.TrendKJChatKeyboard;
import com.rockerhieu.emojicon.EmojiconTextView;
import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.zhuang.likeviewlibrary.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value marks the bindings as already cleared.
   */
  private CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the lookups below will not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view is not of the
    // stated class; the quoted field name is used in that error message.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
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
    // The recyclerView field is bound to the lv_comment_detail id, so the field name does not
    // match the layout id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_comment_detail, "field 'recyclerView'", EasyRecyclerView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.chat_msg_input_box, "field 'box'", TrendKJChatKeyboard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second call to unbind() lands here and throws, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views once they have been released.
    target.ivTopBar = null;
    target.ivTitleLeft = null;
    target.tvCenter = null;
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
    target.recyclerView = null;
    target.box = null;
  }
}
