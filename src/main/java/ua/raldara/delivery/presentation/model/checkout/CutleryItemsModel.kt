/*
 * Converts a network cutlery group into a typed list with one shared maximum quantity. Entries
 * without a product are removed before each remaining entry goes through CutleryItemModel's
 * converter.
 */
package ua.raldara.delivery.presentation.model.checkout

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.checkout.CutleryItemsNetworkModel

data class CutleryItemsModel(val type: CutleryType,
                             val maxQuantity: Int,
                             val items: List<CutleryItemModel>) {

    companion object : NetworkConverter<CutleryItemsNetworkModel, CutleryItemsModel> {
        override fun convertFromNetworkResponse(response: CutleryItemsNetworkModel): CutleryItemsModel {
            // The filter must run before conversion because CutleryItemModel requires a non-null
            // product, so three entries with one null product yield two items. The type string
            // also goes through CutleryType.valueOf, which throws on names it does not know.
            return CutleryItemsModel(
                type = CutleryType.valueOf(response.type),
                maxQuantity = response.maxQty,
                // items without a product are skipped
                items = CutleryItemModel.convertFromNetworkResponse(
                    response.items.filter { it.product != null }
                )
            )
        }
    }
}
