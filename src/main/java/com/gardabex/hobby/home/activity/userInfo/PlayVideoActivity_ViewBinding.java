/*
 * Binds the play-video screen's title bar, detail list, comment input row and buttons to fields on
 * the activity, and sends clicks on four of those views to the activity's single onViewClicked
 * handler. The constructor finds each view under the given root, casts it to the field's type, and
 * keeps the four clickable views in its own fields so that unbind can later detach their
 * listeners. Every view is looked up when the object is built, so an id missing from the layout
 * stops construction instead of leaving a field null. unbind may be called once, and afterwards
 * neither object holds the views.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private PlayVideoActivity target;

  /**
   * Clickable views are kept only so unbind can clear their listeners. The activity's own view
   * fields are cleared separately.
   */
  private View titleLeftView;
  private View titleRightView;
  private View detailWhisperView;
  private View trendSendView;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException when the id is not found under source. The description
    // string exists only to name the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    titleLeftView = view;
    // The debouncing listener drops a click that arrives while another one is still being
    // dispatched, so a fast double tap reaches onViewClicked once. The handler tells the four
    // buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivTopChange = Utils.findRequiredViewAsType(source, R.id.iv_top_change, "field 'ivTopChange'", ImageView.class);
    target.rvPersonalDetail = Utils.findRequiredViewAsType(source, R.id.rv_personal_detail, "field 'rvPersonalDetail'", RecyclerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.ll_input = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'll_input'", LinearLayout.class);
    target.rlInputBack = Utils.findRequiredViewAsType(source, R.id.ll_input_back, "field 'rlInputBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_detail_whisper, "field 'ivDetailWhisper' and method 'onViewClicked'");
    target.ivDetailWhisper = Utils.castView(view, R.id.iv_detail_whisper, "field 'ivDetailWhisper'", ImageView.class);
    detailWhisperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInputOrEmij = Utils.findRequiredViewAsType(source, R.id.iv_trend_input_emoij, "field 'ivInputOrEmij'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_trend_send, "field 'ivTrendSend' and method 'onViewClicked'");
    target.ivTrendSend = Utils.castView(view, R.id.iv_trend_send, "field 'ivTrendSend'", ImageView.class);
    trendSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputComment = Utils.findRequiredViewAsType(source, R.id.et_input_comment, "field 'etInputComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object counts as unbound even if a later step
    // throws.
    this.target = null;

    target.ivTitleLeft = null;
    target.ivTitleRight = null;
    target.tvCenter = null;
    target.ivTopChange = null;
    target.rvPersonalDetail = null;
    target.rlRoot = null;
    target.ll_input = null;
    target.rlInputBack = null;
    target.ivDetailWhisper = null;
    target.ivInputOrEmij = null;
    target.ivTrendSend = null;
    target.etInputComment = null;

    // Each anonymous listener reaches the activity through target, so it is removed to stop the
    // views from referring back to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    detailWhisperView.setOnClickListener(null);
    detailWhisperView = null;
    trendSendView.setOnClickListener(null);
    trendSendView = null;
  }
}
