/*
 * Wraps the CMS page object that Gson reads from the "cmsAdvancedPage" key of a response.
 */
package ua.raldara.delivery.data.network.models.cmsAdvanced

import com.google.gson.annotations.SerializedName

data class CmsAdvancedPageResponseModel(
    @SerializedName("cmsAdvancedPage")
    val page: PageNetworkModel
)
