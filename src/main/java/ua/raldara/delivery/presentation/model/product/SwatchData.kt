/*
 * Pairs a swatch value with its SwatchType, and is built from a network model or from an Android
 * Parcel. The type travels as its enum constant name. The companion both converts responses and
 * holds the static CREATOR.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.SwatchDataResponseModel

data class SwatchData(
	val value: String,
	val type: SwatchType
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		SwatchType.valueOf(parcel.readString()!!)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(value)
		parcel.writeString(type.name)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<SwatchData> {
		override fun createFromParcel(parcel: Parcel): SwatchData {
			return SwatchData(parcel)
		}

		override fun newArray(size: Int): Array<SwatchData?> {
			return arrayOfNulls(size)
		}
	}

	companion object : NetworkConverter<SwatchDataResponseModel, SwatchData> {
		@JvmField
		val CREATOR: Parcelable.Creator<SwatchData> = Creator()

		/**
		 * valueOf is case-sensitive, so "ColorSwatchData" maps to ColorSwatchData, while "color"
		 * or any unknown string falls back to TextSwatchData.
		 */
		override fun convertFromNetworkResponse(response: SwatchDataResponseModel): SwatchData {
			return SwatchData(
				response.value,
				try {
					SwatchType.valueOf(response.type)
				} catch (e: Exception) {
					SwatchType.TextSwatchData
				}
			)
		}
	}
}
