/*
 * Wires the views of a GlamourActivity layout into the activity's fields and click handling with
 * ButterKnife helpers, and undoes that wiring in unbind. The constructor finds each view by
 * resource id under a root view and stores a typed reference on the target. Five of those views
 * also get a debouncing click listener that forwards to the target's onViewClicked. Those five
 * views are kept in this object's own fields so unbind can detach their listeners after the
 * target's fields are nulled. The binding is built once and can be unbound only once.
 */
package com.gardabex.hobby.home.activity;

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

public class GlamourActivity_ViewBinding implements Unbinder {
  private GlamourActivity target;

  /**
   * These exist only so unbind can clear each listener, because the target's matching fields are
   * already null by then. tvDetailView has no target field at all.
   */
  private View ivTitleLeftView;
  private View tvCenterView;
  private View tvTitleRightView;
  private View ivApplyView;
  private View tvDetailView;

  @UiThread
  public GlamourActivity_ViewBinding(GlamourActivity target) {
    // Searches from the window's decor view, so every id bound below must exist somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlamourActivity_ViewBinding(final GlamourActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // A view that carries both a field and a listener is found as a plain View first and then
    // cast. That one reference is stored here, assigned to the target and given the listener. If
    // the id is missing, the required lookup throws, and the quoted description names the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // All five listeners call the same onViewClicked with the clicked view, so that method must
    // tell the sources apart from the view it receives. The debouncing base ignores extra clicks
    // that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    target.ivSendGiftToLogo = Utils.findRequiredViewAsType(source, R.id.iv_send_gift_to_logo, "field 'ivSendGiftToLogo'", MyUserPhoto.class);
    target.tvSendGiftToName = Utils.findRequiredViewAsType(source, R.id.tv_send_gift_to_name, "field 'tvSendGiftToName'", TextView.class);
    target.tvSendGiftToNameNum = Utils.findRequiredViewAsType(source, R.id.tv_send_gift_to_name_num, "field 'tvSendGiftToNameNum'", TextView.class);
    target.ivDividerLine = Utils.findRequiredViewAsType(source, R.id.iv_divider_line, "field 'ivDividerLine'", ImageView.class);
    target.rlSecond = Utils.findRequiredViewAsType(source, R.id.rl_second, "field 'rlSecond'", RelativeLayout.class);
    target.gvGift = Utils.findRequiredViewAsType(source, R.id.gv_gift, "field 'gvGift'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_apply, "field 'ivApply' and method 'onViewClicked'");
    target.ivApply = Utils.castView(view, R.id.iv_apply, "field 'ivApply'", ImageView.class);
    ivApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_detail is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GlamourActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of running again.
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
    target.ivSendGiftToLogo = null;
    target.tvSendGiftToName = null;
    target.tvSendGiftToNameNum = null;
    target.ivDividerLine = null;
    target.rlSecond = null;
    target.gvGift = null;
    target.ivApply = null;

    // The anonymous listeners capture the final activity reference, so removing them stops the
    // views from keeping the activity reachable.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivApplyView.setOnClickListener(null);
    ivApplyView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
  }
}
