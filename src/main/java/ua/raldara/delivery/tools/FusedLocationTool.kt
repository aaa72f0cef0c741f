/*
 * Turns the fused location provider's callback API into a suspend call that returns one location.
 * It registers a callback and resumes on the first result that carries any location. The callback
 * is removed on that result, and also when the coroutine is cancelled.
 */
package ua.raldara.delivery.tools

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Used when the caller passes no request: high accuracy, updates every 10 s, never faster than
 * every 5 s.
 */
private val defaultLocationRequest = LocationRequest.create().apply {
    interval = 10_000
    fastestInterval = 5_000
    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
}

@SuppressLint("MissingPermission")
suspend fun FusedLocationProviderClient.requestSingleLocationUpdate(
    locationRequest: LocationRequest = defaultLocationRequest
): Location =
    suspendCancellableCoroutine { cont ->
        val callback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // A result with an empty list is ignored, and the coroutine keeps waiting for the
                // next update.
                if (locationResult.locations.isNotEmpty()) {
                    // Unregister the callback and resume with the first location
                    removeLocationUpdates(this)
                    // The onCancellation lambda removes the callback again if the resumed
                    // coroutine is cancelled before it runs.
                    cont.resume(locationResult.locations.first()) {
                        removeLocationUpdates(this)
                    }
                }
            }
        }

        // Callbacks are delivered on the main looper, so the calling thread needs no looper of its
        // own.
        requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())

        // Also remove the callback upon cancellation of the coroutine
        cont.invokeOnCancellation { this.removeLocationUpdates(callback) }
    }
