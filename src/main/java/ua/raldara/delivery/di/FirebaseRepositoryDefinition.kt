/*
 * Produces a FirebaseRepository when Koin calls it, resolving three constructor dependencies by
 * type; a missing definition makes the lookup throw.
 */
package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ua.raldara.delivery.data.network.repository.FirebaseRepository

class FirebaseRepositoryDefinition : Function2<Scope, ParametersHolder, FirebaseRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FirebaseRepository {
        return FirebaseRepository(scope.get(), scope.get(), scope.get())
    }

}
