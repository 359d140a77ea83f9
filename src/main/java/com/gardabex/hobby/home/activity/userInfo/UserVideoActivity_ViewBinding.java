/*
 * Connects UserVideoActivity's annotated fields and click method to its layout. The constructor
 * looks up each view by id, stores it on the activity, and routes taps on the back arrow and the
 * record button to onViewClicked. unbind reverses this by nulling the fields and detaching both
 * listeners, and it may run only once.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class UserVideoActivity_ViewBinding implements Unbinder {
  private UserVideoActivity target;

  private View view2131297221;

  private View view2131297835;

  @UiThread
  public UserVideoActivity_ViewBinding(UserVideoActivity target) {
    // Binding against the window's decor view lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserVideoActivity_ViewBinding(final UserVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method names if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131297221 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, on top of the
    // activity's own NoDoubleClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ll_video = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    // The record button has no field, so only its view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.record_btn, "method 'onViewClicked'");
    view2131297835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVideoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.ll_video = null;

    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297835.setOnClickListener(null);
    view2131297835 = null;
  }
}
