/*
 * Describes one gift product as Gson reads it from the gift list, reusing product-package models
 * for image, price and list attributes.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.AttributeResponseModel
import ua.raldara.delivery.data.network.models.product.ImageResponseModel
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel

/**
 * Gson ignores Kotlin nullability, so productName or productPrice can still be null when the key
 * is absent; productQty is a Double, allowing fractional quantities.
 */
data class GiftProductItemResponseModel(
    @SerializedName("product_id")
    val productId: Int,
    @SerializedName("x_resizeable_image")
    val productImage: ImageResponseModel?,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_type")
    val productType: String,
    @SerializedName("product_price")
    val productPrice: MoneyResponseModel,
    @SerializedName("product_qty")
    val productQty: Double,
    @SerializedName("product_sku")
    val productSku: String,
    @SerializedName("product_url")
    val productUrl: String,
    @SerializedName("attributes_on_product_list")
    val listAttributes: List<AttributeResponseModel>?
)
