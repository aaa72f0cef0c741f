/*
 * Gson model of a customer creation result: the profile, its token pair, a server message and a
 * success flag, each of which may be absent.
 */
package ua.raldara.delivery.data.network.models.registration

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.customer.CustomerProfileResponseModel

data class NewCustomerResponseModel(
    @SerializedName("customer")
    val customer: CustomerProfileResponseModel?,
    @SerializedName("customer_token")
    val customerToken: CustomerTokenResponseModel?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
