/*
 * Gson model of a coupon that holds only its code, which may be absent.
 */
package ua.raldara.delivery.data.network.models.cart

import com.google.gson.annotations.SerializedName

data class CouponNetworkModel(@SerializedName("code") val code: String?)
