/*
 * Map view that asks its parent to stop intercepting touches once a finger goes down, so drags pan
 * the map rather than scroll a surrounding container.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import org.osmdroid.views.MapView

class CustomMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MapView(context, attrs) {

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN ->
                parent.requestDisallowInterceptTouchEvent(true)
            // Lifting the finger lets the parent intercept touches again.
            MotionEvent.ACTION_UP ->
                parent.requestDisallowInterceptTouchEvent(false)
        }
        // Every event, moves included, is still passed to the map.
        return super.dispatchTouchEvent(event)
    }
}
