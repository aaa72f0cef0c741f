/*
 * Declares file-private type strings that match AddressComponent's values, under the JVM class
 * name GeocoderNetworkResponseKt.
 */
@file:JvmName("GeocoderNetworkResponseKt")

package ua.raldara.delivery.data.network.models.geocoder

private const val TYPE_COUNTRY = "country"
private const val TYPE_POST_CODE = "postal_code"
private const val TYPE_LOCALITY = "locality"
private const val TYPE_STREET = "route"
private const val TYPE_HOUSE = "street_number"
