/*
 * Builds GraphQL queries for one catalog product and for a product's related products, both using
 * the field selection from getFullProduct.
 */
package ua.raldara.delivery.data.network.graph_ql

object ProductGraphQlRequests {

    fun generateProductQuery(id: Int) = """
        query {
            catalogProduct(entityId: $id) {
                ${getFullProduct(CategoryGraphQlRequests.ImageResizeType.ImageMobileMediaGallery, true)}
            }
        }
    """.trimIndent()

    fun generateRelatedProducts(
        sku: String
    ) = """
        {
          relatedProducts(related_product_sku: "$sku") {
            items {
              ${getFullProduct(CategoryGraphQlRequests.ImageResizeType.ImageMobile, true)}
            }
            product_is_set
            total_count
          }
        }
    """.trimIndent()

    /**
     * Combines the parameter and configurable-product selections from CategoryGraphQlRequests for
     * the given image size with the special-text field, and isProductPage is passed through to
     * getProductParameters.
     */
    fun getFullProduct(
        imageResizeType: CategoryGraphQlRequests.ImageResizeType,
        isProductPage : Boolean = false
    ) = """
            ${CategoryGraphQlRequests.getProductParameters(imageResizeType, isProductPage)} 
            product_category_special_text 
            ${CategoryGraphQlRequests.getConfigurableProduct(imageResizeType)}
        """.trimIndent()
}
