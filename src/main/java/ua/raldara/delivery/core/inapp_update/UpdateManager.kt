/*
 * Wraps the AppCompatActivity.checkAppUpdate extension so callers can keep the activity once and
 * run the update check through an object.
 */
package ua.raldara.delivery.core.inapp_update

import androidx.appcompat.app.AppCompatActivity

class UpdateManager(private val activity: AppCompatActivity) {

    fun checkAppUpdate(
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) = activity.checkAppUpdate(
        onSuccess = onSuccess,
        onFail = onFail
    )
}
