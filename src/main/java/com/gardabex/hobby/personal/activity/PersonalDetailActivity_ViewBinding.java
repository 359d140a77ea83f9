/*
 * Binds PersonalDetailActivity's views and click handlers in the Butter Knife style. The
 * constructor looks up each required view by id under a root view, casts it and assigns it to an
 * activity field. It wires four views to the activity's single onViewClicked method through
 * debouncing listeners. unbind reverses all of this and may run only once, because a second call
 * throws. Binding must run on the UI thread after the content view is set, because lookups fail
 * for views that are not yet in the hierarchy.
 */
package com.gardabex.hobby.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardabex.hobby.R;

public class PersonalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which doubles as the marker that bindings have been cleared.
     */
    private PersonalDetailActivity target;

    /**
     * These four fields keep only the views that received click listeners, so that unbind can
     * detach those listeners later.
     */
    private View view2131297170;
    private View view2131297221;
    private View view2131297119;
    private View view2131297110;

    @UiThread
    public PersonalDetailActivity_ViewBinding(PersonalDetailActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDetailActivity_ViewBinding(final PersonalDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field in the quoted
        // description if the id is missing or the view has another type, so the layout and the
        // fields must stay in sync.
        target.rvPersonalDetail = Utils.findRequiredViewAsType(source, R.id.rv_personal_detail, "field 'rvPersonalDetail'", RecyclerView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.ivPersonalDetailBg = Utils.findRequiredViewAsType(source, R.id.iv_personal_detail_bg, "field 'ivPersonalDetailBg'", ImageView.class);
        target.rlPersonalSex = Utils.findRequiredViewAsType(source, R.id.rl_personal_sex, "field 'rlPersonalSex'", RelativeLayout.class);
        target.iv_home_sex = Utils.findRequiredViewAsType(source, R.id.iv_home_sex, "field 'iv_home_sex'", ImageView.class);
        // Lookup goes by id only; the field name and the id do not have to match, as here.
        target.tvPersonalAge = Utils.findRequiredViewAsType(source, R.id.tv_personal_age_one, "field 'tvPersonalAge'", TextView.class);
        target.iv_personal_cover = Utils.findRequiredViewAsType(source, R.id.iv_personal_cover, "field 'iv_personal_cover'", ImageView.class);
        target.tvPersonalConstellation = Utils.findRequiredViewAsType(source, R.id.tv_personal_constellation, "field 'tvPersonalConstellation'", TextView.class);
        target.tv_personal_context = Utils.findRequiredViewAsType(source, R.id.tv_personal_context, "field 'tv_personal_context'", TextView.class);
        target.profile_level = Utils.findRequiredViewAsType(source, R.id.profile_level, "field 'profile_level'", ImageView.class);
        target.tvPersonalDistance = Utils.findRequiredViewAsType(source, R.id.tv_personal_distance, "field 'tvPersonalDistance'", TextView.class);
        target.tvPersonalTime = Utils.findRequiredViewAsType(source, R.id.tv_personal_time, "field 'tvPersonalTime'", TextView.class);
        target.tvPersonalIdentity = Utils.findRequiredViewAsType(source, R.id.tv_personal_identity, "field 'tvPersonalIdentity'", TextView.class);
        target.tvPersonalVedio = Utils.findRequiredViewAsType(source, R.id.tv_personal_vedio, "field 'tvPersonalVedio'", TextView.class);
        target.tvPersonalCar = Utils.findRequiredViewAsType(source, R.id.tv_personal_car, "field 'tvPersonalCar'", TextView.class);
        target.tvPersonalFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_personal_follow_count, "field 'tvPersonalFollowCount'", TextView.class);
        target.ivPersonalIsfollow = Utils.findRequiredViewAsType(source, R.id.iv_personal_isfollow, "field 'ivPersonalIsfollow'", ImageView.class);
        target.tv_personal_nickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_nickname, "field 'tv_personal_nickname'", TextView.class);
        // Found and cast in two steps because the same view is needed both as the field and as the
        // host of the click listener. The description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.iv_personal_more, "field 'iv_personal_more' and method 'onViewClicked'");
        target.iv_personal_more = Utils.castView(view, R.id.iv_personal_more, "field 'iv_personal_more'", ImageView.class);
        view2131297170 = view;
        // The debouncing listener filters rapid repeated taps, so onViewClicked does not run twice
        // for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'iv_title_left' and method 'onViewClicked'");
        target.iv_title_left = Utils.castView(view, R.id.iv_title_left, "field 'iv_title_left'", ImageView.class);
        view2131297221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_personal_header_tips = Utils.findRequiredViewAsType(source, R.id.tv_personal_header_tips, "field 'tv_personal_header_tips'", TextView.class);
        target.ll_personal_header_tips = Utils.findRequiredViewAsType(source, R.id.ll_personal_header_tips, "field 'll_personal_header_tips'", LinearLayout.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The indicator views are kept as plain View, so no cast is needed.
        target.v_indicator_one = Utils.findRequiredView(source, R.id.v_indicator_one, "field 'v_indicator_one'");
        target.v_indicator_two = Utils.findRequiredView(source, R.id.v_indicator_two, "field 'v_indicator_two'");
        target.v_indicator_three = Utils.findRequiredView(source, R.id.v_indicator_three, "field 'v_indicator_three'");
        target.v_indicator_four = Utils.findRequiredView(source, R.id.v_indicator_four, "field 'v_indicator_four'");
        target.collapsing_toolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsing_toolbar'", CollapsingToolbarLayout.class);
        target.abl_layout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'abl_layout'", AppBarLayout.class);
        // iv_interview and iv_give_gift get no field, only a listener. All four listeners call the
        // same onViewClicked, which has to tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_interview, "method 'onViewClicked'");
        view2131297119 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_give_gift, "method 'onViewClicked'");
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalDetailActivity target = this.target;
        // A second unbind call lands here, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the guard above catches any repeated call.
        this.target = null;

        // Nulls every bound field so the activity no longer holds references to its views after
        // unbinding.
        target.rvPersonalDetail = null;
        target.rlRoot = null;
        target.ivPersonalDetailBg = null;
        target.rlPersonalSex = null;
        target.iv_home_sex = null;
        target.tvPersonalAge = null;
        target.iv_personal_cover = null;
        target.tvPersonalConstellation = null;
        target.tv_personal_context = null;
        target.profile_level = null;
        target.tvPersonalDistance = null;
        target.tvPersonalTime = null;
        target.tvPersonalIdentity = null;
        target.tvPersonalVedio = null;
        target.tvPersonalCar = null;
        target.tvPersonalFollowCount = null;
        target.ivPersonalIsfollow = null;
        target.tv_personal_nickname = null;
        target.iv_personal_more = null;
        target.iv_title_left = null;
        target.tv_personal_header_tips = null;
        target.ll_personal_header_tips = null;
        target.tablayout = null;
        target.viewpager = null;
        target.v_indicator_one = null;
        target.v_indicator_two = null;
        target.v_indicator_three = null;
        target.v_indicator_four = null;
        target.collapsing_toolbar = null;
        target.abl_layout = null;

        // Detaches each listener, since each one captures target, and then drops the view
        // reference.
        view2131297170.setOnClickListener(null);
        view2131297170 = null;
        view2131297221.setOnClickListener(null);
        view2131297221 = null;
        view2131297119.setOnClickListener(null);
        view2131297119 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
    }
}
