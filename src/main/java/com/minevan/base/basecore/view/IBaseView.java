/*
 * Contract for views: tie RxJava streams to the view lifecycle and show loading or network-error
 * states.
 */
package com.minevan.base.basecore.view;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseView {/**
     * 使RxJava参与到声明周期的管理
     * 
     * @param <T>
     * @return
     */
    <T> LifecycleTransformer<T> bindToLife();

    /**
     * 显示正在加载状态
     */
    void showLoadingView();

    /**
     * 网络不可用状态
     */
    void showNetWorkError();

}
