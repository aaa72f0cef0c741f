/*
 * Maps a banner from its network form into a presentation model and normalizes two values for the
 * UI: a missing link type or link value becomes an empty string, and the numeric active flag
 * becomes a Boolean.
 */
package ua.raldara.delivery.presentation.model.banners

import ua.raldara.delivery.core.base.converters.NetworkConverter
import ua.raldara.delivery.data.network.models.banner.BannerNetworkModel

/**
 * categorySize and categoryName stay nullable because they are passed through unchanged.
 */
data class BannerModel(
    val title: String,
    val mobileBanner: String,
    val isActive: Boolean,
    val position: Int,
    val urlType: String,
    val urlValue: String,
    val categorySize: Int?,
    val categoryName: String?
) {
    companion object : NetworkConverter<BannerNetworkModel, BannerModel> {
        override fun convertFromNetworkResponse(response: BannerNetworkModel): BannerModel {
            // isActive is true only when the network value equals 1, so 0 or 2 both give false.
            return BannerModel(
                title = response.title,
                mobileBanner = response.mobileBanner,
                urlType = response.urlType.orEmpty(),
                urlValue = response.urlValue.orEmpty(),
                categoryName = response.categoryName,
                categorySize = response.categorySize,
                isActive = response.isActive == 1,
                position = response.position,
            )
        }
    }
}
