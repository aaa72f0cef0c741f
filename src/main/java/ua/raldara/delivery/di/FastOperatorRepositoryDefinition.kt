/*
 * Creates a FastOperatorRepository whenever Koin invokes it, taking the API worker and network
 * handler from the scope.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.data.network.repository.FastOperatorRepository

class FastOperatorRepositoryDefinition : (Scope, ParametersHolder) -> FastOperatorRepository {

    /**
     * Values passed in p2 are ignored, so every instance gets the same wiring.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): FastOperatorRepository =
            FastOperatorRepository(
                    apiWorker = scope.get(),
                    networkHandler = scope.get())
}
