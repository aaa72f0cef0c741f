/*
 * Holds the uid of an option value to select in advance, read by Gson from option_value_uid.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class Preselect(
    @SerializedName("option_value_uid")
    val optionValueUid: String
)
