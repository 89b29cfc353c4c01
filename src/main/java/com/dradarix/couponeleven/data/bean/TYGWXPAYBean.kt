/*
 * Holds seven string fields that default to empty strings. The `package` field is backtick-quoted
 * because package is a Kotlin keyword.
 */
package com.dradarix.couponeleven.data.bean

data class TYGWXPAYBean(
	var appid: String = "",
	var noncestr: String = "",
	var `package`: String = "",
	var partnerid: String = "",
	var prepayid: String = "",
	var sign: String = "",
	var timestamp: String = ""
)
