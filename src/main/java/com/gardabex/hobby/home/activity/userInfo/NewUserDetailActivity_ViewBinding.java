/*
 * Connects NewUserDetailActivity's annotated fields to views found under a root view. The
 * constructor looks up each id, checks the view's type and assigns it to the matching activity
 * field. The two title views also get debouncing click listeners that forward to onViewClicked.
 * unbind nulls every field and detaches those listeners, and it may be called only once.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class NewUserDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private NewUserDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the left title view.
   */
  private View view2131297221;

  /**
   * Kept so unbind can remove the click listener from the right title view.
   */
  private View view2131298875;

  @UiThread
  public NewUserDetailActivity_ViewBinding(NewUserDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserDetailActivity_ViewBinding(final NewUserDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131297221 = view;
    // The debouncing listener drops rapid repeat clicks before it calls doClick, which forwards
    // the view to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131298875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, and it throws with the given
    // description if the view is missing or has the wrong type.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.ivPersonalDetailBg = Utils.findRequiredViewAsType(source, R.id.iv_personal_detail_bg, "field 'ivPersonalDetailBg'", ImageView.class);
    target.iv_personal_cover = Utils.findRequiredViewAsType(source, R.id.iv_personal_cover, "field 'iv_personal_cover'", ImageView.class);
    target.profile_level = Utils.findRequiredViewAsType(source, R.id.profile_level, "field 'profile_level'", ImageView.class);
    target.ivPersonSex = Utils.findRequiredViewAsType(source, R.id.iv_home_sex, "field 'ivPersonSex'", ImageView.class);
    target.tvPersonAge = Utils.findRequiredViewAsType(source, R.id.tv_home_age, "field 'tvPersonAge'", TextView.class);
    target.ll_age_sex = Utils.findRequiredViewAsType(source, R.id.ll_age_sex, "field 'll_age_sex'", LinearLayout.class);
    target.tvPersonalConstellation = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation, "field 'tvPersonalConstellation'", TextView.class);
    target.tvPersonalContext = Utils.findRequiredViewAsType(source, R.id.tv_personal_context, "field 'tvPersonalContext'", TextView.class);
    target.tvPersonalIdentity = Utils.findRequiredViewAsType(source, R.id.tv_personal_identity, "field 'tvPersonalIdentity'", TextView.class);
    target.tvPersonalVedio = Utils.findRequiredViewAsType(source, R.id.tv_personal_vedio, "field 'tvPersonalVedio'", TextView.class);
    target.tvPersonalCar = Utils.findRequiredViewAsType(source, R.id.tv_personal_car, "field 'tvPersonalCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserDetailActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitleRight = null;
    target.tvCenter = null;
    target.tablayout = null;
    target.viewpager = null;
    target.coordinator = null;
    target.ivPersonalDetailBg = null;
    target.iv_personal_cover = null;
    target.profile_level = null;
    target.ivPersonSex = null;
    target.tvPersonAge = null;
    target.ll_age_sex = null;
    target.tvPersonalConstellation = null;
    target.tvPersonalContext = null;
    target.tvPersonalIdentity = null;
    target.tvPersonalVedio = null;
    target.tvPersonalCar = null;

    // The listeners capture the activity, so detaching them stops the views from holding on to it.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131298875.setOnClickListener(null);
    view2131298875 = null;
  }
}
