package ua.raldara.delivery.core.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches the given suspending action in the ViewModel's scope on the IO dispatcher.
 *
 * @param action a suspending function started on the IO dispatcher.
 */
@Deprecated(
    message = "Use viewModelScope.launch()",
    replaceWith = ReplaceWith("viewModelScope.launch(dispatchers.io)")
)
/**
 * Runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
fun ViewModel.launchInBackground(action: suspend () -> Unit) {
    viewModelScope.launch(Dispatchers.IO) { action() }
}

/**
 * Launches the given action in the ViewModel's scope on the main dispatcher.
 *
 * @param action a function run on the main dispatcher.
 */
@Deprecated(
    message = "Use viewModelScope.launch()",
    replaceWith = ReplaceWith("viewModelScope.launch(dispatchers.main)")
)
/**
 * The action is not suspending, so it runs start to finish on the main thread.
 */
fun ViewModel.launchInMain(action: () -> Unit) {
    viewModelScope.launch(Dispatchers.Main) { action() }
}

/**
 * Launches the given action in the ViewModel's scope on the default computation dispatcher.
 *
 * @param action a function run on the default dispatcher.
 */
@Deprecated(
    message = "Use viewModelScope.launch()",
    replaceWith = ReplaceWith("viewModelScope.launch(dispatchers.cpu)")
)
/**
 * Same, on the Default dispatcher; the action cannot suspend.
 */
fun ViewModel.launchInDefault(action: () -> Unit) {
    viewModelScope.launch(Dispatchers.Default) { action() }
}
