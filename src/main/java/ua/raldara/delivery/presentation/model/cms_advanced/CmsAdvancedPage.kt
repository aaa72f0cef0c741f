/*
 * Presentation copy of a CMS page; the companion object builds it from the page network model.
 */
package ua.raldara.delivery.presentation.model.cms_advanced

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.cmsAdvanced.PageNetworkModel

data class CmsAdvancedPage(
    val name: String,
    val description: String,
    val urlKey: String
) {

    companion object: NetworkConverter<PageNetworkModel, CmsAdvancedPage> {
        override fun convertFromNetworkResponse(response: PageNetworkModel): CmsAdvancedPage {
            // Arguments are positional and must keep the constructor order: name, description,
            // urlKey.
            return CmsAdvancedPage(response.name, response.description, response.urlKey)
        }
    }

}
