/*
 * Holds a department's address and its coordinates for a map.
 */
package ua.raldara.delivery.presentation.model.addressBook

data class DepartmentMapModel(
    val address: String,
    val latitude: Double,
    val longitude: Double
)
