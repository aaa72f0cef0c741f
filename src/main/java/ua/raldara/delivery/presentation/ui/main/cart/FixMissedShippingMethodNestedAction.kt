/*
 * Adapts a no-argument action into a suspend function taking a CoroutineScope. The scope is never
 * used, and invoking the function just runs the action.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import kotlinx.coroutines.CoroutineScope

internal class FixMissedShippingMethodNestedAction(
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = action()
}
