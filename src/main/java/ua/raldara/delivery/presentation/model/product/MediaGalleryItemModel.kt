/*
 * Holds one gallery image for the presentation layer, flattened from
 * MediaGalleryItemResponseModel's nested image data and parcelled as four fixed fields in a single
 * order.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcel
import android.os.Parcelable

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.MediaGalleryItemResponseModel

data class MediaGalleryItemModel(
    val disabled: Boolean,
    val url: String,
    val height: Int,
    val width: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeString(url)
        parcel.writeInt(height)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : NetworkConverter<MediaGalleryItemResponseModel, MediaGalleryItemModel> {
        override fun convertFromNetworkResponse(response: MediaGalleryItemResponseModel): MediaGalleryItemModel {
            return MediaGalleryItemModel(
                disabled = response.disabled,
                url = response.imageData?.url.orEmpty(),
                height = response.imageData?.resolution?.height ?: 1,
                width = response.imageData?.resolution?.width ?: 1,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaGalleryItemModel> {
            override fun createFromParcel(parcel: Parcel): MediaGalleryItemModel {
                return MediaGalleryItemModel(parcel)
            }

            override fun newArray(size: Int): Array<MediaGalleryItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
