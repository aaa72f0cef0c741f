/*
 * Wraps the product list read from the response's "products" key.
 */
package ua.raldara.delivery.data.network.models.searchAndFilter

import com.google.gson.annotations.SerializedName

data class ProductsSearchDataWrapper(
    @SerializedName("products") val products: ProductsResponseListModel
)
