/*
 * Connects HomeFragmentThree's view fields to the views in its inflated layout and sends clicks on
 * twelve of those views to target.onViewClicked. The constructor looks each view up by id: views
 * that need only a field are found with findRequiredViewAsType, and views that also take clicks
 * are found, cast, stored in a field of this class and given a listener. unbind undoes all of this
 * in the same groups. It first clears the target fields, then removes each stored view's listener
 * and drops the reference. It can run only once, because the nulled target marks the bindings as
 * released.
 */
package com.gardabex.hobby.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.minevan.indicator.GroupIconPageIndicator;
import com.minevan.indicator.IconPageIndicator;
import com.minevan.indicator.MyViewPager;
import com.gardabex.hobby.R;

/**
 * Implements Unbinder, so the fragment can keep this object and release its views through unbind.
 */
public class HomeFragmentThree_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that to refuse a second
   * call.
   */
  private HomeFragmentThree target;

  /**
   * Each view field here holds one clickable view, so unbind can detach its listener later even
   * where the fragment keeps no field for that view.
   */
  private View view2131298657;

  private View view2131296742;

  private View view2131297880;

  private View view2131297897;

  private View view2131298044;

  private View view2131298812;

  private View view2131297131;

  private View view2131296880;

  private View view2131296459;

  private View view2131296542;

  private View view2131296762;

  private View view2131298024;

  @UiThread
  public HomeFragmentThree_ViewBinding(final HomeFragmentThree target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id; it is used in the error
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.et_search_info, "field 'etSearchInfo' and method 'onViewClicked'");
    // Checks that the found view is an EditText before assigning it, and fails with the field name
    // if it is not.
    target.etSearchInfo = Utils.castView(view, R.id.et_search_info, "field 'etSearchInfo'", EditText.class);
    view2131296742 = view;
    // The debouncing listener drops repeated clicks that arrive right after one is handled, so a
    // quick double tap runs onViewClicked only once. Every click view shares the same target
    // method, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are looked up and cast in a single call, and no reference is kept
    // for them here.
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_weather, "field 'rl_weather' and method 'onViewClicked'");
    target.rl_weather = Utils.castView(view, R.id.rl_weather, "field 'rl_weather'", RelativeLayout.class);
    view2131298044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    // The field is typed ImageView, so the view with this id has to be an ImageView, whatever its
    // name says.
    view = Utils.findRequiredView(source, R.id.tv_search_view, "field 'tv_search_view' and method 'onViewClicked'");
    target.tv_search_view = Utils.castView(view, R.id.tv_search_view, "field 'tv_search_view'", ImageView.class);
    view2131298812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    view2131298657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTomorrowWeather = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_weather, "field 'tvTomorrowWeather'", TextView.class);
    target.tvTemperatureHigher = Utils.findRequiredViewAsType(source, R.id.tv_temperature_higher, "field 'tvTemperatureHigher'", TextView.class);
    target.tvTemperatureLower = Utils.findRequiredViewAsType(source, R.id.tv_temperature_lower, "field 'tvTemperatureLower'", TextView.class);
    target.tvTomorrowTemperatureHigher = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_temperature_higher, "field 'tvTomorrowTemperatureHigher'", TextView.class);
    target.tvTomorrowTemperatureLower = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_temperature_lower, "field 'tvTomorrowTemperatureLower'", TextView.class);
    target.iconPageIndicator = Utils.findRequiredViewAsType(source, R.id.icon_page_indicator, "field 'iconPageIndicator'", IconPageIndicator.class);
    target.icon_group_indicator = Utils.findRequiredViewAsType(source, R.id.icon_group_indicator, "field 'icon_group_indicator'", GroupIconPageIndicator.class);
    view = Utils.findRequiredView(source, R.id.group_more_iv, "field 'group_more_iv' and method 'onViewClicked'");
    target.group_more_iv = Utils.castView(view, R.id.group_more_iv, "field 'group_more_iv'", ImageView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing view_pager or recyclerView id fails here with the field name, in the same way as
    // any other required view.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.article_collect_index = Utils.findRequiredViewAsType(source, R.id.article_collect_index, "field 'article_collect_index'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.collection_pop_view, "field 'collection_pop_view' and method 'onViewClicked'");
    target.collection_pop_view = Utils.castView(view, R.id.collection_pop_view, "field 'collection_pop_view'", LinearLayout.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subscribe, "field 'rl_subscribe' and method 'onViewClicked'");
    target.rl_subscribe = Utils.castView(view, R.id.rl_subscribe, "field 'rl_subscribe'", RelativeLayout.class);
    view2131298024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.subscribe_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_right_arrow, "field 'subscribe_right_arrow'", ImageView.class);
    target.tv_subscribe_right_arrow = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_right_arrow, "field 'tv_subscribe_right_arrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collection, "field 'rl_collection' and method 'onViewClicked'");
    target.rl_collection = Utils.castView(view, R.id.rl_collection, "field 'rl_collection'", RelativeLayout.class);
    view2131297897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.collection_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_collection_right_arrow, "field 'collection_right_arrow'", ImageView.class);
    target.tv_collection_right_arrow = Utils.findRequiredViewAsType(source, R.id.tv_collection_right_arrow, "field 'tv_collection_right_arrow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_public_number, "field 'rl_add_public_number' and method 'onViewClicked'");
    target.rl_add_public_number = Utils.castView(view, R.id.rl_add_public_number, "field 'rl_add_public_number'", RelativeLayout.class);
    view2131297880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group row has a field only; clicks inside it are handled through group_more_iv.
    target.rl_group_numbers = Utils.findRequiredViewAsType(source, R.id.rl_group_numbers, "field 'rl_group_numbers'", RelativeLayout.class);
    target.group_view_pager = Utils.findRequiredViewAsType(source, R.id.group_view_pager, "field 'group_view_pager'", ViewPager.class);
    target.mFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    // This button has no field in the fragment; the view is kept only in view2131296459 so that
    // unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_recommand, "method 'onViewClicked'");
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // event_more_iv and iv_location_city below are bound for clicks only, like the button above.
    view = Utils.findRequiredView(source, R.id.event_more_iv, "method 'onViewClicked'");
    view2131296762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_city, "method 'onViewClicked'");
    view2131297131 = view;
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
    HomeFragmentThree target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the instance counts as unbound even if a later step fails.
    this.target = null;

    // Nulling every bound field lets the fragment release the views after its view is destroyed.
    target.etSearchInfo = null;
    target.ivSearchIcon = null;
    target.rl_weather = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.tv_search_view = null;
    target.tvLocationCity = null;
    target.tvTomorrowWeather = null;
    target.tvTemperatureHigher = null;
    target.tvTemperatureLower = null;
    target.tvTomorrowTemperatureHigher = null;
    target.tvTomorrowTemperatureLower = null;
    target.iconPageIndicator = null;
    target.icon_group_indicator = null;
    target.group_more_iv = null;
    target.viewPager = null;
    target.recyclerView = null;
    target.article_collect_index = null;
    target.collection_pop_view = null;
    target.rl_subscribe = null;
    target.subscribe_right_arrow = null;
    target.tv_subscribe_right_arrow = null;
    target.rl_collection = null;
    target.collection_right_arrow = null;
    target.tv_collection_right_arrow = null;
    target.rl_add_public_number = null;
    target.rl_group_numbers = null;
    target.group_view_pager = null;
    target.mFab = null;

    // Removing the listeners breaks the link from each view back to the fragment, which the
    // anonymous listeners hold through the captured target. Dropping the stored reference
    // afterwards lets the view itself be released.
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131298044.setOnClickListener(null);
    view2131298044 = null;
    view2131298812.setOnClickListener(null);
    view2131298812 = null;
    view2131298657.setOnClickListener(null);
    view2131298657 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131298024.setOnClickListener(null);
    view2131298024 = null;
    view2131297897.setOnClickListener(null);
    view2131297897 = null;
    view2131297880.setOnClickListener(null);
    view2131297880 = null;
    // The three views with listeners only are released in the same way as the views that also have
    // fields.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131297131.setOnClickListener(null);
    view2131297131 = null;
  }
}
