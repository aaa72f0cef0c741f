/*
 * Base for screens built on a view binding. onCreate inflates the subclass's binding, makes it the
 * content view and keeps a top margin equal to the status bar height unless that is switched off,
 * then calls setupLayout. It also wraps a fullscreen progress dialog, a one-time user data sync
 * job and the push status report to NotificationsViewModel. handleFailure hides progress and
 * routes each Failure kind to the no-connection screen, to an error dialog, or to nothing.
 */
package ua.raldara.delivery.core.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.dialog.ErrorDialog
import ua.raldara.delivery.jobs.UserDataSyncJob
import ua.raldara.delivery.presentation.ui.no_connection.NoConnectionActivity
import ua.raldara.delivery.presentation.ui.notifications.NotificationsViewModel
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity() {

    /**
     * Holds the inflated binding for subclasses; it is null until onCreate sets it.
     */
    protected var binding: T? = null

    private val progressDelegate = FullscreenProgressDialogDelegateImpl()

    /**
     * Resolved lazily from Koin, so it is created on the first status report.
     */
    private val notificationsViewModel by viewModel<NotificationsViewModel>()

    /**
     * Read by the insets listener each time insets are applied.
     */
    private var isAppBarMargin = true

    abstract fun setBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun T.setupLayout() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBinding(layoutInflater, null).also {
            binding = it
            setContentView(it.root)
            // Content is drawn edge to edge; the status bar height is kept free unless disabled.
            ViewCompat.setOnApplyWindowInsetsListener(it.root) { view, insets ->
                view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // For example, a 24 px status bar gives a 24 px top margin, or 0 after
                    // disableAppBarMargin.
                    topMargin = if (isAppBarMargin) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0
                }
                // Insets are returned unconsumed, so child views still receive them.
                insets
            }
            // Runs after setContentView and after the listener is attached, so setupLayout works
            // on the live binding.
            it.setupLayout()
        }
    }

    open fun showProgress() = progressDelegate.showProgress(supportFragmentManager)

    open fun hideProgress() = progressDelegate.dismissProgress()

    open fun onFragmentCreate() {}

    fun enableAppBarMargin() = setAppBarMargin(true)

    fun disableAppBarMargin() = setAppBarMargin(false)

    private fun setAppBarMargin(enabled: Boolean) {
        isAppBarMargin = enabled
        // Asks for insets again so the listener reapplies the margin at once; before onCreate
        // there is no root and nothing happens.
        binding?.root?.let(ViewCompat::requestApplyInsets)
    }

    fun syncUserData() {
        // Each call enqueues a separate one-time request; repeated calls are not merged.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequestBuilder<UserDataSyncJob>().build())
    }

    fun checkAndNotifyAppStatus(action: (() -> Unit)? = null, forceCheck: Boolean = false) =
        sendNotifyAppStatus(NotificationManagerCompat.from(this).areNotificationsEnabled(), action, forceCheck)

    fun sendNotifyAppStatus(isPushEnabled: Boolean, action: (() -> Unit)? = null, isForceSend: Boolean = false) {
        notificationsViewModel.notifyAppStatus(isPushEnabled, action, isForceSend)
    }

    open fun handleFailure(failure: Failure) {
        // Progress is hidden first, so no spinner stays over the dialog or the new screen; for
        // NoDataError this is the only effect.
        hideProgress()
        when (failure) {
            is Failure.NetworkConnection -> startActivity(NoConnectionActivity.getIntent(this))
            is Failure.ServerErrorWithDescription -> ErrorDialog.getInstance(message = failure.message).show(supportFragmentManager)
            is Failure.ServerError -> ErrorDialog.getInstance(message = getString(R.string.error_server_not_respond)).show(supportFragmentManager)
            is Failure.NoDataError -> {}
        }
    }
}
