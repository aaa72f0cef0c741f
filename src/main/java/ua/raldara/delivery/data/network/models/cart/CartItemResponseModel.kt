/*
 * Describes one cart line as Gson reads it from a network response. Each property is filled from
 * the JSON key in its annotation, not from its Kotlin name. Renaming a property therefore leaves
 * parsing unchanged, while editing a key string breaks that field's mapping.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.product.MoneyResponseModel
import ua.raldara.delivery.data.network.models.product.ProductResponseModel

/**
 * Only uid, id, quantity and the two flags are non-null; the product, prices, option lists, sauce
 * quantity and errors are nullable and need null checks by readers.
 */
data class CartItemResponseModel(
    @SerializedName("uid") val uid: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("product") val product: ProductResponseModel?,
    @SerializedName("errors") val errors: List<ErrorNetworkModel>?,
    @SerializedName("id") val id: String,
    @SerializedName("prices") val prices: PricesResponseModel?,
    @SerializedName("configurable_options") val configurableOptions: List<ConfigurableOptionCartResponseModel>?,
    @SerializedName("customizable_options") val customizableOptions: List<CustomizableOptionCartResponseModel>?,
    @SerializedName("is_sauce") val isSauce: Boolean,
    @SerializedName("sauce_free_qty") val sauceFreeQty: Int?,
    @SerializedName("product_price") val productPrice: MoneyResponseModel?,
    @SerializedName("is_gift") val isGiftProduct: Boolean
)
