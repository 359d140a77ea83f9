/*
 * Connects InviteFriendActivity's annotated fields to the views in its layout and routes taps on
 * six of those views to onViewClicked. The constructor looks up each view by id, casts it to the
 * field's type, and for clickable views keeps a reference and sets a debouncing listener. unbind
 * reverses all of this: it clears every field on the activity, removes each stored listener, and
 * can run only once per binding.
 */
package com.gardabex.hobby.home.activity.inviteFriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second unbind call is detected.
   */
  private InviteFriendActivity target;

  /**
   * Each of the six view fields below holds one clickable view so unbind can remove its listener
   * after the activity's fields are cleared.
   */
  private View view2131297221;

  private View view2131298875;

  private View view2131298407;

  private View view2131298456;

  private View view2131297029;

  private View view2131298577;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    // Without an explicit root, views are searched from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing from the layout or the view has the
    // wrong type; the description string names the field in that error.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131297221 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second tap that arrives before the first
    // has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view2131298875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    target.tvGlamourText = Utils.findRequiredViewAsType(source, R.id.tv_glamour_text, "field 'tvGlamourText'", TextView.class);
    target.tvGlamourNumber = Utils.findRequiredViewAsType(source, R.id.tv_glamour_number, "field 'tvGlamourNumber'", TextView.class);
    target.tvGlamourTextAlready = Utils.findRequiredViewAsType(source, R.id.tv_glamour_text_already, "field 'tvGlamourTextAlready'", TextView.class);
    target.tvGlamourTextAlreadyNumber = Utils.findRequiredViewAsType(source, R.id.tv_glamour_text_already_number, "field 'tvGlamourTextAlreadyNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_beauty_rank, "field 'tvBeautyRank' and method 'onViewClicked'");
    target.tvBeautyRank = Utils.castView(view, R.id.tv_beauty_rank, "field 'tvBeautyRank'", TextView.class);
    view2131298407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the View type is needed here, so no cast is made.
    target.vBeautyRank = Utils.findRequiredView(source, R.id.v_beauty_rank, "field 'vBeautyRank'");
    view = Utils.findRequiredView(source, R.id.tv_contribution_rank, "field 'tvContributionRank' and method 'onViewClicked'");
    target.tvContributionRank = Utils.castView(view, R.id.tv_contribution_rank, "field 'tvContributionRank'", TextView.class);
    view2131298456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vContributionRank = Utils.findRequiredView(source, R.id.v_contribution_rank, "field 'vContributionRank'");
    target.llSecond = Utils.findRequiredViewAsType(source, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    target.rankViewpager = Utils.findRequiredViewAsType(source, R.id.rank_viewpager, "field 'rankViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_click_event, "field 'ivClickEvent' and method 'onViewClicked'");
    target.ivClickEvent = Utils.castView(view, R.id.iv_click_event, "field 'ivClickEvent'", ImageView.class);
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get, "field 'tvGet' and method 'onViewClicked'");
    target.tvGet = Utils.castView(view, R.id.tv_get, "field 'tvGet'", TextView.class);
    view2131298577 = view;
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
    InviteFriendActivity target = this.target;
    // Checking for a null target makes a repeated unbind fail loudly instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the binding no longer refers to the
    // activity.
    this.target = null;

    target.ivTopBar = null;
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tvCenter = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.llTitleRight = null;
    target.tvGlamourText = null;
    target.tvGlamourNumber = null;
    target.tvGlamourTextAlready = null;
    target.tvGlamourTextAlreadyNumber = null;
    target.tvBeautyRank = null;
    target.vBeautyRank = null;
    target.tvContributionRank = null;
    target.vContributionRank = null;
    target.llSecond = null;
    target.rankViewpager = null;
    target.ivClickEvent = null;
    target.tvGet = null;

    // The listeners hold the activity; removing them releases that reference from views that may
    // still exist.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131298875.setOnClickListener(null);
    view2131298875 = null;
    view2131298407.setOnClickListener(null);
    view2131298407 = null;
    view2131298456.setOnClickListener(null);
    view2131298456 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
  }
}
