/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served by Maven Central): the calls the
 * app makes on a pull-to-refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The library's interface has many more methods. Only these two are here.
 */
public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh();
}
