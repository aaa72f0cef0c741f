/*
 * Holds a configurable option chosen for a cart item, read from snake_case JSON keys; every field
 * is nullable, so a missing key leaves null.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class ConfigurableOptionCartResponseModel(
    @SerializedName("option_label")
    val optionLabel: String?,
    @SerializedName("value_label")
    val valueLabel: String?,
    @SerializedName("configurable_product_option_uid")
    val productOptionUid: String?,
    @SerializedName("configurable_product_option_value_uid")
    val productOptionValueUid: String?,
)
