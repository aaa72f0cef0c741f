/*
 * Suspends the caller while a ValueAnimator moves a coordinate from start to end. Each frame's
 * position goes to onUpdate, and the caller resumes when the animation ends or is cancelled.
 */
package ua.raldara.delivery.tools.map

import android.animation.ValueAnimator
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import ua.raldara.delivery.tools.location.LatLng

suspend fun animateToPosition(
    startPosition: LatLng,
    endPosition: LatLng,
    duration: Long,
    onUpdate: (LatLng) -> Unit,
) {
    // Equal positions return at once, with no animator and no onUpdate call.
    if (endPosition == startPosition) {
        return
    }

    suspendCoroutine { continuation ->
        ValueAnimator.ofFloat(0f, 1f)
            .apply {
                this.duration = duration
                // A null interpolator makes the animator linear, so animatedFraction grows evenly
                // with elapsed time.
                this.interpolator = null
                addUpdateListener { valueAnimation ->
                    onUpdate(
                        LatLngInterpolator.Linear.interpolate(
                            fraction = valueAnimation.animatedFraction,
                            a = startPosition,
                            b = endPosition
                        )
                    )
                }
                doOnEnd {
                    continuation.resume(Unit)
                }
                // Cancellation resumes the caller too, so a stopped animation does not leave it
                // suspended.
                doOnCancel {
                    continuation.resume(Unit)
                }
                // start() runs on the calling thread, which needs a Looper to get frame callbacks.
                start()
            }
    }
}
