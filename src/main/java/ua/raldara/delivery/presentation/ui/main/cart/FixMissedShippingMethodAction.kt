/*
 * Wraps a plain no-argument action as a suspend function of CoroutineScope. The scope is ignored,
 * and the action runs directly when invoked.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import kotlinx.coroutines.CoroutineScope

internal class FixMissedShippingMethodAction(
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = action()
}
