/*
 * Chooses the fill and stroke colour strings of either the primary or the secondary delivery zone
 * and parses them into colour ints, returned as (fill, stroke). toColorInt throws
 * IllegalArgumentException on a string it cannot parse.
 */
package ua.raldara.delivery.tools.appTools

import androidx.core.graphics.toColorInt

object DeliveryZoneTool {
    fun getZoneColors(
        isPrimaryZone: Boolean,
        zoneFillColor: String,
        zoneStrokeColor: String,
        secondaryZoneFillColor: String,
        secondaryZoneStrokeColor: String
    ): Pair<Int, Int> {
        val fillColor = if (isPrimaryZone) {
            zoneFillColor
        } else {
            secondaryZoneFillColor
        }.toColorInt()

        val strokeColor = if (isPrimaryZone) {
            zoneStrokeColor
        } else {
            secondaryZoneStrokeColor
        }.toColorInt()

        return fillColor to strokeColor
    }
}
