/*
 * Holds one customizable product option for the presentation layer. The companion's converter
 * builds it from a network response, and it moves between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order, and the private parcel constructor reads them
 * back in that same order, so the two must change together. Nested option values are written by
 * OptionValueModel.writeToParcel and read back through OptionValueModel.CREATOR, inside the same
 * parcel.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.CustomizableOptionResponseModel

data class OptionModel (
    val typename: String,
    val isStaticOption: Boolean,
    val required: Boolean,
    val type: String?,
    val title: String,
    val uid: String?,
    val id: Int,
    val defaultTitle: String?,
    val values: List<OptionValueModel>?
) : Parcelable {

    /**
     * The !! on typename and title holds for parcels written by writeToParcel, because those two
     * fields are non-null. Booleans come back as ints, where any nonzero value means true,
     * matching the 1 or 0 written.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // Reads the list size and uses it as the initial capacity. For example, two values
            // leave 1, 2 and then two value records in the stream.
            parcel.readInt().let {
                ArrayList<OptionValueModel>(it).apply {
                    for (i in 0 until it) {
                        // Each value is read straight from the shared parcel, so it must use up
                        // exactly what OptionValueModel.writeToParcel wrote, or every later read
                        // is shifted.
                        OptionValueModel.CREATOR.createFromParcel(parcel)
                            .let { optionValueModel ->
                                add(optionValueModel)
                            }
                    }
                }
            }
        } else {
            // Brings back a list that was null when written. An empty list is written as 1 then 0,
            // so it comes back empty, not null.
            null
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typename)
        parcel.writeInt(if (isStaticOption) 1 else 0)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(uid)
        parcel.writeInt(id)
        parcel.writeString(defaultTitle)
        // A leading 0 marks a null list; otherwise 1, the size and the items follow
        if (values == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                // The flags are passed through unchanged to each nested value.
                value.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OptionModel> {
        override fun createFromParcel(parcel: Parcel): OptionModel {
            return OptionModel(parcel)
        }

        override fun newArray(size: Int): Array<OptionModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The companion holds CREATOR and also serves as the network converter, so
     * OptionModel.convertFromNetworkResponse is called on the class itself.
     */
    companion object : NetworkConverter<CustomizableOptionResponseModel, OptionModel> {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionModel> = Creator()

        /**
         * optionType, optionId and defaultOptionTitle are renamed to type, id and defaultTitle. A
         * null response.value stays null, and otherwise each element is converted by
         * OptionValueModel's converter.
         */
        override fun convertFromNetworkResponse(response: CustomizableOptionResponseModel): OptionModel {
            return OptionModel(
                typename = response.typename,
                isStaticOption = response.isStaticOption,
                required = response.required,
                type = response.optionType,
                title = response.title,
                uid = response.uid,
                id = response.optionId,
                defaultTitle = response.defaultOptionTitle,
                values = response.value?.map { OptionValueModel.convertFromNetworkResponse(it) }
            )
        }
    }
}
