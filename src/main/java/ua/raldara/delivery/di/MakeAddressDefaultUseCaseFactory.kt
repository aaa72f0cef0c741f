/*
 * Creates a MakeAddressDefaultUseCase whose single AddressRepository dependency is fetched from
 * the Koin scope when invoke runs.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.AddressRepository
import ua.raldara.delivery.interactors.MakeAddressDefaultUseCase

class MakeAddressDefaultUseCaseFactory : Function2<Scope, ParametersHolder, MakeAddressDefaultUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MakeAddressDefaultUseCase {
        // Scope.get throws if no AddressRepository is defined in the scope.
        return MakeAddressDefaultUseCase(
            scope.get<AddressRepository>()
        )
    }
}
