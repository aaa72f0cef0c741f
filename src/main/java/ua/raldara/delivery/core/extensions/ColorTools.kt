/*
 * Alpha helpers for ARGB colour ints.
 */
package ua.raldara.delivery.core.extensions

import android.graphics.Color
import androidx.core.graphics.ColorUtils

object ColorTools {

    fun ensureAlphaSet(color : Int) : Int {
        if(hasAlpha(color)) return color
        // A fully opaque colour gets alpha 255 × 0.3 = 76.5, truncated to 76; any other alpha is
        // kept.
        return applyAlpha(color, 0.3.toFloat())
    }

    fun applyAlpha(color : Int, factor : Float) =
        ColorUtils.setAlphaComponent(color, (255*factor).toInt())

    fun hasAlpha(color : Int) =
        Color.alpha(color) != 255
}
