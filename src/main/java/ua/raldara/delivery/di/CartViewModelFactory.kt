/*
 * Builds the cart screen's view model by resolving nine dependencies from a Koin scope and passing
 * them, by position, to the CartViewModel constructor. Each call produces a new instance. The
 * parameters holder is ignored, so nothing supplied when the view model is requested reaches it.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase
import ua.raldara.delivery.interactors.SetDeliveryAddressOnCartUseCase
import ua.raldara.delivery.interactors.SetSelfGetAddressOnCartUseCase
import ua.raldara.delivery.presentation.ui.main.cart.CartViewModel
import ua.raldara.delivery.tools.analytics.AnalyticsTool

/**
 * Typed as a two-argument function from scope and parameters to ViewModel, the same shape as a
 * Koin definition with a Scope receiver.
 */
class CartViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        val dispatchers = scope.get<CustomDispatchers>()
        val tool = scope.get<AnalyticsTool>()
        val cartRepository = scope.get<CartRepository>()
        val prefs = scope.get<AppPreferences>()
        val getOrCreateCartUseCase = scope.get<GetOrCreateCartUseCase>()
        val customerRepository = scope.get<CustomerRepository>()
        val checkoutRepository = scope.get<CheckoutRepository>()
        val setSelfGetAddressOnCartUseCase = scope.get<SetSelfGetAddressOnCartUseCase>()
        val setDeliveryAddressOnCartUseCase = scope.get<SetDeliveryAddressOnCartUseCase>()

        // Arguments are positional and must follow the constructor's parameter order. Any
        // dependency missing from the scope makes one of the get calls above fail before this
        // point.
        return CartViewModel(
            dispatchers,
            tool,
            cartRepository,
            prefs,
            getOrCreateCartUseCase,
            customerRepository,
            checkoutRepository,
            setSelfGetAddressOnCartUseCase,
            setDeliveryAddressOnCartUseCase
        )
    }
}
