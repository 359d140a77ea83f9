/*
 * Binds and releases the sixteen view fields of one mood-list row holder. The constructor looks up
 * each view by id under the row's root view and assigns it to the matching holder field, so every
 * id must exist in the layout with the expected class. unbind nulls every field and the stored
 * target, so each binding can be released only once.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.LGNineGrideView;
import com.zhuang.likeviewlibrary.LikeView;

public class MoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Remembers which holder to clear in unbind; null afterwards marks this binding as already
   * released.
   */
  private MoodAdapter.ViewHolder target;

  @UiThread
  public MoodAdapter$ViewHolder_ViewBinding(MoodAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMoodsDay = Utils.findRequiredViewAsType(source, R.id.tv_moods_day, "field 'tvMoodsDay'", TextView.class);
    target.tvMoodsMonth = Utils.findRequiredViewAsType(source, R.id.tv_moods_month, "field 'tvMoodsMonth'", TextView.class);
    target.tvMoodsYear = Utils.findRequiredViewAsType(source, R.id.tv_moods_year, "field 'tvMoodsYear'", TextView.class);
    target.tvMoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_moods_time, "field 'tvMoodsTime'", TextView.class);
    target.tvMoodsType = Utils.findRequiredViewAsType(source, R.id.tv_moods_type, "field 'tvMoodsType'", TextView.class);
    target.llMoodsTime = Utils.findRequiredViewAsType(source, R.id.ll_moods_time, "field 'llMoodsTime'", LinearLayout.class);
    target.tvMoodsContext = Utils.findRequiredViewAsType(source, R.id.tv_moods_context, "field 'tvMoodsContext'", TextView.class);
    target.llMoodsContext = Utils.findRequiredViewAsType(source, R.id.ll_moods_context, "field 'llMoodsContext'", LinearLayout.class);
    // The grid and like widgets are custom view classes, so the layout must declare exactly these
    // types, or the cast check fails.
    target.lgnMoodsImages = Utils.findRequiredViewAsType(source, R.id.lgn_moods_images, "field 'lgnMoodsImages'", LGNineGrideView.class);
    target.llMoodsImage = Utils.findRequiredViewAsType(source, R.id.ll_moods_image, "field 'llMoodsImage'", LinearLayout.class);
    target.ivMoodsGood = Utils.findRequiredViewAsType(source, R.id.iv_moods_good, "field 'ivMoodsGood'", LikeView.class);
    target.ivMoodsComent = Utils.findRequiredViewAsType(source, R.id.iv_moods_coment, "field 'ivMoodsComent'", ImageView.class);
    target.tvMoodsComents = Utils.findRequiredViewAsType(source, R.id.tv_moods_coments, "field 'tvMoodsComents'", TextView.class);
    target.ivMoodsGift = Utils.findRequiredViewAsType(source, R.id.iv_moods_gift, "field 'ivMoodsGift'", ImageView.class);
    target.tvMoodsGifts = Utils.findRequiredViewAsType(source, R.id.tv_moods_gifts, "field 'tvMoodsGifts'", TextView.class);
    target.ivMoodsHobby = Utils.findRequiredViewAsType(source, R.id.iv_moods_hobby, "field 'ivMoodsHobby'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoodAdapter.ViewHolder target = this.target;
    // The target is read into a local and checked first, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be garbage collected even if the holder
    // object lives on.
    target.tvMoodsDay = null;
    target.tvMoodsMonth = null;
    target.tvMoodsYear = null;
    target.tvMoodsTime = null;
    target.tvMoodsType = null;
    target.llMoodsTime = null;
    target.tvMoodsContext = null;
    target.llMoodsContext = null;
    target.lgnMoodsImages = null;
    target.llMoodsImage = null;
    target.ivMoodsGood = null;
    target.ivMoodsComent = null;
    target.tvMoodsComents = null;
    target.ivMoodsGift = null;
    target.tvMoodsGifts = null;
    target.ivMoodsHobby = null;
  }
}
