package ua.raldara.delivery.tools

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The default network's state as a flow; UNKNOWN until the first callback arrives.
 */
class ConnectionManagerFlow(context: Context) {
    private val _state = MutableStateFlow(ConnectionState.UNKNOWN)
    val state: StateFlow<ConnectionState> = _state

    init {
        ConnectionManager.register(context) {
            _state.value = if (it) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
        }
    }
}
