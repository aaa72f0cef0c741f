/*
 * Searches products within one category by turning the category id into a select filter on
 * category_id, which goes ahead of any filters the caller passes.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.data.network.models.searchAndFilter.FilterOption
import ua.raldara.delivery.data.network.repository.ProductsRepository
import ua.raldara.delivery.presentation.model.product.ProductsListModel

class SearchProductsByCategoryUseCase(
    private val productsRepository: ProductsRepository,
) {

    operator fun invoke(
        categoryId: String, page: Int, sortingType: String? = null,
        sortingDirection: String? = null,
        filters: List<Aggregation> = emptyList()
    ): Either<Failure, ProductsListModel?> {

        val filterCategory = Aggregation(
            attributeCode = "category_id",
            type = "select",
            selectedOptions = listOf(FilterOption(value = categoryId)),
            options = emptyList()
        )
        // Each caller filter has its selectedOptions replaced by its full options list, so a
        // filter with options A and B is sent with both selected.
        val allFilters = listOf(filterCategory) + filters.map { it.copy(selectedOptions = it.options) }
        // Requests the given page with 10 items and an empty name, and passes sorting type and
        // direction through unchanged.
        return productsRepository.searchFullProductByName(
            "", page, 10, sortingType = sortingType, direction = sortingDirection, selectedAggregations = allFilters
        )
    }

}
