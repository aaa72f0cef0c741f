/*
 * Collapses the three Animation.AnimationListener callbacks into one abstract onAnimation call.
 * Each call is tagged with the matching AnimationStates value, so a subclass branches on the state
 * instead of overriding three methods.
 */
package ua.raldara.delivery.core.listeners

import android.view.animation.Animation

abstract class SimpleAnimatorListener : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) =
        onAnimation(animation, AnimationStates.REPEAT)

    override fun onAnimationEnd(animation: Animation?) = onAnimation(animation, AnimationStates.END)

    override fun onAnimationStart(animation: Animation?) =
        onAnimation(animation, AnimationStates.START)

    /**
     * The animation may be null, because the platform callbacks pass it through as nullable.
     */
    abstract fun onAnimation(animation: Animation?, animationStates: AnimationStates)
}
