/*
 * Generic Gson wrapper that reads a value of type T from the customer field.
 */
package ua.raldara.delivery.data.network.models.customer

import com.google.gson.annotations.SerializedName

data class CustomerResponseModel<T>(
    @SerializedName("customer")
    val customer: T?
)
