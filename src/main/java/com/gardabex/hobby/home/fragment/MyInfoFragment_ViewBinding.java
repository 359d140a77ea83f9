/*
 * Connects MyInfoFragment's annotated fields and its click handler to views found under a given
 * root view, and later disconnects them. The constructor looks up each id through ButterKnife's
 * Utils, which throws when a required view is missing or has another type. It wires the two
 * clickable rows to onViewClicked through debouncing listeners. unbind clears the fields and the
 * listeners, and it may run only once per binding.
 */
package com.gardabex.hobby.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

import miratro.widget.NoScrollGridView;

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that null doubles as the "already cleared"
   * flag.
   */
  private MyInfoFragment target;

  /**
   * Holds the rl_hobby view so unbind can remove its listener.
   */
  private View view2131297944;

  /**
   * Holds the rl_interview_checkout view for the same reason.
   */
  private View view2131297955;

  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    // Reused for both clickable rows; each one is copied into its own field before being
    // reassigned.
    View view;
    target.tvPersonalIsloveDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_islove_desc, "field 'tvPersonalIsloveDesc'", TextView.class);
    target.tvPersonalIndustryDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_industry_desc, "field 'tvPersonalIndustryDesc'", TextView.class);
    target.tvPersonalOccupationDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_occupation_desc, "field 'tvPersonalOccupationDesc'", TextView.class);
    target.tvPersonalSalaryDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_salary_desc, "field 'tvPersonalSalaryDesc'", TextView.class);
    target.tvPersonalHeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_height_desc, "field 'tvPersonalHeightDesc'", TextView.class);
    target.tvPersonalWeightDesc = Utils.findRequiredViewAsType(source, R.id.tv_personal_weight_desc, "field 'tvPersonalWeightDesc'", TextView.class);
    target.tv_personal_constellation_desc = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation_desc, "field 'tv_personal_constellation_desc'", TextView.class);
    target.tv_personal_constellation_ = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation_, "field 'tv_personal_constellation_'", TextView.class);
    target.tvPersonalInfoPencet = Utils.findRequiredViewAsType(source, R.id.tv_personal_info_pencet, "field 'tvPersonalInfoPencet'", TextView.class);
    target.tvPersonalHobbyid = Utils.findRequiredViewAsType(source, R.id.tv_personal_hobbyid, "field 'tvPersonalHobbyid'", TextView.class);
    target.tvPersonalIslove = Utils.findRequiredViewAsType(source, R.id.tv_personal_islove, "field 'tvPersonalIslove'", TextView.class);
    target.tvPersonalIndustry = Utils.findRequiredViewAsType(source, R.id.tv_personal_industry, "field 'tvPersonalIndustry'", TextView.class);
    target.tvPersonalOccupation = Utils.findRequiredViewAsType(source, R.id.tv_personal_occupation, "field 'tvPersonalOccupation'", TextView.class);
    target.tvPersonalSalary = Utils.findRequiredViewAsType(source, R.id.tv_personal_salary, "field 'tvPersonalSalary'", TextView.class);
    target.tvPersonalHeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_height, "field 'tvPersonalHeight'", TextView.class);
    target.tvPersonalWeight = Utils.findRequiredViewAsType(source, R.id.tv_personal_weight, "field 'tvPersonalWeight'", TextView.class);
    target.tvPersonalRequst = Utils.findRequiredViewAsType(source, R.id.tv_personal_requst, "field 'tvPersonalRequst'", TextView.class);
    target.noSGPersonalHobbies = Utils.findRequiredViewAsType(source, R.id.noSG_personal_hobbies, "field 'noSGPersonalHobbies'", NoScrollGridView.class);
    // The description string only appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_hobby, "method 'onViewClicked'");
    view2131297944 = view;
    // A DebouncingOnClickListener drops a rapid repeat click, so a double tap does not launch a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows route to the same handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Same wiring as rl_hobby, for the interview row.
    view = Utils.findRequiredView(source, R.id.rl_interview_checkout, "method 'onViewClicked'");
    view2131297955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyInfoFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them.
    target.tvPersonalIsloveDesc = null;
    target.tvPersonalIndustryDesc = null;
    target.tvPersonalOccupationDesc = null;
    target.tvPersonalSalaryDesc = null;
    target.tvPersonalHeightDesc = null;
    target.tvPersonalWeightDesc = null;
    target.tv_personal_constellation_desc = null;
    target.tv_personal_constellation_ = null;
    target.tvPersonalInfoPencet = null;
    target.tvPersonalHobbyid = null;
    target.tvPersonalIslove = null;
    target.tvPersonalIndustry = null;
    target.tvPersonalOccupation = null;
    target.tvPersonalSalary = null;
    target.tvPersonalHeight = null;
    target.tvPersonalWeight = null;
    target.tvPersonalRequst = null;
    target.noSGPersonalHobbies = null;

    // Removing the listeners drops each view's reference back to the fragment.
    view2131297944.setOnClickListener(null);
    view2131297944 = null;
    view2131297955.setOnClickListener(null);
    view2131297955 = null;
  }
}
