/*
 * Carries an address to send to the server, built from a custom attribute list of the checkout
 * model type. It has no @SerializedName annotations, so JSON keys follow the property names.
 */
package ua.raldara.delivery.data.network.models.customer

import ua.raldara.delivery.data.network.models.checkout.CustomAttributeNetworkModel

data class AddressRequestModel(
    val id: Int,
    val addressTitle: String,
    val phone: String,
    val firstName: String,
    val lastName: String,
    val city: String,
    val customAttributes: List<CustomAttributeNetworkModel>,
    val isDefaultShipping: Boolean,
)
