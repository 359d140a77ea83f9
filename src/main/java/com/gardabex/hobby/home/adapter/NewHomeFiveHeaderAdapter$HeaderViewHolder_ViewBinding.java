/*
 * Looks up every view of the header row inside the given root view by resource id and stores it in
 * the matching field of a NewHomeFiveHeaderAdapter.HeaderViewHolder, and unbind later clears those
 * same fields. The constructor does all lookups at once, so the holder is fully wired as soon as
 * it returns. unbind drops the holder's references to the view tree and may run only once per
 * binding, because it nulls target and a second call throws. Fields are filled and cleared in the
 * same order, and any view added to the holder needs a line in both places.
 */
package com.gardabex.hobby.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.CircleImageView;

public class NewHomeFiveHeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and a null value then marks
   * the bindings as already cleared.
   */
  private NewHomeFiveHeaderAdapter.HeaderViewHolder target;

  /**
   * Each findRequiredViewAsType call searches source for the id and casts the view to the given
   * class. If an id is missing or has the wrong type, it throws, and fields assigned before that
   * point stay set.
   */
  @UiThread
  public NewHomeFiveHeaderAdapter$HeaderViewHolder_ViewBinding(NewHomeFiveHeaderAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // The quoted field description is used only to build the error message when the lookup fails.
    target.civTrendHead = Utils.findRequiredViewAsType(source, R.id.civ_trend_head, "field 'civTrendHead'", CircleImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", android.widget.ImageView.class);
    target.tvPersonNike = Utils.findRequiredViewAsType(source, R.id.tv_person_nike, "field 'tvPersonNike'", android.widget.TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", android.widget.ImageView.class);
    target.ivPersonSex = Utils.findRequiredViewAsType(source, R.id.iv_home_sex, "field 'ivPersonSex'", android.widget.ImageView.class);
    target.tvPersonAge = Utils.findRequiredViewAsType(source, R.id.tv_home_age, "field 'tvPersonAge'", android.widget.TextView.class);
    target.ll_age_sex = Utils.findRequiredViewAsType(source, R.id.ll_age_sex, "field 'll_age_sex'", android.widget.LinearLayout.class);
    target.tvCertify = Utils.findRequiredViewAsType(source, R.id.tvCertify, "field 'tvCertify'", android.widget.TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tvVideo, "field 'tvVideo'", android.widget.TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tvCar, "field 'tvCar'", android.widget.TextView.class);
    target.recommand_tv = Utils.findRequiredViewAsType(source, R.id.recommand_tv, "field 'recommand_tv'", android.widget.TextView.class);
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", android.widget.TextView.class);
    target.task_tv = Utils.findRequiredViewAsType(source, R.id.task_tv, "field 'task_tv'", android.widget.TextView.class);
    target.set_tv = Utils.findRequiredViewAsType(source, R.id.set_tv, "field 'set_tv'", android.widget.TextView.class);
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", android.widget.TextView.class);
    target.friendsCount = Utils.findRequiredViewAsType(source, R.id.friendsCount, "field 'friendsCount'", android.widget.TextView.class);
    target.focusCount = Utils.findRequiredViewAsType(source, R.id.focusCount, "field 'focusCount'", android.widget.TextView.class);
    target.fensiCount = Utils.findRequiredViewAsType(source, R.id.fensiCount, "field 'fensiCount'", android.widget.TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", android.widget.RelativeLayout.class);
    target.rl_me = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rl_me'", android.widget.RelativeLayout.class);
    target.ll_person_activity_manager = Utils.findRequiredViewAsType(source, R.id.ll_person_activity_manager, "field 'll_person_activity_manager'", android.widget.LinearLayout.class);
    target.ll_person_account = Utils.findRequiredViewAsType(source, R.id.ll_person_account, "field 'll_person_account'", android.widget.LinearLayout.class);
    target.ll_person_vip = Utils.findRequiredViewAsType(source, R.id.ll_person_vip, "field 'll_person_vip'", android.widget.LinearLayout.class);
    target.ll_person_visit = Utils.findRequiredViewAsType(source, R.id.ll_person_visit, "field 'll_person_visit'", android.widget.LinearLayout.class);
    target.ll_person_friends = Utils.findRequiredViewAsType(source, R.id.ll_person_friends, "field 'll_person_friends'", android.widget.LinearLayout.class);
    target.ll_person_focus = Utils.findRequiredViewAsType(source, R.id.ll_person_focus, "field 'll_person_focus'", android.widget.LinearLayout.class);
    target.ll_person_fensi = Utils.findRequiredViewAsType(source, R.id.ll_person_fensi, "field 'll_person_fensi'", android.widget.LinearLayout.class);
    target.ll_recommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'll_recommand'", android.widget.LinearLayout.class);
    target.ll_day_qiandao = Utils.findRequiredViewAsType(source, R.id.ll_day_qiandao, "field 'll_day_qiandao'", android.widget.LinearLayout.class);
    target.ll_day_task = Utils.findRequiredViewAsType(source, R.id.ll_day_task, "field 'll_day_task'", android.widget.LinearLayout.class);
    target.ll_settings = Utils.findRequiredViewAsType(source, R.id.ll_settings, "field 'll_settings'", android.widget.LinearLayout.class);
    target.ll_person_certify = Utils.findRequiredViewAsType(source, R.id.ll_person_certify, "field 'll_person_certify'", android.widget.LinearLayout.class);
    target.ll_person_video = Utils.findRequiredViewAsType(source, R.id.ll_person_video, "field 'll_person_video'", android.widget.LinearLayout.class);
    target.ll_person_car = Utils.findRequiredViewAsType(source, R.id.ll_person_car, "field 'll_person_car'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder to a local before nulling the field, so the lines below can still reach
    // it.
    NewHomeFiveHeaderAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the holder stop referencing views from a layout that may be
    // discarded.
    target.civTrendHead = null;
    target.vipIcon = null;
    target.tvPersonNike = null;
    target.level = null;
    target.ivPersonSex = null;
    target.tvPersonAge = null;
    target.ll_age_sex = null;
    target.tvCertify = null;
    target.tvVideo = null;
    target.tvCar = null;
    target.recommand_tv = null;
    target.sign_tv = null;
    target.task_tv = null;
    target.set_tv = null;
    target.tv_credit = null;
    target.friendsCount = null;
    target.focusCount = null;
    target.fensiCount = null;
    target.rl_header = null;
    target.rl_me = null;
    target.ll_person_activity_manager = null;
    target.ll_person_account = null;
    target.ll_person_vip = null;
    target.ll_person_visit = null;
    target.ll_person_friends = null;
    target.ll_person_focus = null;
    target.ll_person_fensi = null;
    target.ll_recommand = null;
    target.ll_day_qiandao = null;
    target.ll_day_task = null;
    target.ll_settings = null;
    target.ll_person_certify = null;
    target.ll_person_video = null;
    target.ll_person_car = null;
  }
}
