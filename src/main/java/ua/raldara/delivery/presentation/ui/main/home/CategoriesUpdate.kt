/*
 * State reducer that wraps each catalog category in an AdvancedCategoryModel and stores the
 * resulting list in a copy of HomeState.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.homeCategories.AdvancedCategoryModel
import ua.raldara.delivery.presentation.model.homeCategories.CatalogCategoryModel

internal class CategoriesUpdate(
    private val categories: List<CatalogCategoryModel>
) : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        // Every wrapper starts collapsed with oldPosition -1, so any earlier expansion is lost; an
        // empty input gives an empty list.
        val advancedCategories: List<AdvancedCategoryModel> = categories.map {
            AdvancedCategoryModel(
                data = it,
                isExpanded = false,
                oldPosition = -1
            )
        }
        return state.copy(categories = advancedCategories)
    }
}
