/*
 * Hosts the notifications navigation graph. When started with a uuid extra, it jumps from the list
 * straight to the details destination on first creation. newIntent and getUUID share UUID_KEY, so
 * the extra that is written is the one read back.
 */
package ua.raldara.delivery.presentation.ui.notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.NotificationsScreenBinding

class NotificationsActivity : BaseActivity<NotificationsScreenBinding>() {

    companion object {
        fun newIntent(
            context: Context,
            uuid: String? = null,
        ) = Intent(context, NotificationsActivity::class.java).apply {
            putExtra(UUID_KEY, uuid)
        }


        fun getUUID(intent: Intent): String? = intent.getStringExtra(UUID_KEY)
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = NotificationsScreenBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on a fresh start. After recreation the navigation back stack is restored,
        // and navigating again would push a second details screen.
        if (savedInstanceState == null) getUUID(intent)?.let {
            val navController =
                supportFragmentManager.findFragmentById(R.id.notificationsNavHostFragment)
                    .let { it as NavHostFragment }.navController

            // A failed navigation is reported to Crashlytics instead of crashing the app, which
            // leaves the list on screen.
            try {
                navController.navigate(NotificationsListFragmentDirections.showDetails(null))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}

private const val UUID_KEY = "uuid"
