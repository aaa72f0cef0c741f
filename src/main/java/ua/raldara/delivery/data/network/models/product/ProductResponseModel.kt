/*
 * Gson turns a product JSON object into this model. Most fields are nullable, so a key missing
 * from the JSON leaves that field null; id, stock status and name are declared non-null. Several
 * properties are named differently from their JSON keys, for example listingImage becomes image
 * and description becomes moreDescription. A companion extension turns the raw stock status string
 * into the presentation layer's stock enum.
 */
package ua.raldara.delivery.data.network.models.product

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.presentation.model.product.ProductModel

data class ProductResponseModel(
    @SerializedName("id") val id: Int,
    @SerializedName("stock_status") val stockStatus: String,
    @SerializedName("uid") val uid: String?,
    @SerializedName("sku") val sku: String?,
    @SerializedName("image") val basicImage: ImageResponseModel?,
    @SerializedName("listingImage") val image: ImageResponseModel?,
    @SerializedName("productImage") val productImage: ImageResponseModel?,
    @SerializedName("media_gallery") val mediaGallery: List<MediaGalleryItemResponseModel>?,
    @SerializedName("name") val name: String,
    @SerializedName("categories") val category: List<ProductCategoryNetworkModel>?,
    @SerializedName("special_price") val specialPrice: String?,
    @SerializedName("price_range") val priceRange: PriceRangeResponseModel?,
    @SerializedName("product_labels") val labels: List<LabelResponseModel>?,
    @SerializedName("b2b_product_labels") val b2bLabels: List<B2BLabelsResponseModel>?,
    @SerializedName("product_category_special_text") val description: String?,
    @SerializedName("attributes_on_product_view") val attributes: List<AttributeResponseModel>?,
    @SerializedName("attributes_on_product_list") val listAttributes: List<AttributeResponseModel>?,
    @SerializedName("configurable_product_options_selection") val configurableOptionsSelection: ConfigurableOptionsSelectionResponseModel?,
    @SerializedName("configurable_options") val configurableOptions: List<ConfigurableOptionResponseModel>?,
    @SerializedName("variants") val variants: List<VariantResponseModel>?,
    @SerializedName("options") val options: List<CustomizableOptionResponseModel>?,
    @SerializedName("product_amount") val productAmount: Int?,
    @SerializedName("description") val moreDescription: DescriptionResponseModel?
) {
    // The converter is an extension function declared inside the companion, so callers must import
    // it from the companion before they can call it on an instance.
    companion object {
        /**
         * Only the exact string OUT_OF_STOCK maps to OutOfStock. Any other value, including
         * unknown or differently cased strings, is treated as InStock.
         */
        fun ProductResponseModel.convertStockStatus(): ProductModel.ProductStockStatus =
            when (stockStatus) {
                "OUT_OF_STOCK" -> ProductModel.ProductStockStatus.OutOfStock
                else -> ProductModel.ProductStockStatus.InStock
            }
    }
}
