/*
 * Maps option models to zero-quantity items and builds board title lists whose first entry stands
 * for no board.
 */
package ua.raldara.delivery.presentation.ui.product

import android.content.Context
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.capitalizeWord
import ua.raldara.delivery.presentation.model.product.OptionModel

fun OptionModel.toOptionItem() = OptionItem(
    option = this,
    values = values?.map { OptionValueItem(it, 0) } ?: emptyList()
)

fun OptionModel.getBoardsNamesWithNoBoardOption(
    context: Context,
    defaultTitle: String? = null
): List<String> = buildList {
    // A null defaultTitle falls back to the no-board string; a null values list adds nothing after
    // it.
    add(defaultTitle ?: context.getString(R.string.no_board))
    addAll(values?.map { it.title.capitalizeWord() } ?: emptyList())
}
