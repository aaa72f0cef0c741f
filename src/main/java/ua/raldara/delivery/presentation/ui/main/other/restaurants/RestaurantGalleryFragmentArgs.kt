/*
 * Carries the gallery's single required restaurant argument and converts it to and from a Bundle
 * or SavedStateHandle, always under the key "restaurantData". Writing prefers Parcelable and falls
 * back to Serializable. It throws UnsupportedOperationException if the model type implements
 * neither. Reading checks that the key exists and that the value is non-null, and throws
 * IllegalArgumentException otherwise.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel

data class RestaurantGalleryFragmentArgs(
  val restaurantData: RestaurantModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the declared model class, not the instance, so the same branch is taken on
    // every call.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
      result.set("restaurantData", this.restaurantData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
      result.set("restaurantData", this.restaurantData as Serializable)
    } else {
      throw UnsupportedOperationException(RestaurantModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RestaurantGalleryFragmentArgs {
      // Sets the class loader before reading so the bundle can rebuild the model's class when it
      // unparcels the value.
      bundle.setClassLoader(RestaurantGalleryFragmentArgs::class.java.classLoader)
      // Nullable because the stored value may be null; the check below rejects that, and the value
      // is then smart-cast to the non-null constructor parameter.
      val __restaurantData : RestaurantModel?
      if (bundle.containsKey("restaurantData")) {
        if (Parcelable::class.java.isAssignableFrom(RestaurantModel::class.java) ||
            Serializable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
          // A value of another type under this key fails the cast with ClassCastException rather
          // than with the argument errors below.
          __restaurantData = bundle.get("restaurantData") as RestaurantModel?
        } else {
          throw UnsupportedOperationException(RestaurantModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__restaurantData == null) {
          throw IllegalArgumentException("Argument \"restaurantData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"restaurantData\" is missing and does not have an android:defaultValue")
      }
      return RestaurantGalleryFragmentArgs(__restaurantData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RestaurantGalleryFragmentArgs {
      // Same key, type and null rules as fromBundle, without the class-loader step.
      val __restaurantData : RestaurantModel?
      if (savedStateHandle.contains("restaurantData")) {
        if (Parcelable::class.java.isAssignableFrom(RestaurantModel::class.java) ||
            Serializable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
          __restaurantData = savedStateHandle.get<Any?>("restaurantData") as RestaurantModel?
        } else {
          throw UnsupportedOperationException(RestaurantModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__restaurantData == null) {
          throw IllegalArgumentException("Argument \"restaurantData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"restaurantData\" is missing and does not have an android:defaultValue")
      }
      return RestaurantGalleryFragmentArgs(__restaurantData)
    }
  }
}
