// Stand-in for the Velvetec payment SDK's input field state (the SDK is not served).
package com.velvetec.ecomsdk.ui.components.state

sealed class InputFieldState(@get:JvmName("hasError") val isError: Boolean, val indicatorColor: Int) {
    object Focused : InputFieldState(false, 0xFF1E88E5.toInt())

    class Unfocused(val isEmpty: Boolean, isError: Boolean = false) :
        InputFieldState(isError, if (isError) 0xFFE53935.toInt() else 0xFF9E9E9E.toInt())

    fun isError() = isError
}
