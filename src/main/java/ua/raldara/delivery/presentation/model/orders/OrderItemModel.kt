/*
 * Holds one line of an order: its name, quantity, price and optional product attributes, parcelled
 * by hand. The price is delegated to MoneyModel's Parcelize creator, and each attribute to
 * ProductAttributeModel's CREATOR. The layout is name, quantity, the price's own fields, then a
 * 1/0 flag for listAttributes and, when the list is present, its size followed by each attribute.
 */
package ua.raldara.delivery.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.raldara.delivery.presentation.model.cart.MoneyModel
import ua.raldara.delivery.presentation.model.product.ProductAttributeModel

data class OrderItemModel(
    val name: String,
    val quantity: Int,
    val price: MoneyModel,
    val listAttributes: List<ProductAttributeModel>?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderItemModel> {
            override fun createFromParcel(parcel: Parcel): OrderItemModel =
                OrderItemModel(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcelableCreator<MoneyModel>().createFromParcel(parcel),
                    parcel.readInt().let { listAttributesSet ->
                        if (listAttributesSet == 0) null
                        else MutableList(parcel.readInt()) {
                            // MutableList runs this block once per index in ascending order, so
                            // the attributes come back in the order they were written.
                            ProductAttributeModel.CREATOR.createFromParcel(parcel)
                        }
                    }
                )

            override fun newArray(size: Int): Array<OrderItemModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(quantity)
        // The price is written inline, with no length or null marker, so createFromParcel must
        // read it with MoneyModel's creator right after quantity.
        price.writeToParcel(parcel, flags)
        listAttributes.let { listAttributes ->
            if (listAttributes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(listAttributes.size)
                for (attribute in listAttributes) {
                    attribute.writeToParcel(parcel, flags)
                }
            }
        }
    }
}
