package ua.raldara.delivery.tools

import android.content.Intent
import android.net.Uri
import ua.raldara.delivery.tools.location.LatLng

fun getEmailIntent(email: String): Intent =
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))

/**
 * Google Maps turn-by-turn navigation to the point.
 */
fun getNavigationGoogleMapIntent(location: LatLng): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${location.lat},${location.lng}"))
        .setPackage("com.google.android.apps.maps")
