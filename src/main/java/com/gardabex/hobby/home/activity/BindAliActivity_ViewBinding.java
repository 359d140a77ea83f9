/*
 * Connects BindAliActivity to its layout. The constructor finds each view by id in a source view,
 * casts it and stores it in the activity's fields, and gives four of them click listeners that
 * forward to onViewClicked. It keeps its own references to those four views so that unbind can
 * detach their listeners. unbind clears every field it set and may run only once per binding.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class BindAliActivity_ViewBinding implements Unbinder {
  /**
   * This is held until unbind, and a null value marks the bindings as already cleared.
   */
  private BindAliActivity target;

  /**
   * These are kept only so that unbind can remove the click listeners attached here.
   */
  private View ivTitleLeftView;
  private View tvCenterView;
  private View ivCertainView;
  private View ivUncertainView;

  @UiThread
  public BindAliActivity_ViewBinding(BindAliActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAliActivity_ViewBinding(final BindAliActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted string names the field in that error message.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // A view that also takes clicks is first found as a plain View and then cast, so the same
    // reference can get a listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // DebouncingOnClickListener drops a click that follows an accepted one too quickly. Otherwise
    // it passes the view to onViewClicked, which dispatches on its id.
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
    // tv_center gets a listener like the other three, even though onViewClicked has no case for
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    target.ivLeftStarCoin = Utils.findRequiredViewAsType(source, R.id.iv_left_star_coin, "field 'ivLeftStarCoin'", ImageView.class);
    target.tvLeftStarCoin = Utils.findRequiredViewAsType(source, R.id.tv_left_star_coin, "field 'tvLeftStarCoin'", TextView.class);
    target.tvLeftStarCoinNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_star_coin_number, "field 'tvLeftStarCoinNumber'", EditText.class);
    target.ivLeftStarCoin2 = Utils.findRequiredViewAsType(source, R.id.iv_left_star_coin2, "field 'ivLeftStarCoin2'", ImageView.class);
    target.tvLeftStarCoin2 = Utils.findRequiredViewAsType(source, R.id.tv_left_star_coin2, "field 'tvLeftStarCoin2'", TextView.class);
    target.tvLeftStarCoinNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_left_star_coin_number2, "field 'tvLeftStarCoinNumber2'", EditText.class);
    // Through onViewClicked, iv_certain leads to binding and iv_uncertain leads to unbinding.
    view = Utils.findRequiredView(source, R.id.iv_certain, "field 'ivCertain' and method 'onViewClicked'");
    target.ivCertain = Utils.castView(view, R.id.iv_certain, "field 'ivCertain'", ImageView.class);
    ivCertainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uncertain, "field 'ivUncertain' and method 'onViewClicked'");
    target.ivUncertain = Utils.castView(view, R.id.iv_uncertain, "field 'ivUncertain'", ImageView.class);
    ivUncertainView = view;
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
    BindAliActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are reset, so this binding no longer refers to the
    // activity.
    this.target = null;

    // Nulling the activity's view fields lets the views be released, and any later use of them in
    // the activity throws NullPointerException.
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
    target.ivLeftStarCoin2 = null;
    target.tvLeftStarCoin2 = null;
    target.tvLeftStarCoinNumber2 = null;
    target.ivCertain = null;
    target.ivUncertain = null;

    // The listeners are removed because the anonymous listeners capture the activity, and the
    // views would otherwise keep it reachable.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    ivCertainView.setOnClickListener(null);
    ivCertainView = null;
    ivUncertainView.setOnClickListener(null);
    ivUncertainView = null;
  }
}
