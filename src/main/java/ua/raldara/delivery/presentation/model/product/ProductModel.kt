/*
 * Turns a product network response into a parcelable presentation model and gives that model value
 * equality. The companion converter reads the response once, maps missing or blank prices to null,
 * and splits one label list into text labels and image labels by whether each has a title. It also
 * flattens grouped B2B labels and orders configurable options by position. The equals, hashCode
 * and toString overrides cover every constructor property in declaration order, so a new property
 * must be added to all three.
 */
package ua.raldara.delivery.presentation.model.product

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.product.B2BLabelsResponseModel
import ua.raldara.delivery.data.network.models.product.LabelResponseModel
import ua.raldara.delivery.data.network.models.product.ProductResponseModel
import ua.raldara.delivery.data.network.models.product.ProductResponseModel.Companion.convertStockStatus
import ua.raldara.delivery.data.network.models.product.ResolutionModel

/**
 * Parcelize generates the Parcel write and read code for the constructor properties, so any
 * property added here must have a type Parcel can carry.
 */
@Parcelize
data class ProductModel(
    val id: Int,
    val uid: String,
    val sku: String?,
    val image: String?,
    val imageResolution: ResolutionModel?,
    val listingImage: String?,
    val listingImageResolution: ResolutionModel?,
    val mediaGallery: List<MediaGalleryItemModel>?,
    val name: String?,
    val category: String?,
    val price: BigDecimal?,
    val specialPrice: BigDecimal? = null,
    val labels: List<ProductLabelModel> = emptyList(),
    val b2bLabels: List<ProductLabelModel> = emptyList(),
    val imageLabels: List<ProductImageLabelModel> = emptyList(),
    val description: String? = null,
    val attributes: List<ProductAttributeModel> = emptyList(),
    val listAttributes: List<ProductAttributeModel> = emptyList(),
    val configurableOptionPreselectUid: String,
    val configurableOptions: List<ConfigurableOption>?,
    val variants: List<Variant>?,
    val options: List<OptionModel>?,
    val productAmount: Int = 0,
    val moreDescriptionHtml: String? = null,
    val stockStatus: ProductStockStatus = ProductStockStatus.InStock
) : Parcelable {

    /**
     * Nullable lists are compared with list equality, so a null list and an empty list make two
     * models unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductModel) return false

        if (id != other.id) return false
        if (uid != other.uid) return false
        if (sku != other.sku) return false
        if (image != other.image) return false
        if (imageResolution != other.imageResolution) return false
        if (listingImage != other.listingImage) return false
        if (listingImageResolution != other.listingImageResolution) return false
        if (mediaGallery != other.mediaGallery) return false
        if (name != other.name) return false
        if (category != other.category) return false
        // BigDecimal equality includes scale, so a price of 10.0 and one of 10.00 make the models
        // unequal.
        if (price != other.price) return false
        if (specialPrice != other.specialPrice) return false
        if (labels != other.labels) return false
        if (b2bLabels != other.b2bLabels) return false
        if (imageLabels != other.imageLabels) return false
        if (description != other.description) return false
        if (attributes != other.attributes) return false
        if (listAttributes != other.listAttributes) return false
        if (configurableOptionPreselectUid != other.configurableOptionPreselectUid) return false
        if (configurableOptions != other.configurableOptions) return false
        if (variants != other.variants) return false
        if (options != other.options) return false
        if (productAmount != other.productAmount) return false
        if (moreDescriptionHtml != other.moreDescriptionHtml) return false
        if (stockStatus != other.stockStatus) return false

        return true
    }

    /**
     * Folds each property's hash with the multiplier 31, counting a null as 0; it must cover the
     * same properties as equals so that equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (imageResolution?.hashCode() ?: 0)
        result = 31 * result + (listingImage?.hashCode() ?: 0)
        result = 31 * result + (listingImageResolution?.hashCode() ?: 0)
        result = 31 * result + (mediaGallery?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (specialPrice?.hashCode() ?: 0)
        result = 31 * result + labels.hashCode()
        result = 31 * result + b2bLabels.hashCode()
        result = 31 * result + imageLabels.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + attributes.hashCode()
        result = 31 * result + listAttributes.hashCode()
        result = 31 * result + configurableOptionPreselectUid.hashCode()
        result = 31 * result + (configurableOptions?.hashCode() ?: 0)
        result = 31 * result + (variants?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        result = 31 * result + productAmount.hashCode()
        result = 31 * result + (moreDescriptionHtml?.hashCode() ?: 0)
        result = 31 * result + stockStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProductModel(id=$id, uid=$uid, sku=$sku, image=$image, imageResolution=$imageResolution, " +
                "listingImage=$listingImage, listingImageResolution=$listingImageResolution, mediaGallery=$mediaGallery, " +
                "name=$name, category=$category, price=$price, specialPrice=$specialPrice, labels=$labels, " +
                "b2bLabels=$b2bLabels, imageLabels=$imageLabels, " +
                "description=$description, attributes=$attributes, listAttributes=$listAttributes, " +
                "configurableOptionPreselectUid=$configurableOptionPreselectUid, configurableOptions=$configurableOptions, " +
                "variants=$variants, options=$options, productAmount=$productAmount, " +
                "moreDescriptionHtml=$moreDescriptionHtml, stockStatus=$stockStatus)"
    }

    /**
     * Implementing the converter on the companion lets callers write
     * ProductModel.convertFromNetworkResponse(response) without an instance.
     */
    companion object : NetworkConverter<ProductResponseModel, ProductModel> {

        override fun convertFromNetworkResponse(response: ProductResponseModel): ProductModel {
            val amount = response.specialPrice
            // The regular price is read from the minimum price of the price range; any missing
            // link in that chain gives null.
            val price = response.priceRange?.minimumPrice?.regularPrice?.value
            return ProductModel(
                id = response.id,
                uid = response.uid.orEmpty(),
                sku = response.sku,
                image = response.productImage?.url,
                imageResolution = response.productImage?.resolution,
                listingImage = response.image?.url,
                listingImageResolution = response.image?.resolution,
                mediaGallery = response.mediaGallery?.let {
                    MediaGalleryItemModel.convertFromNetworkResponse(it)
                },
                name = response.name,
                category = response.category.orEmpty().joinToString { it.name },
                price = price.takeIf {
                    !it.isNullOrBlank()
                }?.toBigDecimal(),
                specialPrice = amount?.takeIf {
                    it.isNotEmpty()
                }?.toBigDecimal(),
                labels = response.labels?.mapLabels().orEmpty(),
                b2bLabels = response.b2bLabels?.mapB2BLabels().orEmpty(),
                imageLabels = response.labels?.mapImageLabels().orEmpty(),
                description = response.description,
                attributes = response.attributes?.map {
                    ProductAttributeModel.convertFromNetworkResponse(it)
                } ?: emptyList(),
                listAttributes = response.listAttributes?.map {
                    ProductAttributeModel.convertFromNetworkResponse(it)
                } ?: emptyList(),
                configurableOptionPreselectUid = response.configurableOptionsSelection
                    ?.preselect
                    ?.firstOrNull()
                    ?.optionValueUid ?: "",
                configurableOptions = response.configurableOptions
                    ?.map {
                        ConfigurableOption.convertFromNetworkResponse(it)
                    }?.sortedBy { it.position },
                variants = response.variants?.map {
                    Variant.convertFromNetworkResponse(it)
                },
                options = response.options?.map {
                    OptionModel.convertFromNetworkResponse(it)
                },
                productAmount = response.productAmount ?: 0,
                moreDescriptionHtml = response.moreDescription?.html,
                stockStatus = response.convertStockStatus()
            )
        }

        /**
         * Drops labels whose title is null or empty, then reads the colours from the label's style
         * JSON; a label without a style gets "" for both colours.
         */
        private fun List<LabelResponseModel>.mapLabels(): List<ProductLabelModel> {
            return filter {
                it.title.isNullOrEmpty().not()
            }.map {
                ProductLabelModel(
                    title = it.title.orEmpty(),
                    hexColor = it.style?.getBackgroundColorFromStyleJson() ?: "",
                    textColor = it.style?.getTextColorFromStyleJson().orEmpty()
                )
            }
        }

        /**
         * Labels from every group are merged into one list and sorted by sortOrder across groups;
         * the hex value gets a leading "#", so "FF0000" becomes "#FF0000".
         */
        private fun List<B2BLabelsResponseModel>.mapB2BLabels(): List<ProductLabelModel> {
            val flatLabels = flatMap { it.labels }
            return flatLabels.sortedBy { it.sortOrder }.map {
                ProductLabelModel(
                    title = it.label,
                    hexColor = "#" + it.hexColor
                )
            }
        }

        // Labels without a title are shown as image labels
        private fun List<LabelResponseModel>.mapImageLabels(): List<ProductImageLabelModel> {
            return filter {
                it.title.isNullOrEmpty()
            }.map {
                // A missing image URL becomes an empty string rather than dropping the label.
                ProductImageLabelModel(image = it.image.orEmpty())
            }
        }

        /**
         * The JSONObject constructor throws JSONException on malformed style text; optString
         * returns "" when the key is absent.
         */
        private fun String.getBackgroundColorFromStyleJson(): String {
            val json = JSONObject(this)
            return json.optString("background")
        }

        /**
         * Same parsing as the background colour, reading the "color" key instead.
         */
        private fun String.getTextColorFromStyleJson(): String {
            val json = JSONObject(this)
            return json.optString("color")
        }
    }

    /**
     * The constructor default is InStock; the converter sets the value from the response through
     * convertStockStatus.
     */
    enum class ProductStockStatus {
        InStock,
        OutOfStock
    }
}
