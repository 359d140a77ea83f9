/*
 * Binds a WeatherDetailActivity's layout views into its fields and click handler, then undoes that
 * binding. The constructor looks up each required view by resource id under the source view, casts
 * it to the field's declared type and assigns it on the target. Six of those views also get a
 * debouncing click listener that forwards to target.onViewClicked. Each of those six is kept in a
 * field of this class so unbind can detach its listener. unbind may run only once: it nulls the
 * target, every bound field and the six kept views, and a second call throws
 * IllegalStateException.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.CircleImageView;

/**
 * Implements Unbinder so the owner can release every view reference and listener through a single
 * unbind call.
 */
public class WeatherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  private WeatherDetailActivity target;

  /**
   * Keeps the left title icon so unbind can remove the listener attached to it; the five fields
   * below do the same for the other clickable views.
   */
  private View view2131297221;

  private View view2131297222;

  private View view2131297720;

  private View view2131299041;

  private View view2131297721;

  private View view2131299042;

  @UiThread
  public WeatherDetailActivity_ViewBinding(WeatherDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is searched for across the
    // activity's whole view tree and is only found once the layout is in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeatherDetailActivity_ViewBinding(final WeatherDetailActivity target, View source) {
    this.target = target;

    // Reused for the six clickable views: each is looked up once untyped, cast into its field,
    // then stored for unbind.
    View view;
    target.weather_bg = Utils.findRequiredViewAsType(source, R.id.weather_bg, "field 'weather_bg'", ImageView.class);
    // The description names both the field and the click method, so a failure message points at
    // both bindings that need this id.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131297221 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, leaving the activity to
        // tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
    target.ivPm = Utils.findRequiredViewAsType(source, R.id.iv_pm, "field 'ivPm'", ImageView.class);
    target.tvPmNumber = Utils.findRequiredViewAsType(source, R.id.tv_pm_number, "field 'tvPmNumber'", TextView.class);
    target.tvPmDesc = Utils.findRequiredViewAsType(source, R.id.tv_pm_desc, "field 'tvPmDesc'", TextView.class);
    target.tvTempHigher = Utils.findRequiredViewAsType(source, R.id.tv_temp_higher, "field 'tvTempHigher'", TextView.class);
    target.tvTempLower = Utils.findRequiredViewAsType(source, R.id.tv_temp_lower, "field 'tvTempLower'", TextView.class);
    target.tvWindDesc = Utils.findRequiredViewAsType(source, R.id.tv_wind_desc, "field 'tvWindDesc'", TextView.class);
    target.tvShiduDesc = Utils.findRequiredViewAsType(source, R.id.tv_shidu_desc, "field 'tvShiduDesc'", TextView.class);
    target.recycleToday = Utils.findRequiredViewAsType(source, R.id.recycle_today, "field 'recycleToday'", RecyclerView.class);
    target.recycleFuture = Utils.findRequiredViewAsType(source, R.id.recycle_future, "field 'recycleFuture'", RecyclerView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", LinearLayout.class);
    // xian1 and xian2 are bound as plain View, so no cast or type check is made for them.
    target.xian1 = Utils.findRequiredView(source, R.id.xian1, "field 'xian1'");
    target.xian2 = Utils.findRequiredView(source, R.id.xian2, "field 'xian2'");
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sexAge = Utils.findRequiredViewAsType(source, R.id.sex_age, "field 'sexAge'", TextView.class);
    target.recommandIcon = Utils.findRequiredViewAsType(source, R.id.recommand_icon, "field 'recommandIcon'", ImageView.class);
    target.recommandTitle = Utils.findRequiredViewAsType(source, R.id.recommand_title, "field 'recommandTitle'", TextView.class);
    // photo1, vip1, photo2 and vip2 follow the same clickable pattern as the title icons, each
    // with its own kept view field.
    view = Utils.findRequiredView(source, R.id.photo1, "field 'photo1' and method 'onViewClicked'");
    target.photo1 = Utils.castView(view, R.id.photo1, "field 'photo1'", ImageView.class);
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.videoPlay, "field 'videoPlay'", ImageView.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.videoCover, "field 'videoCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.vip1, "field 'vip1' and method 'onViewClicked'");
    target.vip1 = Utils.castView(view, R.id.vip1, "field 'vip1'", ImageView.class);
    view2131299041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.sexAge1 = Utils.findRequiredViewAsType(source, R.id.sex_age1, "field 'sexAge1'", TextView.class);
    target.level1 = Utils.findRequiredViewAsType(source, R.id.level1, "field 'level1'", ImageView.class);
    target.distance1 = Utils.findRequiredViewAsType(source, R.id.distance1, "field 'distance1'", TextView.class);
    target.time1 = Utils.findRequiredViewAsType(source, R.id.time1, "field 'time1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.photo2, "field 'photo2' and method 'onViewClicked'");
    target.photo2 = Utils.castView(view, R.id.photo2, "field 'photo2'", ImageView.class);
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip2, "field 'vip2' and method 'onViewClicked'");
    target.vip2 = Utils.castView(view, R.id.vip2, "field 'vip2'", ImageView.class);
    view2131299042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.sexAge2 = Utils.findRequiredViewAsType(source, R.id.sex_age2, "field 'sexAge2'", TextView.class);
    target.level2 = Utils.findRequiredViewAsType(source, R.id.level2, "field 'level2'", ImageView.class);
    target.distance2 = Utils.findRequiredViewAsType(source, R.id.distance2, "field 'distance2'", TextView.class);
    target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
    target.adTitle = Utils.findRequiredViewAsType(source, R.id.ad_title, "field 'adTitle'", TextView.class);
    target.adIcon = Utils.findRequiredViewAsType(source, R.id.ad_icon, "field 'adIcon'", ImageView.class);
  }

  /**
   * Any subclass overriding this must call through to it, or the fields and listeners cleared here
   * stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local and nulls the field before clearing, so the guard trips on any
    // second call even though the fields are still reachable through the local.
    WeatherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields read null, so code that uses them after unbind
    // throws NullPointerException.
    target.weather_bg = null;
    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.ivTitleRight = null;
    target.toolBar = null;
    target.tvTemperature = null;
    target.tvWeather = null;
    target.ivPm = null;
    target.tvPmNumber = null;
    target.tvPmDesc = null;
    target.tvTempHigher = null;
    target.tvTempLower = null;
    target.tvWindDesc = null;
    target.tvShiduDesc = null;
    target.recycleToday = null;
    target.recycleFuture = null;
    target.llVideo = null;
    target.llUser = null;
    target.llAd = null;
    target.xian1 = null;
    target.xian2 = null;
    target.photo = null;
    target.name = null;
    target.sexAge = null;
    target.recommandIcon = null;
    target.recommandTitle = null;
    target.photo1 = null;
    target.videoPlay = null;
    target.videoCover = null;
    target.vip1 = null;
    target.name1 = null;
    target.sexAge1 = null;
    target.level1 = null;
    target.distance1 = null;
    target.time1 = null;
    target.photo2 = null;
    target.vip2 = null;
    target.name2 = null;
    target.sexAge2 = null;
    target.level2 = null;
    target.distance2 = null;
    target.time2 = null;
    target.adTitle = null;
    target.adIcon = null;

    // Each listener captured target, so removing it from its view also drops that reference to the
    // activity.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131299041.setOnClickListener(null);
    view2131299041 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131299042.setOnClickListener(null);
    view2131299042 = null;
  }
}
