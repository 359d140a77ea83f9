/*
 * Fills StarCoinActivity's bound view fields from a root view, wires the three clickable title
 * views to its onViewClicked, and undoes all of this in unbind. The constructor looks up each view
 * by id and fails if a view is missing or has the wrong type. It also keeps the clickable views in
 * its own fields so that unbind can later detach their listeners. unbind clears every field on the
 * target, removes the listeners, and may run only once per instance.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class StarCoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StarCoinActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivTitleLeftView;

  private View tvCenterView;

  private View tvTitleRightView;

  @UiThread
  public StarCoinActivity_ViewBinding(StarCoinActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarCoinActivity_ViewBinding(final StarCoinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    View view;
    // The view is looked up once and then cast, because the same view is both stored in the field
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, then forwards
    // the tapped view to onViewClicked, which switches on its id.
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
    target.ivLeftStarCoin = Utils.findRequiredViewAsType(source, R.id.iv_left_star_coin, "field 'ivLeftStarCoin'", ImageView.class);
    target.tvLeftStarCoin = Utils.findRequiredViewAsType(source, R.id.tv_left_star_coin, "field 'tvLeftStarCoin'", TextView.class);
    target.tvLeftStarCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_star_coin_number, "field 'tvLeftStarCoinNumber'", TextView.class);
    target.ivLeftDiamond = Utils.findRequiredViewAsType(source, R.id.iv_left_diamond, "field 'ivLeftDiamond'", ImageView.class);
    target.tvLeftDiamond = Utils.findRequiredViewAsType(source, R.id.tv_left_diamond, "field 'tvLeftDiamond'", TextView.class);
    target.tvLeftDiamondNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_diamond_number, "field 'tvLeftDiamondNumber'", TextView.class);
    target.ivCircleChatConsume = Utils.findRequiredViewAsType(source, R.id.iv_circle_chat_consume, "field 'ivCircleChatConsume'", ImageView.class);
    target.tvChatConsumePriority = Utils.findRequiredViewAsType(source, R.id.tv_chat_consume_priority, "field 'tvChatConsumePriority'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarCoinActivity target = this.target;
    // Guards against a second call: target is nulled just below, so a repeat unbind throws instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the layout, and any later use fails
    // at once with a null pointer.
    target.ivTopBar = null;
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tvCenter = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.llTitleRight = null;
    target.ivLeftStarCoin = null;
    target.tvLeftStarCoin = null;
    target.tvLeftStarCoinNumber = null;
    target.ivLeftDiamond = null;
    target.tvLeftDiamond = null;
    target.tvLeftDiamondNumber = null;
    target.ivCircleChatConsume = null;
    target.tvChatConsumePriority = null;
    target.recyclerView = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that point back to the target.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
