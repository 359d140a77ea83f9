/*
 * Binds the views of NewWeatherDetailActivity for ButterKnife. The constructor looks up each view
 * by id inside a source view, stores it in the activity's field, and attaches click listeners to
 * the two title icons that forward to onViewClicked. unbind reverses this by clearing every field
 * and both listeners, and it may run only once.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.weather.IndexHorizontalScrollView;
import com.gardabex.hobby.widget.weather.ScrollFutureDaysWeatherView;
import com.gardabex.hobby.widget.weather.Today24HourView;

public class NewWeatherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null doubles as the guard against a second unbind.
   */
  private NewWeatherDetailActivity target;

  /**
   * Held so unbind can detach the click listener from the left title icon.
   */
  private View view2131297221;

  /**
   * Held so unbind can detach the click listener from the right title icon.
   */
  private View view2131297222;

  @UiThread
  public NewWeatherDetailActivity_ViewBinding(NewWeatherDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWeatherDetailActivity_ViewBinding(final NewWeatherDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the message names the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131297221 = view;
    // The debouncing listener drops clicks that follow each other too closely and passes the rest
    // to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookup and cast in one call, used for views that have no click handler.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.today = Utils.findRequiredViewAsType(source, R.id.today, "field 'today'", TextView.class);
    target.todayTemp = Utils.findRequiredViewAsType(source, R.id.todayTemp, "field 'todayTemp'", TextView.class);
    target.todayWeather = Utils.findRequiredViewAsType(source, R.id.todayWeather, "field 'todayWeather'", TextView.class);
    target.todayWeatherIv = Utils.findRequiredViewAsType(source, R.id.todayWeatherIv, "field 'todayWeatherIv'", ImageView.class);
    target.tomorrow = Utils.findRequiredViewAsType(source, R.id.tomorrow, "field 'tomorrow'", TextView.class);
    target.tomorrowTemp = Utils.findRequiredViewAsType(source, R.id.tomorrowTemp, "field 'tomorrowTemp'", TextView.class);
    target.tomorrowWeather = Utils.findRequiredViewAsType(source, R.id.tomorrowWeather, "field 'tomorrowWeather'", TextView.class);
    target.higherTemp = Utils.findRequiredViewAsType(source, R.id.higherTemp, "field 'higherTemp'", TextView.class);
    target.lowerTemp = Utils.findRequiredViewAsType(source, R.id.lowerTemp, "field 'lowerTemp'", TextView.class);
    target.tomorrowWeatherIv = Utils.findRequiredViewAsType(source, R.id.tomorrowWeatherIv, "field 'tomorrowWeatherIv'", ImageView.class);
    target.todayAqi = Utils.findRequiredViewAsType(source, R.id.todayAqi, "field 'todayAqi'", ImageView.class);
    target.tomorrowAqi = Utils.findRequiredViewAsType(source, R.id.tomorrowAqi, "field 'tomorrowAqi'", ImageView.class);
    target.today24HourView = Utils.findRequiredViewAsType(source, R.id.today24HourView, "field 'today24HourView'", Today24HourView.class);
    target.indexHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.indexHorizontalScrollView, "field 'indexHorizontalScrollView'", IndexHorizontalScrollView.class);
    // futureDaysChart is not set here; the activity reads it from futureWeather.
    target.futureWeather = Utils.findRequiredViewAsType(source, R.id.futureWeather, "field 'futureWeather'", ScrollFutureDaysWeatherView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind throws
    // IllegalStateException instead of running again.
    NewWeatherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.ivTitleRight = null;
    target.today = null;
    target.todayTemp = null;
    target.todayWeather = null;
    target.todayWeatherIv = null;
    target.tomorrow = null;
    target.tomorrowTemp = null;
    target.tomorrowWeather = null;
    target.higherTemp = null;
    target.lowerTemp = null;
    target.tomorrowWeatherIv = null;
    target.todayAqi = null;
    target.tomorrowAqi = null;
    target.today24HourView = null;
    target.indexHorizontalScrollView = null;
    target.futureWeather = null;

    // Removing the listeners drops their references to the activity, so the icons no longer call
    // onViewClicked.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
  }
}
