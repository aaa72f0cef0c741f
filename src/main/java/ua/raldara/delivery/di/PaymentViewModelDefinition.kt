/*
 * Builds a PaymentViewModel for Koin from dispatchers and the orders repository, both resolved
 * from the scope whenever invoke is called.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.OrdersRepository
import ua.raldara.delivery.presentation.ui.main.checkout.payment.PaymentViewModel

class PaymentViewModelDefinition : Function2<Scope, ParametersHolder, ViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel {
        // Arguments follow the constructor's positional order, and scope.get throws for an
        // unregistered type, so no view model is returned.
        return PaymentViewModel(
            scope.get<CustomDispatchers>(),
            scope.get<OrdersRepository>()
        )
    }
}
