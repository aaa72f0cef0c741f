/*
 * Constant names must match the uppercased strings that RegionDataModel passes to valueOf.
 */
package ua.raldara.delivery.presentation.model.location

enum class RegionCalculatedType {
    DEFAULT,
    NEAR_POLYGON,
    INSIDE_POLYGON,
    SELECTED
}
