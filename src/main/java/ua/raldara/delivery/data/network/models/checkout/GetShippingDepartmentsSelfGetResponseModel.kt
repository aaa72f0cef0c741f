/*
 * Parses the getShippingDepartmentsSelfGet key into a list of departments that keeps the JSON
 * array order.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class GetShippingDepartmentsSelfGetResponseModel(
    @SerializedName("getShippingDepartmentsSelfGet")
    val departments: List<ShippingDepartmentSelfGetNetworkModel>,
)
