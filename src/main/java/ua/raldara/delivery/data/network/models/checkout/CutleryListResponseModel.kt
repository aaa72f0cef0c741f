/*
 * Gson reads the getCutleryList JSON array into a list of cutlery groups.
 */
package ua.raldara.delivery.data.network.models.checkout

import com.google.gson.annotations.SerializedName

data class CutleryListResponseModel(
    @SerializedName("getCutleryList") val cutleryList: List<CutleryItemsNetworkModel>
)
