/*
 * Connects a MemberCenterActivity's layout to the activity's view fields and sends clicks on seven
 * views to the activity's single onViewClicked handler. The constructor looks up each required
 * view by id under the given root and casts it where the field needs a specific type. It also
 * keeps its own references to the clickable views so that unbind can later detach their listeners.
 * unbind clears everything once, and a second call throws IllegalStateException.
 */
package com.gardabex.hobby.home.activity.membercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.MySeekBar;

public class MemberCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private MemberCenterActivity target;

  /**
   * This view and the other six View fields below are kept only so unbind can remove their click
   * listeners.
   */
  private View ivTitleLeftView;

  private View imgSelectView;

  private View ivLevelDescView;

  private View tvSetQipaoView;

  private View ivFufeiView;

  private View rl1View;

  private View rl2View;

  /**
   * Binds against the activity window's decor view, so any id anywhere in the content layout can
   * be found.
   */
  @UiThread
  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // ButterKnife's debouncing listener drops further clicks on any debounced view until the main
    // thread re-enables them, which blocks double taps within one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vipIv'", ImageView.class);
    target.offlineTime = Utils.findRequiredViewAsType(source, R.id.offline_time, "field 'offlineTime'", TextView.class);
    // These two are bound as plain View with no cast, so they accept any view type the layout
    // uses.
    target.xian1 = Utils.findRequiredView(source, R.id.xian1, "field 'xian1'");
    target.xian2 = Utils.findRequiredView(source, R.id.xian2, "field 'xian2'");
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", ScrollView.class);
    target.myScrollView1 = Utils.findRequiredViewAsType(source, R.id.myScrollView1, "field 'myScrollView1'", ScrollView.class);
    // Wired the same way as the title button: typed field plus click listener, both going to the
    // one onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'img_select' and method 'onViewClicked'");
    target.img_select = Utils.castView(view, R.id.img_select, "field 'img_select'", ImageView.class);
    imgSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvValidate = Utils.findRequiredViewAsType(source, R.id.tv_validate, "field 'tvValidate'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.rl_qipao = Utils.findRequiredViewAsType(source, R.id.rl_qipao, "field 'rl_qipao'", LinearLayout.class);
    target.tv_qipao = Utils.findRequiredViewAsType(source, R.id.tv_qipao, "field 'tv_qipao'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", MySeekBar.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_level_desc, "field 'ivLevelDesc' and method 'onViewClicked'");
    target.ivLevelDesc = Utils.castView(view, R.id.iv_level_desc, "field 'ivLevelDesc'", ImageView.class);
    ivLevelDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vip4 = Utils.findRequiredViewAsType(source, R.id.vip4, "field 'vip4'", ImageView.class);
    target.vip5 = Utils.findRequiredViewAsType(source, R.id.vip5, "field 'vip5'", ImageView.class);
    target.vip6 = Utils.findRequiredViewAsType(source, R.id.vip6, "field 'vip6'", ImageView.class);
    target.vip7 = Utils.findRequiredViewAsType(source, R.id.vip7, "field 'vip7'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_set_qipao, "field 'tv_set_qipao' and method 'onViewClicked'");
    target.tv_set_qipao = Utils.castView(view, R.id.tv_set_qipao, "field 'tv_set_qipao'", TextView.class);
    tvSetQipaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for this view, so ivFufeiView is the only reference to it and the
    // only way unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_fufei, "method 'onViewClicked'");
    ivFufeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_1 and rl_2 are also click-only and are tracked only through rl1View and rl2View.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    rl2View = view;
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
    // The target is copied into a local first, so its fields can still be cleared after
    // this.target is nulled.
    MemberCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is nulled before any other cleanup, so a repeated call fails at the check above rather
    // than clearing the fields twice.
    this.target = null;

    // Each target field is reset to null so the activity stops holding its views after unbinding;
    // the views themselves are left untouched.
    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.img = null;
    target.nickname = null;
    target.text_1 = null;
    target.text_2 = null;
    target.vipIv = null;
    target.offlineTime = null;
    target.xian1 = null;
    target.xian2 = null;
    target.myScrollView = null;
    target.myScrollView1 = null;
    target.img_select = null;
    target.imgVip = null;
    target.tvValidate = null;
    target.tv_desc = null;
    target.rl_qipao = null;
    target.tv_qipao = null;
    target.seekBar = null;
    target.iv1 = null;
    target.iv2 = null;
    target.ivLevelDesc = null;
    target.vip4 = null;
    target.vip5 = null;
    target.vip6 = null;
    target.vip7 = null;
    target.tv_set_qipao = null;

    // Each anonymous listener captures the target, so removing it breaks that view's link back to
    // the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    imgSelectView.setOnClickListener(null);
    imgSelectView = null;
    ivLevelDescView.setOnClickListener(null);
    ivLevelDescView = null;
    tvSetQipaoView.setOnClickListener(null);
    tvSetQipaoView = null;
    ivFufeiView.setOnClickListener(null);
    ivFufeiView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
  }
}
