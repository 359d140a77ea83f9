/*
 * Binds a home screen's pager, tab bar, three message text views and four guide layouts into its
 * activity's fields. It registers no listeners, so unbind only has to clear the target and null
 * the fields.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class NewHomeActivity_ViewBinding implements Unbinder {
    /**
     * The only state held; a null value means the bindings have been cleared.
     */
    private NewHomeActivity target;

    @UiThread
    public NewHomeActivity_ViewBinding(NewHomeActivity target) {
        // Uses the window's decor view as the search root, so the layout must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewHomeActivity_ViewBinding(NewHomeActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if its id is absent, so every
        // one of these views must exist in the layout.
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
        target.tlHome = Utils.findRequiredViewAsType(source, R.id.tl_home, "field 'tlHome'", TabLayout.class);
        target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
        target.tv_msg_my = Utils.findRequiredViewAsType(source, R.id.tv_msg_my, "field 'tv_msg_my'", TextView.class);
        target.tv_msg_my_qiyu = Utils.findRequiredViewAsType(source, R.id.tv_msg_my_qiyu, "field 'tv_msg_my_qiyu'", TextView.class);
        target.add_guide_one = Utils.findRequiredViewAsType(source, R.id.add_guide_one, "field 'add_guide_one'", RelativeLayout.class);
        target.add_guide_two = Utils.findRequiredViewAsType(source, R.id.add_guide_two, "field 'add_guide_two'", RelativeLayout.class);
        target.add_guide_three = Utils.findRequiredViewAsType(source, R.id.add_guide_three, "field 'add_guide_three'", RelativeLayout.class);
        target.add_guide_one_one = Utils.findRequiredViewAsType(source, R.id.add_guide_one_one, "field 'add_guide_one_one'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeActivity target = this.target;
        // Unbinding twice throws, so the owner must call this once, typically when the screen is
        // torn down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpHome = null;
        target.tlHome = null;
        target.tv_msg_number = null;
        target.tv_msg_my = null;
        target.tv_msg_my_qiyu = null;
        target.add_guide_one = null;
        target.add_guide_two = null;
        target.add_guide_three = null;
        target.add_guide_one_one = null;
    }
}
