/*
 * Holds one banner record as Gson reads it from JSON, mapping snake_case keys to properties; the
 * activity flag arrives as an integer, and the link and category fields are nullable, so each may
 * be null.
 */
package ua.raldara.delivery.data.network.models.banner

import com.google.gson.annotations.SerializedName

data class BannerNetworkModel(
    @SerializedName("is_active") val isActive: Int,
    @SerializedName("position") val position: Int,
    @SerializedName("title") val title: String,
    @SerializedName("mobile_banner") val mobileBanner: String,
    @SerializedName("url_type") val urlType: String?,
    @SerializedName("url_value") val urlValue: String?,
    @SerializedName("category_size") val categorySize: Int?,
    @SerializedName("category_name") val categoryName: String?
)
