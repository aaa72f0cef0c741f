/*
 * Koin definition lambda that builds a PaymentConfirmationWorker on whatever OkHttpClient the
 * scope resolves.
 */
package ua.raldara.delivery.di

import okhttp3.OkHttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.PaymentConfirmationWorker

internal val PaymentConfirmationWorkerFactory: Scope.(parametersHolder: ParametersHolder) -> PaymentConfirmationWorker = {
    val client: OkHttpClient = get()
    PaymentConfirmationWorker(client)
}
