/*
 * Builds the presentation-layer gift product from its network response through the companion
 * converter. Plain fields are copied as they are, while the nested image and attribute list go
 * through their own converters. A missing image or attribute list stays null rather than getting a
 * default.
 */
package ua.raldara.delivery.presentation.model.cart

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cart.GiftProductItemResponseModel
import ua.raldara.delivery.presentation.model.product.ProductAttributeModel
import java.math.BigDecimal

data class GiftItemModel(
    val productId: Int,
    val productImage: GiftItemImageModel?,
    val productName: String,
    val productType: String,
    val productPrice: BigDecimal,
    val productQty: Double,
    val productSku: String,
    val productUrl: String,
    val listAttributes: List<ProductAttributeModel>?
) {
    companion object : NetworkConverter<GiftProductItemResponseModel, GiftItemModel> {
        override fun convertFromNetworkResponse(response: GiftProductItemResponseModel): GiftItemModel {
            return GiftItemModel(
                productId = response.productId,
                productImage = response.productImage?.let { GiftItemImageModel.convertFromNetworkResponse(it) },
                productName = response.productName,
                productType = response.productType,
                productPrice = BigDecimal(response.productPrice.value),
                productQty = response.productQty,
                productSku = response.productSku,
                productUrl = response.productUrl,
                listAttributes = response.listAttributes?.map { ProductAttributeModel.convertFromNetworkResponse(it) }
            )
        }
    }
}
