/*
 * Connects each view field of the post header holder to the view with the same id inside a given
 * root view, and clears those fields again on unbind. The constructor looks up every field with
 * Utils.findRequiredViewAsType, which checks that the view exists and has the expected class. A
 * header layout that lacks one of these ids, or uses another view class for it, therefore fails as
 * soon as the binding is built, and the error names the field. unbind may run only once; it drops
 * the held target first, so a second call throws.
 */
package com.gardabex.hobby.discovery.activity;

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

import de.hdodenhof.circleimageview.CircleImageView;

public class TrendDetailActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared, which
   * is the state unbind checks.
   */
  private TrendDetailActivity.HeaderViewHolder target;

  /**
   * Reads views from source, so it must run on the UI thread; source is the root of the inflated
   * header layout, not the activity window.
   */
  @UiThread
  public TrendDetailActivity$HeaderViewHolder_ViewBinding(TrendDetailActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The string argument is only used in the exception message when the id is missing or the view
    // has another type, so it should name the same field that is being assigned.
    target.civTrendHead = Utils.findRequiredViewAsType(source, R.id.civ_trend_head, "field 'civTrendHead'", CircleImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.tvTrendUsername = Utils.findRequiredViewAsType(source, R.id.tv_trend_username, "field 'tvTrendUsername'", TextView.class);
    target.tvTrendDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_trend_detail_content, "field 'tvTrendDetailContent'", TextView.class);
    target.askIcon = Utils.findRequiredViewAsType(source, R.id.askIcon, "field 'askIcon'", ImageView.class);
    target.contentExt = Utils.findRequiredViewAsType(source, R.id.contentExt, "field 'contentExt'", TextView.class);
    // The checked cast means the layout must place an LGNineGrideView (or a subclass) under this
    // id; the same holds for the LikeView lookup below.
    target.lgnTrendImages = Utils.findRequiredViewAsType(source, R.id.lgn_trend_images, "field 'lgnTrendImages'", LGNineGrideView.class);
    target.tvDetailDistance = Utils.findRequiredViewAsType(source, R.id.tv_detail_distance, "field 'tvDetailDistance'", TextView.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'tvDetailTime'", TextView.class);
    target.ivDetailGood = Utils.findRequiredViewAsType(source, R.id.iv_detail_good, "field 'ivDetailGood'", LikeView.class);
    target.ivDetailComent = Utils.findRequiredViewAsType(source, R.id.iv_detail_coment, "field 'ivDetailComent'", ImageView.class);
    target.tvDetailComents = Utils.findRequiredViewAsType(source, R.id.tv_detail_coments, "field 'tvDetailComents'", TextView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    target.ivDetailGift = Utils.findRequiredViewAsType(source, R.id.iv_detail_gift, "field 'ivDetailGift'", ImageView.class);
    target.tvTrendDetail = Utils.findRequiredViewAsType(source, R.id.tv_trend_detail, "field 'tvTrendDetail'", TextView.class);
    target.tvTrendDetailConmentCount = Utils.findRequiredViewAsType(source, R.id.tv_trend_detail_conment_count, "field 'tvTrendDetailConmentCount'", TextView.class);
    target.tvDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_detail_age, "field 'tvDetailAge'", TextView.class);
    target.browseCount = Utils.findRequiredViewAsType(source, R.id.browseCount, "field 'browseCount'", TextView.class);
    target.ivDetailSex = Utils.findRequiredViewAsType(source, R.id.iv_detail_sex, "field 'ivDetailSex'", ImageView.class);
    target.profile_level = Utils.findRequiredViewAsType(source, R.id.profile_level, "field 'profile_level'", ImageView.class);
    target.ll_age_sex = Utils.findRequiredViewAsType(source, R.id.ll_age_sex, "field 'll_age_sex'", LinearLayout.class);
    target.orderLl = Utils.findRequiredViewAsType(source, R.id.orderLl, "field 'orderLl'", LinearLayout.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.orderTv, "field 'orderTv'", TextView.class);
    target.topicType = Utils.findRequiredViewAsType(source, R.id.topicType, "field 'topicType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendDetailActivity.HeaderViewHolder target = this.target;
    // A repeated unbind throws instead of passing silently, so a double release shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding already reads as
    // cleared while the fields below are reset.
    this.target = null;

    // With every field nulled, the holder no longer keeps the header view tree alive; any later
    // use of these fields throws NullPointerException.
    target.civTrendHead = null;
    target.vipIcon = null;
    target.tvTrendUsername = null;
    target.tvTrendDetailContent = null;
    target.askIcon = null;
    target.contentExt = null;
    target.lgnTrendImages = null;
    target.tvDetailDistance = null;
    target.tvDetailTime = null;
    target.ivDetailGood = null;
    target.ivDetailComent = null;
    target.tvDetailComents = null;
    target.shareIv = null;
    target.shareTv = null;
    target.ivDetailGift = null;
    target.tvTrendDetail = null;
    target.tvTrendDetailConmentCount = null;
    target.tvDetailAge = null;
    target.browseCount = null;
    target.ivDetailSex = null;
    target.profile_level = null;
    target.ll_age_sex = null;
    target.orderLl = null;
    target.orderTv = null;
    target.topicType = null;
  }
}
