/*
 * Builds a navigation action to the showDetails destination that carries one restaurant. The
 * private class is reachable only through the companion factory, and its bundle is rebuilt each
 * time arguments is read.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.raldara.delivery.R
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel

class OnMapRestaurantsFragmentDirections private constructor() {
  private data class ShowDetails(
    val restaurantData: RestaurantModel
  ) : NavDirections {
    override val actionId: Int = R.id.showDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a model that implements both is stored as
        // Parcelable under the restaurantData key.
        if (Parcelable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
          result.putParcelable("restaurantData", this.restaurantData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
          result.putSerializable("restaurantData", this.restaurantData as Serializable)
        } else {
          // Reached only when the model implements neither interface, at the moment arguments is
          // read.
          throw UnsupportedOperationException(RestaurantModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun showDetails(restaurantData: RestaurantModel): NavDirections = ShowDetails(restaurantData)
  }
}
