/*
 * Wraps SmartRefreshLayout calls so that pages stop pull-to-refresh and load-more in the same way.
 */
package com.obvonia.aoaapp.util;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FreshUtil {
    /**
     * Ends whatever loading runs: the refresh and the load-more.
     */
    public static void finishLoad(SmartRefreshLayout layout) {
        layout.finishRefresh();
        layout.finishLoadMore();
    }

    public static void finishFresh(SmartRefreshLayout layout) {
        layout.finishRefresh();
    }

    public static void finishSmart(SmartRefreshLayout layout, boolean isRefresh) {
        // isRefresh true stops only the refresh indicator, and false stops only the load-more one;
        // the other indicator keeps running.
        if (isRefresh) layout.finishRefresh();
        else layout.finishLoadMore();
    }

    public static void setNoMoreData(SmartRefreshLayout layout, boolean noMoreData) {
        // true shows the no-more-data state and stops further load-more; false turns it back on.
        layout.setNoMoreData(noMoreData);
    }

    public static void autoRefresh(SmartRefreshLayout layout) {
        layout.autoRefresh();
    }
}
