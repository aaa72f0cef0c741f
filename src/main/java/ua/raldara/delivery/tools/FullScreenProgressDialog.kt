/*
 * A DialogFragment whose view is the full-screen progress layout. isDialogVisible is true only
 * while the fragment's dialog exists and is showing, and false before creation or after dismissal.
 */
package ua.raldara.delivery.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ua.raldara.delivery.R

/** Full-screen progress shown by FullscreenProgressDialogDelegateImpl. */
class FullScreenProgressDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.full_screen_progress_layout, container, false)

    fun isDialogVisible() = dialog?.isShowing == true
}
