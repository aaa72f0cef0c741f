/*
 * Builds a RegistrationRepository for Koin. Unlike the purely network-backed repositories, it also
 * receives the app database from the scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.RegistrationRepository

class RegistrationRepositoryDefinition : (Scope, ParametersHolder) -> RegistrationRepository {

    /**
     * All three dependencies are resolved by type, and any missing definition makes this call
     * throw.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder) = RegistrationRepository(
            apiWorker = scope.get(),
            networkHandler = scope.get(),
            appDatabase = scope.get()
    )
}
