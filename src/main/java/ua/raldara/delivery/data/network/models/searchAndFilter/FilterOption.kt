/*
 * Holds one selectable filter or sort value, with its item count, label, value and optional
 * direction, and is made Parcelable by hand. The Parcel constructor reads count, label, value and
 * direction in the same order that writeToParcel writes them.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

import android.os.Parcel
import android.os.Parcelable

data class FilterOption(
    val count: Int = 0,
    val label: String = "",
    var value: String = "",
    val direction: String? = null
) : Parcelable {
    /**
     * Only direction may come back null. A null label or value would make the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel): FilterOption {
            return FilterOption(parcel)
        }

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }
}
