/*
 * Extensions over option item lists that sum the price, build cart request models and drop
 * zero-quantity values.
 */
package ua.raldara.delivery.presentation.ui.product

import ua.raldara.delivery.data.network.models.cart.CustomOptionRequestModel
import ua.raldara.delivery.data.network.models.cart.CustomOptionValueRequestModel
import java.math.BigDecimal

/**
 * Each value adds price times quantity, so a price of 12.50 with quantity 2 adds 25.00.
 */
fun List<OptionItem>.totalPrice() = sumOf { item ->
    item.values.filter { it.quantity > 0 }
        .sumOf { valueItem -> valueItem.value.price.multiply(BigDecimal(valueItem.quantity)) }
}

/**
 * Zero-quantity values are kept, so each value is sent with its qty.
 */
fun List<OptionItem>.toCustomOptionRequestModel() = map { item ->
    CustomOptionRequestModel(
        id = item.option.id,
        values = item.values.map { valueItem ->
            CustomOptionValueRequestModel(
                id = valueItem.value.id.toString(),
                qty = valueItem.quantity
            )
        }
    )
}

/**
 * Options left with no values are removed.
 */
fun List<OptionItem>.filterZeroItems() = map { item ->
    item.copy(values = item.values.filter { it.quantity > 0 })
}.filter { it.values.isNotEmpty() }
