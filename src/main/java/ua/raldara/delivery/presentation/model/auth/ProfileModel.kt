/*
 * Describes a customer profile for the UI and makes it a Parcelable. Network data comes in through
 * the companion converter, which fills missing text with empty strings and a missing gender with
 * the default. writeToParcel and the CREATOR must handle the fields in the same order, with a 0/1
 * presence flag before each nullable part, or every later field is read at the wrong place.
 */
package ua.raldara.delivery.presentation.model.auth

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.customer.CustomerProfileResponseModel
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel

data class ProfileModel(
    val dateOfBirth: String = "",
    val email: String,
    val firstName: String,
    val gender: Int = DEFAULT_GENDER,
    val lastName: String,
    val phone: String,
    val addresses: List<CustomerAddressModel>?,
    val isSubscribeToMailing: Boolean?

) : Parcelable {

    /**
     * Declared in the body, so equals, copy, toString and the parcel all leave it out; it is
     * rebuilt on construction, e.g. "Ann" with lastName "" gives "Ann " with a trailing space.
     */
    val fullName: String = "$firstName $lastName"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(dateOfBirth)
            writeString(email)
            writeString(firstName)
            writeInt(gender)
            writeString(lastName)
            writeString(phone)

            // A null list writes only flag 0; otherwise flag 1, the size, then each address, e.g.
            // 1, 2, address, address.
            if (addresses == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(addresses.size)
                addresses.forEach { it.writeToParcel(parcel, flags) }
            }

            // Null writes 0; true writes 1,1; false writes 1,0.
            if (isSubscribeToMailing == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isSubscribeToMailing) 1 else 0)
            }
        }
    }

    companion object : NetworkConverter<CustomerProfileResponseModel?, ProfileModel?> {
        const val DEFAULT_GENDER = 1

        override fun convertFromNetworkResponse(response: CustomerProfileResponseModel?): ProfileModel? =
            response?.let {
                ProfileModel(
                    dateOfBirth = it.dateOfBirth ?: ""
                    ,
                    email = it.email ?: ""
                    ,
                    firstName = it.firstName ?: "",
                    gender = it.gender ?: DEFAULT_GENDER,
                    lastName = it.lastName ?: "",
                    phone = it.phone.orEmpty(),
                    addresses = it.addresses?.map {
                        CustomerAddressModel.convertFromNetworkResponse(it)
                    },
                    isSubscribeToMailing = it.isSubscribedToMailing
                )
            }

        private fun checkEmpty(field: String, mask: String): String =
            if (field.contains(mask)) "" else field

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileModel> {
            override fun createFromParcel(p: Parcel): ProfileModel = p.run {
                return ProfileModel(
                    dateOfBirth = readString()!!,
                    email = readString()!!,
                    firstName = readString()!!,
                    gender = readInt(),
                    lastName = readString()!!,
                    phone = readString()!!,
                    addresses = when (readInt()) {
                        // Any flag other than 0 means a size and that many addresses follow.
                        0 -> null
                        else -> mutableListOf<CustomerAddressModel>().apply {
                            repeat(times = readInt()) { add(CustomerAddressModel.CREATOR.createFromParcel(this@run)) }
                        }.toList()
                    },
                    isSubscribeToMailing = when (readInt()) {
                        // Flag 0 gives null; otherwise any non-zero next int reads as true.
                        0 -> null
                        else -> readInt() != 0
                    }
                )
            }

            override fun newArray(size: Int): Array<ProfileModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
