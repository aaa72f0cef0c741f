/*
 * Carries the payment order details from the checkout response: a type, data, a signature and the
 * payment, back, success and failure URLs, all nullable. The companion converts the network model
 * field by field. It also supplies the Parcelable CREATOR, so the model can be passed in a Bundle
 * or Intent. Writing to and reading from a Parcel share one fixed field order.
 */
package ua.raldara.delivery.presentation.model.checkout

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.OrderInformationNetworkModel

data class OrderInformationModel(
    val type: String?,
    val data: String?,
    val signature: String?,

    val paymentUrl: String?,
    val backUrl: String?,
    val successUrl: String?,
    val failureUrl: String?,
) : Parcelable {

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; reordering either
     * side would shift values into the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
    )

    /**
     * Returns true only when all seven fields are null; a single non-null field, even one of the
     * URLs, makes it false.
     */
    fun isAllFieldsNull(): Boolean {
        return listOf<String?>(type, data, signature, paymentUrl, backUrl, successUrl, failureUrl)
            .all { it == null }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(data)
        writeString(signature)

        writeString(paymentUrl)
        writeString(backUrl)
        writeString(successUrl)
        writeString(failureUrl)
    }

    companion object : NetworkConverter<OrderInformationNetworkModel, OrderInformationModel> {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInformationModel> =
            object : Parcelable.Creator<OrderInformationModel> {
                override fun createFromParcel(source: Parcel): OrderInformationModel =
                    OrderInformationModel(source)

                override fun newArray(size: Int): Array<OrderInformationModel?> =
                    arrayOfNulls(size)
            }

        override fun convertFromNetworkResponse(response: OrderInformationNetworkModel): OrderInformationModel {
            return OrderInformationModel(
                response.type,
                response.data,
                response.signature,
                response.paymentUrl,
                response.backUrl,
                response.successUrl,
                response.failureUrl
            )
        }
    }
}
