/*
 * Wraps Android activity-result launchers for the location permission request, the app settings
 * screen and the GPS settings screen, and reports outcomes through two replaceable callbacks,
 * granted and denied. One of the two initLocationPermissions overloads must run first, because
 * each lateinit launcher is assigned only there, and askPermissions, openAppLocationSettings and
 * openGPSSettings launch them. The permission result map is reduced by handleResult. When the user
 * returns from either settings screen, its result intent is ignored and the current system state
 * is read again. The fragment overload can send a permanent denial to app settings instead of
 * reporting it.
 */
package ua.raldara.delivery.tools.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import ua.raldara.delivery.core.extensions.isGPSEnabled
import ua.raldara.delivery.core.extensions.isLocationPermissionsGranted as isContextLocationGranted
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.shouldShowLocationRationale

/**
 * The callbacks are plain vars, so they can be passed here, replaced later through
 * onLocationPermissionGranted or onLocationPermissionDenied, or left as the default no-ops.
 */
class LocationPermissionsDelegate(
    var locationDeniedCallback: () -> Unit = {},
    var locationGrantedCallback: () -> Unit = {},
) {
    // Only askPermissions sets this to true, and only the activity overload's permission callback
    // resets it to false.
    var permissionDialogVisible = false
        private set

    // Only the fragment overload reads this flag; when it is false, a permanent denial goes to
    // handleResult instead of opening app settings.
    var shouldShowGpsDialog: Boolean = true
    // Calling askPermissions or either open method before an init overload throws
    // UninitializedPropertyAccessException, because these launchers are lateinit.
    private lateinit var locationPermissionRequestLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var enableGpsLauncher: ActivityResultLauncher<Intent>
    private lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>

    // registerForActivityResult must be called before the host reaches STARTED, so this belongs in
    // onCreate or earlier.
    fun initLocationPermissions(activity: ComponentActivity) {
        locationPermissionRequestLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            permissionDialogVisible = false
            handleResult(it)
        }
        enableGpsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The GPS screen returns nothing useful, so the provider state is checked directly
            // after the user comes back.
            val isLocationEnabled = isGPSLocationEnabled(activity)
            if (isLocationEnabled) {
                locationGrantedCallback()
            } else {
                locationDeniedCallback()
            }
        }
        locationSettingsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val hasPermissions = isLocationPermissionsGranted(activity)
            if (hasPermissions) {
                locationGrantedCallback()
            } else {
                locationDeniedCallback()
            }
        }
    }

    // Inside these callbacks, requireContext and requireActivity throw if the fragment is no
    // longer attached.
    fun initLocationPermissions(fragment: Fragment) {
        locationPermissionRequestLauncher =
            fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                val hasPermissions = fragment.requireContext().isContextLocationGranted()
                val shouldShowRationale = fragment.requireActivity().shouldShowLocationRationale()
                // For example, a user who denied and chose not to be asked again gives
                // hasPermissions false, rationale false and flag true, so app settings open and
                // the outcome arrives later from locationSettingsLauncher. After a first plain
                // denial the rationale is true, so handleResult reports denied.
                if (!hasPermissions && !shouldShowRationale && shouldShowGpsDialog) {
                    openAppLocationSettings(fragment.requireContext())
                } else {
                    handleResult(permissions)
                }
            }
        enableGpsLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            val isLocationEnabled = isGPSLocationEnabled(fragment.requireContext())
            if (isLocationEnabled) {
                locationGrantedCallback()
            } else {
                locationDeniedCallback()
            }
        }
        locationSettingsLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            logUnlimited("===LocationPermissionsDelegate->initLocationPermissions->locationSettingsLauncher")
            // Проверяем права после возврата из настроек
            val context = fragment.context ?: return@registerForActivityResult
            if (isLocationPermissionsGranted(context)) {
                locationGrantedCallback()
            } else {
                locationDeniedCallback()
            }
        }
    }

    // Fine location is checked before coarse, and either one alone counts as granted; a missing
    // key counts as false and leads to denied.
    private fun handleResult(permissions: Map<String, Boolean>) {
        logUnlimited("===LocationPermissionsDelegate->handleResult->")
        when {
            permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false -> {
                //Location permission granted
                locationGrantedCallback()
            }

            permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false -> {
                //Coarse location permission granted
                locationGrantedCallback()
            }

            else -> {
                locationDeniedCallback()
            }
        }
    }

    // Both permissions are requested together so the user may grant only approximate location; the
    // answer arrives asynchronously in the callback of whichever init overload ran.
    fun askPermissions() {
        logUnlimited("===LocationPermissionsDelegate->askPermissions->")
        permissionDialogVisible = true
        locationPermissionRequestLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
            )
        )
    }

    fun openAppLocationSettings(context: Context) {
        logUnlimited("===LocationPermissionsDelegate->openAppLocationSettings->")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The package URI targets this app's own details page, where its permissions can be
            // changed.
            data = Uri.fromParts("package", context.packageName, null)
        }
        locationSettingsLauncher.launch(intent)
    }

    fun openGPSSettings() {
        logUnlimited("===LocationPermissionsDelegate->openGPSSettings->")
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The outcome comes from enableGpsLauncher's callback, which re-reads the GPS state.
        enableGpsLauncher.launch(intent)
    }

    fun isGPSLocationEnabled(context: Context): Boolean {
        logUnlimited("===LocationPermissionsDelegate->isGPSLocationEnabled->")
        return context.isGPSEnabled()
    }

    fun isLocationPermissionsGranted(context: Context): Boolean {
        logUnlimited("===LocationPermissionsDelegate->isLocationPermissionsGranted->")
        return context.isContextLocationGranted()
    }

    fun shouldShowRationale(activity: Activity): Boolean {
        return activity.shouldShowLocationRationale()
    }

    // This replaces the callback for every later result, including results from launches already
    // in progress.
    fun onLocationPermissionGranted(callback: () -> Unit) {
        locationGrantedCallback = callback
    }

    fun onLocationPermissionDenied(callback: () -> Unit) {
        locationDeniedCallback = callback
    }
}
