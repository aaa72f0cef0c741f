/*
 * Unwraps the object under the syncFastOperatorSettings JSON key into one settings value.
 */
package ua.raldara.delivery.data.network.models.fastoperator

import com.google.gson.annotations.SerializedName

data class SyncFastOperatorSettingsResponseModel(
    @SerializedName("syncFastOperatorSettings")
    val settings: FastOperatorSettingsNetworkModel
)
