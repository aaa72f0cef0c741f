/*
 * Wraps the store backend calls and a local store-config table behind Either results, so callers
 * get either a Failure or a value. Each network method passes an ApiWorker call to networkRequest
 * from NetworkRepository and maps the response to a single field. getStoreConfig reads the local
 * table first and only calls the backend when nothing is stored, saving what it fetches.
 * isConnected overrides NetworkRepository with the network handler's state.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.SocialLinksItem
import ua.raldara.delivery.data.network.models.store.StoreConfigNetworkModel
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.data.storage.database.dao.StoreConfigDao
import ua.raldara.delivery.data.storage.database.mapper.toStoreConfigEntity
import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity
import ua.raldara.delivery.presentation.model.LinkInfoModel

class StoreRepository(
    private val apiWorker: ApiWorker,
    private val storeConfigDao: StoreConfigDao,
    private val appPreferences: AppPreferences,
    private val networkHandler: NetworkHandler
) : NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    fun fetchStoreConfig(): Either<Failure, StoreConfigNetworkModel> {
        // The call is passed as a method reference, so networkRequest decides when execute runs;
        // only the config field is kept.
        return networkRequest(apiWorker.storeConfig()::execute)
            .map { it.config }
    }

    /**
     * Fetches store config items from local storage
     * If there is no such local data, fetches it from backend and saves in local storage
     */
    fun getStoreConfig(): Either<Failure, StoreConfigEntity> {
        // Fetch local data
        val localStoreConfig = getLocalStoreConfig()
        // A stored row is returned as is, and the backend is asked only when the local lookup
        // gives Left.
        if (localStoreConfig is Either.Right) return localStoreConfig

        // Fetch config items from backend and insert them into local db
        val either = fetchStoreConfig()
        if (either is Either.Left) return either
        // Left was returned above, so this cast cannot fail.
        val configItemEntity = (either as Either.Right<StoreConfigNetworkModel>).b.toStoreConfigEntity()
        // Saving before returning lets the next call be served by getLocalStoreConfig without a
        // request.
        storeConfigDao.insertItem(configItemEntity)
        return Either.Right(configItemEntity)
    }

    private fun getLocalStoreConfig(): Either<Failure, StoreConfigEntity> {
        val storeCode = appPreferences.storeCode

        // With no saved store code, the first row of findAll is used; with a code, only that
        // store's row counts.
        val localConfigItem = if (storeCode == null) {
            storeConfigDao.findAll().firstOrNull()
        } else {
            storeConfigDao.findByStoreCode(storeCode)
        }

        // A missing row becomes NoDataError, which getStoreConfig takes as the cue to fetch.
        return if (localConfigItem != null) Either.Right(localConfigItem)
        else Either.Left(Failure.NoDataError())
    }

    fun getSocialLinks(): Either<Failure, List<SocialLinksItem>> {
        // A null socialLinks list becomes empty, so success never carries null.
        return networkRequest(apiWorker.getSocialLinksList()::execute)
            .map { it.socialLinks.orEmpty() }
    }

    fun postNewAppReview(isRejected: Boolean, rating: Int, comment: String): Either<Failure, Boolean> {
        return networkRequest(apiWorker.postNewAppReview(isRejected, rating, comment)::execute)
            .map { it.postNewAppReview }
    }

    fun isCanRequestAppReview(): Either<Failure, Boolean> {
        return networkRequest(apiWorker.isCanRequestAppReview()::execute)
            .map { it.isCanRequestAppReview }
    }

    fun getLinkInfo(link: String): Either<Failure, LinkInfoModel?> {
        // The mapped value may be null, as the nullable return type allows.
        return networkRequest(apiWorker.getLinkInfo(link)::execute)
            .map { LinkInfoModel.convertFromNetworkResponse(it.linkInfo) }
    }
}
