/*
 * Binds the blacklist screen's views. Each required view is looked up by id under a source view,
 * cast, and stored in the activity's fields. The back arrow's clicks are routed to onViewClicked
 * through a debouncing listener. unbind clears those fields and the listener, and it may run only
 * once per binding.
 */
package com.gardabex.hobby.home.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class BlackListSettingsActivity_ViewBinding implements Unbinder {
    private BlackListSettingsActivity target;

    private View ivTitleLeftView;

    @UiThread
    public BlackListSettingsActivity_ViewBinding(BlackListSettingsActivity target) {
        // This constructor uses the window's decor view as the search root, so it only finds the
        // views once the content layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackListSettingsActivity_ViewBinding(BlackListSettingsActivity target, View source) {
        this.target = target;
        // Throws if the id is missing from the layout. The text names the field and method so the
        // error says what needed the view.
        View view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        // The view is kept so that unbind can detach its click listener later.
        this.ivTitleLeftView = view;
        // Quick repeat clicks are filtered here before onViewClicked runs its own double-click
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.blackList, "field 'recyclerView'", EasyRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RelativeLayout.class);
        target.empty_btn = Utils.findRequiredViewAsType(source, R.id.empty_btn, "field 'empty_btn'", ImageView.class);
        target.empty_desc = Utils.findRequiredViewAsType(source, R.id.empty_desc, "field 'empty_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackListSettingsActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvCenter = null;
        target.desc = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.empty_btn = null;
        target.empty_desc = null;

        // The listener is removed so the back arrow no longer holds a reference to the activity.
        this.ivTitleLeftView.setOnClickListener(null);
        this.ivTitleLeftView = null;
    }
}
