/*
 * Defines the navigation action from the restaurant detail screen to the gallery. `showGallery`
 * wraps the restaurant in a private `NavDirections` whose action id is `R.id.showGallery`. Its
 * arguments bundle follows the same key and the same Parcelable/Serializable rules as
 * `RestaurantDetailFragmentArgs`.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.raldara.delivery.R
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel

/**
 * The constructor is private, so the type is used only through its companion factory.
 */
class RestaurantDetailFragmentDirections private constructor() {
    private data class ShowGallery(
        val restaurantData: RestaurantModel
    ) : NavDirections {
        override val actionId: Int = R.id.showGallery

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
                    result.putParcelable("restaurantData", this.restaurantData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
                    result.putSerializable("restaurantData", this.restaurantData as Serializable)
                } else {
                    throw UnsupportedOperationException(RestaurantModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun showGallery(restaurantData: RestaurantModel): NavDirections =
                ShowGallery(restaurantData)
    }
}
