/*
 * Fills a left-list row's ViewHolder fields for the tick icon, name text, selected line and
 * unselected line from a row view, and clears them on unbind. Each view is found by id under the
 * source view and cast to its field's type. ButterKnife's required lookup throws if a view is
 * missing or has the wrong type.
 */
package com.gardabex.hobby.event.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PublishTravelLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PublishTravelLeftAdapter.ViewHolder target;

    @UiThread
    public PublishTravelLeftAdapter$ViewHolder_ViewBinding(PublishTravelLeftAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        target.tvHobbyClassName = Utils.findRequiredViewAsType(source, R.id.tv_hobby_class_name, "field 'tvHobbyClassName'", TextView.class);
        target.ivSelectedLine = Utils.findRequiredViewAsType(source, R.id.iv_selected_line, "field 'ivSelectedLine'", ImageView.class);
        target.ivUnselectLine = Utils.findRequiredViewAsType(source, R.id.iv_unselect_line, "field 'ivUnselectLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishTravelLeftAdapter.ViewHolder target = this.target;
        // The target is nulled on the first unbind, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSelected = null;
        target.tvHobbyClassName = null;
        target.ivSelectedLine = null;
        target.ivUnselectLine = null;
    }
}
