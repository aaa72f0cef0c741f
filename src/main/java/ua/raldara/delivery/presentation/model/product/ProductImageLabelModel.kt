/*
 * Carries a single image string for a product label, and lets it travel in an Android Parcel by
 * reading back in the constructor what writeToParcel writes.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

data class ProductImageLabelModel(
	val image: String
) : Parcelable {
	/**
	 * The !! throws if the parcel yields a null string at this spot, so it must be read from a
	 * parcel written by writeToParcel.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(image)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ProductImageLabelModel> {
		override fun createFromParcel(parcel: Parcel): ProductImageLabelModel {
			return ProductImageLabelModel(parcel)
		}

		override fun newArray(size: Int): Array<ProductImageLabelModel?> {
			return arrayOfNulls(size)
		}
	}

}
