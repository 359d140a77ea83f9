/*
 * Wires an EventShowInfoActivity's view fields to views found in a source view tree, and later
 * undoes that wiring. The first constructor uses the activity window's decor view as the source.
 * The second looks up each view by id, casts it to the field's type, and assigns it straight into
 * the activity's fields. Only the left title icon also gets a click handler, which forwards to the
 * activity's onViewClicked. unbind may be called once after construction; it nulls every field set
 * here and detaches that handler.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class EventShowInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields. It is set to null on the first unbind,
   * which is how a second call is detected.
   */
  private EventShowInfoActivity target;

  /**
   * The left title icon is kept separately because it is the one view given a listener here, and
   * unbind needs it to remove that listener.
   */
  private View ivTitleLeftView;

  @UiThread
  public EventShowInfoActivity_ViewBinding(EventShowInfoActivity target) {
    // Delegates with the decor view, so lookups search the whole window content. The activity's
    // layout must already be set, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventShowInfoActivity_ViewBinding(final EventShowInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in the error. One missing view therefore aborts binding
    // of every later field.
    target.ivTopBar = Utils.findRequiredViewAsType(source, R.id.iv_top_bar, "field 'ivTopBar'", ImageView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    // Looked up untyped first because the same view serves both a field and the click method, and
    // the description string covers both uses.
    View view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has run a
    // posted reset after the current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    target.llTitleRight = Utils.findRequiredViewAsType(source, R.id.ll_title_right, "field 'llTitleRight'", RelativeLayout.class);
    target.ivEventMovieInfoImg = Utils.findRequiredViewAsType(source, R.id.iv_event_movie_info_img, "field 'ivEventMovieInfoImg'", ImageView.class);
    target.tvEventMovieDirector = Utils.findRequiredViewAsType(source, R.id.tv_event_movie_director, "field 'tvEventMovieDirector'", TextView.class);
    target.tvEventMovieActor = Utils.findRequiredViewAsType(source, R.id.tv_event_movie_actor, "field 'tvEventMovieActor'", TextView.class);
    target.tvEventMovieFilmType = Utils.findRequiredViewAsType(source, R.id.tv_event_movie_filmType, "field 'tvEventMovieFilmType'", TextView.class);
    target.tvEventMovieFilmName = Utils.findRequiredViewAsType(source, R.id.tv_event_movie_filmName, "field 'tvEventMovieFilmName'", TextView.class);
    target.tvEventMovieFilmTime = Utils.findRequiredViewAsType(source, R.id.tv_event_movie_filmTime, "field 'tvEventMovieFilmTime'", TextView.class);
    target.tvEventMoviePoints = Utils.findRequiredViewAsType(source, R.id.tv_event_movie_points, "field 'tvEventMoviePoints'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rl_movie = Utils.findRequiredViewAsType(source, R.id.rl_movie, "field 'rl_movie'", RelativeLayout.class);
    target.rl_show = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rl_show'", RelativeLayout.class);
    target.attractionIv = Utils.findRequiredViewAsType(source, R.id.attractionIv, "field 'attractionIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.ivShow, "field 'ivShow'", ImageView.class);
    target.tv_show_title = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tv_show_title'", TextView.class);
    target.tv_show_time = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tv_show_time'", TextView.class);
    target.tv_show_place = Utils.findRequiredViewAsType(source, R.id.tv_show_place, "field 'tv_show_place'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
    // The field name and the layout id differ here, so renaming either one needs the other
    // checked.
    target.webView = Utils.findRequiredViewAsType(source, R.id.show_wb, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventShowInfoActivity target = this.target;
    // Enforces the one-shot contract: a second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.ivTopBar = null;
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tvCenter = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;
    target.llTitleRight = null;
    target.ivEventMovieInfoImg = null;
    target.tvEventMovieDirector = null;
    target.tvEventMovieActor = null;
    target.tvEventMovieFilmType = null;
    target.tvEventMovieFilmName = null;
    target.tvEventMovieFilmTime = null;
    target.tvEventMoviePoints = null;
    target.scrollView = null;
    target.rl_movie = null;
    target.rl_show = null;
    target.attractionIv = null;
    target.titleTv = null;
    target.ivShow = null;
    target.tv_show_title = null;
    target.tv_show_time = null;
    target.tv_show_place = null;
    target.loading = null;
    target.emptyView = null;
    target.webView = null;

    // The listener reaches the activity through the captured target, so it is detached before the
    // view reference is dropped.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
