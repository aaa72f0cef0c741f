/*
 * Builds an AddressRepository for Koin by taking its network handler and API worker from the
 * calling scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.AddressRepository

class AddressRepositoryDefinition : (Scope, ParametersHolder) -> AddressRepository {

    /**
     * The parameters holder is ignored. Both dependencies must already be registered, or Koin
     * resolution throws.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): AddressRepository =
            AddressRepository(
                    networkHandler = scope.get(),
                    apiWorker = scope.get())
}
