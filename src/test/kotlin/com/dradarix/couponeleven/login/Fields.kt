package com.dradarix.couponeleven.login

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

/** Types [s] into the one visible field under this view whose hint reads [hint], as a user finds it. */
fun View.type(hint: String, s: String) {
    fun find(v: View): List<EditText> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is EditText -> if (v.hint?.toString() == hint) listOf(v) else emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it)) }
        else -> emptyList()
    }
    val fields = find(this)
    if (fields.size != 1) throw AssertionError("${fields.size} fields with the hint \"$hint\"")
    fields[0].setText(s)
}

fun Activity.type(hint: String, s: String) = window.decorView.type(hint, s)
