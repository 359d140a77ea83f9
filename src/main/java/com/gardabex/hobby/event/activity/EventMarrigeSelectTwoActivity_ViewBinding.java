/*
 * Connects EventMarrigeSelectTwoActivity's annotated fields to views in its layout and routes
 * clicks on five of those views to onViewClicked. The one-argument constructor searches the
 * activity window's decor view; the two-argument one finds each id under source, casts it to the
 * field's type, and keeps each clickable view in a field so unbind can later detach its listener.
 * unbind sets target to null before clearing anything, so a second call throws
 * IllegalStateException; it then nulls every bound field and removes each click listener.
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

public class EventMarrigeSelectTwoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EventMarrigeSelectTwoActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View view2131296390;

  private View view2131297806;

  private View view2131298838;

  private View view2131297994;

  private View view2131296886;

  @UiThread
  public EventMarrigeSelectTwoActivity_ViewBinding(EventMarrigeSelectTwoActivity target) {
    // The decor view covers the whole window, so every id in the content layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMarrigeSelectTwoActivity_ViewBinding(final EventMarrigeSelectTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in the error
    // message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296390 = view;
    // ButterKnife's debouncing listener ignores clicks arriving in quick succession, so a double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one call.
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
    view = Utils.findRequiredView(source, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst' and method 'onViewClicked'");
    target.rlPublishSportPrepareFirst = Utils.castView(view, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst'", RelativeLayout.class);
    view2131297994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This plain click listener on the flow layout is separate from the tag-click listener set in
    // initData.
    view = Utils.findRequiredView(source, R.id.gv_publish_sport, "field 'gvPublishSport' and method 'onViewClicked'");
    target.gvPublishSport = Utils.castView(view, R.id.gv_publish_sport, "field 'gvPublishSport'", TagFlowLayout.class);
    view2131296886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_header_tag = Utils.findRequiredViewAsType(source, R.id.tv_header_tag, "field 'tv_header_tag'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMarrigeSelectTwoActivity target = this.target;
    // Rejects a second unbind instead of clearing an activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above fires on any later call.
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

    // Removing the listeners drops their references to the captured target activity.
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
