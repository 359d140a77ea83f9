/*
 * Connects PersonalTopicFragment to its layout: the constructor finds five views by id in the
 * inflated source and stores them in the fragment's fields, and unbind clears those fields again.
 * findRequiredViewAsType fails with the quoted field name when a view is absent or of the wrong
 * type. After one unbind the binding holds no target, so a second call throws
 * IllegalStateException.
 */
package com.gardabex.hobby.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class PersonalTopicFragment_ViewBinding implements Unbinder {
    private PersonalTopicFragment target;

    /**
     * Must run on the UI thread, and every id must exist in source.
     */
    @UiThread
    public PersonalTopicFragment_ViewBinding(PersonalTopicFragment target, View source) {
        this.target = target;

        target.trendRecyclerView = Utils.findRequiredViewAsType(source, R.id.trendRecyclerView, "field 'trendRecyclerView'", EasyRecyclerView.class);
        target.ll_size = Utils.findRequiredViewAsType(source, R.id.ll_size, "field 'll_size'", LinearLayout.class);
        target.topicSize = Utils.findRequiredViewAsType(source, R.id.topicSize, "field 'topicSize'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", NestedScrollView.class);
        target.publish_topic_btn = Utils.findRequiredViewAsType(source, R.id.publish_topic_btn, "field 'publish_topic_btn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalTopicFragment target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.trendRecyclerView = null;
        target.ll_size = null;
        target.topicSize = null;
        target.emptyView = null;
        target.publish_topic_btn = null;
    }
}
