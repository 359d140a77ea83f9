/*
 * Connects EventMarrigeSelectFourActivity to its layout the same way. Each required view is found
 * by id, cast into the activity's field, and five clickable ones get a debouncing listener that
 * calls the activity's onViewClicked(View). unbind() clears all ten fields and the five listeners.
 * A second call throws IllegalStateException.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.minevan.flowlayout.TagFlowLayout;
import com.gardabex.hobby.R;

public class EventMarrigeSelectFourActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. unbind() checks this field to refuse a repeat call.
   */
  private EventMarrigeSelectFourActivity target;

  /**
   * These five View fields keep the clickable views so their listeners can be removed when
   * unbinding.
   */
  private View view2131296390;

  private View view2131297806;

  private View view2131298838;

  private View view2131297994;

  private View view2131296886;

  @UiThread
  public EventMarrigeSelectFourActivity_ViewBinding(EventMarrigeSelectFourActivity target) {
    // Binds against the decor view, so the activity's setContentView must have run first, or the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMarrigeSelectFourActivity_ViewBinding(final EventMarrigeSelectFourActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if R.id.back_iv is missing from source, so a layout
    // without it fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296390 = view;
    // Each listener holds the final target. Debouncing ignores rapid repeat clicks before the
    // shared onViewClicked dispatch runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are found and cast in one step, and they get no listener.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", TextView.class);
    target.publishIv = Utils.findRequiredViewAsType(source, R.id.publish_iv, "field 'publishIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    view2131297806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSportAdd = Utils.findRequiredViewAsType(source, R.id.rv_sport_add, "field 'rvSportAdd'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sport_close, "field 'tvSportClose' and method 'onViewClicked'");
    target.tvSportClose = Utils.castView(view, R.id.tv_sport_close, "field 'tvSportClose'", ImageView.class);
    view2131298838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout and the flow layout below forward clicks as well, whether or not onViewClicked
    // has a case for their ids.
    view = Utils.findRequiredView(source, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst' and method 'onViewClicked'");
    target.rlPublishSportPrepareFirst = Utils.castView(view, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst'", RelativeLayout.class);
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gv_publish_sport, "field 'gvPublishSport' and method 'onViewClicked'");
    target.gvPublishSport = Utils.castView(view, R.id.gv_publish_sport, "field 'gvPublishSport'", TagFlowLayout.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Filled last. The activity reads and writes this edit text as its selection summary.
    target.tv_header_tag = Utils.findRequiredViewAsType(source, R.id.tv_header_tag, "field 'tv_header_tag'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMarrigeSelectFourActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already cleared view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder counts as unbound even if a later line fails.
    this.target = null;

    target.backIv = null;
    target.backTv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.publishTv = null;
    target.rvSportAdd = null;
    target.tvSportClose = null;
    target.rlPublishSportPrepareFirst = null;
    target.gvPublishSport = null;
    target.tv_header_tag = null;

    // Removing the listener drops its hold on the activity, and then the view reference itself is
    // released.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
    view2131298838.setOnClickListener(null);
    view2131298838 = null;
    view2131297994.setOnClickListener(null);
    view2131297994 = null;
    view2131296886.setOnClickListener(null);
    view2131296886 = null;
  }
}
