// A small stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), written for this project:
// the listener that the layout calls on a refresh or load-more request; both do nothing unless overridden.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
