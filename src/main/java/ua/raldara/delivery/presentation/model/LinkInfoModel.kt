/*
 * Turns a network link description into a parcelable presentation model and restores it from an
 * Android Parcel. writeToParcel and createFromParcel must keep the same field order (id, type
 * name, lang, name, params), or restored instances get corrupted.
 */
package ua.raldara.delivery.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.LinkInfoResponse

data class LinkInfoModel(
    val id: Int,
    val type: LinkType,
    val lang: String,
    val name: String,
    val params: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type.name)
        parcel.writeString(lang)
        parcel.writeString(name)
        parcel.writeString(params)
    }

    companion object : NetworkConverter<LinkInfoResponse, LinkInfoModel> {

        @JvmField
        val CREATOR: Parcelable.Creator<LinkInfoModel> = object : Parcelable.Creator<LinkInfoModel> {

            override fun createFromParcel(parcel: Parcel): LinkInfoModel {
                return LinkInfoModel(
                    id = parcel.readInt(),
                    type = LinkType.valueOf(parcel.readString()!!),
                    lang = parcel.readString()!!,
                    name = parcel.readString()!!,
                    params = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<LinkInfoModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun convertFromNetworkResponse(response: LinkInfoResponse): LinkInfoModel {
            // A missing entity id becomes -1, and a missing name or params becomes an empty
            // string, so the model holds no nulls.
            val id = response.entityId ?: -1
            // The type is uppercased before lookup, so "product" maps to PRODUCT; any value with
            // no match falls back to UNDEFINED instead of throwing.
            val type = try {
                LinkType.valueOf(response.entityType.uppercase())
            } catch (error: Exception) {
                LinkType.UNDEFINED
            }
            val lang = response.lang
            val name = response.name ?: ""
            val params = response.params ?: ""
            return LinkInfoModel(id, type, lang, name, params)
        }
    }
}
