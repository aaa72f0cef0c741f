/*
 * Gson model for a popup's text and image fields, all nullable. The isNullOrEmpty extension checks
 * only imageMobile, so a popup with only a title or content still counts as empty.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

data class InfoPopupNetworkModel (
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("content_image")
    val contentImage: String?,
    @SerializedName("image_mobile")
    val imageMobile: String?,
)
