/*
 * Turns a network variant response into a presentation model and gives it hand-written Parcelable
 * support. writeToParcel writes each nullable field as an int presence flag, 0 for null and 1 for
 * present, followed by its data; Creator.createFromParcel reads the same sequence, so both must
 * keep the same field order. For example, two attributes and no product are written as 1, 2,
 * attribute, attribute, 0.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.VariantResponseModel

data class Variant(
    val attributes: List<VariantAttribute>?,
    val product: ProductModel?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (attributes == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            // The count goes before the elements so the reader knows how many attributes to read
            // back.
            out.writeInt(attributes.size)
            attributes.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (product == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            product.writeToParcel(out, flags)
        }
    }

    companion object: NetworkConverter<VariantResponseModel, Variant> {
        override fun convertFromNetworkResponse(response: VariantResponseModel): Variant {
            return response.run {
                Variant(
                    attributes = attributes?.map { VariantAttribute.convertFromNetworkResponse(it) },
                    product = product?.let { ProductModel.convertFromNetworkResponse(it) }
                )
            }
        }

        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Variant> = Variant.Creator()
    }

    class Creator : Parcelable.Creator<Variant> {

        override fun createFromParcel(parcel: Parcel): Variant {
            return Variant(
                attributes = if (parcel.readInt() == 0)
                        null
                    else {
                        // An empty list still writes flag 1 and size 0, so it reads back as an
                        // empty list, not null.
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
                    parcelableCreator<ProductModel>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }
    }
}
