/*
 * Gson model of a product category that holds only its name.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class ProductCategoryNetworkModel(@SerializedName("name") val name: String)
