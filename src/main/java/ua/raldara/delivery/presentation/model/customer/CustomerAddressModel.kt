/*
 * Customer address for the presentation layer, built from its network model and passed between
 * Android components as a Parcelable. The companion object serves both paths:
 * convertFromNetworkResponse maps the network fields, and CREATOR rebuilds an instance from a
 * parcel filled by writeToParcel. The parcel carries no field tags, so writeToParcel and
 * createFromParcel must handle the same fields in the same order, and any change to one needs the
 * same change in the other.
 */
package ua.raldara.delivery.presentation.model.customer

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.customer.CustomerAddressNetworkModel

data class CustomerAddressModel(
    val id: Int,
    val defaultShipping: Boolean,
    val defaultBilling: Boolean,
    val firstname: String,
    val lastname: String,
    val phone: String,
    val title: String,
    val city: String,
    val countryCode: String,
    val countryId: String,
    val street: List<String>,
    val customAttributes: List<Pair<String, String>>
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // Booleans are stored as ints, 1 for true and 0 for false; createFromParcel turns any
        // non-zero value back into true.
        dest.writeInt(if (defaultShipping) 1 else 0)
        dest.writeInt(if (defaultBilling) 1 else 0)
        dest.writeString(firstname)
        dest.writeString(lastname)
        dest.writeString(phone)
        dest.writeString(title)
        dest.writeString(city)
        dest.writeString(countryCode)
        dest.writeString(countryId)
        dest.writeStringList(street)
        // The count goes first so the reader knows how many pairs follow; two attributes write 2,
        // then two serialized Pair objects, since Kotlin's Pair is Serializable.
        dest.writeInt(customAttributes.size)
        for (i in customAttributes) {
            dest.writeSerializable(i)
        }
    }

    companion object: NetworkConverter<CustomerAddressNetworkModel, CustomerAddressModel> {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerAddressModel> = object : Parcelable.Creator<CustomerAddressModel> {
            override fun createFromParcel(source: Parcel): CustomerAddressModel {
                val id = source.readInt()
                val defShipping = source.readInt()
                val defBilling = source.readInt()
                val firstname = source.readString()
                val lastname = source.readString()
                val phone = source.readString()
                val title = source.readString()
                val city = source.readString()
                val countryCode = source.readString()
                val countryId = source.readString()
                // Reads back the list written by writeStringList.
                val streetList = source.createStringArrayList()
                val customAttributes = mutableListOf<Pair<String, String>>()
                val size = source.readInt()
                for (i in 0 until size) {
                    customAttributes.add(source.readSerializable() as Pair<String, String>)
                }

                // Each string read is asserted non-null with !! to fit the non-nullable
                // constructor parameters.
                return CustomerAddressModel(id, defShipping != 0, defBilling != 0, firstname!!, lastname!!,
                    phone!!, title!!, city!!, countryCode!!, countryId!!, streetList!!, customAttributes)
            }

            override fun newArray(size: Int): Array<CustomerAddressModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun convertFromNetworkResponse(response: CustomerAddressNetworkModel): CustomerAddressModel {
            // A null title becomes an empty string, and each custom attribute becomes an
            // attributeCode-to-value pair; the other fields are copied as they are.
            return CustomerAddressModel(response.id, response.defaultShipping, response.defaultBilling,
                response.firstname, response.lastname, response.phone, response.title ?: "", response.city,
                response.countryCode, response.countryId, response.street,
                response.customAttributes.map { it.attributeCode to it.value })
        }
    }
}
