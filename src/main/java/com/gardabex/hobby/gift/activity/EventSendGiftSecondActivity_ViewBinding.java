/*
 * Looks up every widget the gift-sending screen uses inside a root view and stores it in the
 * matching field of the activity, failing with the quoted field description when an id is missing
 * or has the wrong type. Six of these views also get a debouncing click listener that forwards the
 * clicked view to the activity's onViewClicked, so that one method tells the views apart by the
 * view it receives. Those six views are also kept in this object's own fields because unbind needs
 * them to detach the listeners after it has cleared the activity's fields. Binding must happen
 * after the activity's layout is in place, and unbind may run only once per binding.
 */
package com.gardabex.hobby.gift.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.thirdManage.utils.MyUserPhoto;

public class EventSendGiftSecondActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private EventSendGiftSecondActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners, since unbind clears the
   * activity's own fields before it reaches them.
   */
  private View ivTitleLeftView;
  private View ivTitleRightView;
  private View ivSendGiftToLogoView;
  private View tvTipOneView;
  private View tvTipTwoView;
  private View ivRechargeView;

  /**
   * Searches from the window's decor view, so the activity must already have set its content view
   * or the required lookups below fail.
   */
  @UiThread
  public EventSendGiftSecondActivity_ViewBinding(EventSendGiftSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is looked up under source, and target must be the activity that owns both the fields
   * and onViewClicked.
   */
  @UiThread
  public EventSendGiftSecondActivity_ViewBinding(final EventSendGiftSecondActivity target,
      View source) {
    this.target = target;

    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // A clickable view is fetched untyped first so the same instance can be cast into the field
    // and also stored for unbind; its description names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener suppresses a second tap that arrives right after the first, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    ivTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    target.tvSendTip = Utils.findRequiredViewAsType(source, R.id.tv_send_tip, "field 'tvSendTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_gift_to_logo, "field 'ivSendGiftToLogo' and method 'onViewClicked'");
    // The layout must use a MyUserPhoto at this id, or the typed cast fails.
    target.ivSendGiftToLogo = Utils.castView(view, R.id.iv_send_gift_to_logo, "field 'ivSendGiftToLogo'", MyUserPhoto.class);
    ivSendGiftToLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendGiftToName = Utils.findRequiredViewAsType(source, R.id.tv_send_gift_to_name, "field 'tvSendGiftToName'", TextView.class);
    target.ivEventGender = Utils.findRequiredViewAsType(source, R.id.iv_event_gender, "field 'ivEventGender'", ImageView.class);
    target.tvEventAge = Utils.findRequiredViewAsType(source, R.id.tv_event_age, "field 'tvEventAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip_one, "field 'tvTipOne' and method 'onViewClicked'");
    target.tvTipOne = Utils.castView(view, R.id.tv_tip_one, "field 'tvTipOne'", TextView.class);
    tvTipOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip_two, "field 'tvTipTwo' and method 'onViewClicked'");
    target.tvTipTwo = Utils.castView(view, R.id.tv_tip_two, "field 'tvTipTwo'", TextView.class);
    tvTipTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDividerLine = Utils.findRequiredViewAsType(source, R.id.iv_divider_line, "field 'ivDividerLine'", ImageView.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
    target.gv_gift = Utils.findRequiredViewAsType(source, R.id.gv_gift, "field 'gv_gift'", GridView.class);
    target.tv_left_cash = Utils.findRequiredViewAsType(source, R.id.tv_left_cash, "field 'tv_left_cash'", TextView.class);
    target.tv_left_star = Utils.findRequiredViewAsType(source, R.id.tv_left_star, "field 'tv_left_star'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge, "field 'iv_recharge' and method 'onViewClicked'");
    target.iv_recharge = Utils.castView(view, R.id.iv_recharge, "field 'iv_recharge'", ImageView.class);
    ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every view reference the constructor set on the activity, then removes the six click
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventSendGiftSecondActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBar = null;
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tvCenter = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.llTitleRight = null;
    target.tvSendTip = null;
    target.ivSendGiftToLogo = null;
    target.tvSendGiftToName = null;
    target.ivEventGender = null;
    target.tvEventAge = null;
    target.tvTipOne = null;
    target.tvTipTwo = null;
    target.ivDividerLine = null;
    target.rlSecond = null;
    target.gv_gift = null;
    target.tv_left_cash = null;
    target.tv_left_star = null;
    target.iv_recharge = null;

    // Removing the listeners drops the views' references to the anonymous classes, which each hold
    // the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;
    ivSendGiftToLogoView.setOnClickListener(null);
    ivSendGiftToLogoView = null;
    tvTipOneView.setOnClickListener(null);
    tvTipOneView = null;
    tvTipTwoView.setOnClickListener(null);
    tvTipTwoView = null;
    ivRechargeView.setOnClickListener(null);
    ivRechargeView = null;
  }
}
