/*
 * Holds one selectable value of a product option. It is built from a network response and
 * parcelled either alone or nested inside an OptionModel parcel. The write order in writeToParcel
 * and the read order in the private constructor must match field by field. The converter fills
 * defaults for missing type, sku, subtitle, weight and quantity, which leaves image as the only
 * nullable field.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.CustomizableOptionValueResponseModel

data class OptionValueModel(
    val typename: String,
    val type: String,
    val id: Int,
    val uid: String,
    val sku: String,
    val title: String,
    val subtitle: String,
    val weight: Double,
    val price: BigDecimal,
    val image: String?,
    val quantity: Int
) : Parcelable {

    /**
     * The five !! reads hold for parcels written by writeToParcel, since those strings are
     * non-null. The readSerializable cast matches the writeSerializable call for price.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readSerializable() as BigDecimal,
        parcel.readString(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typename)
        parcel.writeString(type)
        parcel.writeInt(id)
        parcel.writeString(uid)
        parcel.writeString(sku)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeDouble(weight)
        // price is stored as a Serializable, which keeps the full BigDecimal, scale included,
        // instead of turning it into a double.
        parcel.writeSerializable(price)
        parcel.writeString(image)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OptionValueModel> {
        override fun createFromParcel(parcel: Parcel): OptionValueModel {
            return OptionValueModel(parcel)
        }

        override fun newArray(size: Int): Array<OptionValueModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object : NetworkConverter<CustomizableOptionValueResponseModel, OptionValueModel> {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionValueModel> = Creator()

        /**
         * Missing type, sku and subtitle become empty strings, a missing weight becomes 0.0 and a
         * missing quantity becomes 0. typeId goes into id, and image stays null when the response
         * has none.
         */
        override fun convertFromNetworkResponse(response: CustomizableOptionValueResponseModel): OptionValueModel {
            return OptionValueModel(
                typename = response.typename,
                type = response.valueType ?: "",
                id = response.typeId,
                uid = response.uid,
                sku = response.sku ?: "",
                title = response.title,
                subtitle = response.subtitle ?: "",
                weight = response.weight ?: 0.0,
                price = BigDecimal(response.price),
                image = response.image,
                quantity = response.quantity ?: 0
            )
        }
    }
}
