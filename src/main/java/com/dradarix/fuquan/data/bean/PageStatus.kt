/*
 * Names the four states a page can show.
 */
package com.dradarix.fuquan.data.bean

enum class PageStatus {
    Loading,
    Content,
    Empty,
    Error
}
