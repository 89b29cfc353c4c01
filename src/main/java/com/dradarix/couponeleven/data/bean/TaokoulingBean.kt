/*
 * Nests a model string under list.data and creates each level eagerly, so the chain starts
 * non-null.
 */
package com.dradarix.couponeleven.data.bean

class TaokoulingBean {

    var list : ListBean = ListBean()

    class ListBean {

        var request_id: String = ""
        var data: DataBean = DataBean()

        class DataBean {

            var model: String = ""
        }
    }
}
