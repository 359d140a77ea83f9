/*
 * Binds the eleven header views of PersonalDetailHeaderDynamicAdapter.HeaderViewHolder to their
 * layout ids and releases them later. The constructor looks up each view under source and writes
 * it into the holder's fields. unbind nulls those same fields and the stored target, so it can run
 * only once per binding.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PersonalDetailHeaderDynamicAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private PersonalDetailHeaderDynamicAdapter.HeaderViewHolder target;

  @UiThread
  public PersonalDetailHeaderDynamicAdapter$HeaderViewHolder_ViewBinding(
      PersonalDetailHeaderDynamicAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, makes
    // Utils.findRequiredViewAsType fail, and the quoted field name goes into the error.
    target.llPersonalTop = Utils.findRequiredViewAsType(source, R.id.ll_personal_top, "field 'llPersonalTop'", RelativeLayout.class);
    target.tvPersonalDynamicCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_dynamic_count, "field 'tvPersonalDynamicCount'", TextView.class);
    target.ivPersonalDynamicOne = Utils.findRequiredViewAsType(source, R.id.iv_personal_dynamic_one, "field 'ivPersonalDynamicOne'", ImageView.class);
    target.ivPersonalDynamicTwo = Utils.findRequiredViewAsType(source, R.id.iv_personal_dynamic_two, "field 'ivPersonalDynamicTwo'", ImageView.class);
    target.ivPersonalDynamicThree = Utils.findRequiredViewAsType(source, R.id.iv_personal_dynamic_three, "field 'ivPersonalDynamicThree'", ImageView.class);
    target.ivPersonalDynamicFour = Utils.findRequiredViewAsType(source, R.id.iv_personal_dynamic_four, "field 'ivPersonalDynamicFour'", ImageView.class);
    target.trend_img_ll = Utils.findRequiredViewAsType(source, R.id.trend_img_ll, "field 'trend_img_ll'", LinearLayout.class);
    target.null_trend_ll = Utils.findRequiredViewAsType(source, R.id.null_trend_ll, "field 'null_trend_ll'", LinearLayout.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_invate_publish_trend = Utils.findRequiredViewAsType(source, R.id.tv_invate_publish_trend, "field 'tv_invate_publish_trend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailHeaderDynamicAdapter.HeaderViewHolder target = this.target;
    // Guards against a double unbind. The first call clears target, so any later call throws here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference stops the holder from keeping the inflated layout alive. This
    // list must match the fields set in the constructor.
    target.llPersonalTop = null;
    target.tvPersonalDynamicCount = null;
    target.ivPersonalDynamicOne = null;
    target.ivPersonalDynamicTwo = null;
    target.ivPersonalDynamicThree = null;
    target.ivPersonalDynamicFour = null;
    target.trend_img_ll = null;
    target.null_trend_ll = null;
    target.ll_more = null;
    target.iv_more = null;
    target.tv_invate_publish_trend = null;
  }
}
