/*
 * Holds one push notification for the presentation layer. The companion converter builds it from a
 * network model, and hand-written Parcelable code carries it between Android components. Title,
 * text and image URL are taken from the nested notification request payload; the other fields are
 * copied straight across. A Parcel stores values by position only, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order and with the same types.
 */
package ua.raldara.delivery.presentation.model.notifications

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.notifications.PushNotificationNetworkModel

data class NotificationModel(
    val uuid: String,
    val isRead: Boolean,
    val createdAt: String,
    val sentAt: String,
    val sendingStatus: String,
    val messageText: String,
    val messageTitle: String,
    val imageUrl: String?
) : Parcelable {

    companion object: NetworkConverter<PushNotificationNetworkModel, NotificationModel> {

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationModel> {

            override fun createFromParcel(parcel: Parcel): NotificationModel {
                // Reads in exactly the order writeToParcel writes. The !! on the first seven
                // strings assumes they were written non-null, while imageUrl, read last, may come
                // back null.
                return NotificationModel(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NotificationModel?> = arrayOfNulls(size)
        }

        /**
         * Flattens the response by reaching through notificationRequest.payload for the three
         * message fields.
         */
        override fun convertFromNetworkResponse(response: PushNotificationNetworkModel): NotificationModel{
            return NotificationModel(
                uuid = response.uuid,
                isRead = response.isRead,
                createdAt = response.createdAt,
                sentAt = response.sentAt,
                sendingStatus = response.sendingStatus,
                messageText = response.notificationRequest.payload.messageText,
                messageTitle = response.notificationRequest.payload.messageTitle,
                imageUrl = response.notificationRequest.payload.imageUrl
            )
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.uuid)
        // isRead is stored as an int, 1 or 0, and read back as true for any nonzero value.
        parcel.writeInt(if(this.isRead) 1 else 0)
        parcel.writeString(this.createdAt)
        parcel.writeString(this.sentAt)
        parcel.writeString(this.sendingStatus)
        parcel.writeString(this.messageText)
        parcel.writeString(this.messageTitle)
        // imageUrl is nullable; writeString accepts null, and readString returns it as null.
        parcel.writeString(this.imageUrl)
    }
}
