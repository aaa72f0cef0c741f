/*
 * Gson builds one order from JSON, nesting the total, product-line, address, payment-method and
 * store models under their snake_case keys; CustomerOrderNetworkResponse wraps one such order.
 */
package ua.raldara.delivery.data.network.models.orders

import com.google.gson.annotations.SerializedName

/**
 * Status, status label, status type, order date and shipping method type are nullable strings;
 * items is a mutable ArrayList while payment methods is a read-only List.
 */
data class OrderItemNetworkModel(
    @SerializedName("order_number")
    val number: String,
    @SerializedName("status")
    val status: String?,
    @SerializedName("status_label")
    val statusLabel: String?,
    @SerializedName("status_type")
    val statusType: String?,
    @SerializedName("order_date")
    val orderDate: String?,
    @SerializedName("total")
    val total: OrderTotalNetworkModel,
    @SerializedName("items")
    val items: ArrayList<OrderProductNetworkModel>,
    @SerializedName("shipping_method")
    val shippingMethod: String,
    @SerializedName("shipping_method_type")
    val shippingMethodType: String?,
    @SerializedName("shipping_address")
    val shippingAddress: OrderAddressNetworkModel,
    @SerializedName("payment_methods")
    val paymentMethod: List<OrdersPaymentMethodNetworkModel>,
    @SerializedName("store")
    val store: StoreNetworkModel,

)
