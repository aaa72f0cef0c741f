/*
 * Gson model of the revokeCustomerAndDeviceToken response. result is true only when the nested
 * result is true, and false when that field is absent.
 */
package ua.raldara.shopapp.data.network.models.firebase

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.ResultNetworkModel

class RevokeCustomerAndDeviceToken(
    @SerializedName("revokeCustomerAndDeviceToken")
    private val revoke: ResultNetworkModel?
) {
    val result get() = revoke?.result == true
}
