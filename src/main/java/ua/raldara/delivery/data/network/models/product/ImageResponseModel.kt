/*
 * Pairs an image URL with its ResolutionModel, both read by Gson from the url and resolution keys.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class ImageResponseModel(
    @SerializedName("url")
    val url: String,
    @SerializedName("resolution")
    val resolution: ResolutionModel
)
