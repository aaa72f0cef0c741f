/*
 * Receives fetched catalog categories and passes them to the view model as a CategoriesUpdate,
 * which wraps each one for display.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.presentation.model.homeCategories.CatalogCategoryModel

internal class CategoriesHandler(
    private val viewModel: HomeViewModel
) : (List<CatalogCategoryModel>) -> Unit {

    override fun invoke(categories: List<CatalogCategoryModel>) {
        viewModel.updateState(CategoriesUpdate(categories))
    }
}
