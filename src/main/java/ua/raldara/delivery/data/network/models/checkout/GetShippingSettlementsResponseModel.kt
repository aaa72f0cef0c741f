/*
 * Maps the getShippingSettlements JSON key to one settlements model through Gson's SerializedName.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class GetShippingSettlementsResponseModel(
    @SerializedName("getShippingSettlements")
    val settlements: ShippingSettlementsNetworkModel,
)
