package com.dradarix.couponeleven.data.bean

/**
 * Single nullable updown string; leaving out the argument gives an empty string, not null.
 */
class CurriculumPayBean(var updown:String? = ""){

}
