/*
 * Holds the address a user fills in at checkout and lets it cross Android component boundaries as
 * a Parcelable. writeToParcel writes the fields in a fixed order and Creator.createFromParcel
 * reads them back in that same order, so any field change must be made identically in both.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.delivery.tools.location.LatLng

data class AddressDetailsItem(
    val street: String = "",
    val house: String = "",
    val apt: String = "",
    val entrance: String = "",
    val floor: String = "",
    val intercomCode: String = "",
    val saveToAddressBook: Boolean = false,
    val noIntercomCode: Boolean = false,
    val location: LatLng? = null,
    val deliveryZoneCode: String? = null,
    val comment: String? = null,
    val fullAddress: String? = null,
    val isManualEnter: Boolean = false,
    val isPrivateHouse: Boolean = false,
    val restaurantId: Int? = null,
) : Parcelable {

    /**
     * True only when street, house, apt, entrance and floor are all empty; an item holding just an
     * intercomCode or comment still counts as empty.
     */
    val isEmpty
        get() = street.isEmpty() && house.isEmpty()
                && apt.isEmpty() && entrance.isEmpty()
                && floor.isEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(street)
        parcel.writeString(house)
        parcel.writeString(apt)
        parcel.writeString(entrance)
        parcel.writeString(floor)
        parcel.writeString(intercomCode)
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (saveToAddressBook) 1 else 0)
        parcel.writeInt(if (noIntercomCode) 1 else 0)
        parcel.writeParcelable(location, flags)
        parcel.writeString(deliveryZoneCode)
        parcel.writeString(comment)
        parcel.writeString(fullAddress)
        parcel.writeInt(if (isManualEnter) 1 else 0)
        parcel.writeInt(if (isPrivateHouse) 1 else 0)
        // Presence flag followed by the value, or a single 0 when absent
        parcel.writeInt(restaurantId?.let {
            parcel.writeInt(1)
            it
        } ?: 0)
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Android framework looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AddressDetailsItem> = Creator()

        /**
         * Every field gets its constructor default, so isEmpty is true for the result.
         */
        fun empty() = AddressDetailsItem(
            street = "",
            house = "",
            apt = "",
            entrance = "",
            floor = "",
            isManualEnter = false
        )
    }

    class Creator : Parcelable.Creator<AddressDetailsItem> {
        override fun createFromParcel(parcel: Parcel): AddressDetailsItem {
            // Reads in exactly the write order. The six leading strings are always written
            // non-null, so the assertions hold for parcels from writeToParcel. restaurantId reads
            // a second int only after a nonzero flag.
            return AddressDetailsItem(
                street = parcel.readString()!!,
                house = parcel.readString()!!,
                apt = parcel.readString()!!,
                entrance = parcel.readString()!!,
                floor = parcel.readString()!!,
                intercomCode = parcel.readString()!!,
                saveToAddressBook = parcel.readInt() != 0,
                noIntercomCode = parcel.readInt() != 0,
                location = parcel.readParcelable(AddressDetailsItem::class.java.classLoader),
                deliveryZoneCode = parcel.readString(),
                comment = parcel.readString(),
                fullAddress = parcel.readString(),
                isManualEnter = parcel.readInt() != 0,
                isPrivateHouse = parcel.readInt() != 0,
                restaurantId = if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<AddressDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
