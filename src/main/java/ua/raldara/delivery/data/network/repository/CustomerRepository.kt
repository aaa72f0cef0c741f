/*
 * Wraps the customer API calls and the locally cached profile, and returns every result as an
 * Either of Failure or a value. Remote calls go through networkRequest, which comes from
 * NetworkRepository, together with the isConnected override. Profile fetches clear the
 * userProfileDataDao table before writing the fresh profile. getLocalFirstProfile reads that cache
 * first and falls back to a remote fetch. logOutUser wipes the profile and product tables.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.BonusPageNetworkModel
import ua.raldara.delivery.data.network.models.BonusesNetworkResponse
import ua.raldara.delivery.data.network.models.MailingNetworkModel
import ua.raldara.delivery.data.network.models.ResultNetworkModel
import ua.raldara.delivery.data.network.models.customer.UpdateProfileRequestModel
import ua.raldara.delivery.data.storage.database.AppDatabase
import ua.raldara.delivery.data.storage.database.mapper.toProfileModel
import ua.raldara.delivery.data.storage.database.mapper.toUserProfileDataEntity
import ua.raldara.delivery.presentation.model.auth.ProfileModel
import ua.raldara.delivery.presentation.model.customer.ReferralProgramModel

class CustomerRepository(private val apiWorker: ApiWorker,
                         private val networkHandler: NetworkHandler,
                         private val appDatabase: AppDatabase) : NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    // Replaces the cached profile with the one returned by the server
    fun updateProfile(requestModel: UpdateProfileRequestModel): Either<Failure, ProfileModel?> {
        return networkRequest(
                apiWorker.updateProfile(requestModel)::execute).map {
            val userDataDao = appDatabase.userProfileDataDao
            val customer = it.updateCustomer?.customer
            // The table is cleared before conversion, so a response without a customer leaves the
            // cache empty and the result is Right(null).
            userDataDao.clearTable()
            val profileModel = ProfileModel.convertFromNetworkResponse(customer)
            val userProfileDataEntity = profileModel?.toUserProfileDataEntity()
            // The entity is null only when conversion gave no profile, and in that case nothing is
            // written.
            if (userProfileDataEntity != null) {
                userDataDao.addBaseUserData(userProfileDataEntity)
            }
            profileModel
        }
    }

    // Replaces the cached profile with the one returned by the server
    fun getProfile(): Either<Failure, ProfileModel?> {
        return networkRequest(
                apiWorker.getCustomerProfile()::execute).map {
            val userDataDao = appDatabase.userProfileDataDao
            // Unlike updateProfile, the customer sits directly on the response rather than under
            // updateCustomer.
            val customer = it.customer
            userDataDao.clearTable()
            val profileModel = ProfileModel.convertFromNetworkResponse(customer)
            val userProfileDataEntity = profileModel?.toUserProfileDataEntity()
            if (userProfileDataEntity != null) {
                userDataDao.addBaseUserData(userProfileDataEntity)
            }
            profileModel
        }
    }

    /**
     * Gives NoDataError when the table has no row, for example after logOutUser or after a fetch
     * that returned no customer.
     */
    fun getLocalProfile(): Either<Failure, ProfileModel> {
        val user = appDatabase.userProfileDataDao.getUserProfileData()
        return if (user != null) {
            Either.Right(user.toProfileModel())
        } else {
            Either.Left(Failure.NoDataError())
        }
    }

    fun getLocalFirstProfile(): Either<Failure, ProfileModel> {
        val localProfile = getLocalProfile()
        // A cached row short-circuits here, so no network call is made.
        if (localProfile is Either.Right<*>) {
            return localProfile as Either<Failure, ProfileModel>
        } else {
            val remoteProfile = getProfile()
            // A successful fetch with a null profile becomes NoDataError, so callers never receive
            // Right(null) through the non-null type.
            if (remoteProfile is Either.Right && remoteProfile.b == null) {
                return Either.Left(Failure.NoDataError())
            }
            // A Left from getProfile passes through unchanged; the cast is unchecked.
            return remoteProfile as Either<Failure, ProfileModel>
        }
    }

    /**
     * Only local tables are cleared; the server is not contacted.
     */
    fun logOutUser(){
        appDatabase.userProfileDataDao.clearTable()
        appDatabase.productDao.clear()
    }

    /**
     * These four methods pass the network result through as-is, without caching or mapping.
     */
    fun getBonuses(): Either<Failure, BonusesNetworkResponse> {
        return networkRequest(apiWorker.getCustomerBonuses()::execute)
    }

    fun getBonusesPage(): Either<Failure, BonusPageNetworkModel> {
        return networkRequest(apiWorker.getBonusesPage()::execute)
    }

    fun subscribeToMailing(email: String): Either<Failure, MailingNetworkModel> {
        return networkRequest(apiWorker.subscribeToMailing(email)::execute)
    }

    fun unsubscribeFromMailing(): Either<Failure, MailingNetworkModel> {
        return networkRequest(apiWorker.unsubscribeFromMailing()::execute)
    }

    fun deleteCustomer(): Either<Failure, ResultNetworkModel?> {
        // The result is null when the response lacks the deleteCustomer field; local tables are
        // not touched.
        return networkRequest(apiWorker.deleteCustomer()::execute).map {
            it.deleteCustomer
        }
    }

    fun getReferralProgram(): Either<Failure, ReferralProgramModel?> {
        return networkRequest(apiWorker.getReferralProgram()::execute).map {
            // The conversion may produce null, which is returned as Right(null).
            ReferralProgramModel.convertFromNetworkResponse(it)
        }
    }

    /**
     * Runs the given callback at once on the calling thread, with no network or database work.
     */
    fun updateSilentPushStatus(function: () -> Unit) {
        function.invoke()
    }
}
