/*
 * Layout kinds for main-screen categories; None is the value used when the type is null.
 */
package ua.raldara.delivery.presentation.model.homeCategories

enum class MainScreenCategoryType {
    None,
    HorizontalShort,
    HorizontalLong,
    VerticalShort,
    VerticalLong,
}
