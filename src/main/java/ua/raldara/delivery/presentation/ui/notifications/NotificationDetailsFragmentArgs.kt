/*
 * Carries the optional notification for the details screen, moving it into and out of a Bundle or
 * a SavedStateHandle under the key "notification". The writers choose how to store it by checking
 * at runtime whether NotificationModel is Parcelable or Serializable, and they write nothing if it
 * is neither. The readers return a null notification when the key is missing. They throw
 * UnsupportedOperationException when the key is present but the model type is neither Parcelable
 * nor Serializable. Because the argument is nullable, the fragment can be opened without it and
 * fall back on the intent UUID.
 */
package ua.raldara.delivery.presentation.ui.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.raldara.delivery.presentation.model.notifications.NotificationModel

data class NotificationDetailsFragmentArgs(
    val notification: NotificationModel? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a model that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java)) {
            result.putParcelable("notification", this.notification as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
            result.putSerializable("notification", this.notification as Serializable?)
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java)) {
            result.set("notification", this.notification as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
            result.set("notification", this.notification as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // The class loader lets the Bundle resolve the model's class when it unmarshals the
            // stored value.
            bundle.classLoader = NotificationDetailsFragmentArgs::class.java.classLoader
            val __notification : NotificationModel?
            if (bundle.containsKey("notification")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
                    // A key that is present but holds null also yields a null notification.
                    __notification = bundle.get("notification") as NotificationModel?
                } else {
                    throw
                        UnsupportedOperationException(NotificationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
            } else {
                // A missing key gives the same null as the constructor default.
                __notification  = null
            }
            return NotificationDetailsFragmentArgs(__notification)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NotificationDetailsFragmentArgs {
            val __notification : NotificationModel?
            if (savedStateHandle.contains("notification")) {
                if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
                    __notification =
                        savedStateHandle.get<NotificationModel?>("notification")
                } else {
                    throw
                        UnsupportedOperationException(NotificationModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
            } else {
                __notification  = null
            }
            return NotificationDetailsFragmentArgs(__notification)
        }
    }
}
