/*
 * Two delivery timing choices that can be passed in a Parcel, where each constant is stored as its
 * name and restored through valueOf.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.os.Parcel
import android.os.Parcelable

enum class DeliveryTimeType : Parcelable {

    Now,
    Time;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeliveryTimeType> {
            override fun createFromParcel(parcel: Parcel): DeliveryTimeType {
                // This throws if the string is null or matches no constant name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DeliveryTimeType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
