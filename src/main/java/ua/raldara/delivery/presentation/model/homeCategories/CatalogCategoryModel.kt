/*
 * Turns a network category node into a catalog model whose fields all stay nullable. The companion
 * object is the entry point, and child nodes pass back through the same converter.
 */
package ua.raldara.delivery.presentation.model.homeCategories

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.mainScreenCategory.ChildNodeResponseModel

data class CatalogCategoryModel(
    val id: Int?,
    val name: String?,
    val productCount: Int?,
    val image: String?,
    val position: Int?,
    val level: Int?,
    val childrenCount: Int?,
    val targetData: String?,
    val children: List<CatalogCategoryModel>? = null,
    val description: String?
) {

    companion object : NetworkConverter<ChildNodeResponseModel, CatalogCategoryModel> {
        override fun convertFromNetworkResponse(response: ChildNodeResponseModel): CatalogCategoryModel {
            response.apply {
                // productCount is filled from the response's childrenCount, so the two fields
                // always hold the same value. targetData keeps only the inner data string. Null
                // children stay null; any other children are converted again by this converter.
                return CatalogCategoryModel(
                    id = id,
                    name = name,
                    productCount = childrenCount,
                    image = image,
                    position = position,
                    level = level,
                    childrenCount = childrenCount,
                    targetData = targetData.data,
                    children = children?.let { convertFromNetworkResponse(it) },
                    description = description
                )
            }
        }

    }
}
