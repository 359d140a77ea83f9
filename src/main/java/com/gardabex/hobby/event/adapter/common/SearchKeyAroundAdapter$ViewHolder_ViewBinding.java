/*
 * Fills the main and below address text views of a search-result row holder from a row view, and
 * clears them on unbind. Each view is found by id and cast to TextView. ButterKnife's required
 * lookup throws if either is missing.
 */
package com.gardabex.hobby.event.adapter.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class SearchKeyAroundAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchKeyAroundAdapter.ViewHolder target;

    @UiThread
    public SearchKeyAroundAdapter$ViewHolder_ViewBinding(SearchKeyAroundAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvMainAddress = Utils.findRequiredViewAsType(source, R.id.tv_main_address, "field 'tvMainAddress'", TextView.class);
        target.tvBelowAddress = Utils.findRequiredViewAsType(source, R.id.tv_below_address, "field 'tvBelowAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchKeyAroundAdapter.ViewHolder target = this.target;
        // The first unbind nulls the target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMainAddress = null;
        target.tvBelowAddress = null;
    }
}
