/*
 * Describes where a menu node leads, as a type string and optional data.
 */
package ua.raldara.delivery.data.network.models.mainScreenCategory

import com.google.gson.annotations.SerializedName

data class TargetData(
    @SerializedName("data")
    val data: String?,
    @SerializedName("type")
    val type: String
)
