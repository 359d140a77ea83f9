/*
 * Connects the ten view fields of a FindMoodsAdapter.FindMoodsViewHolder to views in its row
 * layout, and clears them again. The constructor looks up each view by id under the given root and
 * stores it in the holder. unbind nulls those same fields and may run only once per binding.
 */
package com.gardabex.hobby.discovery.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.zhuang.likeviewlibrary.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindMoodsAdapter$FindMoodsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind, which marks the binding as
   * cleared.
   */
  private FindMoodsAdapter.FindMoodsViewHolder target;

  @UiThread
  public FindMoodsAdapter$FindMoodsViewHolder_ViewBinding(FindMoodsAdapter.FindMoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the stated class, so the layout must contain all ten views.
    target.ivFindHead = Utils.findRequiredViewAsType(source, R.id.iv_find_head, "field 'ivFindHead'", ImageView.class);
    target.tvFindTitle = Utils.findRequiredViewAsType(source, R.id.tv_find_title, "field 'tvFindTitle'", TextView.class);
    target.cvFindMoodHead = Utils.findRequiredViewAsType(source, R.id.cv_find_mood_head, "field 'cvFindMoodHead'", CircleImageView.class);
    target.ivFindMoodSex = Utils.findRequiredViewAsType(source, R.id.iv_find_mood_sex, "field 'ivFindMoodSex'", ImageView.class);
    target.tvFindMoodDistance = Utils.findRequiredViewAsType(source, R.id.tv_find_mood_distance, "field 'tvFindMoodDistance'", TextView.class);
    target.tvFindMoodTime = Utils.findRequiredViewAsType(source, R.id.tv_find_mood_time, "field 'tvFindMoodTime'", TextView.class);
    target.tvFindMoodType = Utils.findRequiredViewAsType(source, R.id.tv_find_mood_type, "field 'tvFindMoodType'", ImageView.class);
    target.tvFindMoodMsg = Utils.findRequiredViewAsType(source, R.id.tv_find_mood_msg, "field 'tvFindMoodMsg'", TextView.class);
    target.tvFindMoodGift = Utils.findRequiredViewAsType(source, R.id.tv_find_mood_gift, "field 'tvFindMoodGift'", TextView.class);
    target.ivMoodGood = Utils.findRequiredViewAsType(source, R.id.iv_mood_good, "field 'ivMoodGood'", LikeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindMoodsAdapter.FindMoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind call reaches the exception above instead
    // of nulling the fields twice.
    this.target = null;

    target.ivFindHead = null;
    target.tvFindTitle = null;
    target.cvFindMoodHead = null;
    target.ivFindMoodSex = null;
    target.tvFindMoodDistance = null;
    target.tvFindMoodTime = null;
    target.tvFindMoodType = null;
    target.tvFindMoodMsg = null;
    target.tvFindMoodGift = null;
    target.ivMoodGood = null;
  }
}
