/*
 * Holds one configurable option of a product for the presentation layer, built from
 * ConfigurableOptionResponseModel by the companion converter and passed between Android components
 * as a Parcelable. The Parcel constructor must read fields in exactly the order and encoding that
 * writeToParcel writes them. Nested values are converted and parcelled by
 * ConfigurableOptionsValue, so their layout sits inline inside this option's parcel.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.ConfigurableOptionResponseModel

data class ConfigurableOption(
    val id: Int,
    val attributeId: String,
    val label: String,
    val position: Int,
    val useDefault: Boolean,
    val attributeCode: String,
    val productId: Int,
    val values: List<ConfigurableOptionsValue>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        if (parcel.readInt() == 0) {
            null
        } else {
            MutableList(parcel.readInt()) {
                ConfigurableOptionsValue.CREATOR.createFromParcel(parcel)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(attributeId)
        parcel.writeString(label)
        parcel.writeInt(position)
        // Booleans travel as ints, 1 or 0, and are read back with != 0.
        parcel.writeInt(if (useDefault) 1 else 0)
        parcel.writeString(attributeCode)
        parcel.writeInt(productId)
        // The flag keeps null distinct from an empty list: null writes [0], while an empty list
        // writes [1, 0].
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                // Each element appends its own fields inline, and the constructor's MutableList
                // loop reads them back in the same order.
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : NetworkConverter<ConfigurableOptionResponseModel, ConfigurableOption> {
        override fun convertFromNetworkResponse(response: ConfigurableOptionResponseModel): ConfigurableOption {
            return ConfigurableOption(
                id = response.id,
                attributeId = response.attributeId,
                label = response.label,
                position = response.position,
                useDefault = response.useDefault,
                attributeCode = response.attributeCode,
                productId = response.productId,
                values = response.values?.map { value ->
                    ConfigurableOptionsValue.convertFromNetworkResponse(response = value)
                }
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigurableOption> {
            override fun createFromParcel(parcel: Parcel): ConfigurableOption {
                return ConfigurableOption(parcel)
            }

            override fun newArray(size: Int): Array<ConfigurableOption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
