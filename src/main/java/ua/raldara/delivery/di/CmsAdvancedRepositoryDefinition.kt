/*
 * Creates a CmsAdvancedRepository for Koin; each of its two constructor arguments comes from
 * scope.get, typed by the parameter it fills.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.CmsAdvancedRepository

class CmsAdvancedRepositoryDefinition : Function2<Scope, ParametersHolder, CmsAdvancedRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CmsAdvancedRepository {
        return CmsAdvancedRepository(scope.get(), scope.get())
    }

}
