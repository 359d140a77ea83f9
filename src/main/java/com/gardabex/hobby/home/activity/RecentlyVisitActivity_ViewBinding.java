/*
 * Connects RecentlyVisitActivity's fields to views found by id in a source view, and sends taps on
 * iv_title_left, rl_1 and rl_2 to target.onViewClicked through DebouncingOnClickListener. Each
 * required lookup throws if its id is missing from the source. unbind undoes this by nulling the
 * fields and removing the listeners, and it can run only once.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class RecentlyVisitActivity_ViewBinding implements Unbinder {
  private RecentlyVisitActivity target;

  /**
   * Kept so unbind can detach the click listeners; rl_1 and rl_2 have no field on the target, so
   * these are their only references here.
   */
  private View ivTitleLeftView;

  private View rl1View;

  private View rl2View;

  @UiThread
  public RecentlyVisitActivity_ViewBinding(RecentlyVisitActivity target) {
    // Uses the window's decor view as the source, so it must run after the layout is set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecentlyVisitActivity_ViewBinding(final RecentlyVisitActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // Debouncing ignores a repeat tap until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.xian1 = Utils.findRequiredView(source, R.id.xian1, "field 'xian1'");
    target.xian2 = Utils.findRequiredView(source, R.id.xian2, "field 'xian2'");
    target.visiter = Utils.findRequiredViewAsType(source, R.id.visiter, "field 'visiter'", EasyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    target.goComplete = Utils.findRequiredViewAsType(source, R.id.goComplete, "field 'goComplete'", ImageView.class);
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
    RecentlyVisitActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of failing on
    // the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.text_1 = null;
    target.text_2 = null;
    target.xian1 = null;
    target.xian2 = null;
    target.visiter = null;
    target.emptyView = null;
    target.goComplete = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
  }
}
