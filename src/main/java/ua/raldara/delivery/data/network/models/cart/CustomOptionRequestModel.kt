/*
 * Request data for one custom option: its numeric id plus the chosen values.
 */
package ua.raldara.delivery.data.network.models.cart

data class CustomOptionRequestModel(
    val id: Int,
    val values: List<CustomOptionValueRequestModel>
)
