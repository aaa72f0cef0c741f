/*
 * Builds implicit intents that hand an email address, a map point, a phone number or a URL to
 * other apps. Only openPlayStore starts an activity itself; the other functions return the intent
 * for the caller to start.
 */
package ua.raldara.delivery.tools

import android.content.ActivityNotFoundException
import android.content.Context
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

/**
 * ACTION_DIAL only opens the dialer with the number filled in; it places no call.
 */
fun getCallNumberIntent(phone: String): Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))

fun String.getWebIntent(): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(this))

/**
 * The Play Store app, or its web page when the app is missing.
 */
fun Context.openPlayStore(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        // Reached when no app handles the market: scheme. An ActivityNotFoundException from this
        // second start is not caught and reaches the caller.
        startActivity("https://play.google.com/store/apps/details?id=$packageName".getWebIntent())
    }
}
