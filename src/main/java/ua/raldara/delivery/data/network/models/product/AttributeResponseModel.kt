/*
 * Describes one product attribute read from JSON: a label and value, plus a unit and code that may
 * be absent and so are nullable.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class AttributeResponseModel(
    @SerializedName("attribute_label")
    val label: String,
    @SerializedName("attribute_value")
    val value: String,
    @SerializedName("attribute_uom")
    val unit: String?,
    @SerializedName("attribute_code")
    val code: String?
)
