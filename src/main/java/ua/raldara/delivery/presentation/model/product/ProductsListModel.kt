/*
 * Builds the UI product list from a search response: items go through ProductModel's list
 * converter, and paging counts, sort fields and aggregations are copied across. Before the copy,
 * it mutates the response's price aggregation in place, so the aggregations it returns carry the
 * price bounds as options.
 */
package ua.raldara.delivery.presentation.model.product

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.data.network.models.searchAndFilter.FilterOption
import ua.raldara.delivery.data.network.models.searchAndFilter.ProductsSearchDataWrapper
import ua.raldara.delivery.data.network.models.searchAndFilter.SortFields

data class ProductsListModel(
	val products: List<ProductModel>,
	val totalCount: Int,
	val totalPages: Int,
	val currentPage: Int,
	val sortFields: SortFields?,
	val aggregations: List<Aggregation>?
) {
	companion object : NetworkConverter<ProductsSearchDataWrapper, ProductsListModel> {
		override fun convertFromNetworkResponse(response: ProductsSearchDataWrapper): ProductsListModel {

			// The price filter gets the min and max price as its two options
			response.products.aggregations?.firstOrNull { it.attributeCode == "price" }?.let {
				// This replaces any options the server sent, with min at index 0 and max at index
				// 1; for example, minPrice 12.5 and maxPrice 300.0 give the labels "12.5" and
				// "300.0". If aggregations is null or has no "price" entry, nothing changes.
				it.options = arrayListOf(
					FilterOption(
						label = response.products.minPrice.toString()
					),
					FilterOption(
						label = response.products.maxPrice.toString()
					)
				)
			}

			// The aggregations passed here are the same list as the response's, so the price edit
			// above shows up in the result.
			return ProductsListModel(
				ProductModel.convertFromNetworkResponse(
					response.products.items
				),
				response.products.totalCount,
				response.products.pageInfo.totalPages,
				response.products.pageInfo.currentPage,
				response.products.sortFields,
				response.products.aggregations
			)
		}
	}
}
