/*
 * Holds a latitude and longitude pair that can be passed through a Parcel, with (0, 0) used as the
 * empty value.
 */
package ua.raldara.delivery.tools.location

import android.os.Parcel
import android.os.Parcelable

data class LatLng(val lat: Double, val lng: Double) : Parcelable {

    val isEmpty get() = lat == 0.0 && lng == 0.0

    /**
     * This is true only when both values are under 20, so (10, 30) counts as correct.
     */
    fun isNotCorrect() = lat < 20 && lng < 20

    companion object {
        fun empty() = LatLng(0.0, 0.0)

        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeDouble(lat)
        writeDouble(lng)
    }

    class Creator : Parcelable.Creator<LatLng> {
        /**
         * The values are read in the order writeToParcel wrote them, latitude then longitude;
         * swapping the order would transpose the coordinates.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            LatLng(readDouble(), readDouble())
        }
        override fun newArray(size: Int) = arrayOfNulls<LatLng?>(size)
    }
}
