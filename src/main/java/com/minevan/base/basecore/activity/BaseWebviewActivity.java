/*
 * Activity base for WebView pages that skips the layout and permission hooks. onCreate creates the
 * presenter, then calls setRootView so the subclass can set content and bind views, then calls
 * initData. It is not an IBaseView, so its loading and error methods are plain no-op hooks, and
 * readyGo repeats the shared navigation helper.
 */
package com.minevan.base.basecore.activity;

import android.content.Intent;
import android.os.Bundle;

import com.minevan.base.basecore.presenter.IBasePresenter;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * 带 WebView 页面的基类：子类在 setRootView 中 setContentView 并绑定视图，
 * 在 bindToLife 中返回 bindToLifecycle()。
 * onCreate 依次调用：initPresenter → setRootView → initData。
 */
public abstract class BaseWebviewActivity<P extends IBasePresenter> extends RxAppCompatActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is already set when setRootView runs, so view binding there can use it.
        mPresenter = initPresenter();
        setRootView();
        initData();
    }

    /**
     * 设置布局
     */
    public abstract void setRootView();

    public abstract P initPresenter();

    public void initData() {
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Not an interface override here, just an empty hook for subclasses.
     */
    public void showLoadingView() {
    }

    public void showNetWorkError() {
    }
}
