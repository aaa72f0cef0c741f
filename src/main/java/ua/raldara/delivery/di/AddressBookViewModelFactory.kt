/*
 * Builds an AddressBookViewModel from nine dependencies looked up by type in the Koin Scope passed
 * to the lambda, with one get call per constructor parameter. The lambda keeps no state of its
 * own, so each call returns a new view model wired to whatever instances the Scope hands out at
 * that moment.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.AddressRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.interactors.GetCustomerAddressesUseCase
import ua.raldara.delivery.interactors.GetDefaultCityUseCase
import ua.raldara.delivery.interactors.GetSettlementCityUseCase
import ua.raldara.delivery.interactors.MakeAddressDefaultUseCase
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookViewModel

/**
 * The result is typed only as ViewModel, so callers need a cast to reach AddressBookViewModel
 * members. Arguments are evaluated top to bottom, so if one get throws for a missing definition,
 * the lookups below it never run.
 */
val AddressBookViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> = { parametersDefinition: Scope, parametersHolder: ParametersHolder ->
    AddressBookViewModel(
        dispatchers = parametersDefinition.get<CustomDispatchers>(),
        getCustomerAddressesUseCase = parametersDefinition.get<GetCustomerAddressesUseCase>(),
        addressRepository = parametersDefinition.get<AddressRepository>(),
        getSettlementCityUseCase = parametersDefinition.get<GetSettlementCityUseCase>(),
        customerRepository = parametersDefinition.get<CustomerRepository>(),
        deliveryZonesRepository = parametersDefinition.get<DeliveryZonesRepository>(),
        restaurantRepository = parametersDefinition.get<RestaurantsRepository>(),
        getDefaultCityUseCase = parametersDefinition.get<GetDefaultCityUseCase>(),
        makeAddressDefaultUseCase = parametersDefinition.get<MakeAddressDefaultUseCase>(),
    )
}
