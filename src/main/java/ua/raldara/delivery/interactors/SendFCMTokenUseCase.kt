/*
 * Sends the device's Firebase messaging token to the backend, at most once every ten seconds after
 * a recorded success.
 */
package ua.raldara.delivery.interactors

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.FirebaseRepository
import ua.raldara.delivery.data.storage.AppPreferences

class SendFCMTokenUseCase(
    private val appPreferences: AppPreferences,
    private val firebaseRepository: FirebaseRepository,

    ) {
    suspend operator fun invoke(): Either<Failure, String> {
        val lastSubscribeTimestamp = appPreferences.fcmLastSubscribeTimestamp
        val timeSinceLastCall = System.currentTimeMillis() - lastSubscribeTimestamp

        // A zero timestamp means no send has been recorded, so it never blocks; if the last send
        // was 4,000 ms ago, it returns Right with an empty string and does not contact Firebase.
        if (lastSubscribeTimestamp != 0L && timeSinceLastCall < 10_000) {
            return Either.Right("")
        }

        val instance = FirebaseMessaging.getInstance()
        // Any exception while getting the token from Firebase becomes Failure.NoDataError.
        val token = try {
            instance.token.await()
        } catch (e: Exception) {
            return Either.Left(Failure.NoDataError())
        }

        // The token is sent only when appPreferences.token is non-blank. After a successful send,
        // the Firebase token and the current time are stored, which starts the ten-second window
        // checked above.
        return if (!appPreferences.token.isNullOrBlank()) {

            firebaseRepository.sendFcmToken(token).fold(
                ifLeft = { error -> return Either.Left(error) }, ifRight = {
                    appPreferences.fcmToken = token
                    appPreferences.fcmLastSubscribeTimestamp = System.currentTimeMillis()
                    return Either.Right(token)
                }
            )
        } else {
            Either.Left(Failure.NoDataError())
        }
    }
}
