/*
 * Holds one page of banners together with the total count and paging details, read by Gson from
 * the "banners", "total_count" and "page_info" keys.
 */
package ua.raldara.delivery.data.network.models.banner

import com.google.gson.annotations.SerializedName
import ua.raldara.delivery.data.network.models.pagination.PageInfoNetworkModel

class BannersPageNetworkModel(
    @SerializedName("banners") val banners: List<BannerNetworkModel>,
    @SerializedName("total_count") val totalCount: Int,
    @SerializedName("page_info") val pageInfo: PageInfoNetworkModel
)
