/*
 * Finds the five views GlamourDetailActivity uses under a root view and assigns them to its
 * fields; unbind sets those fields back to null. No listeners are attached here, since the
 * activity registers its own. The one-argument constructor searches from the window's decor view.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class GlamourDetailActivity_ViewBinding implements Unbinder {
  private GlamourDetailActivity target;

  @UiThread
  public GlamourDetailActivity_ViewBinding(GlamourDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GlamourDetailActivity_ViewBinding(GlamourDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not the given type; the
    // quoted text names the field.
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvHadWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvHadWithdrawal, "field 'tvHadWithdrawal'", TextView.class);
    target.tvCanWithdrawal = Utils.findRequiredViewAsType(source, R.id.tvCanWithdrawal, "field 'tvCanWithdrawal'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlamourDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.tvHadWithdrawal = null;
    target.tvCanWithdrawal = null;
    target.recycleView = null;
  }
}
