/*
 * Builds the navigation action that opens the details destination with a single notification as
 * its argument.
 */
package ua.raldara.delivery.presentation.ui.notifications

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.model.notifications.NotificationModel

class NotificationsListFragmentDirections private constructor() {
  private data class ShowDetails(
    val notification: NotificationModel? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The argument is stored as Parcelable or Serializable, depending on which
        // NotificationModel implements. If it is neither, the bundle stays empty; a null
        // notification is still written under the key.
        if (Parcelable::class.java.isAssignableFrom(NotificationModel::class.java)) {
          result.putParcelable("notification", this.notification as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NotificationModel::class.java)) {
          result.putSerializable("notification", this.notification as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun showDetails(notification: NotificationModel? = null): NavDirections =
        ShowDetails(notification)
  }
}
