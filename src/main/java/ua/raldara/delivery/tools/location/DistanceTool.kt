/*
 * Formats a distance in meters as a localized label, switching to kilometers only above 1000, so
 * 1000 itself stays in meters.
 */
package ua.raldara.delivery.tools.location

import android.content.Context
import ua.raldara.delivery.R

fun processDistance(context: Context, distance: Int): String {
    return if(distance > 1000) {
        val numberBefore = distance / 1000
        // A remainder under 100 m drops the decimal: 2050 gives "2", while 2500 gives "2,5".
        val numberAfter = if (distance % 1000 < 100) numberBefore.toString()
        else
            "%.1f".format(distance / 1000.0)
                .replace(".", ",")
        context.getString(R.string.distance_placeholder_km, numberAfter)
    } else context.getString(R.string.distance_placeholder_m, distance.toString())
}
