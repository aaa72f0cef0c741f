/*
 * Carries a product label read by Gson from product_* keys: text, image and custom style, each
 * nullable so any may be missing.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class LabelResponseModel(
    @SerializedName("product_text")
    val title: String?,
    @SerializedName("product_image")
    val image: String?,
    @SerializedName("product_custom_style")
    val style: String?
)
