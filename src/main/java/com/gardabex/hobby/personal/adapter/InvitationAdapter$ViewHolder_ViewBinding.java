/*
 * Fills InvitationAdapter.ViewHolder's icon and title fields from a row view, and clears them in
 * unbind. Each lookup throws if the id is missing under source or if the view is not the stated
 * class. unbind nulls target first, so it can be called only once per binding.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class InvitationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InvitationAdapter.ViewHolder target;

    @UiThread
    public InvitationAdapter$ViewHolder_ViewBinding(InvitationAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivPersonalInvitationType = Utils.findRequiredViewAsType(source, R.id.iv_personal_invitation_type, "field 'ivPersonalInvitationType'", ImageView.class);
        target.tvPersonalInvitationContext = Utils.findRequiredViewAsType(source, R.id.tv_personal_invitation_context, "field 'tvPersonalInvitationContext'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationAdapter.ViewHolder target = this.target;
        // A repeated unbind throws here because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPersonalInvitationType = null;
        target.tvPersonalInvitationContext = null;
    }
}
