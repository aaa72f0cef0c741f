/*
 * Lets a caller hand in a lambda instead of subclassing SimpleAnimatorListener. An Animation holds
 * a single listener, so each call replaces the previous one, and null clears it.
 */
package ua.raldara.delivery.core.listeners

import android.view.animation.Animation

fun Animation.setSimpleAnimatorListener(callback: ((Animation?, AnimationStates) -> Unit)?) {
    if (callback != null) {
        setAnimationListener(object : SimpleAnimatorListener() {
            override fun onAnimation(animation: Animation?, animationStates: AnimationStates) {
                callback(animation, animationStates)
            }
        })
    } else {
        setAnimationListener(null)
    }
}
