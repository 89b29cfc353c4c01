/*
 * Parcelable order category made of id, type and name strings, rebuilt from a Parcel through
 * CREATOR.
 */
package com.dradarix.couponeleven.data.bean

import android.os.Parcel
import android.os.Parcelable

data class OrderClassBean (
            var id: String = "",
            var type: String = "",
            var name: String = ""
    ): Parcelable{
    /**
     * Reads the three strings in the same order writeToParcel writes them, so reordering either
     * side swaps the fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(type)
        writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderClassBean> = object : Parcelable.Creator<OrderClassBean> {
            override fun createFromParcel(source: Parcel): OrderClassBean = OrderClassBean(source)
            override fun newArray(size: Int): Array<OrderClassBean?> = arrayOfNulls(size)
        }
    }
}
