// Stand-in for SmartRefreshLayout 1.x's layout interface: the 1.x library (package
// com.scwang.smartrefresh.layout) is not served by any public registry.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
