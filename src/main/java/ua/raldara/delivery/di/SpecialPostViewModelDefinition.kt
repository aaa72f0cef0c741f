/*
 * Builds a SpecialPostViewModel for Koin by resolving dispatchers and the blogs repository from
 * the scope, creating a new instance on each call.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.BlogsRepository
import ua.raldara.delivery.presentation.ui.main.other.specialPost.SpecialPostViewModel

class SpecialPostViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // The two arguments are positional and must match the constructor, and a missing
        // definition makes scope.get throw before construction.
        return SpecialPostViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<BlogsRepository>()
        )
    }
}
