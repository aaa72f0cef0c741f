/*
 * Describes one selectable value of a configurable option: its uid, value index and label, plus
 * swatch data that may be absent.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class ConfigurableOptionsValueResponseModel(
    @SerializedName("uid")
    val uid: String,
    @SerializedName("value_index")
    val valueIndex: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("swatch_data")
    val swatchData: SwatchDataResponseModel?
)
