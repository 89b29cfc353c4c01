/*
 * Wraps a payment result map, copying only its resultStatus, result and memo entries into
 * read-only properties.
 */
package com.dradarix.couponeleven.utils

import android.text.TextUtils

class PayResult(rawResult: Map<String, String>) {
    var resultStatus: String? = null
        private set
    var result: String? = null
        private set
    var memo: String? = null
        private set

    init {
        // Other keys are ignored, and a missing key leaves its property null, which toString
        // prints as null.
        for (key in rawResult.keys) {
            if (TextUtils.equals(key, "resultStatus")) {
                this.resultStatus = rawResult[key]
            } else if (TextUtils.equals(key, "result")) {
                this.result = rawResult[key]
            } else if (TextUtils.equals(key, "memo")) {
                this.memo = rawResult[key]
            }
        }
    }

    override fun toString(): String {
        return "resultStatus={" + this.resultStatus + "};memo={" + this.memo + "};result={" + this.result + "}"
    }
}
