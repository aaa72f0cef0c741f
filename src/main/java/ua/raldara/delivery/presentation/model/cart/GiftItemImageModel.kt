/*
 * Adapts a product image response into the all-string image shape used for gift items.
 */
package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.ImageResponseModel

data class GiftItemImageModel(
    val alt: String?,
    val height: String?,
    val src: String?,
    val width: String?
) {
    companion object : NetworkConverter<ImageResponseModel, GiftItemImageModel> {
        /**
         * The alt text is always an empty string. Height and width are the resolution numbers
         * turned into strings with toString, so a height of 300 becomes "300". The src is the
         * response url unchanged.
         */
        override fun convertFromNetworkResponse(response: ImageResponseModel) = GiftItemImageModel(
            "",
            response.resolution.height.toString(),
            response.url,
            response.resolution.width.toString()
        )
    }
}
