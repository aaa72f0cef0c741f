/*
 * Factory function that builds a new DiscountsAdapter on every call and never reuses one.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import ua.raldara.delivery.presentation.adapters.DiscountsAdapter

internal object DiscountsAdapterFactory : () -> DiscountsAdapter {
    override fun invoke(): DiscountsAdapter {
        return DiscountsAdapter()
    }
}
