/*
 * Holds one checkout address or pickup point and copies it into and out of a Parcel by hand, so it
 * can be passed in intents and bundles. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order. Any field that is added, removed
 * or moved must change identically in both methods, or every later value is read from the wrong
 * slot. Booleans travel as ints, and the schedule travels as a count followed by its items.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.delivery.presentation.model.checkout.ShippingDepartmentWorkDayModel
import ua.raldara.delivery.tools.location.LatLng

data class AddressItem(
    val id: String,
    val isSelected: Boolean = false,
    val isSaved: Boolean = false,
    val isWorking: Boolean = false,
    val title: String = "",
    val address: String = "",
    val apt: String = "",
    val entrance: String = "",
    val schedule: List<ShippingDepartmentWorkDayModel> = emptyList(),
    val coordinates: LatLng = LatLng.empty(),
    val isDefault: Boolean = false,
    val isSelfGet: Boolean = false,
    val city: String = "",
    val formattedWorkTime: String = "",
    val deliveryZoneCode: String? = null,
    val street: String = "",
    val house: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isSaved) 1 else 0)
        out.writeInt(if (isWorking) 1 else 0)
        out.writeString(title)
        out.writeString(address)
        out.writeString(apt)
        out.writeString(entrance)
        // The size goes first so the reader knows how many items to read back. For example, three
        // work days write 3 and then three parcelables.
        out.writeInt(schedule.size)
        for (item in schedule) {
            out.writeParcelable(item, flags)
        }
        out.writeParcelable(coordinates, flags)
        out.writeInt(if (isDefault) 1 else 0)
        out.writeInt(if (isSelfGet) 1 else 0)
        out.writeString(city)
        out.writeString(formattedWorkTime)
        // This is the only nullable string field; it is written as is and read back without a
        // non-null assertion.
        out.writeString(deliveryZoneCode)
        out.writeString(street)
        out.writeString(house)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressItem> {
            override fun createFromParcel(parcel: Parcel): AddressItem {
                // Each non-null string is read with !!, so a null in any of these slots throws
                // NullPointerException here. The Kotlin types keep the writer from putting null in
                // them.
                val id = parcel.readString()!!
                val isSelected = parcel.readInt() != 0
                val isSaved = parcel.readInt() != 0
                val isWorking = parcel.readInt() != 0
                val title = parcel.readString()!!
                val address = parcel.readString()!!
                val apt = parcel.readString()!!
                val entrance = parcel.readString()!!
                val schedSize = parcel.readInt()
                // The list holds nullable elements because readParcelable returns a nullable
                // value. Its capacity is preset to the count written earlier.
                val schedule = ArrayList<ShippingDepartmentWorkDayModel?>(schedSize)
                repeat(schedSize) {
                    schedule.add(
                        parcel.readParcelable(AddressItem::class.java.classLoader)
                    )
                }
                // The coordinates were written as a non-null parcelable, so the read value is
                // asserted non-null.
                val coordinates = parcel.readParcelable<LatLng>(AddressItem::class.java.classLoader)!!
                val isDefault = parcel.readInt() != 0
                val isSelfGet = parcel.readInt() != 0
                val city = parcel.readString()!!
                val formattedWorkTime = parcel.readString()!!
                val deliveryZoneCode = parcel.readString()
                val street = parcel.readString()!!
                val house = parcel.readString()!!
                // This casts the nullable-element list to the declared element type. The cast is
                // not checked at runtime.
                @Suppress("UNCHECKED_CAST")
                return AddressItem(
                    id, isSelected, isSaved, isWorking, title, address, apt, entrance,
                    schedule as List<ShippingDepartmentWorkDayModel>, coordinates, isDefault, isSelfGet, city,
                    formattedWorkTime, deliveryZoneCode, street, house
                )
            }

            override fun newArray(size: Int): Array<AddressItem?> = arrayOfNulls(size)
        }
    }
}
