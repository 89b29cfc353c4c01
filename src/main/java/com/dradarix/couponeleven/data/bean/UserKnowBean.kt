/*
 * Holds three integer values: a type, a title and a content.
 */
package com.dradarix.couponeleven.data.bean

class UserKnowBean(var type: Int, var title: Int, var content: Int)
