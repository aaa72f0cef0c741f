/*
 * Gets the device location and reports it through UserLocationCallbacks. getLocation checks the
 * fine-location permission and, when it is missing, calls onRequestPermission. The caller later
 * passes the outcome to setRequestPermissionResult. With permission granted, the last known
 * location is tried first. If that is null, high-accuracy updates are requested, and they are
 * removed once a location arrives. A failed last-location task, or a null entry in a result, goes
 * to onLocationFailure.
 */
package ua.raldara.delivery.tools

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

class UserLocationTool(
	private val callbacks: UserLocationCallbacks,
	private val context: Context,
	private val fusedLocationClient: FusedLocationProviderClient
) {
	
	fun getLocation() {
		if (checkPermission()) {
			requestWithProvider()
		}
	}
	
	private fun requestWithProvider() {
		// The last-location query uses a client obtained from LocationServices, while updates and
		// their removal go through the injected fusedLocationClient.
		val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
		fusedLocationProviderClient.lastLocation.addOnCompleteListener {
			if (!it.isSuccessful) {
				callbacks.onLocationFailure()
			} else if (it.result == null) {
				requestLocation()
			} else {
				callbacks.onLocationHandled(it.result)
			}
		}
	}
	
	private fun requestLocation() {
		val locationRequest = LocationRequest.create()
			.apply {
				priority = LocationRequest.PRIORITY_HIGH_ACCURACY
				// Updates keep arriving at this interval until a non-null location causes
				// removeCallback to run.
				interval = 20_000  // 20 seconds
			}
		
		fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
	}
	
	/**
	 * Each non-null location in a batch reaches onLocationHandled, so a batch holding several
	 * locations reports several times before the updates stop.
	 */
	private val locationCallback = object : LocationCallback() {
		override fun onLocationResult(locationResult: LocationResult) {
			locationResult?.locations?.forEach { location ->
				if (location != null) {
					callbacks.onLocationHandled(location)
					removeCallback()
				} else {
					callbacks.onLocationFailure()
				}
			}
		}
	}
	
	/**
	 * Public, so the caller can stop any pending updates itself.
	 */
	fun removeCallback() {
		fusedLocationClient.removeLocationUpdates(locationCallback)
	}
	
	private fun checkPermission(): Boolean {
		return if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context,
				Manifest.permission.ACCESS_FINE_LOCATION)
		) {
			true
		} else {
			callbacks.onRequestPermission()
			false
		}
	}
	
	/**
	 * true retries through the last-location path, false reports failure, and null does nothing.
	 */
	fun setRequestPermissionResult(isPermissionGranted: Boolean?) {
		when (isPermissionGranted) {
			true -> requestWithProvider()
			false -> callbacks.onLocationFailure()
			null -> {}
		}
	}
	
	interface UserLocationCallbacks {
		fun onLocationHandled(location: Location)
		fun onRequestPermission()
		fun onLocationFailure()
	}
	
}
