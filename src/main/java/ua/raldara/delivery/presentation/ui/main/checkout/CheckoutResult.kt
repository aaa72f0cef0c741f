/*
 * Lists the two checkout outcomes as a Parcelable enum. Each value is written as its name and
 * rebuilt with valueOf.
 */
package ua.raldara.delivery.presentation.ui.main.checkout

import android.os.Parcel
import android.os.Parcelable

enum class CheckoutResult : Parcelable {
    NavigateToMain, NavigateToOrders;

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(name) }
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutResult> {
            // valueOf throws IllegalArgumentException for a name that matches no constant, so
            // renaming a constant breaks parcels written with the old name.
            override fun createFromParcel(parcel: Parcel): CheckoutResult = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<CheckoutResult?> = arrayOfNulls(size)
        }
    }
}
