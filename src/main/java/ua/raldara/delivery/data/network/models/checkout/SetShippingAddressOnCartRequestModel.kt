/*
 * Carries a shipping address for a cart; when the flags are left out, they default to false, so
 * custom attributes are not replaced and the address is not saved.
 */
package ua.raldara.delivery.data.network.models.checkout

data class SetShippingAddressOnCartRequestModel(
    val phone: String,
    val firstname: String,
    val lastName: String,
    val city: String,
    val customAttributes: List<CustomAttributeNetworkModel>,
    val replaceCustomAttributes: Boolean = false,
    val saveInAddressBook: Boolean = false
)
