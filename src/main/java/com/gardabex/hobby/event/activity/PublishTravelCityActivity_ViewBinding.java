/*
 * Connects the activity's view fields to views found by id in the layout, and routes clicks on the
 * back icon, the right title and the search-cancel icon to onViewClicked. The single-argument
 * constructor looks views up in the window's decor view; the two-argument form takes any root
 * view. The three clickable views are also kept in fields so that unbind can detach their
 * listeners, and unbind nulls every field it set.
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

public class PublishTravelCityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PublishTravelCityActivity target;

  /**
   * Holds the clickable views themselves, not their ids, so unbind can remove the listeners set
   * below.
   */
  private View view2131297221;

  private View view2131297191;

  private View view2131298875;

  @UiThread
  public PublishTravelCityActivity_ViewBinding(PublishTravelCityActivity target) {
    // Looks views up in the whole window, so the content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishTravelCityActivity_ViewBinding(final PublishTravelCityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // class; the quoted text names the field in that error.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // A view that is both a field and a click target is fetched untyped first, so the same
    // reference can be cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131297221 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap on the right title does
    // not route twice in quick succession.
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
    target.lvSelectTravelLeft = Utils.findRequiredViewAsType(source, R.id.lv_select_travel_left, "field 'lvSelectTravelLeft'", ListView.class);
    target.lvSelectTravelRight = Utils.findRequiredViewAsType(source, R.id.lv_select_travel_right, "field 'lvSelectTravelRight'", ListView.class);
    target.etSearchView = Utils.findRequiredViewAsType(source, R.id.et_search_view, "field 'etSearchView'", EditText.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.tvSearchView = Utils.findRequiredViewAsType(source, R.id.tv_search_view, "field 'tvSearchView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'iv_search_cancel' and method 'onViewClicked'");
    target.iv_search_cancel = Utils.castView(view, R.id.iv_search_cancel, "field 'iv_search_cancel'", ImageView.class);
    view2131297191 = view;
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
    PublishTravelCityActivity target = this.target;
    // A second call throws instead of silently doing nothing, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views it no longer shows.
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

    // Listeners are removed as well, because each anonymous listener holds a reference back to the
    // activity.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131298875.setOnClickListener(null);
    view2131298875 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
  }
}
