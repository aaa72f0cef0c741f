package ua.raldara.delivery.presentation.ui.main.checkout

import ua.raldara.core.exception.Failure

/**
 * Progress of a one-off request shown by the screen: Loading, then Loaded with its data, then back
 * to Initial.
 */
sealed class ViewState<T>

class Initial<T> : ViewState<T>()

class Loading<T> : ViewState<T>()

data class Loaded<T>(val data: T) : ViewState<T>()

/**
 * A request result kept in state: data on success, failure otherwise; messages are the server's
 * texts for it.
 */
data class MutableViewState<T>(
    val initialized: Boolean = false,
    val data: T? = null,
    val failure: Failure? = null,
    val messages: List<String> = emptyList(),
)
