/*
 * Binds the header row's views into PersonalDetailHeaderAdapter.HeaderViewHolder and releases them
 * again. The constructor looks up fourteen views by id in the inflated item and stores each one in
 * the holder's matching field, and unbind clears every one of those fields. The constructor must
 * run on the UI thread before the holder is read, and unbind may run only once per binding.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PersonalDetailHeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind call is detected.
   */
  private PersonalDetailHeaderAdapter.HeaderViewHolder target;

  @UiThread
  public PersonalDetailHeaderAdapter$HeaderViewHolder_ViewBinding(PersonalDetailHeaderAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. ButterKnife
    // raises an error naming the quoted field if the id is absent, so a layout missing any of
    // these ids fails here rather than later. Note that tvPersonalAge comes from
    // tv_personal_age_one.
    target.ivPersonalDetailBg = Utils.findRequiredViewAsType(source, R.id.iv_personal_detail_bg, "field 'ivPersonalDetailBg'", ImageView.class);
    target.rlPersonalSex = Utils.findRequiredViewAsType(source, R.id.rl_personal_sex, "field 'rlPersonalSex'", RelativeLayout.class);
    target.tvPersonalAge = Utils.findRequiredViewAsType(source, R.id.tv_personal_age_one, "field 'tvPersonalAge'", TextView.class);
    target.iv_personal_cover = Utils.findRequiredViewAsType(source, R.id.iv_personal_cover, "field 'iv_personal_cover'", ImageView.class);
    target.tvPersonalConstellation = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation, "field 'tvPersonalConstellation'", TextView.class);
    target.tv_personal_context = Utils.findRequiredViewAsType(source, R.id.tv_personal_context, "field 'tv_personal_context'", TextView.class);
    target.profile_level = Utils.findRequiredViewAsType(source, R.id.profile_level, "field 'profile_level'", ImageView.class);
    target.tvPersonalDistance = Utils.findRequiredViewAsType(source, R.id.tv_personal_distance, "field 'tvPersonalDistance'", TextView.class);
    target.tvPersonalTime = Utils.findRequiredViewAsType(source, R.id.tv_personal_time, "field 'tvPersonalTime'", TextView.class);
    target.tvPersonalIdentity = Utils.findRequiredViewAsType(source, R.id.tv_personal_identity, "field 'tvPersonalIdentity'", TextView.class);
    target.tvPersonalVedio = Utils.findRequiredViewAsType(source, R.id.tv_personal_vedio, "field 'tvPersonalVedio'", TextView.class);
    target.tvPersonalCar = Utils.findRequiredViewAsType(source, R.id.tv_personal_car, "field 'tvPersonalCar'", TextView.class);
    target.tvPersonalFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_follow_count, "field 'tvPersonalFollowCount'", TextView.class);
    target.ivPersonalIsfollow = Utils.findRequiredViewAsType(source, R.id.iv_personal_isfollow, "field 'ivPersonalIsfollow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailHeaderAdapter.HeaderViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them
    // reachable.
    target.ivPersonalDetailBg = null;
    target.rlPersonalSex = null;
    target.tvPersonalAge = null;
    target.iv_personal_cover = null;
    target.tvPersonalConstellation = null;
    target.tv_personal_context = null;
    target.profile_level = null;
    target.tvPersonalDistance = null;
    target.tvPersonalTime = null;
    target.tvPersonalIdentity = null;
    target.tvPersonalVedio = null;
    target.tvPersonalCar = null;
    target.tvPersonalFollowCount = null;
    target.ivPersonalIsfollow = null;
  }
}
