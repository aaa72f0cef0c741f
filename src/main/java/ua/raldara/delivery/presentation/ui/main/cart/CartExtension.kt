/*
 * Extensions over the cart models that find items with errors or non-zero option quantities, move
 * erroneous items to the front, pick the board option by its type string, tell whether a package
 * amount is set, and map item options into network request models.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import java.math.BigDecimal
import ua.raldara.delivery.data.network.models.cart.CustomOptionRequestModel
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.cart.CartOptionModel
import ua.raldara.delivery.tools.toRequestModel

/**
 * True when options is null or empty, or when every value has quantity zero. Returns false at the
 * first non-zero quantity.
 */
fun CartItemModel.isOptionEmpty(): Boolean {
    options?.forEach {
        it.values.forEach {
            if (it.quantity != 0) return false
        }
    }
    return true
}

fun CartItemModel.hasErrors(): Boolean {
    val errors = errors
    return !errors.isNullOrEmpty()
}

/**
 * sortedBy on a Boolean key puts false first, so items with errors come first. The sort is stable,
 * so order within each group is kept.
 */
fun List<CartItemModel>.applyErrorSorting(): List<CartItemModel> = this.sortedBy { !it.hasErrors() }

fun CartModel.hasErrors(): Boolean {
    return items.any { item ->
        item.hasErrors()
    }
}

/**
 * compareTo ignores scale, so 0.00 counts as no package added.
 */
fun CartModel.isPackageAdded(): Boolean = packageAmount != null && packageAmount.compareTo(BigDecimal.ZERO) != 0

fun CartItemModel.getBoardOption(): CartOptionModel? {
    return options?.find { it.type == "b2b_custom_option_simple_product" }
}

fun CartItemModel.toOptionRequest(): List<CustomOptionRequestModel> {
    if (options.isNullOrEmpty()) return emptyList()

    return options.map {
        CustomOptionRequestModel(it.id, it.values.toRequestModel())
    }
}
