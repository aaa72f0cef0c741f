/*
 * Top-level geocoder reply holding the list of address results.
 */
package ua.raldara.delivery.data.network.models.geocoder

data class GeocoderNetworkResponse(
    val results: List<AddressNetworkModel>
)
