/*
 * Wraps a suspend function so that rapid calls collapse into one. Each call cancels the pending
 * job and starts a new delay, so only the last argument given within waitMs reaches the
 * destination.
 */
package ua.raldara.delivery.core.base.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T : Any> debounce(
    waitMs: Long = 300L,
    coroutineScope: CoroutineScope,
    destinationFunction: suspend (T) -> Unit
): (T) -> Unit {
    var debounceJob: Job? = null
    return { destinationParam: T ->
        debounceJob?.cancel()
        debounceJob = coroutineScope.launch {
            delay(waitMs)
            destinationFunction(destinationParam)
        }
    }
}
