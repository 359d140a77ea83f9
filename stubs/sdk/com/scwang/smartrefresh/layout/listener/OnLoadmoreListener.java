/*
 * Stands in for com.scwang.smartrefresh.layout.listener.OnLoadmoreListener (SmartRefreshLayout 1.0
 * API): called when the user pulls up at the end of the content.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
