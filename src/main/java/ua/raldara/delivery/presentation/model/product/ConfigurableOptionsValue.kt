/*
 * Holds one selectable value of a configurable option, converted from
 * ConfigurableOptionsValueResponseModel and parcelled inside its parent ConfigurableOption's
 * parcel. writeToParcel and the Parcel constructor share one field order: uid, valueIndex, label,
 * then an optional SwatchData.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.ConfigurableOptionsValueResponseModel

data class ConfigurableOptionsValue(
    val uid: String,
    val valueIndex: Int,
    val label: String,
    val swatchData: SwatchData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            SwatchData.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(valueIndex)
        parcel.writeString(label)
        // An absent swatch writes only [0], and a present one writes 1 then the swatch's own
        // fields, so the reader must consume exactly this much for the parent's next value to line
        // up.
        if (swatchData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            swatchData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : NetworkConverter<ConfigurableOptionsValueResponseModel, ConfigurableOptionsValue> {
        override fun convertFromNetworkResponse(response: ConfigurableOptionsValueResponseModel): ConfigurableOptionsValue {
            return ConfigurableOptionsValue(
                uid = response.uid,
                valueIndex = response.valueIndex,
                label = response.label,
                swatchData = response.swatchData?.let { value ->
                    SwatchData.convertFromNetworkResponse(response = value)
                }
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigurableOptionsValue> {
            override fun createFromParcel(parcel: Parcel): ConfigurableOptionsValue {
                return ConfigurableOptionsValue(parcel)
            }

            override fun newArray(size: Int): Array<ConfigurableOptionsValue?> {
                return arrayOfNulls(size)
            }
        }
    }
}
