/*
 * Carries one trading area record, with its address, coordinates kept as strings, and city, parent
 * and province ids, and makes it Parcelable. writeToParcel writes the eleven fields in a fixed
 * order, and CREATOR rebuilds the object through the Parcel constructor, which reads them back in
 * that order.
 */
package com.dradarix.couponeleven.data.bean

import android.os.Parcel
import android.os.Parcelable

data class TradingArea (
        var address: String = "",
        var cityId: Int = 0,
        var createTime: String = "",
        var id: Int = 0,
        var latitude: String = "",
        var longitude: String = "",
        var name: String = "",
        var parentId: Int = 0,
        var picUrl: String = "",
        var provinceId: Long = 0,
        var sort: Int = 0
): Parcelable {

    // Reads fields in the same order as writeToParcel writes them
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.readLong(),
            source.readInt()
    )

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Any reordered or added write shifts every later read in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        dest.writeInt(cityId)
        dest.writeString(createTime)
        dest.writeInt(id)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(name)
        dest.writeInt(parentId)
        dest.writeString(picUrl)
        dest.writeLong(provinceId)
        dest.writeInt(sort)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradingArea> = object : Parcelable.Creator<TradingArea> {
            override fun createFromParcel(source: Parcel): TradingArea = TradingArea(source)
            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<TradingArea?> = arrayOfNulls(size)
        }
    }
}
