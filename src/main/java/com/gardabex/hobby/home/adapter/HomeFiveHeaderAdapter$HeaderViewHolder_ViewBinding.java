/*
 * Wires each view field of HomeFiveHeaderAdapter.HeaderViewHolder to its view in the inflated
 * header layout, and clears those fields again on request. ButterKnife.bind in the holder's
 * constructor leads to this class's constructor, which looks up every id under the given root
 * view; unbind is the reverse step and releases the views. The target reference is the only state,
 * and it records whether the bindings are live. The calls must therefore run as construct once,
 * then unbind at most once.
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

public class HomeFiveHeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set in the constructor and nulled by unbind, which uses
   * that null to detect a second call.
   */
  private HomeFiveHeaderAdapter.HeaderViewHolder target;

  /**
   * Runs on the UI thread because it touches views. Each lookup searches below source for the id
   * and casts the view to the given class. Utils.findRequiredViewAsType throws
   * IllegalStateException, with the quoted field description in its message, when the id is
   * missing or the view has another type. A layout change that drops or retypes one of these ids
   * therefore fails when the holder is created rather than on first use.
   */
  @UiThread
  public HomeFiveHeaderAdapter$HeaderViewHolder_ViewBinding(HomeFiveHeaderAdapter.HeaderViewHolder target,
      View source) {
    // Stored before the lookups so that unbind can later find the holder.
    this.target = target;

    target.civTrendHead = Utils.findRequiredViewAsType(source, R.id.civ_trend_head, "field 'civTrendHead'", ImageView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView.class);
    target.tvPersonNike = Utils.findRequiredViewAsType(source, R.id.tv_person_nike, "field 'tvPersonNike'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.tvPersonAge = Utils.findRequiredViewAsType(source, R.id.tv_person_age, "field 'tvPersonAge'", TextView.class);
    target.tvPersonalIdentity = Utils.findRequiredViewAsType(source, R.id.tv_personal_identity, "field 'tvPersonalIdentity'", TextView.class);
    target.tvPersonalVideo = Utils.findRequiredViewAsType(source, R.id.tv_personal_video, "field 'tvPersonalVideo'", TextView.class);
    target.tvPersonalCar = Utils.findRequiredViewAsType(source, R.id.tv_personal_car, "field 'tvPersonalCar'", TextView.class);
    target.car_icon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'car_icon'", ImageView.class);
    target.moodsCount = Utils.findRequiredViewAsType(source, R.id.moodsCount, "field 'moodsCount'", TextView.class);
    target.recommand_tv = Utils.findRequiredViewAsType(source, R.id.recommand_tv, "field 'recommand_tv'", TextView.class);
    target.sign_tv = Utils.findRequiredViewAsType(source, R.id.sign_tv, "field 'sign_tv'", TextView.class);
    target.task_tv = Utils.findRequiredViewAsType(source, R.id.task_tv, "field 'task_tv'", TextView.class);
    target.set_tv = Utils.findRequiredViewAsType(source, R.id.set_tv, "field 'set_tv'", TextView.class);
    target.tv_credit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tv_credit'", TextView.class);
    target.galleryCount = Utils.findRequiredViewAsType(source, R.id.galleryCount, "field 'galleryCount'", TextView.class);
    target.friendsCount = Utils.findRequiredViewAsType(source, R.id.friendsCount, "field 'friendsCount'", TextView.class);
    target.focusCount = Utils.findRequiredViewAsType(source, R.id.focusCount, "field 'focusCount'", TextView.class);
    target.fensiCount = Utils.findRequiredViewAsType(source, R.id.fensiCount, "field 'fensiCount'", TextView.class);
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rl_header'", RelativeLayout.class);
    target.rl_me = Utils.findRequiredViewAsType(source, R.id.rl_me, "field 'rl_me'", RelativeLayout.class);
    target.ll_person_activity_manager = Utils.findRequiredViewAsType(source, R.id.ll_person_activity_manager, "field 'll_person_activity_manager'", LinearLayout.class);
    target.ll_person_account = Utils.findRequiredViewAsType(source, R.id.ll_person_account, "field 'll_person_account'", LinearLayout.class);
    target.ll_person_vip = Utils.findRequiredViewAsType(source, R.id.ll_person_vip, "field 'll_person_vip'", LinearLayout.class);
    target.ll_person_trends = Utils.findRequiredViewAsType(source, R.id.ll_person_trends, "field 'll_person_trends'", LinearLayout.class);
    target.ll_person_visit = Utils.findRequiredViewAsType(source, R.id.ll_person_visit, "field 'll_person_visit'", LinearLayout.class);
    target.ll_person_friends = Utils.findRequiredViewAsType(source, R.id.ll_person_friends, "field 'll_person_friends'", LinearLayout.class);
    target.ll_person_focus = Utils.findRequiredViewAsType(source, R.id.ll_person_focus, "field 'll_person_focus'", LinearLayout.class);
    target.ll_person_fensi = Utils.findRequiredViewAsType(source, R.id.ll_person_fensi, "field 'll_person_fensi'", LinearLayout.class);
    target.ll_recommand = Utils.findRequiredViewAsType(source, R.id.ll_recommand, "field 'll_recommand'", LinearLayout.class);
    target.ll_person_album = Utils.findRequiredViewAsType(source, R.id.ll_person_album, "field 'll_person_album'", LinearLayout.class);
    target.ll_day_qiandao = Utils.findRequiredViewAsType(source, R.id.ll_day_qiandao, "field 'll_day_qiandao'", LinearLayout.class);
    target.ll_day_task = Utils.findRequiredViewAsType(source, R.id.ll_day_task, "field 'll_day_task'", LinearLayout.class);
    target.ll_settings = Utils.findRequiredViewAsType(source, R.id.ll_settings, "field 'll_settings'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and clears it before the field loop. A second call then sees
    // null and throws IllegalStateException instead of succeeding again.
    HomeFiveHeaderAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the header views be collected even if the holder object
    // outlives them. Any code that touches these fields after unbind gets a NullPointerException.
    target.civTrendHead = null;
    target.vipIcon = null;
    target.tvPersonNike = null;
    target.level = null;
    target.tvPersonAge = null;
    target.tvPersonalIdentity = null;
    target.tvPersonalVideo = null;
    target.tvPersonalCar = null;
    target.car_icon = null;
    target.moodsCount = null;
    target.recommand_tv = null;
    target.sign_tv = null;
    target.task_tv = null;
    target.set_tv = null;
    target.tv_credit = null;
    target.galleryCount = null;
    target.friendsCount = null;
    target.focusCount = null;
    target.fensiCount = null;
    target.rl_header = null;
    target.rl_me = null;
    target.ll_person_activity_manager = null;
    target.ll_person_account = null;
    target.ll_person_vip = null;
    target.ll_person_trends = null;
    target.ll_person_visit = null;
    target.ll_person_friends = null;
    target.ll_person_focus = null;
    target.ll_person_fensi = null;
    target.ll_recommand = null;
    target.ll_person_album = null;
    target.ll_day_qiandao = null;
    target.ll_day_task = null;
    target.ll_settings = null;
  }
}
