/*
 * Serializable record for an Alipay account; every field defaults to an empty string except cash,
 * which may be null.
 */
package com.dradarix.couponeleven.data.bean

import java.io.Serializable

class AlipayInfoBean : Serializable {

    /**
     * id : 期轉的id，也就是business的id
     * name : 姓名
     * balance : 100.0 余额
     * aliPayAccount : 支付宝账号
     */

    var id: String = ""
    var name: String = ""
    var balance: String = ""
    var aliPayAccount: String = ""
    var cash: String? = null

    companion object {
        /**
         * Fixes the Java serialization identity of this class.
         */
        private const val serialVersionUID = -984381421651934647L
    }
}
