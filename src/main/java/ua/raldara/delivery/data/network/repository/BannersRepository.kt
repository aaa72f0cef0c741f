/*
 * Fetches home banners for an optional region and turns the response into a list of BannerModel
 * items, keeping only active ones in position order.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.presentation.model.banners.BannerModel

class BannersRepository(
        private val networkHandler: NetworkHandler,
        private val apiWorker: ApiWorker
) : NetworkRepository {

    override fun isConnected(): Boolean {
        return networkHandler.isConnected
    }

    /**
     * A null regionId is passed to getHomeBanners unchanged.
     */
    fun fetchBanners(regionId: Int? = null): Either<Failure, List<BannerModel>> {

        // On success, converts the nested banner list, drops inactive entries and sorts the rest
        // by ascending position. For example, active positions 3 and 1 come out as 1, 3. A Failure
        // passes through map untouched.
        return networkRequest(apiWorker.getHomeBanners(regionId)::execute).map { bannersResponseModel ->
            BannerModel.convertFromNetworkResponse(
                    bannersResponseModel.banners.banners).filter { bannerModel ->
                bannerModel.isActive
            }.sortedBy { bannerModel ->
                bannerModel.position
            }
        }
    }
}
