/*
 * Binds UserCarCertifySetup1Activity's annotated view fields to views found under a root view, and
 * routes taps on the title back icon, the upload image and the next button to its onViewClicked
 * through DebouncingOnClickListener. The three clickable views are kept in fields so unbind can
 * detach their listeners; unbind also nulls every bound field and throws on a second call.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class UserCarCertifySetup1Activity_ViewBinding implements Unbinder {
  private UserCarCertifySetup1Activity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View view2131297221;

  private View view2131297247;

  private View view2131296458;

  @UiThread
  public UserCarCertifySetup1Activity_ViewBinding(UserCarCertifySetup1Activity target) {
    // Binds against the window's decor view, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCarCertifySetup1Activity_ViewBinding(final UserCarCertifySetup1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, using this description to name the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.car_icon = Utils.findRequiredViewAsType(source, R.id.car_icon, "field 'car_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'onViewClicked'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    view2131297247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.car_name = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'car_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", ImageView.class);
    view2131296458 = view;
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
    UserCarCertifySetup1Activity target = this.target;
    // target is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.car_icon = null;
    target.iv_upload = null;
    target.car_name = null;
    target.btn_next = null;

    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131297247.setOnClickListener(null);
    view2131297247 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
