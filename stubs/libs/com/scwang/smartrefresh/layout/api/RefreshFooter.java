// A small stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), written for this project:
// the footer handed to the footer callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
