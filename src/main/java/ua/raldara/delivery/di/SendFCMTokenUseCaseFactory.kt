/*
 * Creates a SendFCMTokenUseCase from the AppPreferences store and FirebaseRepository resolved
 * through the Koin scope passed to invoke.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.FirebaseRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.SendFCMTokenUseCase

class SendFCMTokenUseCaseFactory : Function2<Scope, ParametersHolder, SendFCMTokenUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendFCMTokenUseCase {
        // Arguments are positional; preferences come first, matching the constructor order.
        return SendFCMTokenUseCase(
            scope.get<AppPreferences>(),
            scope.get<FirebaseRepository>()
        )
    }
}
