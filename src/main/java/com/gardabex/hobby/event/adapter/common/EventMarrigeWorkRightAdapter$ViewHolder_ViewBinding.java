/*
 * Fills the two view fields of a list-row ViewHolder from a row view and clears them again. The
 * constructor finds each view by id under the source view and casts it to its field's type.
 * ButterKnife's required lookup fails with an exception if a view is missing or has another type.
 */
package com.gardabex.hobby.event.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class EventMarrigeWorkRightAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EventMarrigeWorkRightAdapter.ViewHolder target;

    @UiThread
    public EventMarrigeWorkRightAdapter$ViewHolder_ViewBinding(EventMarrigeWorkRightAdapter.ViewHolder target,
                                                               View source) {
        this.target = target;

        target.tvItemHobbyName = Utils.findRequiredViewAsType(source, R.id.tv_item_hobby_name, "field 'tvItemHobbyName'", TextView.class);
        target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventMarrigeWorkRightAdapter.ViewHolder target = this.target;
        // Unbinding may happen only once: the first call nulls the target, so a second call finds
        // nothing to clear and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemHobbyName = null;
        target.rlGone = null;
    }
}
