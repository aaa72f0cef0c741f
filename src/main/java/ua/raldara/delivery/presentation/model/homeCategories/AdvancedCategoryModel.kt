/*
 * Pairs a catalog category with mutable expansion state and a remembered former position.
 */
package ua.raldara.delivery.presentation.model.homeCategories

data class AdvancedCategoryModel(
    val data: CatalogCategoryModel,
    var isExpanded: Boolean = false,
    var oldPosition: Int,
)
