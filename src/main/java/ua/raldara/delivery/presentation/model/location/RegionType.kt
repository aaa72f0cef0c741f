/*
 * RegionDataModel matches these names ignoring case, so "monokitchen" gives MonoKitchen.
 */
package ua.raldara.delivery.presentation.model.location

enum class RegionType {
    Default,
    MonoKitchen
}
