/*
 * Holds one home-page category entry and lets Android pass it between components through a Parcel.
 * The Parcel constructor reads the fields in exactly the order that writeToParcel writes them, so
 * both must change together.
 */
package com.dradarix.couponeleven.data.bean

import android.os.Parcel
import android.os.Parcelable

//首页顶部的分类
data class HomeClassBean(var bgImg:String="", var createTime:String="", var favoritesId:String="", var id:Int=0, var
images:String="", var name:String="", var sort:Int=0, var type:String="", var value:String="",var keyWord:String="",var isCheck:Boolean=false):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeClassBean> = object : Parcelable.Creator<HomeClassBean> {
            override fun createFromParcel(source: Parcel): HomeClassBean = HomeClassBean(source)
            override fun newArray(size: Int): Array<HomeClassBean?> = arrayOfNulls(size)
        }
    }
    /**
     * A null string read from the parcel becomes an empty string. The last int becomes isCheck,
     * which is true only when that int equals 1.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt(),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readInt(),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(bgImg)
        writeString(createTime)
        writeString(favoritesId)
        writeInt(id)
        writeString(images)
        writeString(name)
        writeInt(sort)
        writeString(type)
        writeString(value)
        writeString(keyWord)
        // isCheck is stored as 1 or 0 because it is read back by comparing the int with 1.
        writeInt((if (isCheck) 1 else 0))
    }
}
