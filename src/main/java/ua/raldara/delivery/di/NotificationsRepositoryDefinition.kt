/*
 * Builds a NotificationsRepository when Koin invokes it, pulling three constructor dependencies
 * from the scope in argument order and ignoring injection parameters.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.NotificationsRepository

class NotificationsRepositoryDefinition :
    Function2<Scope, ParametersHolder, NotificationsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationsRepository {
        return NotificationsRepository(scope.get(), scope.get(), scope.get())
    }

}
