/*
 * Converts one network cutlery entry into a presentation model that keeps its type, default count
 * and status, and wraps its product converted by ProductModel's own converter.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.CutleryItemNetworkModel
import ua.raldara.delivery.presentation.model.product.ProductModel

data class CutleryItemModel(
    val id: Int,
    val type: CutleryType,
    val defaultCount: Int,
    val status: Boolean,
    val product: ProductModel
) {

    /**
     * The companion implements NetworkConverter, so callers convert through
     * CutleryItemModel.convertFromNetworkResponse.
     */
    companion object : NetworkConverter<CutleryItemNetworkModel, CutleryItemModel> {
        override fun convertFromNetworkResponse(response: CutleryItemNetworkModel): CutleryItemModel {
            // CutleryType.valueOf throws IllegalArgumentException unless cutleryType matches an
            // enum name exactly. requireNotNull throws when product is null, so callers must drop
            // product-less entries first, as CutleryItemsModel does.
            return CutleryItemModel(
                id = response.entityId,
                type = CutleryType.valueOf(response.cutleryType),
                defaultCount = response.defaultCount,
                status = response.status,
                product = ProductModel.convertFromNetworkResponse(requireNotNull(response.product))
            )
        }
    }
}
