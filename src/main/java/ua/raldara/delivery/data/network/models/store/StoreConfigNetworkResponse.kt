/*
 * Unwraps the storeConfig JSON object into a StoreConfigNetworkModel.
 */
package ua.raldara.delivery.data.network.models.store

import com.google.gson.annotations.SerializedName

data class StoreConfigNetworkResponse(
    @SerializedName("storeConfig") val config: StoreConfigNetworkModel
)
