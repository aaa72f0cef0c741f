/*
 * Holds the whole cart returned by the server, one level above the line items. Each entry of items
 * is parsed as a CartItemResponseModel, alongside cart-wide prices, gift, coupon, payment,
 * shipping, bonus and recommendation data.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.checkout.GiftDataNetworkModel
import ua.raldara.delivery.data.network.models.product.ProductResponseModel

/**
 * Several names differ from their keys, such as totalQty for total_quantity, and the plural
 * applied_coupons key maps to a single object; gift_data and applied_gift are parsed into two
 * different model types.
 */
data class CartNetworkModel(
    @SerializedName("id") val id:String,
    @SerializedName("items") val items: List<CartItemResponseModel>,
    @SerializedName("prices")val prices: PriceResponseModel,
    @SerializedName(value = "gift_data") val gift: GiftDataResponseModel,
    @SerializedName(value="total_quantity") val totalQty: Int,
    @SerializedName(value = "available_payment_methods") val availablePaymentMethods: List<PaymentMethodResponseModel>?,
    @SerializedName(value ="selected_payment_method") val selectedPaymentMethod: PaymentMethodResponseModel?,
    @SerializedName("applied_coupons") val appliedCoupon: CouponNetworkModel,
    @SerializedName(value="shipping_addresses") val shippingAddresses: List<ShippingAddressNetworkModel>?,
    @SerializedName(value = "bonus") val bonus: BonusResponseModel?,
    @SerializedName("applied_gift") val apliedGift: GiftDataNetworkModel,
    @SerializedName("recommended_products") val recommendedProducts: List<ProductResponseModel>?
)
