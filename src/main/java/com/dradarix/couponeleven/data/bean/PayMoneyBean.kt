/*
 * Holds card price, card type, title, id and pay price as strings, each defaulting empty.
 */
package com.dradarix.couponeleven.data.bean

import androidx.annotation.Keep

@Keep
class PayMoneyBean {
    var cardPrice: String = ""
    var cardType: String = ""
    var cartTitle: String = ""
    var id: String = ""
    var payPrice: String = ""
}
