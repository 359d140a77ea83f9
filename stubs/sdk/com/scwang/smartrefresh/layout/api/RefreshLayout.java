/*
 * Stands in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.0 API),
 * written from the app's calls: the refresh layout handed to the listeners.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadmoreListener(OnLoadmoreListener listener);

    void setEnableRefresh(boolean enable);

    void setEnableLoadmore(boolean enable);

    void autoRefresh();

    void finishRefresh();

    void finishLoadmore();

    void resetNoMoreData();
}
