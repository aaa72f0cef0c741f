/*
 * Enum with two values, TIMER and SEND, and no behavior of its own.
 */
package ua.raldara.delivery.presentation.ui.authorization

enum class ButtonState {
    TIMER,
    SEND
}
