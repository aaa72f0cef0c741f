/*
 * Names the three animation callbacks that SimpleAnimatorListener folds into one method.
 */
package ua.raldara.delivery.core.listeners

enum class AnimationStates {
    START, END, REPEAT
}
