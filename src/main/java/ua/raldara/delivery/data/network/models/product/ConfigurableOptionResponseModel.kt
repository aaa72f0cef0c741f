/*
 * Describes one configurable product option read from JSON: its numeric and attribute ids, label,
 * position, default flag, attribute code and owning product id.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

/**
 * The values list is nullable because a response may omit it, so callers must handle null as well
 * as empty.
 */
data class ConfigurableOptionResponseModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("attribute_id")
    val attributeId: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("use_default")
    val useDefault: Boolean,
    @SerializedName("attribute_code")
    val attributeCode: String,
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("values")
    val values: List<ConfigurableOptionsValueResponseModel>?,
)
