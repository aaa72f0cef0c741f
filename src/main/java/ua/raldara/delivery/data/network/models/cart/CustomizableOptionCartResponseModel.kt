/*
 * A customizable option on a cart item, read from JSON; every field, including the values list, is
 * nullable, so callers must handle missing keys.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class CustomizableOptionCartResponseModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_required")
    val isRequired: Boolean?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("values")
    val values: List<CustomizableOptionValueResponseModel>?,
)
