/*
 * Sends, revokes and unsubscribes the device's push token on the server through networkRequest,
 * each returning Either with a Failure or a Boolean. Revoke and unsubscribe read the token kept in
 * AppPreferences, while sending takes it as an argument and does not store it here.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.storage.AppPreferences

class FirebaseRepository(
    private val apiWorker: ApiWorker,
    private val appPreferences: AppPreferences,
    private val networkHandler: NetworkHandler
) : NetworkRepository {
    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * The flag comes from the response's isSuccess, whereas the other two calls read its result
     * field.
     */
    fun sendFcmToken(token: String): Either<Failure, Boolean> =
        networkRequest(apiWorker.sendFcmToken(token)::execute).map {
            it.isSuccess
        }

    // Without a stored token there is nothing to revoke
    fun revokeFcmToken(): Either<Failure, Boolean> =
        appPreferences.fcmToken?.let {
            networkRequest(apiWorker.revokeFcmToken(it)::execute).map {
                it.result
            }
        } ?: Either.Right(false)

    /**
     * Unlike revoke, the stored token is passed even when it is null, so the request is still
     * made.
     */
    fun firebaseUnsubscribe(): Either<Failure, Boolean> =
        networkRequest(apiWorker.firebaseUnsubscribe(appPreferences.fcmToken)::execute).map {
            it.result
        }
}
