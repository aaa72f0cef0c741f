/*
 * Navigation arguments for the product screen: a required id and option uid, two nullable uids,
 * and an optional ProductItem. toBundle and toSavedStateHandle write every key, nulls included.
 * The two readers check different things: fromBundle needs the two nullable uid keys to be
 * present, while fromSavedStateHandle accepts them missing.
 */
package ua.raldara.delivery.presentation.ui.product

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem

data class ProductFragmentArgs(
    val id: Int,
    val selectedOptionUid: String,
    val selectedBoardUid: String?,
    val selectedB2bOptionUid: String?,
    val product: ProductItem? = null,
) : NavArgs {
    /**
     * Nullable values are still written, so the keys exist and fromBundle's containsKey checks
     * pass on a bundle made here.
     */
    fun toBundle() = Bundle().also { b ->
        b.putInt("id", id)
        b.putString("selectedOptionUid", selectedOptionUid)
        b.putString("selectedBoardUid", selectedBoardUid)
        b.putString("selectedB2bOptionUid", selectedB2bOptionUid)
        b.putParcelable("product", product)
    }

    fun toSavedStateHandle() = SavedStateHandle().also { h ->
        h["id"] = id
        h["selectedOptionUid"] = selectedOptionUid
        h["selectedBoardUid"] = selectedBoardUid
        h["selectedB2bOptionUid"] = selectedB2bOptionUid
        h["product"] = product
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentArgs {
            // Set so that the ProductItem parcelable can be unmarshalled with this class's loader.
            bundle.classLoader = ProductFragmentArgs::class.java.classLoader
            // The id is checked with containsKey because getInt would return 0 for a missing key
            // rather than fail.
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing" }
            // Both uids may hold null, but their keys must be present. A bundle built elsewhere
            // without them fails here with IllegalArgumentException.
            require(bundle.containsKey("selectedBoardUid")) { "Required argument \"selectedBoardUid\" is missing" }
            require(bundle.containsKey("selectedB2bOptionUid")) { "Required argument \"selectedB2bOptionUid\" is missing" }
            // selectedOptionUid has no containsKey check, because requireNotNull rejects both a
            // missing key and a null value. A missing product becomes null.
            return ProductFragmentArgs(
                id = bundle.getInt("id"),
                selectedOptionUid = requireNotNull(bundle.getString("selectedOptionUid")) { "Required argument \"selectedOptionUid\" is missing" },
                selectedBoardUid = bundle.getString("selectedBoardUid"),
                selectedB2bOptionUid = bundle.getString("selectedB2bOptionUid"),
                product = BundleCompat.getParcelable(bundle, "product", ProductItem::class.java),
            )
        }

        /**
         * Unlike fromBundle, missing selectedBoardUid, selectedB2bOptionUid or product keys are
         * read as null here. Only id and selectedOptionUid are required.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) = ProductFragmentArgs(
            id = requireNotNull(savedStateHandle.get<Int>("id")) { "Required argument \"id\" is missing" },
            selectedOptionUid = requireNotNull(savedStateHandle.get<String>("selectedOptionUid")) { "Required argument \"selectedOptionUid\" is missing" },
            selectedBoardUid = savedStateHandle["selectedBoardUid"],
            selectedB2bOptionUid = savedStateHandle["selectedB2bOptionUid"],
            product = savedStateHandle["product"],
        )
    }
}
