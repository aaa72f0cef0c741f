/*
 * Navigation arguments for the courier screen, carrying one required order. It converts between a
 * Bundle, a SavedStateHandle and this class, and both directions use the key "order".
 * OrderDetailsFragmentDirections.showCourier writes that same key, so its bundle can be read back
 * here.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ua.raldara.delivery.presentation.model.orders.OrderModel

data class CourierFragmentArgs(
    val order: OrderModel,
) : NavArgs {
    fun toBundle() = Bundle().also { b ->
        b.putParcelable("order", order)
    }

    fun toSavedStateHandle() = SavedStateHandle().also { h ->
        h["order"] = order
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourierFragmentArgs {
            // The bundle's class loader is set first so that the OrderModel parcelable can be
            // unmarshalled with this class's loader.
            bundle.classLoader = CourierFragmentArgs::class.java.classLoader
            // A missing or null order fails fast with IllegalArgumentException from
            // requireNotNull, rather than handing the screen a null.
            return CourierFragmentArgs(
                order = requireNotNull(BundleCompat.getParcelable(bundle, "order", OrderModel::class.java)) { "Required argument \"order\" is missing" },
            )
        }

        /**
         * Reads the order stored under "order" and fails with IllegalArgumentException when it is
         * absent or null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = CourierFragmentArgs(
            order = requireNotNull(savedStateHandle.get<OrderModel>("order")) { "Required argument \"order\" is missing" },
        )
    }
}
