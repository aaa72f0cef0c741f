/*
 * Interpolates between two coordinates; the Linear companion object is itself the interpolator, so
 * callers use LatLngInterpolator.Linear.interpolate without creating an instance.
 */
package ua.raldara.delivery.tools.map

import ua.raldara.delivery.tools.location.LatLng

interface LatLngInterpolator {

    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    class Linear {

        companion object : LatLngInterpolator {

            /**
             * Each axis is blended on its own: between lat 10 and 20, fraction 0.5 gives 15.
             */
            override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
                return LatLng(
                    lat = a.lat + (b.lat - a.lat) * fraction,
                    lng = a.lng + (b.lng - a.lng) * fraction
                )
            }
        }
    }
}
