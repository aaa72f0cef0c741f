package ua.raldara.delivery.data.network.models.customer

import com.google.gson.annotations.SerializedName

/** Serialized into updateCustomer(input: {...}). */
data class UpdateProfileRequestModel(
    @SerializedName("email")
    val email: String?,
    @SerializedName("firstname")
    val first_name: String?,
    @SerializedName("lastname")
    val surname: String?
)
