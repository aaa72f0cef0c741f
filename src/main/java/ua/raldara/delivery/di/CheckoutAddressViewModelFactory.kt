/*
 * Supplies a CheckoutAddressViewModel with no dependencies; scope and parameters are accepted only
 * to fit the factory function shape and are never used.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.CheckoutAddressViewModel

class CheckoutAddressViewModelFactory : Function2<Scope, ParametersHolder, ViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): ViewModel {
        return CheckoutAddressViewModel()
    }
}
