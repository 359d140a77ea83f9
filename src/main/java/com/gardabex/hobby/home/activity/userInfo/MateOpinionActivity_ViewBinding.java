/*
 * Connects MateOpinionActivity's annotated fields and click handler to the views in its layout,
 * and undoes this in unbind. The constructor looks up each id in the source view, assigns the
 * matching field, and gives the back arrow and Save views a DebouncingOnClickListener that
 * forwards to onViewClicked. It keeps its own references to those two views so that unbind can
 * remove their listeners after the activity's fields are cleared.
 */
package com.gardabex.hobby.home.activity.userInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardabex.hobby.R;

public class MateOpinionActivity_ViewBinding implements Unbinder {
    private MateOpinionActivity target;

    private View ivTitleLeftView;
    private View tvTitleRightView;

    @UiThread
    public MateOpinionActivity_ViewBinding(MateOpinionActivity target) {
        // The window's decor view is the root of the search, so this form works only after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MateOpinionActivity_ViewBinding(final MateOpinionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
        target.ivTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'ivTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.et_mate_option = Utils.findRequiredViewAsType(source, R.id.et_mate_option, "field 'et_mate_option'", EditText.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", EasyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MateOpinionActivity target = this.target;
        // Copying target to a local and then nulling the field makes a second unbind fail at once
        // with IllegalStateException instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.ivTitleRight = null;
        target.tvCenter = null;
        target.et_mate_option = null;
        target.mRecycleView = null;

        // The saved view references are used here because the activity's matching fields were set
        // to null just above.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;

    }
}
