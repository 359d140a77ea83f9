/*
 * Connects AboutHobbyActivity's view fields and click handlers to its layout, and later breaks
 * those links. The one-argument constructor binds against the window's decor view. The
 * two-argument constructor looks up each id in source, assigns the typed fields, and attaches a
 * DebouncingOnClickListener to four clickable views, each of which forwards to onViewClicked. It
 * keeps those four views in fields so that unbind can detach their listeners. unbind may run once;
 * a second call throws IllegalStateException.
 */
package com.gardabex.hobby.home.activity;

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

public class AboutHobbyActivity_ViewBinding implements Unbinder {
  private AboutHobbyActivity target;

  private View view2131297221;

  private View view2131299089;

  private View view2131299086;

  private View view2131297907;

  @UiThread
  public AboutHobbyActivity_ViewBinding(AboutHobbyActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutHobbyActivity_ViewBinding(final AboutHobbyActivity target, View source) {
    this.target = target;

    View view;
    // ivTitleLeft is both a field and a click target, so one lookup serves both. The message
    // string names them for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // This reference is kept only so unbind can remove the listener later.
    view2131297221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no click handling, so a single typed lookup assigns each field.
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.jiantou = Utils.findRequiredViewAsType(source, R.id.jiantou, "field 'jiantou'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.newVersionName = Utils.findRequiredViewAsType(source, R.id.newVersionName, "field 'newVersionName'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    // rl_desc, xieyi and yinsi have no field in the activity. Only their listeners are set, and
    // the views are held here for unbind.
    view = Utils.findRequiredView(source, R.id.rl_desc, "method 'onViewClicked'");
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    view2131299086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi, "method 'onViewClicked'");
    view2131299089 = view;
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
    AboutHobbyActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail at the check above.
    this.target = null;

    target.ivTitleLeft = null;
    target.tvCenter = null;
    target.ll_detail = null;
    target.jiantou = null;
    target.versionName = null;
    target.newVersionName = null;
    target.detail = null;

    // Detaching the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    view2131297221.setOnClickListener(null);
    view2131297221 = null;
    view2131299089.setOnClickListener(null);
    view2131299089 = null;
    view2131299086.setOnClickListener(null);
    view2131299086 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
  }
}
