/*
 * Derives the dropdown entries and the current choice for a product's boards and B2B options. Each
 * falls back to a default title, or to the localized no-board string, when nothing matches.
 */
@file:JvmName("ProductAdapterToolKt")

package ua.raldara.delivery.tools.productAdapterTools

import android.content.Context

import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.product.getBoardsNamesWithNoBoardOption
import ua.raldara.delivery.tools.findBoardsOptions
import ua.raldara.delivery.tools.findOptionValue
import ua.raldara.delivery.tools.getB2bOptions

fun ProductModel.getCustomOptionsItems(
    context: Context,
    selectedBoardUid: String
): List<String> {
    val b2bOptions = findBoardsOptions()
    // Gives an empty list when the product has no boards option.
    return b2bOptions?.getBoardsNamesWithNoBoardOption(
        context,
        findBoardsOptions()?.defaultTitle
    ) ?: emptyList()
}

fun ProductModel.hasBoards(): Boolean {
    return findBoardsOptions() != null
}

fun ProductModel.getHint(context: Context, selectedBoardUid: String): String {
    // A matching option value's title comes before the boards default title, and that comes before
    // the no-board string.
    val hint: String = findOptionValue(selectedBoardUid)?.title
        ?: findBoardsOptions()?.defaultTitle
        ?: context.getString(R.string.no_board)

    return hint
}

fun ProductModel.getSelectedBoard(boardIndex: Int): OptionValueModel? {
    // Index 1 returns values[0], and index 0 becomes getOrNull(-1), which is null.
    return findBoardsOptions()?.values?.getOrNull(boardIndex - 1)
}

fun ProductModel.getB2BOptionsWithTitle(): List<String> {
    val b2bOptions = getB2bOptions()
    // The default title, when present, goes first, so list indices run one ahead of values.
    val options = listOfNotNull(b2bOptions?.defaultTitle) + (b2bOptions?.values?.map { it.title }
        ?: emptyList())
    return options
}
