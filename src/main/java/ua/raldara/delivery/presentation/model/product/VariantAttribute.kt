/*
 * Maps a network attribute response into a presentation model that can be parceled and that holds
 * nested sub-variants of its own type. writeToParcel writes the four scalar fields, then
 * availability as 1 or 0, then a presence flag and data for each of subVariants, product and
 * swatch; Creator.createFromParcel reads them back in that same order. Sub-variants are written
 * and read by recursing into the same methods, so the code sets no limit on nesting depth.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.VariantAttributeResponseModel

/**
 * Only uid, code, label and valueIndex come from the network; the other fields start as false or
 * null and are mutable so they can be set afterwards.
 */
data class VariantAttribute(
    val uid: String,
    val code: String,
    val label: String,
    val valueIndex: Int,
    var available: Boolean = false,
    var subVariants: List<VariantAttribute>? = null,
    var product: ProductModel? = null,
    var swatch: ConfigurableOptionsValue? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        out.writeString(code)
        out.writeString(label)
        out.writeInt(valueIndex)
        // Availability travels as an int, 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (available) 1 else 0)

        if (subVariants == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check.
            out.writeInt(subVariants!!.size)
            subVariants!!.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (product == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            product!!.writeToParcel(out, flags)
        }

        if (swatch == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            swatch!!.writeToParcel(out, flags)
        }
    }

    companion object: NetworkConverter<VariantAttributeResponseModel, VariantAttribute> {
        override fun convertFromNetworkResponse(response: VariantAttributeResponseModel): VariantAttribute {
            return response.run {
                VariantAttribute(
                    uid = uid,
                    code = code,
                    label = label,
                    valueIndex = valueIndex
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VariantAttribute> = VariantAttribute.Creator()
    }

    class Creator : Parcelable.Creator<VariantAttribute> {

        /**
         * The strings were written from non-null fields, so readString is expected to return
         * non-null here; a mismatch in field order would break that, and the !! would then throw.
         */
        override fun createFromParcel(parcel: Parcel): VariantAttribute {
            return VariantAttribute(
                uid = parcel.readString()!!,
                code = parcel.readString()!!,
                label = parcel.readString()!!,
                valueIndex = parcel.readInt(),
                available = parcel.readInt() != 0,
                subVariants = if (parcel.readInt() == 0)
                        null
                    else {
                        val size = parcel.readInt()
                        ArrayList<VariantAttribute>(size).apply {
                            repeat(size) {
                                add(VariantAttribute.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                product = if (parcel.readInt() == 0)
                    null
                else
                    parcelableCreator<ProductModel>().createFromParcel(parcel),
                swatch = if (parcel.readInt() == 0)
                    null
                else
                    ConfigurableOptionsValue.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VariantAttribute?> {
            return arrayOfNulls(size)
        }
    }
}
