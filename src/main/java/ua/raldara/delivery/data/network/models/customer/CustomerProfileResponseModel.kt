/*
 * Gson model of a customer profile that maps server keys such as dob, firstname and is_subscribed
 * to readable names. Every field may be absent, and gender is read as an integer.
 */
package ua.raldara.delivery.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class CustomerProfileResponseModel(
    @SerializedName("dob")
    val dateOfBirth: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstname")
    val firstName: String?,
    @SerializedName("gender")
    val gender: Int?,
    @SerializedName("lastname")
    val lastName: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("is_subscribed")
    val isSubscribedToMailing: Boolean?,
    @SerializedName("addresses")
    val addresses: List<CustomerAddressNetworkModel>?
)
