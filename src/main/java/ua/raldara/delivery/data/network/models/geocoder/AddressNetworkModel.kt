/*
 * Wraps one geocoder result and exposes its parts as computed properties that look up components
 * by AddressComponent type. Each getter searches the components list on every read, so nothing is
 * cached.
 */
package ua.raldara.delivery.data.network.models.geocoder

import com.google.gson.annotations.SerializedName

data class AddressNetworkModel(
    @SerializedName("formatted_address")
    val formattedAddress: String,
    @SerializedName("place_id")
    val placeId: String,
    @SerializedName("address_components")
    val components: List<AddressComponentNetworkModel>,
) {
    // Falls back to the stored value when the address has no country component
    var countryCode: String? = ""
        get() = getComponent(AddressComponent.Country)?.shortName ?: field
    /**
     * Country and street use the long name, while city, postal code and house use the short name.
     */
    val country: String? get() = getComponent(AddressComponent.Country)?.longName
    val city: String? get() = getComponent(AddressComponent.City)?.shortName
    val postalCode: String? get() = getComponent(AddressComponent.PostCode)?.shortName
    val street: String? get() = getComponent(AddressComponent.Street)?.longName
    val house: String? get() = getComponent(AddressComponent.House)?.shortName

    /**
     * Returns the first component whose types include the enum's string, or null if none does;
     * with two "locality" entries the earlier one wins.
     */
    private fun getComponent(type: AddressComponent): AddressComponentNetworkModel? {
        return components.firstOrNull { it.types.contains(type.type) }
    }

}
