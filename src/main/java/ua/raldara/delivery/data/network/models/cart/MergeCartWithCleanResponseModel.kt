/*
 * Wraps the cart Gson reads from the assignCustomerToGuestCartWithClear result key.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class MergeCartWithCleanResponseModel(
    @SerializedName("assignCustomerToGuestCartWithClear")
    val cartAfterMerge: SimpleCartResponseModel
)
