/*
 * Clears the signed-in session: the local user and product tables, the stored secret, token, cart
 * ids and phone, and the FCM token through the repository. It also sets Sentry's user to one with
 * no id and deletes the Firebase Messaging token. Deleting that token is suspended on and comes
 * last. Only an IOException from it is caught, recorded to Crashlytics and logged, so any other
 * failure propagates after local data is already gone.
 */
package ua.raldara.delivery.interactors

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.Sentry
import io.sentry.protocol.User
import java.io.IOException
import kotlinx.coroutines.tasks.await
import timber.log.Timber
import ua.raldara.delivery.data.network.repository.FirebaseRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.data.storage.database.dao.ProductDao
import ua.raldara.delivery.data.storage.database.dao.UserProfileDataDao

class LogoutUseCase(
    private val appPreferences: AppPreferences,
    private val userDao: UserProfileDataDao,
    private val cartDao: ProductDao,
    private val firebaseRepository: FirebaseRepository
) {

    suspend operator fun invoke() {
        userDao.clearTable()
        cartDao.clear()

        appPreferences.apply {
            clearSecret()
            clearToken()
            customerCartId = null
            anonymousCartId = ""
            userPhone = ""
        }

        firebaseRepository.revokeFcmToken()

        val user = User()
        user.id = null
        Sentry.setUser(user)

        try {
            FirebaseMessaging.getInstance().deleteToken().await()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Timber.e(e)
        }
    }
}
