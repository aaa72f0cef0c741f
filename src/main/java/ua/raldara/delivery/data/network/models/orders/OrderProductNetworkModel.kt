/*
 * One ordered product line, whose sale price and list attributes reuse the product package's
 * response models.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.AttributeResponseModel
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

/**
 * Quantity is an Int read from quantity_ordered; listAttributes may be null.
 */
data class OrderProductNetworkModel(
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("quantity_ordered")
    val quantity: Int,
    @SerializedName("product_sale_price")
    val price: MoneyResponseModel,
    @SerializedName("attributes_on_product_list")
    val listAttributes: List<AttributeResponseModel>?
)
