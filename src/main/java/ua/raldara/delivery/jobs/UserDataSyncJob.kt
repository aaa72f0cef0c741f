/*
 * Background worker that refreshes the stored user phone from the profile and sets it as the
 * Sentry user id. Dependencies come from Koin injection. A missing token, a failed profile call or
 * a blank phone clears the Sentry user id and returns failure; only a non-blank phone yields
 * success.
 */
package ua.raldara.delivery.jobs

import android.content.Context
import androidx.work.Data
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.sentry.Sentry
import io.sentry.protocol.User
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.storage.AppPreferences

internal class UserDataSyncJob(
    context: Context,
    workerParam: WorkerParameters
) : Worker(context, workerParam), KoinComponent {

    private val customerRepository: CustomerRepository by inject()
    private val appPreferences: AppPreferences by inject()

    override fun doWork(): Result {
        val token = appPreferences.token
        // Null and empty tokens both fail without a network call.
        return if (token.isNullOrEmpty()) {
            Sentry.setUser(User().apply { id = null })
            Result.failure()
        } else {
            val profileResult = customerRepository.getProfile()

            if (profileResult.isRight) {
                // A null profile or phone becomes an empty string, which is still saved to
                // preferences before the blank check.
                val phone = (profileResult as Either.Right).b?.phone.orEmpty()
                appPreferences.userPhone = phone
                if (phone.isNotBlank()) {
                    Sentry.setUser(User().apply {
                        id = phone
                    })
                    Result.success(Data.Builder().build())
                } else {
                    Sentry.setUser(User().apply {
                        id = null
                    })
                    Result.failure()
                }
            } else {
                Sentry.setUser(User().apply {
                    id = null
                })
                Result.failure()
            }
        }
    }

}
