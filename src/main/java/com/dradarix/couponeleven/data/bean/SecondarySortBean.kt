/*
 * Models one category by name with the subcategories below it, shaped like the sample in its
 * comment.
 */
package com.dradarix.couponeleven.data.bean

class SecondarySortBean {
    /**
     * name : 动物与宠物
     * list : [{"name":"狗零食","id":"1560481","advimg":""},{"name":"包","id":"1560482","advimg":""},{"name":"宠物服饰","id":"1560485","advimg":""},{"name":"鸟笼","id":"1560486","advimg":""},{"name":"鱼/鱼缸","id":"1560487","advimg":""},{"name":"猫零食","id":"1560488","advimg":""},{"name":"宠物用品","id":"1560491","advimg":""},{"name":"猫砂盆","id":"1560892","advimg":""},{"name":"猫笼及外出用品","id":"1560893","advimg":""},{"name":"猫玩具","id":"1560894","advimg":""},{"name":"猫咪保暖用具","id":"1560896","advimg":""},{"name":"猫厨具","id":"1560897","advimg":""}]
     */

    var name: String = ""
    /**
     * Starts empty, so a category with no subcategories reads as an empty list rather than null.
     */
    var list: List<ListBean> = arrayListOf()

    /**
     * One subcategory entry; all three fields are non-null strings that start empty.
     */
    class ListBean {
        /**
         * name : 狗零食
         * id : 1560481
         * advimg :
         */

        var id: String = ""
        var name: String = ""
        var advimg: String = ""
    }
}
