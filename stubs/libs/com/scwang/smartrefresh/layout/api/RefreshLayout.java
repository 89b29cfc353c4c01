// A small stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), written for this project:
// the refresh layout as its listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
