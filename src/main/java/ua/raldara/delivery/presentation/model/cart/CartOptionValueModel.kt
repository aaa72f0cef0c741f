/*
 * Maps one option value from the cart response into a model whose ids, quantity, uid, label and
 * price are never null, while weight, weight unit and image stay nullable.
 */
package ua.raldara.delivery.presentation.model.cart

import java.math.BigDecimal
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.CustomizableOptionValueResponseModel

data class CartOptionValueModel(
    val id: Int,
    val valueId: Int,
    val quantity: Int,
    val customizableOptionValueUid: String,
    val label: String,
    val price: BigDecimal,
    val weight: Double?,
    val weightUom: String?,
    val image: String?
) {
    companion object : NetworkConverter<CustomizableOptionValueResponseModel, CartOptionValueModel> {
        /**
         * Missing ids become -1 and a missing quantity becomes 0. The price is read from the
         * nested price value and falls back to BigDecimal.ZERO. The weight is parsed from text, so
         * an unparseable string such as "abc" gives null instead of throwing.
         */
        override fun convertFromNetworkResponse(response: CustomizableOptionValueResponseModel) = CartOptionValueModel(
            response.id ?: -1,
            response.valueId ?: -1,
            response.quantity ?: 0,
            response.customizableOptionValueUid.orEmpty(),
            response.label.orEmpty(),
            response.price?.value?.toBigDecimal() ?: BigDecimal.ZERO,
            response.weight?.toDoubleOrNull(),
            response.weightUom,
            response.image
        )
    }
}
