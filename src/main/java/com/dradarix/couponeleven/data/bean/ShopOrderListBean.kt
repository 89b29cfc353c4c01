/*
 * Holds one order; orderTime is the only non-nullable field.
 */
package com.dradarix.couponeleven.data.bean

data class ShopOrderListBean(var orderNumber: String?,
                             var orderType: String?,
                             var orderTime: String)
