/*
 * Writes a product's displayed price, adding the chosen board's price and the total of any
 * additions. The old price and its currency show only when the product has a special price, and
 * the old price is struck through.
 */
@file:JvmName("PricesProductKt")

package ua.raldara.delivery.tools.productAdapterTools

import java.math.BigDecimal

import androidx.core.view.isVisible

import ua.raldara.delivery.core.extensions.strikethrough
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.product.OptionItem
import ua.raldara.delivery.presentation.ui.product.totalPrice
import ua.raldara.delivery.tools.formatPrice
import ua.raldara.delivery.tools.getCurrentPrice
import ua.raldara.delivery.tools.getHasSpecialPrice
import ua.raldara.delivery.tools.getOldPrice

fun PricesProduct.setupPrices(
    product: ProductModel,
    board: OptionValueModel?,
    additions: List<OptionItem>? = null
) {
    oldPrice.isVisible = product.getHasSpecialPrice()
    oldCurrency.isVisible = product.getHasSpecialPrice()

    val optionalsPrice = additions?.totalPrice() ?: BigDecimal.ZERO
    // Null additions count as zero. For example, a current price of 100, a board at 20 and
    // additions totalling 15 give 135, and with no board and no additions it stays 100.
    val priceWithBoard = if (board == null) {
        product.getCurrentPrice() + optionalsPrice
    } else {
        product.getCurrentPrice() + board.price + optionalsPrice
    }
    price.text = priceWithBoard.formatPrice()
    oldPrice.text = product.getOldPrice()?.formatPrice()
    // Applied on every call, even when the old price view is hidden.
    oldPrice.strikethrough()
}
