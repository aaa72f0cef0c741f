/*
 * Holds a recommended product for checkout display, built from a network product response by the
 * companion converter. Price and currency come from the final price of the minimum price in the
 * price range. The attribute list feeds the four derived getters. quantity is the only mutable
 * field and starts at 0.
 */
package ua.raldara.delivery.presentation.model.checkout

import java.math.BigDecimal
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.ProductResponseModel
import ua.raldara.delivery.data.network.models.product.ProductResponseModel.Companion.convertStockStatus
import ua.raldara.delivery.presentation.model.product.ProductAttributeModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.tools.findListAttributeByCode

data class RecommendedProduct(
    val name: String?,
    val sku: String?,
    val price: BigDecimal?,
    val currency: String?,
    val image: String?,
    val stockStatus: ProductModel.ProductStockStatus = ProductModel.ProductStockStatus.InStock,
    val listAttributes: List<ProductAttributeModel> = emptyList(),
    var quantity: Int = 0
) {
    /**
     * Each of these getters searches listAttributes for a fixed attribute code on every read
     * rather than caching the value.
     */
    val weightAttr: String?
        get() = findListAttributeByCode(this.listAttributes, "weight")

    val volumeAttr: String?
        get() = findListAttributeByCode(this.listAttributes, "volume")

    val shortDescription: String?
        get() = findListAttributeByCode(this.listAttributes, "listing_short_description")

    val productAmount: String?
        get() = findListAttributeByCode(this.listAttributes, "product_amount")

    companion object : NetworkConverter<ProductResponseModel, RecommendedProduct> {

        /**
         * Convert from network response in model
         */
        override fun convertFromNetworkResponse(response: ProductResponseModel): RecommendedProduct {
            // Any null link in the price chain gives a null price and currency; otherwise the raw
            // value is passed to the BigDecimal constructor. A null attribute list becomes an
            // empty list.
            return RecommendedProduct(
                name = response.name,
                sku = response.sku,
                price = response.priceRange?.minimumPrice?.finalPrice?.value?.let { BigDecimal(it) },
                currency = response.priceRange?.minimumPrice?.finalPrice?.currency,
                image = response.basicImage?.url,
                stockStatus = response.convertStockStatus(),
                listAttributes = response.listAttributes?.map {
                    ProductAttributeModel.convertFromNetworkResponse(it)
                } ?: emptyList()
            )
        }

    }
}
