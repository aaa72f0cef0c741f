/*
 * Represents an order's delivery address, built from network data and passed between Android
 * components through a hand-written Parcelable. The converter replaces a missing first name with
 * "" and keeps only the first street line, using "" when the list is empty. Parceling writes seven
 * strings, then a 1/0 flag for whether customAttributes exists, then its size and each pair as a
 * Serializable. createFromParcel reads the same sequence back, so the two methods must change
 * together.
 */
package ua.raldara.delivery.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.orders.OrderAddressNetworkModel

data class OrderAddressModel(
    val city: String,
    val countryCode: String,
    val firstName: String,
    val street: String,
    val phone: String,
    val region: String?,
    val regionId: String?,
    val customAttributes: List<Pair<String, String>>?
): Parcelable {

    companion object : NetworkConverter<OrderAddressNetworkModel, OrderAddressModel>{

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderAddressModel> {

            override fun createFromParcel(parcel: Parcel): OrderAddressModel {
                // The first five strings are read with !!, which matches fields that are never
                // null when written; region and regionId may be null.
                return OrderAddressModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { hasAttributesList ->
                        if (hasAttributesList == 0) null
                        else mutableListOf<Pair<String, String>>().let { attributeList ->
                            for (index in 0 until parcel.readInt()) {
                                // The range bound parcel.readInt() is evaluated once, before any
                                // element is read, so it consumes the size written after the flag.
                                // Each element was written with writeSerializable, which works
                                // because Kotlin's Pair implements Serializable.
                                attributeList.add(parcel.readSerializable() as Pair<String, String>)
                            }
                            attributeList
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<OrderAddressModel?> = arrayOfNulls(size)
        }

        override fun convertFromNetworkResponse(response: OrderAddressNetworkModel): OrderAddressModel {
            return OrderAddressModel(
                city = response.city,
                countryCode = response.countryCode,
                firstName = response.firstName ?: "",
                street = response.street.firstOrNull() ?: "",
                phone = response.phone,
                region = response.region,
                regionId = response.regionId,
                customAttributes = response.customAttributes?.map {
                    // Each network attribute becomes a pair of (attributeCode, value). A null list
                    // stays null rather than becoming empty, and the parcel flag keeps that
                    // difference.
                    Pair(it.attributeCode, it.value)
                }
            )
        }

    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.city)
        parcel.writeString(this.countryCode)
        parcel.writeString(this.firstName)
        parcel.writeString(this.street)
        parcel.writeString(this.phone)
        parcel.writeString(this.region)
        parcel.writeString(this.regionId)
        // Example: a null list writes a single int 0. A list of two pairs writes 1, then 2, then
        // the two serialized pairs.
        this.customAttributes.let { attributes ->
            if (attributes == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeInt(attributes.size)
                for (attribute in attributes) {
                    parcel.writeSerializable(attribute)
                }
            }
        }
    }


}
