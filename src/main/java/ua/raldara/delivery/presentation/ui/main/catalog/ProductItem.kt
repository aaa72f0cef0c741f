/*
 * Hand-written Parcelable for one catalog product row, bundling the product with its selected
 * option, board, B2B option and additions. writeToParcel and createFromParcel must handle the
 * fields in exactly the same order.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.product.OptionItem

data class ProductItem(
        val product: ProductModel,
        val selectedOptionUid: String,
        val selectedBoardUid: String? = null,
        val selectedB2BOption: OptionValueModel? = null,
        val additions: List<OptionItem> = listOf()
) : ProductAdapterItem(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) =
            out.run {
        product.writeToParcel(this, flags)
        writeString(selectedOptionUid)
        writeString(selectedBoardUid)
        // A leading 0 or 1 marks whether the nullable B2B option follows, so the reader knows
        // whether to decode one.
        if (selectedB2BOption == null) {
            writeInt(0)
        } else {
            writeInt(1)
            selectedB2BOption.writeToParcel(this, flags)
        }
        // Additions are written as a count followed by each item, and createFromParcel reads them
        // back with repeat. An empty list writes only 0.
        writeInt(additions.size)
        additions.forEach { it.writeToParcel(out, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductItem> {
        override fun createFromParcel(parcel: Parcel): ProductItem =
                parcel.run {
            ProductItem(
                    product = parcelableCreator<ProductModel>().createFromParcel(this),
                    selectedOptionUid = readString()!!,
                    selectedBoardUid = readString(),
                    selectedB2BOption =
                    if (readInt() == 0) null else OptionValueModel.CREATOR.createFromParcel(this),
                    additions = arrayListOf<OptionItem>().apply {
                        repeat(readInt()) {
                            add(parcelableCreator<OptionItem>().createFromParcel(this@run))
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<out ProductItem?> =
                arrayOfNulls(size)

    }
}
