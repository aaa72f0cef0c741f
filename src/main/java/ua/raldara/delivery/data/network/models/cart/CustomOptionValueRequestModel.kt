/*
 * A chosen option value by string id; qty defaults to 1 but is nullable.
 */
package ua.raldara.delivery.data.network.models.cart

data class CustomOptionValueRequestModel(
    val id: String,
    val qty: Int? = 1,
)
