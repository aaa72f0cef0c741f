/*
 * Koin definition returning a MainCategoriesRepository; its two constructor arguments are resolved
 * from the supplied scope, and the parameters holder is ignored.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.MainCategoriesRepository

class MainCategoriesRepositoryDefinition :
    Function2<Scope, ParametersHolder, MainCategoriesRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainCategoriesRepository {
        return MainCategoriesRepository(scope.get(), scope.get())
    }
}
