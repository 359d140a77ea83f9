/*
 * Binds a gallery screen's views into its activity: a title back button, a centre title, two grids
 * and a scroll view. A back-button click goes to onViewClicked, and an item tap in either grid
 * goes to its own handler with just the tapped position. The constructor wires everything, and
 * unbind detaches it once.
 */
package com.gardabex.hobby.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minevan.widget.MyGridView;
import com.gardabex.hobby.R;

public class MyGalleryActivity_ViewBinding implements Unbinder {
    private MyGalleryActivity target;

    /**
     * These are saved so unbind can remove the click and item listeners after the activity's
     * fields are cleared.
     */
    private View ivTitleLeftView;
    private View publicGView;
    private View privateGView;

    @UiThread
    public MyGalleryActivity_ViewBinding(MyGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyGalleryActivity_ViewBinding(final MyGalleryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);

        // The ids publicP and privateP feed the fields publicG and privateG. A missing id throws
        // with this description, and the view must be an AdapterView for the listener cast to
        // work.
        view = Utils.findRequiredView(source, R.id.publicP, "field 'publicG' and method 'onItemClickPublic'");
        target.publicG = Utils.castView(view, R.id.publicP, "field 'publicG'", MyGridView.class);
        publicGView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position is passed on, so a tap on the third cell calls
                // onItemClickPublic(2); the row id and the cell view are dropped.
                target.onItemClickPublic(p2);
            }
        });

        view = Utils.findRequiredView(source, R.id.privateP, "field 'privateG' and method 'onItemClickPrivate'");
        target.privateG = Utils.castView(view, R.id.privateP, "field 'privateG'", MyGridView.class);
        privateGView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClickPrivate(p2);
            }
        });
        target.srcollView = Utils.findRequiredViewAsType(source, R.id.srcollView, "field 'srcollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGalleryActivity target = this.target;
        // Once bindings are cleared, calling unbind again throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvCenter = null;
        target.publicG = null;
        target.privateG = null;
        target.srcollView = null;

        // Clearing the click listener and the two item listeners lets the views stop holding the
        // activity.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        ((AdapterView<?>) publicGView).setOnItemClickListener(null);
        publicGView = null;
        ((AdapterView<?>) privateGView).setOnItemClickListener(null);
        privateGView = null;
    }
}
