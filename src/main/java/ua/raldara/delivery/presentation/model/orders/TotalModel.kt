/*
 * Holds an order's grand total, shipping total and subtotal as MoneyModel values. It parcels them
 * as three consecutive MoneyModel records, and OrderModel nests it inside its own parcel.
 */
package ua.raldara.delivery.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.raldara.delivery.presentation.model.cart.MoneyModel

data class TotalModel(
    val grandTotal: MoneyModel,
    val shippingTotal: MoneyModel,
    val subtotal: MoneyModel
) : Parcelable {
    /**
     * Reads the three MoneyModel records in the same order writeToParcel writes them: grand total,
     * then shipping total, then subtotal.
     */
    private constructor(parcel: Parcel) : this(
        parcelableCreator<MoneyModel>().createFromParcel(parcel),
        parcelableCreator<MoneyModel>().createFromParcel(parcel),
        parcelableCreator<MoneyModel>().createFromParcel(parcel)
    )

    /**
     * The companion is named CREATOR, so it serves as the static creator Android requires, and
     * OrderModel calls it directly when reading its own parcel.
     */
    companion object CREATOR : Parcelable.Creator<TotalModel> {
        override fun createFromParcel(parcel: Parcel): TotalModel {
            return TotalModel(parcel)
        }

        override fun newArray(size: Int): Array<TotalModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        grandTotal.writeToParcel(parcel, flags)
        shippingTotal.writeToParcel(parcel, flags)
        subtotal.writeToParcel(parcel, flags)
    }
}
