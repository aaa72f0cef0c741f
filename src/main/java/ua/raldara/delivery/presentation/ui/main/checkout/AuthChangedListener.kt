/*
 * Function object that forwards a possibly null Intent unchanged to the fragment's onAuthChanged
 * handler.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.content.Intent

internal class AuthChangedListener(
    private val fragment: CheckoutFragment
) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        fragment.onAuthChanged(intent)
    }
}
