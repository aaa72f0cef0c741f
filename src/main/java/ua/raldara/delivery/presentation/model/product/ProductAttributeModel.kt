/*
 * Holds one labelled product attribute. The companion's converter builds it from a network
 * AttributeResponseModel, and it moves between components as a Parcelable. Four strings are
 * written and read back in the same order. title and value are never null, while code and unit may
 * be.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.AttributeResponseModel

data class ProductAttributeModel(
    val title: String,
    val value: String,
    val code: String?,
    val unit: String?
) : Parcelable {
    /**
     * Only the first two reads use !!, matching the non-null title and value. code and unit may
     * come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeString(code)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProductAttributeModel> {
        override fun createFromParcel(parcel: Parcel): ProductAttributeModel {
            return ProductAttributeModel(parcel)
        }

        override fun newArray(size: Int): Array<ProductAttributeModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The companion holds CREATOR and the network converter together.
     */
    companion object : NetworkConverter<AttributeResponseModel, ProductAttributeModel> {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductAttributeModel> = Creator()

        /**
         * The response's label becomes title. value, code and unit are copied across unchanged.
         */
        override fun convertFromNetworkResponse(response: AttributeResponseModel): ProductAttributeModel {
            return ProductAttributeModel(
                title = response.label,
                value = response.value,
                code = response.code,
                unit = response.unit
            )
        }
    }
}
