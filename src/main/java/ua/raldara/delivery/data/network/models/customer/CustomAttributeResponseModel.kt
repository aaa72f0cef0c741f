/*
 * Holds one custom attribute as a code and value pair; "value" has no annotation, so it matches
 * the JSON key "value".
 */
package ua.raldara.delivery.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class CustomAttributeResponseModel(
    @SerializedName("attribute_code")
    val attributeCode: String,
    val value: String
)
