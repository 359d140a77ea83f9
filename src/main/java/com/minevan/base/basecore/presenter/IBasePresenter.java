package com.minevan.base.basecore.presenter;

/**
 * 设计思想，所有的Presenter都继承此类
 */
public interface IBasePresenter {

}
