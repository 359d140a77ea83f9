/*
 * Hosts the publisher's own event list by placing an EventManagerFragment, built with sub_type 0,
 * into this activity; launch is the entry point and needs only a Context.
 */
package com.gardabex.hobby.event.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.common.base.HobbyBaseActivity;
import com.gardabex.hobby.home.fragment.EventManagerFragment;

/**
 * 我的活动列表（活动详情右上角菜单的"活动列表"）：我发布的活动。
 */
public class MyEventListActivity extends HobbyBaseActivity<IBasePresenter> {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyEventListActivity.class));
    }

    /**
     * Returns no presenter, because all loading happens inside the hosted fragment.
     */
    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        Bundle bundle = new Bundle();
        bundle.putInt("sub_type", 0);
        replaceFragment(EventManagerFragment.getInstance(bundle));
    }
}
