/*
 * Context helpers for location and notification permission checks, GPS state, manifest meta-data,
 * a LayoutInflater and a cache directory path.
 */
package ua.raldara.delivery.core.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

fun Context.isLocationPermissionsGranted(): Boolean {
    // Either grant counts, so a user who allowed only approximate location still gets true.
    return ContextCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

fun Activity.shouldShowLocationRationale(): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
            || ActivityCompat.shouldShowRequestPermissionRationale(this,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
}

fun Context.isNotificationPermissionGranted(): Boolean {
    return ContextCompat.checkSelfPermission(this,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED
}

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Context.getMetaDataValue(key: String): String {
    return this.packageManager.getApplicationInfo(
        this.packageName, PackageManager.GET_META_DATA
    ).metaData.get(key).toString()
}

fun Context.isGPSEnabled(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Only the GPS provider is checked; network-based location being on does not count.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.getCachePath(): String {
    // Prefers the app's external cache and falls back to the internal cacheDir when
    // externalCacheDir is null, for example when external storage is unavailable.
    return this.applicationContext
        .externalCacheDir
        ?.absolutePath ?: this.applicationContext
        .cacheDir
        .absolutePath
}
