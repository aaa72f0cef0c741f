/*
 * Turns the cart's gift data response into a GiftModel by converting each gift through
 * GiftItemModel's converter and copying the allowance counters and the exceeded flag unchanged.
 */
package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.GiftDataResponseModel

data class GiftModel(
    val gifts: List<GiftItemModel>,
    val giftsAllowed: Int,
    val giftsExceeded: Boolean,
    val giftsMax: Int
) {
    companion object : NetworkConverter<GiftDataResponseModel, GiftModel> {
        override fun convertFromNetworkResponse(response: GiftDataResponseModel): GiftModel {
            return GiftModel(
                gifts = response.gifts?.map {
                    GiftItemModel.convertFromNetworkResponse(
                        it
                    )
                } ?: emptyList(),
                giftsAllowed = response.giftsAllowed,
                giftsExceeded = response.giftsExceeded,
                giftsMax = response.giftsMax
            )
        }
    }
}
