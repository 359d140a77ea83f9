/*
 * Connects each view field of UserDetailHeaderAdapter.HeaderViewHolder to the matching view in an
 * inflated item layout, and later clears those references. ButterKnife.bind in the holder's
 * constructor finds this class by the holder's binary name plus "_ViewBinding" and calls the
 * constructor. The constructor looks up each id under the given source view and assigns it
 * straight to the holder's package-private field. unbind reverses that by nulling the same fields
 * and works once per binding; a second call throws. The lookups and the nulling list must name the
 * same fields, or a field stays bound after unbind.
 */
package com.gardabex.hobby.home.adapter;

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

import miratro.widget.NoScrollGridView;

public class UserDetailHeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It stays non-null from the constructor until unbind, and unbind uses its
   * null value to detect a repeated call.
   */
  private UserDetailHeaderAdapter.HeaderViewHolder target;

  /**
   * Must run on the UI thread, as the annotation marks. source is the holder's item view, so each
   * id is searched only within that one row's layout.
   */
  @UiThread
  public UserDetailHeaderAdapter$HeaderViewHolder_ViewBinding(
      UserDetailHeaderAdapter.HeaderViewHolder target, View source) {
    // Stored so unbind can later reach the same holder.
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. If the id is absent
    // or the view has another type, ButterKnife throws, and the quoted field text names the
    // culprit in that error. So every id listed here has to exist in the layout the holder
    // inflates.
    target.rlPersonalDetailBg = Utils.findRequiredViewAsType(source, R.id.rl_personal_detail_bg, "field 'rlPersonalDetailBg'", RelativeLayout.class);
    target.ivPersonalDetailBg = Utils.findRequiredViewAsType(source, R.id.iv_personal_detail_bg, "field 'ivPersonalDetailBg'", ImageView.class);
    target.iv_personal_cover = Utils.findRequiredViewAsType(source, R.id.iv_personal_cover, "field 'iv_personal_cover'", ImageView.class);
    target.profile_level = Utils.findRequiredViewAsType(source, R.id.profile_level, "field 'profile_level'", ImageView.class);
    // The id is tv_personal_age_one while the field is tvPersonalAge. Renaming either side means
    // changing the id in the layout, the field here and the @BindView in the holder together.
    target.tvPersonalAge = Utils.findRequiredViewAsType(source, R.id.tv_personal_age_one, "field 'tvPersonalAge'", TextView.class);
    target.rlPersonalSex = Utils.findRequiredViewAsType(source, R.id.rl_personal_sex, "field 'rlPersonalSex'", RelativeLayout.class);
    target.tvPersonalConstellation = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation, "field 'tvPersonalConstellation'", TextView.class);
    target.tvPersonalContext = Utils.findRequiredViewAsType(source, R.id.tv_personal_context, "field 'tvPersonalContext'", TextView.class);
    target.tvPersonalIdentity = Utils.findRequiredViewAsType(source, R.id.tv_personal_identity, "field 'tvPersonalIdentity'", TextView.class);
    target.tvPersonalVedio = Utils.findRequiredViewAsType(source, R.id.tv_personal_vedio, "field 'tvPersonalVedio'", TextView.class);
    target.tvPersonalCar = Utils.findRequiredViewAsType(source, R.id.tv_personal_car, "field 'tvPersonalCar'", TextView.class);
    target.tv_car_certify_desc = Utils.findRequiredViewAsType(source, R.id.tv_car_certify_desc, "field 'tv_car_certify_desc'", TextView.class);
    target.tv_video_certify_desc = Utils.findRequiredViewAsType(source, R.id.tv_video_certify_desc, "field 'tv_video_certify_desc'", TextView.class);
    target.tv_identify_certify_desc = Utils.findRequiredViewAsType(source, R.id.tv_identify_certify_desc, "field 'tv_identify_certify_desc'", TextView.class);
    target.tvIdentifyCertify = Utils.findRequiredViewAsType(source, R.id.tv_identify_certify, "field 'tvIdentifyCertify'", TextView.class);
    target.identifyBtn = Utils.findRequiredViewAsType(source, R.id.identify_btn, "field 'identifyBtn'", ImageView.class);
    target.tvVideoCertify = Utils.findRequiredViewAsType(source, R.id.tv_video_certify, "field 'tvVideoCertify'", TextView.class);
    target.tv_video_tequan = Utils.findRequiredViewAsType(source, R.id.tv_video_tequan, "field 'tv_video_tequan'", TextView.class);
    target.vedioBtn = Utils.findRequiredViewAsType(source, R.id.vedio_btn, "field 'vedioBtn'", ImageView.class);
    target.tvCarCertify = Utils.findRequiredViewAsType(source, R.id.tv_car_certify, "field 'tvCarCertify'", TextView.class);
    target.car_icon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'car_icon'", ImageView.class);
    target.carBtn = Utils.findRequiredViewAsType(source, R.id.car_btn, "field 'carBtn'", ImageView.class);
    target.tvPersonalInfoPencet = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_pencet, "field 'tvPersonalInfoPencet'", TextView.class);
    target.tvPersonalIsloveDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_islove_desc, "field 'tvPersonalIsloveDesc'", TextView.class);
    target.tvPersonalIndustryDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_industry_desc, "field 'tvPersonalIndustryDesc'", TextView.class);
    target.tvPersonalOccupationDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_occupation_desc, "field 'tvPersonalOccupationDesc'", TextView.class);
    target.tvPersonalSalaryDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_salary_desc, "field 'tvPersonalSalaryDesc'", TextView.class);
    target.tvPersonalHeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_height_desc, "field 'tvPersonalHeightDesc'", TextView.class);
    target.tvPersonalWeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_weight_desc, "field 'tvPersonalWeightDesc'", TextView.class);
    target.tvPersonalHobbyid = Utils.findRequiredViewAsType(source, R.id.tv_personal_hobbyid, "field 'tvPersonalHobbyid'", TextView.class);
    target.tvPersonalIslove = Utils.findRequiredViewAsType(source, R.id.tv_personal_islove, "field 'tvPersonalIslove'", TextView.class);
    target.tvPersonalIndustry = Utils.findRequiredViewAsType(source, R.id.tv_personal_industry, "field 'tvPersonalIndustry'", TextView.class);
    target.tvPersonalOccupation = Utils.findRequiredViewAsType(source, R.id.tv_personal_occupation, "field 'tvPersonalOccupation'", TextView.class);
    target.tvPersonalSalary = Utils.findRequiredViewAsType(source, R.id.tv_personal_salary, "field 'tvPersonalSalary'", TextView.class);
    target.tvPersonalHeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_height, "field 'tvPersonalHeight'", TextView.class);
    target.tvPersonalWeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_weight, "field 'tvPersonalWeight'", TextView.class);
    target.tvPersonalRequst = Utils.findRequiredViewAsType(source, R.id.tv_personal_requst, "field 'tvPersonalRequst'", TextView.class);
    target.tv_personal_constellation_desc = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation_desc, "field 'tv_personal_constellation_desc'", TextView.class);
    target.tv_personal_constellation_ = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation_, "field 'tv_personal_constellation_'", TextView.class);
    target.change_hobby_btn = Utils.findRequiredViewAsType(source, R.id.change_hobby_btn, "field 'change_hobby_btn'", ImageView.class);
    // The hobbies grid is cast to the NoScrollGridView class from miratro.widget, so the layout
    // element must be that class or a subclass for the lookup to succeed.
    target.noSGPersonalHobbies = Utils.findRequiredViewAsType(source, R.id.noSG_personal_hobbies, "field 'noSGPersonalHobbies'", NoScrollGridView.class);
    target.rl_interview_checkout = Utils.findRequiredViewAsType(source, R.id.rl_interview_checkout, "field 'rl_interview_checkout'", LinearLayout.class);
    target.rl_protector = Utils.findRequiredViewAsType(source, R.id.rl_protector, "field 'rl_protector'", RelativeLayout.class);
    // protector_xian is declared as a plain View, so the uncast lookup is used and any view type
    // with this id is accepted.
    target.protector_xian = Utils.findRequiredView(source, R.id.protector_xian, "field 'protector_xian'");
    target.rl_protector_data = Utils.findRequiredViewAsType(source, R.id.rl_protector_data, "field 'rl_protector_data'", RelativeLayout.class);
    target.protector_img = Utils.findRequiredViewAsType(source, R.id.protector_img, "field 'protector_img'", ImageView.class);
    target.protector_name = Utils.findRequiredViewAsType(source, R.id.protector_name, "field 'protector_name'", TextView.class);
    target.protector_level = Utils.findRequiredViewAsType(source, R.id.protector_level, "field 'protector_level'", ImageView.class);
    target.protector_contribution = Utils.findRequiredViewAsType(source, R.id.protector_contribution, "field 'protector_contribution'", TextView.class);
    target.null_protector = Utils.findRequiredViewAsType(source, R.id.null_protector, "field 'null_protector'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local before clearing it, so the nulling below still reaches the
    // holder.
    UserDetailHeaderAdapter.HeaderViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the holder; this is what lets
    // the check above catch a second call.
    this.target = null;

    // Dropping each view reference lets the holder outlive its views without keeping them
    // reachable. The fields cleared here mirror the constructor's lookups one for one, so a field
    // added to one list must be added to the other.
    target.rlPersonalDetailBg = null;
    target.ivPersonalDetailBg = null;
    target.iv_personal_cover = null;
    target.profile_level = null;
    target.tvPersonalAge = null;
    target.rlPersonalSex = null;
    target.tvPersonalConstellation = null;
    target.tvPersonalContext = null;
    target.tvPersonalIdentity = null;
    target.tvPersonalVedio = null;
    target.tvPersonalCar = null;
    target.tv_car_certify_desc = null;
    target.tv_video_certify_desc = null;
    target.tv_identify_certify_desc = null;
    target.tvIdentifyCertify = null;
    target.identifyBtn = null;
    target.tvVideoCertify = null;
    target.tv_video_tequan = null;
    target.vedioBtn = null;
    target.tvCarCertify = null;
    target.car_icon = null;
    target.carBtn = null;
    target.tvPersonalInfoPencet = null;
    target.tvPersonalIsloveDesc = null;
    target.tvPersonalIndustryDesc = null;
    target.tvPersonalOccupationDesc = null;
    target.tvPersonalSalaryDesc = null;
    target.tvPersonalHeightDesc = null;
    target.tvPersonalWeightDesc = null;
    target.tvPersonalHobbyid = null;
    target.tvPersonalIslove = null;
    target.tvPersonalIndustry = null;
    target.tvPersonalOccupation = null;
    target.tvPersonalSalary = null;
    target.tvPersonalHeight = null;
    target.tvPersonalWeight = null;
    target.tvPersonalRequst = null;
    target.tv_personal_constellation_desc = null;
    target.tv_personal_constellation_ = null;
    target.change_hobby_btn = null;
    target.noSGPersonalHobbies = null;
    target.rl_interview_checkout = null;
    target.rl_protector = null;
    target.protector_xian = null;
    target.rl_protector_data = null;
    target.protector_img = null;
    target.protector_name = null;
    target.protector_level = null;
    target.protector_contribution = null;
    // After this last field the holder keeps no view from this binding, and reading any of these
    // fields afterwards yields null.
    target.null_protector = null;
  }
}
