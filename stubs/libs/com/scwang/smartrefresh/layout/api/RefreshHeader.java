// A small stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), written for this project:
// the header handed to the header callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
