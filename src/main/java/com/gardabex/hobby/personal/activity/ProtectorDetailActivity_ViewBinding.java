/*
 * Binds the views of a ProtectorDetailActivity screen into the activity's fields, sends clicks on
 * four of them to the activity's onViewClicked handlers, and undoes all of this in unbind. The
 * constructor looks up each view by id under a source view. It throws, using the given
 * description, if a required view is missing or has the wrong class. The four clickable views are
 * also kept here so unbind can detach their listeners. unbind works only once: it clears target,
 * and a second call finds it null and throws.
 */
package com.gardabex.hobby.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;
import com.gardabex.hobby.widget.CircleImageView;
import com.gardabex.hobby.widget.MyListView;

public class ProtectorDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private ProtectorDetailActivity target;

    /**
     * The four clickable views, each set once in the constructor and kept only so unbind can
     * remove their click listeners.
     */
    private View view2131297221;
    private View view2131298875;
    private View view2131297181;
    private View view2131296461;

    @UiThread
    public ProtectorDetailActivity_ViewBinding(ProtectorDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set, or the required-view lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProtectorDetailActivity_ViewBinding(final ProtectorDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source. The string names the field and
        // method affected, for that error message.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        view2131297221 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so rapid taps do not run the handler several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All clickable views share this one handler, which has to tell them apart by the
                // view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        view2131298875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views get no listener. findRequiredViewAsType does the lookup and the cast in one
        // step and throws if the view is absent or of another class.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
        target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
        target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
        target.xian = Utils.findRequiredViewAsType(source, R.id.xian, "field 'xian'", ImageView.class);
        target.tvProtectorName = Utils.findRequiredViewAsType(source, R.id.tv_protector_name, "field 'tvProtectorName'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvProtectorAge = Utils.findRequiredViewAsType(source, R.id.tv_protector_age, "field 'tvProtectorAge'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.contribution = Utils.findRequiredViewAsType(source, R.id.contribution, "field 'contribution'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_protector, "field 'ivProtector' and method 'onViewClicked'");
        target.ivProtector = Utils.castView(view, R.id.iv_protector, "field 'ivProtector'", CircleImageView.class);
        view2131297181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivProtected = Utils.findRequiredViewAsType(source, R.id.iv_protected, "field 'ivProtected'", CircleImageView.class);
        target.ivProtecedNull = Utils.findRequiredViewAsType(source, R.id.iv_proteced_null, "field 'ivProtecedNull'", CircleImageView.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.topNull = Utils.findRequiredViewAsType(source, R.id.top_null, "field 'topNull'", RelativeLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
        target.llEmty = Utils.findRequiredViewAsType(source, R.id.ll_emty, "field 'llEmty'", LinearLayout.class);
        target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
        // The gift button is not stored in any activity field. This object's reference is the only
        // handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.btn_send_gift, "method 'onViewClicked' and method 'onViewClicked'");
        view2131296461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each tap calls both overloads, the view-taking one first and then the
                // no-argument one.
                target.onViewClicked(p0);
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProtectorDetailActivity target = this.target;
        // A second unbind, or an unbind after the first has cleared target, fails here before
        // touching any field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views.
        target.ivTitleLeft = null;
        target.tvTitleRight = null;
        target.tvCenter = null;
        target.tv_1 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.tv_5 = null;
        target.tv_null = null;
        target.xian = null;
        target.tvProtectorName = null;
        target.ivSex = null;
        target.tvProtectorAge = null;
        target.ivLevel = null;
        target.contribution = null;
        target.ivProtector = null;
        target.ivProtected = null;
        target.ivProtecedNull = null;
        target.top = null;
        target.topNull = null;
        target.listview = null;
        target.llEmty = null;
        target.llGift = null;

        // The anonymous listeners capture target, so they are removed before the stored views are
        // dropped. Otherwise the views would keep reaching the activity through them.
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131298875.setOnClickListener(null);
        view2131298875 = null;
        view2131297181.setOnClickListener(null);
        view2131297181 = null;
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
    }
}
