/*
 * Wraps a list of past search strings in a single object.
 */
package com.dradarix.couponeleven.data.bean

class SearchHistoryBean(var list: List<String>)
