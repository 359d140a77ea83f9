/*
 * Binds the publish activity's layout views to its fields and wires three of those views to its
 * click handler. The constructor looks up each view by id under a root view, casts it and assigns
 * it to a field on the target. The left title icon, right title text and search-cancel icon also
 * get a debounced listener that passes the clicked view to target.onViewClicked, so that method
 * must tell the three apart by the view it receives. unbind reverses this: it clears the fields
 * and removes the listeners, and may run only once.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PublishGamePreActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind uses this to detect a second call.
   */
  private PublishGamePreActivity target;

  /**
   * The three clickable views are kept here so unbind can still reach them to remove their
   * listeners after the target's fields are nulled.
   */
  private View ivTitleLeftView;
  private View tvTitleRightView;
  private View ivSearchCancelView;

  @UiThread
  public PublishGamePreActivity_ViewBinding(PublishGamePreActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGamePreActivity_ViewBinding(final PublishGamePreActivity target, View source) {
    this.target = target;

    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Fetched as a plain View before casting because the same view also receives a click listener
    // and is stored for unbind.
    View view = Utils
        .findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils
        .castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils
        .findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils
        .castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    target.lvSelectTravelLeft = Utils.findRequiredViewAsType(source, R.id.lv_select_travel_left, "field 'lvSelectTravelLeft'", ListView.class);
    target.lvSelectTravelRight = Utils.findRequiredViewAsType(source, R.id.lv_select_travel_right, "field 'lvSelectTravelRight'", ListView.class);
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearchView = Utils.findRequiredViewAsType(source, R.id.tv_search_view, "field 'tvSearchView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'iv_search_cancel' and method 'onViewClicked'");
    target.iv_search_cancel = Utils.castView(view, R.id.iv_search_cancel, "field 'iv_search_cancel'", ImageView.class);
    ivSearchCancelView = view;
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
    PublishGamePreActivity target = this.target;
    // A second unbind fails here rather than silently running on cleared bindings.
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
    target.lvSelectTravelLeft = null;
    target.lvSelectTravelRight = null;
    target.etSearchView = null;
    target.ivSearchIcon = null;
    target.tvSearchView = null;
    target.iv_search_cancel = null;

    // Listeners are removed through the stored views, since the target's fields were nulled above.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivSearchCancelView.setOnClickListener(null);
    ivSearchCancelView = null;
  }
}
