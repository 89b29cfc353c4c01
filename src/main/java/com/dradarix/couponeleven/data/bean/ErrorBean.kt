/*
 * Carries a message and code, both handed unchanged to the BaseBean constructor.
 */
package com.dradarix.couponeleven.data.bean

class ErrorBean(message: String, code: Int) : BaseBean(message, code) {


}
