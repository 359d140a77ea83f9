/*
 * Connects EventMarrigeEdittextActivity's annotated fields to views looked up under a root view,
 * and routes taps on back_tv and publish_tv to its onViewClicked. The constructor fills every
 * field and attaches two click listeners, keeping the clicked views so unbind can detach them
 * later. unbind clears all fields and may run only once.
 */
package com.gardabex.hobby.event.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class EventMarrigeEdittextActivity_ViewBinding implements Unbinder {
    private EventMarrigeEdittextActivity target;

    private View view2131296392;
    private View view2131297806;

    @UiThread
    public EventMarrigeEdittextActivity_ViewBinding(EventMarrigeEdittextActivity target) {
        // With no root given, the search starts at the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EventMarrigeEdittextActivity_ViewBinding(final EventMarrigeEdittextActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws when the id is missing from the layout; the quoted text names the
        // field in that error.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        view2131296392 = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
        // double tap on Cancel or Done reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contentIv = Utils.findRequiredViewAsType(source, R.id.content_iv, "field 'contentIv'", TextView.class);
        target.publishIv = Utils.findRequiredViewAsType(source, R.id.publish_iv, "field 'publishIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.publish_tv, "field 'publishTv' and method 'onViewClicked'");
        target.publishTv = Utils.castView(view, R.id.publish_tv, "field 'publishTv'", TextView.class);
        view2131297806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etWork = Utils.findRequiredViewAsType(source, R.id.et_work, "field 'etWork'", EditText.class);
        target.tv_desease_title = Utils.findRequiredViewAsType(source, R.id.tv_desease_title, "field 'tv_desease_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventMarrigeEdittextActivity target = this.target;
        // A second unbind call fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.backTv = null;
        target.contentIv = null;
        target.publishIv = null;
        target.publishTv = null;
        target.etWork = null;
        target.tv_desease_title = null;

        // The stored views are needed because the fields on target were just nulled; removing the
        // listeners drops their references to target.
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
        view2131297806.setOnClickListener(null);
        view2131297806 = null;
    }
}
