/*
 * Looks up each bound view of CustomDateActivity by id in a root view, assigns it to the matching
 * field and connects the back_iv and back_tv clicks to onViewClicked. The two clickable views are
 * also kept here, so unbind can remove their listeners after it has nulled the activity's fields.
 * unbind may run only once.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lemon.android.customedview.LemonScrollView;
import com.minevan.widget.MyGridView;
import com.gardabex.hobby.R;

public class CustomDateActivity_ViewBinding implements Unbinder {
  private CustomDateActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those fields before it detaches the
   * listeners.
   */
  private View backIvView;
  private View backTvView;

  @UiThread
  public CustomDateActivity_ViewBinding(CustomDateActivity target) {
    // Uses the window's decor view as the root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDateActivity_ViewBinding(final CustomDateActivity target, View source) {
    this.target = target;

    View view;
    // Finding and casting are separate steps because the same view is needed both as the field and
    // for the listener; a missing id throws with this description.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first one
    // has been handled, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reads the final parameter, not this.target, so it still points at the activity after
        // unbind has nulled the field.
        target.onViewClicked(p0);
      }
    });
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", TextView.class);
    target.publishIv = Utils.findRequiredViewAsType(source, R.id.publish_iv, "field 'publishIv'", ImageView.class);
    target.firstHeaderDate = Utils.findRequiredViewAsType(source, R.id.first_header_date, "field 'firstHeaderDate'", TextView.class);
    target.weekdayLl = Utils.findRequiredViewAsType(source, R.id.weekday_ll, "field 'weekdayLl'", LinearLayout.class);
    target.dateGv = Utils.findRequiredViewAsType(source, R.id.date_gv, "field 'dateGv'", MyGridView.class);
    target.secondHeaderDate = Utils.findRequiredViewAsType(source, R.id.second_header_date, "field 'secondHeaderDate'", TextView.class);
    target.weekdayLl2 = Utils.findRequiredViewAsType(source, R.id.weekday_ll2, "field 'weekdayLl2'", LinearLayout.class);
    target.dateGv2 = Utils.findRequiredViewAsType(source, R.id.date_gv2, "field 'dateGv2'", MyGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LemonScrollView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    backTvView = view;
    // Same wiring as back_iv, and both clicks go to the one onViewClicked method, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publishTv = Utils.findRequiredViewAsType(source, R.id.publish_tv, "field 'publishTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDateActivity target = this.target;
    // A second call finds target already null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.firstHeaderDate = null;
    target.weekdayLl = null;
    target.dateGv = null;
    target.secondHeaderDate = null;
    target.weekdayLl2 = null;
    target.dateGv2 = null;
    target.scrollView = null;
    target.backTv = null;
    target.publishTv = null;

    // Uses the kept view references, since target.backIv and target.backTv were already nulled
    // above.
    backIvView.setOnClickListener(null);
    backIvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
