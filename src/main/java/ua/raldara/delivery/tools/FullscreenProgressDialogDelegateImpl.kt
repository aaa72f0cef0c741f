/*
 * Keeps at most one full-screen progress dialog per delegate instance, shown on a given
 * FragmentManager under a fixed tag. showProgress and dismissProgress both lock on the instance
 * and share the progressDialog reference, which serves as the "already showing" flag. A dismiss
 * clears that reference even when the dismiss fails, so a later show can run again.
 */
package ua.raldara.delivery.tools

import androidx.fragment.app.FragmentManager
import timber.log.Timber

class FullscreenProgressDialogDelegateImpl : FullscreenProgressDialogDelegate {

    companion object {
        private const val TAG = "FullscreenProgressDialogDelegate"
    }

    /**
     * Non-null from a successful show until the next dismissProgress. It records that a show was
     * made, not that the dialog is on screen.
     */
    private var progressDialog: FullScreenProgressDialog? = null

    override fun showProgress(fm: FragmentManager, isCancelable: Boolean) {
        synchronized(this) {
            // A destroyed manager cannot run transactions, so the call returns without creating a
            // dialog.
            if (fm.isDestroyed) {
                Timber.w("Attempting to show progress on destroyed FragmentManager")
                return
            }

            // Check if already visible
            if (progressDialog != null) {
                Timber.d("Progress dialog is already visible")
                return
            }

            // Remove any existing dialog with the same tag
            fm.findFragmentByTag(TAG)?.let { existingDialog ->
                try {
                    // A fragment under TAG can exist while progressDialog is null, for example one
                    // left on the manager when this reference was already cleared. commitNow
                    // removes it synchronously before the new one is added. A failed removal is
                    // logged and the show still goes ahead.
                    fm.beginTransaction()
                        .remove(existingDialog)
                        .commitNowAllowingStateLoss()
                } catch (e: Exception) {
                    Timber.e(e, "Failed to remove existing dialog fragment")
                }
            }

            try {
                // DialogFragment.show commits the given transaction itself, so the dialog is added
                // asynchronously after this returns.
                progressDialog = FullScreenProgressDialog().apply {
                    this.isCancelable = isCancelable
                    show(
                        fm.beginTransaction().setReorderingAllowed(true),
                        TAG
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to show progress dialog")
                // Clearing the reference lets the next showProgress try again instead of returning
                // early as "already visible".
                progressDialog = null
            }
        }
    }

    override fun dismissProgress() {
        synchronized(this) {
            try {
                progressDialog?.let { dialog ->
                    if (!dialog.isDetached) {
                        // State loss is allowed so a dismiss after onSaveInstanceState does not
                        // throw. A dialog whose show is still pending is removed after it is added.
                        dialog.dismissAllowingStateLoss()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to dismiss progress dialog")
            } finally {
                // Runs even when the dismiss throws, so a failed dismiss never blocks later shows.
                progressDialog = null
            }
        }
    }

    override fun isProgressVisible(): Boolean {
        // False whenever no dialog is held; otherwise the answer comes from the dialog's own
        // isDialogVisible.
        return progressDialog?.isDialogVisible() == true
    }
}
