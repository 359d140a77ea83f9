/*
 * Hosts a single debug screen. The activity builds a DebugManagerFragment from its own intent
 * extras and swaps it in, with no presenter and no view setup of its own.
 */
package com.gardabex.hobby.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.minevan.base.basecore.fragment.BaseFragment;
import com.minevan.base.basecore.presenter.IBasePresenter;
import com.gardabex.hobby.account.fragment.DebugManagerFragment;
import com.gardabex.hobby.common.base.HobbyBaseActivity;

public class DebugManagerActivity extends HobbyBaseActivity{

    @Override
    protected void initView() {

    }

    @Override
    public IBasePresenter initPresenter() {
        return null;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, DebugManagerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When started through launch, the intent carries no extras, so the fragment is created
        // with null arguments.
        mFragment = (BaseFragment) Fragment.instantiate(this, DebugManagerFragment.class.getName(), getIntent().getExtras());
        replaceFragment(mFragment);
    }
}
