/*
 * Unwraps the single product object found under the "catalogProduct" key of a response.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class CatalogProductResponseModel(
    @SerializedName("catalogProduct")
    val product: ProductResponseModel
)
