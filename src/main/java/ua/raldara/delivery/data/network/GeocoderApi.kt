package ua.raldara.delivery.data.network

/**
 * Retrofit requires a base URL that ends in a slash, so the slash must stay.
 */
const val GEOCODER_BASE_API = "https://maps.googleapis.com/"
