/*
 * Connects ManualEnterSubscriptionFragment to its inflated layout by looking up each required view
 * by id and storing it in the matching field. It routes clicks on the add icon and on the
 * single-add text to onViewClicked. unbind reverses this: it nulls the fields and detaches both
 * click listeners, and it may be called only once.
 */
package com.gardabex.hobby.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class ManualEnterSubscriptionFragment_ViewBinding implements Unbinder {
  private ManualEnterSubscriptionFragment target;

  private View ivAddButtonView;
  private View tvAddPublicNumberView;

  @UiThread
  public ManualEnterSubscriptionFragment_ViewBinding(final ManualEnterSubscriptionFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the field name is given in the message.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_button, "field 'ivAddButton' and method 'onViewClicked'");
    target.ivAddButton = Utils.castView(view, R.id.iv_add_button, "field 'ivAddButton'", ImageView.class);
    // The view is kept in its own field so unbind can still detach the listener after
    // target.ivAddButton is set to null.
    ivAddButtonView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
    // triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", ListView.class);
    // The rl_add_p layout is bound to the ll_tip field as a LinearLayout.
    target.ll_tip = Utils.findRequiredViewAsType(source, R.id.rl_add_p, "field 'll_tip'", LinearLayout.class);
    target.tv_add_tip = Utils.findRequiredViewAsType(source, R.id.tv_add_tip, "field 'tv_add_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_public_number_only, "field 'tv_add_public_number' and method 'onViewClicked'");
    target.tv_add_public_number = Utils.castView(view, R.id.tv_add_public_number_only, "field 'tv_add_public_number'", TextView.class);
    tvAddPublicNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_add_tip_three = Utils.findRequiredViewAsType(source, R.id.tv_add_tip_three, "field 'tv_add_tip_three'", TextView.class);
    target.et_publish_number = Utils.findRequiredViewAsType(source, R.id.et_publish_number_only, "field 'et_publish_number'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualEnterSubscriptionFragment target = this.target;
    // A second unbind finds target already null and throws, which keeps teardown to a single call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.ivAddButton = null;
    target.recyclerView = null;
    target.ll_tip = null;
    target.tv_add_tip = null;
    target.tv_add_public_number = null;
    target.tv_add_tip_three = null;
    target.et_publish_number = null;

    // Clearing the listeners removes the views' references to the fragment through the anonymous
    // listeners.
    ivAddButtonView.setOnClickListener(null);
    ivAddButtonView = null;
    tvAddPublicNumberView.setOnClickListener(null);
    tvAddPublicNumberView = null;
  }
}
