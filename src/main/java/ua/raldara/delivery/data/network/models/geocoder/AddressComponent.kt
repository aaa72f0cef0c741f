/*
 * Maps each address part to the type string that geocoder components carry.
 */
package ua.raldara.delivery.data.network.models.geocoder

enum class AddressComponent(val type: String) {
    Country("country"),
    PostCode("postal_code"),
    City("locality"),
    Street("route"),
    House("street_number");
}
