/*
 * Decides whether the app may continue after an update check chosen by Config.inAppUpdatesType,
 * and reports back through onSuccess or onFail. The entry extension hands off to one of two
 * private checks. One asks Google Play's in-app update API and, when an immediate update is
 * possible, starts Play's update flow through the activity result registry. The other fetches
 * Firebase Remote Config values and compares them with BuildConfig.VERSION_NAME, then shows a
 * blocking or optional dialog that can send the user to the store page and close the activity.
 * Callbacks fire later from task listeners or dialog buttons, so callers must not assume either
 * has run when checkAppUpdate returns.
 */
@file:JvmName("UpdateManagerKt")

package ua.raldara.delivery.core.inapp_update

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_FIRST_USER
import android.app.Activity.RESULT_OK
import android.content.Context
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import io.github.g00fy2.versioncompare.Version
import ua.raldara.delivery.Config
import ua.raldara.delivery.InAppUpdatesType
import ua.raldara.delivery.BuildConfig
import ua.raldara.delivery.R
import ua.raldara.delivery.tools.openPlayStore

/**
 * With None the check is skipped and onSuccess runs synchronously, before this function returns.
 */
fun AppCompatActivity.checkAppUpdate(
    onSuccess: () -> Unit,
    onFail: () -> Unit
) {

    when (Config.inAppUpdatesType){
        InAppUpdatesType.Firebase -> {
            checkAppVersionFromFirebase(
                onSuccess = onSuccess,
                onFail = onFail
            )
        }
        InAppUpdatesType.InApp -> {
            checkAppVersionFromInApp(
                onSuccess = onSuccess,
                onFail = onFail
            )
        }
        InAppUpdatesType.None -> onSuccess()
    }

}

private fun AppCompatActivity.checkAppVersionFromInApp(
    onSuccess: () -> Unit,
    onFail: () -> Unit
) {
    // A new manager is created on each call, and the info task below resolves asynchronously with
    // Play's view of update availability.
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(this)
    // Returns a task that resolves to the update availability info.
    val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

    // Checks that the platform will allow the specified type of update.
    appUpdateInfoTask
        .addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            val starter: IntentSenderForResultStarter =
                IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                    val request = IntentSenderRequest.Builder(intent)
                        .setFillInIntent(fillInIntent)
                        .setFlags(flagsValues, flagsMask)
                        .build()

                    // Play calls this starter with its own intent sender. The request code and the
                    // last two arguments are ignored because the result comes back through this
                    // registry key rather than through onActivityResult.
                    val intentSenderLauncher = activityResultRegistry.register(
                        "in_app_update",
                        ActivityResultContracts.StartIntentSenderForResult()
                    ) { result ->
                        when(result.resultCode) {
                            // RESULT_FIRST_USER and RESULT_CANCELED both report failure, while on
                            // RESULT_OK the lambda returns without calling either callback.
                            RESULT_OK -> return@register
                            RESULT_FIRST_USER, RESULT_CANCELED -> onFail()
                        }
                    }

                    intentSenderLauncher.launch(request)
                }


            // Only an immediate, blocking update is started. If no update is available, or only a
            // flexible one is allowed, the app continues through onSuccess.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Play drives the update UI itself and calls the starter above to launch it.
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    starter,
                    UPDATE_REQUEST_CODE
                )
            } else {
                onSuccess()
            }
        }
        .addOnFailureListener {
            // Any failure of the availability query ends the check through onFail.
            onFail()
        }
}

private fun AppCompatActivity.checkAppVersionFromFirebase(
    onSuccess: () -> Unit,
    onFail: () -> Unit
) {
    // Settings are applied first, and the fetch starts only once that task completes, whether or
    // not it succeeded.
    Firebase.remoteConfig.apply {
        setConfigSettingsAsync(remoteConfigSettings {
            // Zero turns off fetch throttling, so every check goes to the server instead of
            // reusing cached values.
            minimumFetchIntervalInSeconds = 0
        }).addOnCompleteListener {
            // Passing the activity scopes the listener to it, so the result is dropped if the
            // activity stops before the fetch finishes.
            fetchAndActivate()
                .addOnCompleteListener(this@checkAppVersionFromFirebase) { task ->
                    if (task.isSuccessful) {
                        // Inside apply, getString with a String key is Remote Config's lookup,
                        // while the getString calls with R.string ids below resolve to the
                        // activity's resources.
                        val actualVersion: String = getString("actualAppVersionAndroid")
                        val minimalSupportedVersion: String =
                            getString("minimalSupportedAppVersionAndroid")
                        val installedVersion = BuildConfig.VERSION_NAME
                        // The minimal version is checked first. For example, with minimal 1.3.0
                        // and actual 1.5.0, installed 1.2.0 gets the forced dialog, installed
                        // 1.4.0 gets the optional one, and installed 1.5.0 gets no dialog.
                        if (Version(installedVersion) < Version(minimalSupportedVersion)) {
                            // user must update app
                            MaterialAlertDialogBuilder(
                                this@checkAppVersionFromFirebase,
                                R.style.AlertDialogTheme
                            )
                                .setTitle(getString(R.string.app_version_check_dialog_minimal_supported_version_title))
                                .setMessage(getString(R.string.app_version_check_dialog_minimal_supported_version_message))
                                .setPositiveButton(getString(R.string.app_version_check_dialog_update_btn)) { dialog, which ->
                                    openPlayMarketPage()
                                    // Finishing after opening the store means onSuccess is never
                                    // called on this path. The dialog is not cancellable, so this
                                    // button is the only way out.
                                    finish()
                                }
                                .setCancelable(false)
                                .show()
                        } else if (Version(installedVersion) < Version(actualVersion)) {
                            // user should update app, but may keep using the current version
                            MaterialAlertDialogBuilder(
                                this@checkAppVersionFromFirebase,
                                R.style.AlertDialogTheme
                            )
                                .setTitle(getString(R.string.app_version_check_dialog_actual_supporting_version_title))
                                .setMessage(getString(R.string.app_version_check_dialog_actual_supporting_version_message))
                                .setPositiveButton(getString(R.string.app_version_check_dialog_update_btn)) { dialog, which ->
                                    openPlayMarketPage()
                                    // As in the forced dialog, updating closes the activity, while
                                    // the negative button below lets the user carry on.
                                    finish()
                                }
                                .setNegativeButton(getString(R.string.app_version_check_dialog_cancel_btn)) { dialog, which ->
                                    onSuccess()
                                }
                                .setCancelable(false)
                                .show()
                        } else {
                            // The installed version is at or above the actual version, so no
                            // dialog is shown.
                            onSuccess()
                        }
                    } else {
                        // Fetch or activation failed, so onFail fires without any version
                        // comparison.
                        onFail()
                    }
                }.addOnCanceledListener {
                    // A cancelled fetch task also counts as failure.
                    onFail()
                }
        }
    }
}

private fun Context.openPlayMarketPage() {
    // Opens the store page for this fixed package name through openPlayStore.
    openPlayStore(packageName = "com.example.delivery")
}

/**
 * Request code handed to startUpdateFlowForResult, which the custom starter ignores.
 */
private const val UPDATE_REQUEST_CODE = 450
