/*
 * Maps a related-products response to a UI model by converting items through ProductModel's list
 * converter and copying productIsSet and totalCount unchanged.
 */
package ua.raldara.delivery.presentation.model.product

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.RelatedProductsResponseModel

/**
 * The empty-list default applies only to direct construction, because the converter always passes
 * a converted list.
 */
data class RelatedProductModel(
	val items: List<ProductModel> = emptyList(),
	val productIsSet: Boolean,
	val totalCount: Int
) {
	companion object: NetworkConverter<RelatedProductsResponseModel, RelatedProductModel> {
		override fun convertFromNetworkResponse(response: RelatedProductsResponseModel): RelatedProductModel {
			return RelatedProductModel(
				ProductModel.convertFromNetworkResponse(response.items),
				response.productIsSet,
				response.totalCount
			)
		}
	}
}
