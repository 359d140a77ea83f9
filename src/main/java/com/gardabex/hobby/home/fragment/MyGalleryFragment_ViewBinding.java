/*
 * Connects MyGalleryFragment to its layout by storing the grid, the photo-count text and the
 * scroll view in the fragment's fields. It forwards item clicks on the grid to onItemClickPublic.
 * unbind nulls those fields, removes the item listener and rejects a second call.
 */
package com.gardabex.hobby.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minevan.widget.MyGridView;
import com.gardabex.hobby.R;

public class MyGalleryFragment_ViewBinding implements Unbinder {
  private MyGalleryFragment target;

  private View publicPView;

  @UiThread
  public MyGalleryFragment_ViewBinding(final MyGalleryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.publicP, "field 'publicG' and method 'onItemClickPublic'");
    target.publicG = Utils.castView(view, R.id.publicP, "field 'publicG'", MyGridView.class);
    // The grid view is kept separately so unbind can remove its listener after publicG is nulled.
    publicPView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is passed on; the item view and row id are dropped.
        target.onItemClickPublic(p2);
      }
    });
    target.photoSize = Utils.findRequiredViewAsType(source, R.id.photoSize, "field 'photoSize'", TextView.class);
    target.srcollView = Utils.findRequiredViewAsType(source, R.id.srcollView, "field 'srcollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGalleryFragment target = this.target;
    // Throws if bindings were already cleared, so unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicG = null;
    target.photoSize = null;
    target.srcollView = null;

    ((AdapterView<?>) publicPView).setOnItemClickListener(null);
    publicPView = null;
  }
}
