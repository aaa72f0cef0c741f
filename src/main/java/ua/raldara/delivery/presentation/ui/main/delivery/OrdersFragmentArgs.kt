/*
 * Holds the optional "orderId" navigation argument and converts it both ways between a Bundle and
 * a SavedStateHandle, always under the same key, so a value written by toBundle or
 * toSavedStateHandle is read back by the matching factory.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrdersFragmentArgs(
    val orderId: String? = null,
) : NavArgs {
    fun toBundle() = Bundle().also { b ->
        b.putString("orderId", orderId)
    }

    fun toSavedStateHandle() = SavedStateHandle().also { h ->
        h["orderId"] = orderId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrdersFragmentArgs {
            bundle.classLoader = OrdersFragmentArgs::class.java.classLoader
            // An absent key and a stored null both produce a null orderId.
            return OrdersFragmentArgs(
                orderId = if (bundle.containsKey("orderId")) bundle.getString("orderId") else null,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = OrdersFragmentArgs(
            orderId = if (savedStateHandle.contains("orderId")) savedStateHandle["orderId"] else null,
        )
    }
}
