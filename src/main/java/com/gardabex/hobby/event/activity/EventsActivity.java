/*
 * Shows the home screen's event fragment as a whole page. launch starts the activity,
 * initPresenter supplies no presenter, and initView places a new HomeFragmentTwo through the base
 * class's replaceFragment.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.fragment.HomeFragmentTwo;

/**
 * 活动页（发现页的活动入口）：整页放首页活动栏目（邀约 / 多人活动）。
 */
public class EventsActivity extends HobbyBaseActivity<IBasePresenter> {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EventsActivity.class));
    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        replaceFragment(new HomeFragmentTwo());
    }
}
