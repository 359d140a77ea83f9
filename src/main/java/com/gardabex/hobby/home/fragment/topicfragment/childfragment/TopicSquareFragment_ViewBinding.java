/*
 * Connects a TopicSquareFragment to its inflated layout: the constructor looks up the required
 * rootView and trendRecyclerView views and assigns them to the fragment, and unbind clears both
 * fields after onDestroyView.
 */
package com.gardabex.hobby.home.fragment.topicfragment.childfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class TopicSquareFragment_ViewBinding implements Unbinder {
    private TopicSquareFragment target;

    @UiThread
    public TopicSquareFragment_ViewBinding(TopicSquareFragment target, View source) {
        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
        target.trendRecyclerView = Utils.findRequiredViewAsType(source, R.id.trendRecyclerView, "field 'trendRecyclerView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopicSquareFragment target = this.target;
        // Clearing the target on the first call makes a repeated unbind throw rather than pass
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.trendRecyclerView = null;
    }
}
