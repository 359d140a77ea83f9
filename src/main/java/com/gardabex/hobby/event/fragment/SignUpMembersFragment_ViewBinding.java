/*
 * Binds the fragment's recycler view and header text view to the views with matching ids in the
 * inflated layout, and sets both fields back to null on unbind.
 */
package com.gardabex.hobby.event.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class SignUpMembersFragment_ViewBinding implements Unbinder {
  private SignUpMembersFragment target;

  @UiThread
  public SignUpMembersFragment_ViewBinding(SignUpMembersFragment target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes ButterKnife throw here with the field name in
    // the message.
    target.rv_sign_up_members = Utils.findRequiredViewAsType(source, R.id.rv_sign_up_members, "field 'rv_sign_up_members'", EasyRecyclerView.class);
    target.tv_sign_up_number = Utils.findRequiredViewAsType(source, R.id.tv_sign_up_number, "field 'tv_sign_up_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpMembersFragment target = this.target;
    // target is cleared first, so a second unbind on the same binding always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_sign_up_members = null;
    target.tv_sign_up_number = null;
  }
}
