/*
 * Gson model that reads the new customer result from the createNewCustomerWithSmsHash field.
 */
package ua.raldara.delivery.data.network.models.registration

import com.google.gson.annotations.SerializedName

data class CreateCustomerResponseModel(
    @SerializedName("createNewCustomerWithSmsHash")
    val newCustomer: NewCustomerResponseModel
)
