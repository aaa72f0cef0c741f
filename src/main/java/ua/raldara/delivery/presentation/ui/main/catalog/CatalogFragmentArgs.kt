/*
 * Carries the two required navigation arguments of the catalog screen. They can be written to and
 * read back from either a Bundle or a SavedStateHandle, always under the keys "categoryId" and
 * "name". Each reader fails fast with IllegalArgumentException from requireNotNull when a key is
 * absent or null, so a half-filled argument set never produces an instance.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CatalogFragmentArgs(
    val categoryId: String,
    val name: String,
) : NavArgs {
    fun toBundle() = Bundle().also { b ->
        b.putString("categoryId", categoryId)
        b.putString("name", name)
    }

    fun toSavedStateHandle() = SavedStateHandle().also { h ->
        h["categoryId"] = categoryId
        h["name"] = name
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.classLoader = CatalogFragmentArgs::class.java.classLoader
            return CatalogFragmentArgs(
                categoryId = requireNotNull(bundle.getString("categoryId")) { "Required argument \"categoryId\" is missing" },
                name = requireNotNull(bundle.getString("name")) { "Required argument \"name\" is missing" },
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = CatalogFragmentArgs(
            categoryId = requireNotNull(savedStateHandle.get<String>("categoryId")) { "Required argument \"categoryId\" is missing" },
            name = requireNotNull(savedStateHandle.get<String>("name")) { "Required argument \"name\" is missing" },
        )
    }
}
