/*
 * Holds the single required `restaurantData` argument for the detail screen and converts it to and
 * from a `Bundle` or a `SavedStateHandle` under the key "restaurantData". The writers pick the
 * storage form from the `RestaurantModel` class itself, not from the instance: Parcelable if the
 * class implements it, else Serializable, else they throw `UnsupportedOperationException`. The
 * readers apply the same class check, then require the key to be present and its value non-null.
 * They throw `IllegalArgumentException` with different messages for a missing key and for a stored
 * null.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel

data class RestaurantDetailFragmentArgs(
    val restaurantData: RestaurantModel
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends only on the declared class, so every instance takes the same branch.
        // The cast in it matches the check.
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

    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): RestaurantDetailFragmentArgs {
            // Lets the bundle unparcel app classes such as `RestaurantModel`. Without it, the
            // framework class loader could fail to find them.
            bundle.setClassLoader(RestaurantDetailFragmentArgs::class.java.classLoader)
            val __restaurantData : RestaurantModel?
            if (bundle.containsKey("restaurantData")) {
                if (Parcelable::class.java.isAssignableFrom(RestaurantModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
                    // Both storage forms are read back through the same untyped `get` and cast to
                    // `RestaurantModel`.
                    __restaurantData = bundle.get("restaurantData") as RestaurantModel?
                } else {
                    throw UnsupportedOperationException(RestaurantModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key exists but holds null. A non-null parameter cannot accept that, so it is
                // rejected here rather than at construction.
                if (__restaurantData == null) {
                    throw IllegalArgumentException("Argument \"restaurantData\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a bundle without the key cannot produce
                // arguments.
                throw IllegalArgumentException("Required argument \"restaurantData\" is missing and does not have an android:defaultValue")
            }
            return RestaurantDetailFragmentArgs(__restaurantData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RestaurantDetailFragmentArgs
                {
            // Same checks as `fromBundle`, except that no class loader is set, because the handle
            // stores values directly.
            val __restaurantData : RestaurantModel?
            if (savedStateHandle.contains("restaurantData")) {
                if (Parcelable::class.java.isAssignableFrom(RestaurantModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(RestaurantModel::class.java)) {
                    __restaurantData = savedStateHandle.get<RestaurantModel?>("restaurantData")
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
            return RestaurantDetailFragmentArgs(__restaurantData)
        }
    }
}
