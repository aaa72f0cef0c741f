/*
 * Function object that passes a possibly null Intent unchanged to the checkout fragment's
 * onAuthChanged.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.content.Intent

internal class AuthChangedHandler(
    private val fragment: CheckoutFragment
) : (Intent?) -> Unit {
    override fun invoke(intent: Intent?) {
        fragment.onAuthChanged(intent)
    }
}
