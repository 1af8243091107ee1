// Stand-in for jwenfeng PullToRefreshLayout: the callbacks PullToRefreshLayout makes on a pull.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
