/*
 * Binds the fragment's views: the constructor finds rootView and trendRecyclerView in the inflated
 * layout and assigns them, failing if either id is missing or of the wrong type. unbind clears
 * both fields and the target, so a second call throws IllegalStateException.
 */
package com.gardabex.hobby.home.fragment.newfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class TrendFragment_ViewBinding implements Unbinder {
  private TrendFragment target;

  @UiThread
  public TrendFragment_ViewBinding(TrendFragment target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.trendRecyclerView = Utils.findRequiredViewAsType(source, R.id.trendRecyclerView, "field 'trendRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.trendRecyclerView = null;
  }
}
