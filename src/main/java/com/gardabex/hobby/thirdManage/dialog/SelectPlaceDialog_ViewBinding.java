/*
 * Connects SelectPlaceDialog's views to its fields and click handler with ButterKnife. The
 * one-argument constructor binds against the dialog window's decor view, finds each required view,
 * casts it into the dialog's fields and routes clicks on both text views to onViewClicked. unbind
 * reverses this and may run only once.
 */
package com.gardabex.hobby.thirdManage.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class SelectPlaceDialog_ViewBinding implements Unbinder {
  private SelectPlaceDialog target;

  private View tvDefiniteView;
  private View tvNolimitView;

  @UiThread
  public SelectPlaceDialog_ViewBinding(SelectPlaceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPlaceDialog_ViewBinding(final SelectPlaceDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the ID is absent, so the layout must hold
    // both text views and option_rl.
    view = Utils.findRequiredView(source, R.id.tv_definite, "field 'tvDefinite' and method 'onViewClicked'");
    target.tvDefinite = Utils.castView(view, R.id.tv_definite, "field 'tvDefinite'", TextView.class);
    // Kept so unbind can later remove its click listener.
    tvDefiniteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // searches or call the listener twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nolimit, "field 'tvNolimit' and method 'onViewClicked'");
    target.tvNolimit = Utils.castView(view, R.id.tv_nolimit, "field 'tvNolimit'", TextView.class);
    tvNolimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.optionRl = Utils.findRequiredViewAsType(source, R.id.option_rl, "field 'optionRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlaceDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDefinite = null;
    target.tvNolimit = null;
    target.optionRl = null;

    tvDefiniteView.setOnClickListener(null);
    tvDefiniteView = null;
    tvNolimitView.setOnClickListener(null);
    tvNolimitView = null;
  }
}
