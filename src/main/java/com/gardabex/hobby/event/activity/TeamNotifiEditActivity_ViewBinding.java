/*
 * Binds TeamNotifiEditActivity's seven view fields from a root view and sends taps on back_tv and
 * publish_tv to its onViewClicked. The constructor finds and casts each required view; the two
 * clickable ones are also kept in fields here and given a DebouncingOnClickListener. unbind may
 * run only once: it nulls the activity's fields, then detaches both listeners and drops the kept
 * views.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class TeamNotifiEditActivity_ViewBinding implements Unbinder {
  private TeamNotifiEditActivity target;

  private View view2131296392;

  private View view2131297806;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before this
   * runs.
   */
  @UiThread
  public TeamNotifiEditActivity_ViewBinding(TeamNotifiEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a mismatched view class throws at that lookup, which stops binding there.
   */
  @UiThread
  public TeamNotifiEditActivity_ViewBinding(final TeamNotifiEditActivity target, View source) {
    this.target = target;

    View view;
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    // back_tv is found as a plain View first, so the same reference becomes the backTv field and
    // the view kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", TextView.class);
    target.publishIv = Utils.findRequiredViewAsType(source, R.id.publish_iv, "field 'publishIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
    target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
    view2131297806 = view;
    // Both listeners call the same onViewClicked, which switches on the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", EditText.class);
    target.tv_desease_title = Utils.findRequiredViewAsType(source, R.id.tv_desease_title, "field 'tv_desease_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNotifiEditActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.backTv = null;
    target.contentIv = null;
    target.publishIv = null;
    target.publishTv = null;
    target.etWork = null;
    target.tv_desease_title = null;

    // Listeners are removed through the kept fields because the activity's fields are already
    // null. Each listener refers to the activity, so detaching it stops the views from keeping the
    // activity reachable.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131297806.setOnClickListener(null);
    view2131297806 = null;
  }
}
