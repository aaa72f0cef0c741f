/*
 * Debounces suspend actions: launchAction stores one pending action and its id, then launches a
 * coroutine on the io dispatcher that waits the delay, clears the pending fields and runs the
 * action. The chosen strategy decides what happens to an action that is still waiting.
 * lastActionId, lastAction and lastJob are mutable state shared by the public methods and those
 * launched coroutines.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import ua.raldara.delivery.core.base.CustomDispatchers

class ActionManager(
    val coroutineScope: CoroutineScope,
    val dispatchers: CustomDispatchers
) {

    enum class PreviousAction {
        CancelPrevious, ExecutePrevious, CancelCurrentIfDifferentId
    }

    companion object {
        const val defaultDelay = 1500L
    }

    private var lastActionId: String? = null
    private var lastAction: (suspend () -> Unit)? = null

    private var lastJob: Job? = null

    /**
     * Example with the default strategy: id "a" and then "a" again within 1500 ms cancels the
     * first job, so only the second runs. Id "b" while "a" waits runs "a" at once, joins it and
     * never schedules "b".
     */
    suspend fun launchAction(
        actionDelay: Long = defaultDelay,
        strategy: PreviousAction = PreviousAction.CancelCurrentIfDifferentId,
        actionId: String?,
        action: suspend () -> Unit
    ) {
        when (strategy) {
            PreviousAction.CancelPrevious -> {
                Timber.d("Cancel previous and schedule current")
                lastJob?.cancel()
            }
            PreviousAction.ExecutePrevious -> {
                Timber.d("Execute previous and schedule current")
                executeLastAction()
                lastJob?.join()
            }
            PreviousAction.CancelCurrentIfDifferentId -> {
                // A pending action with another id is flushed and the new one is dropped
                if (lastActionId != null && lastActionId != actionId) {
                    Timber.d("Execute previous and return. Different ids - last = $lastActionId. current = $actionId")
                    executeLastAction()
                    lastJob?.join()
                    return
                } else {
                    Timber.d("Cancel previous and schedule current - same id")
                    lastJob?.cancel()
                }
            }
        }
        lastAction = action
        lastActionId = actionId

        Timber.d("Scheduled new action with delay $actionDelay")
        lastJob = coroutineScope.launch(dispatchers.io) {
            if (actionDelay > 0) delay(actionDelay)
            // The action is read from the field after the delay. The fields are cleared before it
            // is invoked, so a call made while it runs schedules a new action.
            val pending = lastAction
            lastActionId = null
            lastAction = null
            pending?.invoke()
        }
    }

    /**
     * Runs the pending action at once on a new job without joining it. The fields are cleared only
     * after the action finishes.
     */
    fun executeLastAction() {
        if (lastAction != null) lastJob?.cancel()
        lastJob = coroutineScope.launch(dispatchers.io) {
            lastAction?.invoke()
            lastActionId = null
            lastAction = null
        }
    }

    fun cancelLastAction() {
        Timber.d("Cancel last action")
        lastJob?.cancel()
        lastJob = null
        lastActionId = null
        lastAction = null
    }

    /**
     * True when nothing is pending or the pending action has the same id, which is when the
     * default strategy replaces the pending action instead of flushing it.
     */
    fun isSameId(id: String): Boolean = lastActionId == null || lastActionId == id

}
