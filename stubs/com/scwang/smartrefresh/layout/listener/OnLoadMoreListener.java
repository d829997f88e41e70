// Stand-in for SmartRefreshLayout 1.x's load-more listener: the 1.x library is not served by any
// public registry.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
