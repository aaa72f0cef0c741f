package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

//Response model for delete customer request
class DeleteCustomerNetworkResponse(
    @SerializedName("deleteCustomer")
    val deleteCustomer: ResultNetworkModel
)
