/*
 * Stands in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (SmartRefreshLayout 1.0
 * API): called when the user pulls the content down, or on autoRefresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
