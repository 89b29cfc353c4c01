/*
 * Pairs a title with its content text.
 */
package com.dradarix.couponeleven.data.bean

/**
 * As a plain class it compares by identity and has no copy().
 */
class MissionBean(
    var title: String,
    var content: String
)
