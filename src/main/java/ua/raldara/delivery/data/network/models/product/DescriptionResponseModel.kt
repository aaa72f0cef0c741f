/*
 * Wraps a product description whose html field may be null when absent.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class DescriptionResponseModel(
    @SerializedName("html")
    val html: String?
)
