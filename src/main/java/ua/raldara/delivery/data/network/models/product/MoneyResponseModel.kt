/*
 * Holds a money amount as Gson reads it, with value kept as a String beside its currency.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class MoneyResponseModel(
    @SerializedName("currency")
    val currency: String,
    @SerializedName("value")
    val value: String
)
