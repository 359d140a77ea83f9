/*
 * Binds the activity's ten view fields by id against a source view and sends clicks on five of
 * them to onViewClicked, then undoes all of it in unbind. The one-argument constructor searches
 * the window's decor view, so the layout must already be inflated. Each clickable view is kept in
 * its own field so unbind can remove its listener after the target's fields are nulled.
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

public class EventMarrigeSelectThreeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value is what lets unbind run.
   */
  private EventMarrigeSelectThreeActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View backIvView;
  private View publishTvView;
  private View tvSportCloseView;
  private View rlPublishSportPrepareFirstView;
  private View gvPublishSportView;

  @UiThread
  public EventMarrigeSelectThreeActivity_ViewBinding(EventMarrigeSelectThreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventMarrigeSelectThreeActivity_ViewBinding(final EventMarrigeSelectThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is not found under source, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores a further click until the main thread has handled the first,
    // so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", TextView.class);
    target.publishIv = Utils.findRequiredViewAsType(source, R.id.publish_iv, "field 'publishIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    publishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvSportAdd = Utils.findRequiredViewAsType(source, R.id.rv_sport_add, "field 'rvSportAdd'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sport_close, "field 'tvSportClose' and method 'onViewClicked'");
    target.tvSportClose = Utils.castView(view, R.id.tv_sport_close, "field 'tvSportClose'", ImageView.class);
    tvSportCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst' and method 'onViewClicked'");
    target.rlPublishSportPrepareFirst = Utils.castView(view, R.id.rl_publish_sport_prepare_first, "field 'rlPublishSportPrepareFirst'", RelativeLayout.class);
    rlPublishSportPrepareFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The flow layout gets a whole-view click listener on top of the tag listener the activity
    // sets on it.
    view = Utils.findRequiredView(source, R.id.gv_publish_sport, "field 'gvPublishSport' and method 'onViewClicked'");
    target.gvPublishSport = Utils.castView(view, R.id.gv_publish_sport, "field 'gvPublishSport'", TagFlowLayout.class);
    gvPublishSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_header_tag = Utils.findRequiredViewAsType(source, R.id.tv_header_tag, "field 'tv_header_tag'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMarrigeSelectThreeActivity target = this.target;
    // A second unbind fails fast instead of nulling the fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the binding no longer holds the target even if a later step throws.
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

    // Removing the listeners drops the anonymous listeners, each of which holds the target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    publishTvView.setOnClickListener(null);
    publishTvView = null;
    tvSportCloseView.setOnClickListener(null);
    tvSportCloseView = null;
    rlPublishSportPrepareFirstView.setOnClickListener(null);
    rlPublishSportPrepareFirstView = null;
    gvPublishSportView.setOnClickListener(null);
    gvPublishSportView = null;
  }
}
