/*
 * Binds the invitation header holder's three views, the clickable LinearLayout, the count TextView
 * and the ListView of invitations, and clears them in unbind(). A lookup throws if its id is
 * missing or has another type. A second unbind() throws because target is already null.
 */
package com.gardabex.hobby.personal.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PersonalDetailHeaderInvitationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private PersonalDetailHeaderInvitationAdapter.HeaderViewHolder target;

    @UiThread
    public PersonalDetailHeaderInvitationAdapter$HeaderViewHolder_ViewBinding(PersonalDetailHeaderInvitationAdapter.HeaderViewHolder target, View source) {
        this.target = target;
        target.ll_yaoqing = Utils.findRequiredViewAsType(source, R.id.ll_yaoqing, "field 'll_yaoqing'", LinearLayout.class);
        target.tvPersonalInvitationCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_invitation_count, "field 'tvPersonalInvitationCount'", TextView.class);
        target.lvPersonalInvitation = Utils.findRequiredViewAsType(source, R.id.lv_personal_invitation, "field 'lvPersonalInvitation'", ListView.class);
    }

    @CallSuper
    public void unbind() {
        PersonalDetailHeaderInvitationAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind() stops at the null check.
        this.target = null;
        target.ll_yaoqing = null;
        target.tvPersonalInvitationCount = null;
        target.lvPersonalInvitation = null;
    }
}
