/*
 * Holds one customer order for display, built from a network order item by the companion converter
 * and passed between Android components as a Parcelable. The converter fills missing optional
 * network fields with empty strings or the current time. It takes payment data from the first
 * payment entry only, and maps items, totals and the address through their own converters. The
 * Parcel constructor and writeToParcel share one field order, and each nested model reads and
 * writes its own slice of the same parcel. addressLabel and address are recomputed from
 * shippingAddress on every access, with isSelfGet choosing the branch.
 */
package ua.raldara.delivery.presentation.model.orders

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.orders.OrderItemNetworkModel
import ua.raldara.delivery.presentation.model.cart.MoneyModel
import ua.raldara.delivery.presentation.model.cart.PaymentMethodModel
import ua.raldara.delivery.presentation.model.product.ProductAttributeModel
import ua.raldara.delivery.presentation.ui.main.delivery.isSelfGet
import ua.raldara.delivery.tools.findApt
import ua.raldara.delivery.tools.findCourierAddress
import ua.raldara.delivery.tools.findSelfGetDepartment
import ua.raldara.delivery.tools.DateTool

data class OrderModel(
    val number: String,
    val status: String,
    val statusType: String,
    val date: Date,
    val total: TotalModel,
    val shippingMethod: String,
    val shippingMethodType: String,
    val paymentMethod: PaymentMethodModel,
    val shippingAddress: OrderAddressModel,
    val items: List<OrderItemModel>,
    val storeCode: String
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other or every later field is read from the wrong position. The string
     * asserts hold because writeToParcel only writes non-null properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        TotalModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<PaymentMethodModel>().createFromParcel(parcel),
        OrderAddressModel.CREATOR.createFromParcel(parcel),
        ArrayList<OrderItemModel>().apply {
            // The item count is written just before the items, so a count of 0 yields an empty
            // list.
            val itemsSize = parcel.readInt()
            for (i in 0 until itemsSize) {
                add(OrderItemModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    )

    /**
     * The companion is both the network converter and, through its CREATOR field, the parcel
     * factory.
     */
    companion object : NetworkConverter<OrderItemNetworkModel, OrderModel> {

        private val dateTool = DateTool()
        private val format = DateTool.DatePattern.YYYY_MONTH_DD_HH_MM_SS

        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // mechanism looks for the creator.
        @JvmField
        val CREATOR: Parcelable.Creator<OrderModel> = object : Parcelable.Creator<OrderModel> {
            override fun createFromParcel(parcel: Parcel): OrderModel {
                return OrderModel(parcel)
            }

            override fun newArray(size: Int): Array<OrderModel?> {
                return arrayOfNulls(size)
            }
        }

        // status falls back from status to statusLabel to "". orderDate is parsed as UTC with the
        // shared pattern, and a missing date becomes the time of conversion. An empty payment list
        // gives a PaymentMethodModel whose title, code and tooltip are all null.
        override fun convertFromNetworkResponse(response: OrderItemNetworkModel): OrderModel {
            return OrderModel(
                number = response.number,
                status = response.status ?: response.statusLabel ?: "",
                statusType = response.statusType ?: "",
                date = response.orderDate?.let { dateTool.convertStringToDate(it, pattern = format, isUtc = true) } ?: Date(),
                shippingMethod = response.shippingMethod,
                shippingMethodType = response.shippingMethodType ?: "",
                shippingAddress = OrderAddressModel.convertFromNetworkResponse(response.shippingAddress),
                paymentMethod = PaymentMethodModel(
                    title = response.paymentMethod.firstOrNull()?.let { it.name },
                    code = response.paymentMethod.firstOrNull()?.let { it.type },
                    tooltip = response.paymentMethod.firstOrNull()?.let { it.tooltip }
                ),
                items = response.items.map {
                    // listAttributes stays null when the network list is null, rather than
                    // becoming an empty list.
                    OrderItemModel(
                        name = it.productName,
                        quantity = it.quantity,
                        price = MoneyModel.convertFromNetworkResponse(it.price),
                        listAttributes = it.listAttributes?.map { item -> ProductAttributeModel.convertFromNetworkResponse(item) }
                    )
                },
                total = TotalModel(
                    grandTotal = MoneyModel.convertFromNetworkResponse(response.total.grandTotal),
                    shippingTotal = MoneyModel.convertFromNetworkResponse(response.total.totalShipping),
                    subtotal = MoneyModel.convertFromNetworkResponse(response.total.subtotal)
                ),
                storeCode = response.store.code
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * In the self-get branch, null parts are dropped, so department "D" and city "C" give "D, C".
     * In the other branch, the courier address and apartment are joined with "/" before the city
     * is added, so "12", "5" and "C" give "12/5, C".
     */
    val addressLabel: String
        get() {
            return if (isSelfGet) {
                listOfNotNull(
                    shippingAddress.customAttributes?.findSelfGetDepartment(),
                    shippingAddress.city
                ).joinToString(", ")
            } else {
                listOf(
                    listOfNotNull(
                        shippingAddress.customAttributes?.findCourierAddress(),
                        shippingAddress.customAttributes?.findApt()
                    ).joinToString("/"),
                    shippingAddress.city
                ).joinToString(", ")
            }
        }

    /**
     * Unlike addressLabel, returns only the department or the courier address, without city or
     * apartment. It returns "" when customAttributes is null or the lookup finds nothing.
     */
    val address: String
        get() {
            return shippingAddress.customAttributes?.let {
                if (isSelfGet) {
                    it.findSelfGetDepartment() ?: ""
                } else {
                    it.findCourierAddress() ?: ""
                }
            } ?: ""
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeString(status)
        parcel.writeString(statusType)
        // The date goes in as a Serializable, matching readSerializable in the Parcel constructor.
        parcel.writeSerializable(date)
        total.writeToParcel(parcel, flags)
        parcel.writeString(shippingMethod)
        parcel.writeString(shippingMethodType)
        paymentMethod.writeToParcel(parcel, flags)
        shippingAddress.writeToParcel(parcel, flags)
        // The count lets the Parcel constructor know how many OrderItemModel records follow.
        parcel.writeInt(items.size)
        items.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(storeCode)
    }
}
