/*
 * Binds a product's option dropdown either to board options or to B2B options. Each binder shows
 * or hides the options container and writes the current choice into the field. It then fills a
 * BoardsAdapter with the option titles and wires item clicks back to the caller with the bound
 * item's position, so binding again replaces the earlier adapter and listener.
 */
@file:JvmName("BoardsProductKt")

package ua.raldara.delivery.tools.productAdapterTools

import android.widget.AutoCompleteTextView

import androidx.core.view.isVisible

import ua.raldara.delivery.presentation.adapters.BoardsAdapter
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.tools.getB2bOptions

fun BoardsProduct.setupCustomOptions(
    productItem: ProductItem,
    product: ProductModel,
    position: Int,
    onBoardSelected: (Int, String, Int) -> Unit
) {
    val context = layoutAdditionalOptionsRoot.context
    layoutAdditionalOptionsRoot.isVisible = product.hasBoards()

    val hint = product.getHint(context, productItem.selectedBoardUid ?: "")
    // Setting text on an AutoCompleteTextView can start filtering and open the list, so the
    // dropdown is dismissed straight after.
    menu.editText?.setText(hint)

    (menu.editText as? AutoCompleteTextView)?.dismissDropDown()
    val customOptionsList = product.getCustomOptionsItems(context, productItem.selectedBoardUid ?: "")

    val arrayAdapter = BoardsAdapter(context, customOptionsList, hint)
    (menu.editText as? AutoCompleteTextView)?.apply {
        setAdapter(arrayAdapter)
        // Reports the caller's position and the raw dropdown index, not the chosen title.
        setOnItemClickListener { _, _, pos, _ ->
            onBoardSelected(position, productItem.selectedOptionUid, pos)
        }
    }
}


fun BoardsProduct.setupB2BOptions(
    productItem: ProductItem,
    position: Int,
    onOptionSelected: (Int, String?, Int) -> Unit
) {
    val product = productItem.product
    val context = layoutAdditionalOptionsRoot.context

    val b2bOptions = product.getB2bOptions()
    layoutAdditionalOptionsRoot.isVisible = b2bOptions != null

    // Priority is the item's chosen B2B title, then the option's default title, then its title,
    // and otherwise an empty string.
    val selectedOption = productItem.selectedB2BOption?.title
        ?: b2bOptions?.defaultTitle
        ?: b2bOptions?.title
        ?: ""

    menu.editText?.setText(selectedOption)
    (menu.editText as? AutoCompleteTextView)?.dismissDropDown()

    val b2bOptionsList = product.getB2BOptionsWithTitle()
    val arrayAdapter = BoardsAdapter(context, b2bOptionsList, selectedOption)

    (menu.editText as? AutoCompleteTextView)?.apply {
        setAdapter(arrayAdapter)
        // A default title, when there is one, sits at index 0: default "Any" with values A and B
        // gives [Any, A, B], and pos 2 passes "B".
        setOnItemClickListener { _, _, pos, _ ->
            onOptionSelected(position, b2bOptionsList[pos], pos)
        }
    }
}
