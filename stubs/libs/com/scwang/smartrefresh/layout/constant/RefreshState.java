// A small stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), written for this project:
// the states the layout passes through, reported by onStateChanged.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
