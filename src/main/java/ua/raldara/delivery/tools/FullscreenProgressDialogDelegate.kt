/*
 * Contract for showing, checking and dismissing a fullscreen progress dialog through a
 * FragmentManager.
 */
package ua.raldara.delivery.tools

import androidx.fragment.app.FragmentManager

interface FullscreenProgressDialogDelegate {
	fun isProgressVisible(): Boolean
	fun showProgress(fm: FragmentManager, isCancelable: Boolean = true)
	fun dismissProgress()
}
