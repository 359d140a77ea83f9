/*
 * Connects TTActivity's button to onViewClicked and undoes that connection on unbind. The
 * constructor looks up R.id.btn in the given root view, keeps a reference to it, and installs a
 * DebouncingOnClickListener that calls the target. unbind clears the listener and both references,
 * and calling it a second time throws IllegalStateException.
 */
package com.gardabex.hobby.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class TTActivity_ViewBinding implements Unbinder {

  private TTActivity target;

  private View btnView;

  @UiThread
  public TTActivity_ViewBinding(TTActivity target) {
    // Uses the activity's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TTActivity_ViewBinding(final TTActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnView.setOnClickListener(null);
    btnView = null;
  }
}
