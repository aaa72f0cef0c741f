/*
 * Generic Gson wrapper that reads a value from the updateCustomer field.
 */
package ua.raldara.delivery.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class UpdatedCustomer<T>(
    @SerializedName("updateCustomer")
    val updateCustomer: T?
)
