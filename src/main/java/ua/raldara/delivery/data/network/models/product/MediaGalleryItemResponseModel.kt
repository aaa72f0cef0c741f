/*
 * Represents one media gallery entry parsed by Gson. Its imageData comes from x_resizeable_image
 * and may be null beside the disabled flag.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName

data class MediaGalleryItemResponseModel(
    @SerializedName("disabled")
    val disabled: Boolean,
    @SerializedName("x_resizeable_image")
    val imageData: ImageResponseModel?
)
