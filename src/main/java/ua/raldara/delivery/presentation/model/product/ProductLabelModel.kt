/*
 * Holds a product label's title and colors, and parcels them as three strings in a fixed order
 * that the parcel constructor reads back in that same order.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

data class ProductLabelModel(
	val title: String,
	val hexColor: String,
	val textColor: String? = null
) : Parcelable {
	/**
	 * textColor is read without !!, so a null written by writeToParcel comes back as null, while a
	 * null title or hexColor throws.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()
	) {
	}

	/**
	 * Writing order must stay title, hexColor, textColor, matching the parcel constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(hexColor)
		parcel.writeString(textColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProductLabelModel> {
		override fun createFromParcel(parcel: Parcel): ProductLabelModel {
			return ProductLabelModel(parcel)
		}

		override fun newArray(size: Int): Array<ProductLabelModel?> {
			return arrayOfNulls(size)
		}
	}
}
