/*
 * Binds the activity's `@BindView` fields to views found by id in a source view, and wires four of
 * them to `onViewClicked` through debouncing listeners. The views that got listeners are kept so
 * `unbind` can detach them. `unbind` then nulls every bound field and can run only once per
 * instance.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class PublishSportPrepareActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by `unbind`; null marks the bindings as already released.
   */
  private PublishSportPrepareActivity target;

  /**
   * Kept only so `unbind` can remove their click listeners.
   */
  private View tvSportCloseView;
  private View ivTitleLeftView;
  private View tvCenterView;
  private View tvTitleRightView;

  @UiThread
  public PublishSportPrepareActivity_ViewBinding(PublishSportPrepareActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishSportPrepareActivity_ViewBinding(final PublishSportPrepareActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type, naming the field in the message.
    target.tvPublishHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_publish_header_title, "field 'tvPublishHeaderTitle'", TextView.class);
    target.rlPublishSportPrepareFirst = Utils.findRequiredViewAsType(source, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst'", RelativeLayout.class);
    target.gvPublishSport = Utils.findRequiredViewAsType(source, R.id.gv_publish_sport, "field 'gvPublishSport'", GridView.class);
    // Found once and reused both to set the field and to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sport_close, "field 'tvSportClose' and method 'onViewClicked'");
    target.tvSportClose = Utils.castView(view, R.id.tv_sport_close, "field 'tvSportClose'", ImageView.class);
    tvSportCloseView = view;
    // Drops repeated clicks that come in before its re-enable step runs on the main thread, then
    // forwards to `onViewClicked`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSportAdd = Utils.findRequiredViewAsType(source, R.id.rv_sport_add, "field 'rvSportAdd'", EasyRecyclerView.class);
    target.et_sport_add = Utils.findRequiredViewAsType(source, R.id.et_sport_add, "field 'et_sport_add'", EditText.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitleLeft = Utils.findRequiredViewAsType(source, R.id.ll_title_left, "field 'llTitleLeft'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishSportPrepareActivity target = this.target;
    // A second `unbind` call fails here instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPublishHeaderTitle = null;
    target.rlPublishSportPrepareFirst = null;
    target.gvPublishSport = null;
    target.tvSportClose = null;
    target.rvSportAdd = null;
    target.et_sport_add = null;
    target.tvTitleLeft = null;
    target.ivTitleLeft = null;
    target.llTitleLeft = null;
    target.tvCenter = null;
    target.tvTitleRight = null;
    target.ivTitleRight = null;

    // Removing listeners stops the views from calling back into the released activity.
    tvSportCloseView.setOnClickListener(null);
    tvSportCloseView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
