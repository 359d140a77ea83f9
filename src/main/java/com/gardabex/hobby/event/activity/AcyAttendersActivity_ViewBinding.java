/*
 * Looks up the four views of AcyAttendersActivity by id in a root view and stores them in its
 * fields; a missing id or a view of the wrong type makes the lookup throw. unbind nulls those
 * fields again and may run only once.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class AcyAttendersActivity_ViewBinding implements Unbinder {
  private AcyAttendersActivity target;

  @UiThread
  public AcyAttendersActivity_ViewBinding(AcyAttendersActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcyAttendersActivity_ViewBinding(AcyAttendersActivity target, View source) {
    this.target = target;

    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    target.rv_sign_up_members = Utils.findRequiredViewAsType(source, R.id.rv_sign_up_members, "field 'rv_sign_up_members'", EasyRecyclerView.class);
    target.tv_sign_up_number = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_number, "field 'tv_sign_up_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AcyAttendersActivity target = this.target;
    // A second call finds target already null and throws, which catches double unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCenter = null;
    target.ivTitleLeft = null;
    target.rv_sign_up_members = null;
    target.tv_sign_up_number = null;
  }
}
