package ua.raldara.delivery.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.PaymentConfirmationWorker
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.FastOperatorRepository
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.network.repository.OrdersRepository
import ua.raldara.delivery.data.network.repository.RegistrationRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.AddRecommendedProductsToCartUseCase
import ua.raldara.delivery.interactors.ApplyPromoCodeUseCase
import ua.raldara.delivery.interactors.CancelBonusAmountUseCase
import ua.raldara.delivery.interactors.FetchCartUseCase
import ua.raldara.delivery.interactors.GetCustomerAddressesUseCase
import ua.raldara.delivery.interactors.GetCutleryItemsUseCase
import ua.raldara.delivery.interactors.GetDefaultCityUseCase
import ua.raldara.delivery.interactors.GetSettlementCityUseCase
import ua.raldara.delivery.interactors.MakeAddressDefaultUseCase
import ua.raldara.delivery.interactors.PlaceOrderUseCase
import ua.raldara.delivery.interactors.RemoveCouponUseCase
import ua.raldara.delivery.interactors.SetBonusAmountUseCase
import ua.raldara.delivery.interactors.SetCutleryItemsUseCase
import ua.raldara.delivery.interactors.SetDeliveryAddressOnCartUseCase
import ua.raldara.delivery.interactors.SetPaymentMethodOnCartUseCase
import ua.raldara.delivery.interactors.SetSelfGetAddressOnCartUseCase
import ua.raldara.delivery.interactors.UpdateCustomerDataUseCase
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutViewModel
import ua.raldara.delivery.tools.analytics.AnalyticsTool

/**
 * Builds a new CheckoutViewModel each time Koin invokes it, resolving all thirty dependencies
 * from the Scope in the order listed. Any of these types without a definition makes get throw, so
 * the view model is never created with a partial set. Named arguments keep each value bound to its
 * own parameter, so reordering these lines changes only the resolution order. parametersHolder is
 * never read: values passed when requesting this view model are ignored, and anything
 * screen-specific must come from the Scope or from later calls. Unlike the other view model
 * factories here, the declared result type is CheckoutViewModel rather than ViewModel. It can
 * therefore be used where the concrete type is expected, without a cast.
 */
val CheckoutViewModelFactory: Function2<Scope, ParametersHolder, CheckoutViewModel> = { parametersDefinition: Scope, parametersHolder: ParametersHolder ->
    CheckoutViewModel(
        dispatchers = parametersDefinition.get<CustomDispatchers>(),
        analyticsTool = parametersDefinition.get<AnalyticsTool>(),
        appPreferences = parametersDefinition.get<AppPreferences>(),
        paymentConfirmationWorker = parametersDefinition.get<PaymentConfirmationWorker>(),
        locationRepository = parametersDefinition.get<LocationRepository>(),
        checkoutRepository = parametersDefinition.get<CheckoutRepository>(),
        customerRepository = parametersDefinition.get<CustomerRepository>(),
        registrationRepository = parametersDefinition.get<RegistrationRepository>(),
        cartRepository = parametersDefinition.get<CartRepository>(),
        fastOperatorRepository = parametersDefinition.get<FastOperatorRepository>(),
        storeRepository = parametersDefinition.get<StoreRepository>(),
        ordersRepository = parametersDefinition.get<OrdersRepository>(),
        deliveryZoneRepository = parametersDefinition.get<DeliveryZonesRepository>(),
        getCutleryItemsUseCase = parametersDefinition.get<GetCutleryItemsUseCase>(),
        setCutleryItemsUseCase = parametersDefinition.get<SetCutleryItemsUseCase>(),
        getSettlementCityUseCase = parametersDefinition.get<GetSettlementCityUseCase>(),
        fetchCartUseCase = parametersDefinition.get<FetchCartUseCase>(),
        setPaymentMethodOnCartUseCase = parametersDefinition.get<SetPaymentMethodOnCartUseCase>(),
        applyPromoCodeUseCase = parametersDefinition.get<ApplyPromoCodeUseCase>(),
        removeCouponUseCase = parametersDefinition.get<RemoveCouponUseCase>(),
        setDepartmentUseCase = parametersDefinition.get<SetSelfGetAddressOnCartUseCase>(),
        setDeliveryAddressUseCase = parametersDefinition.get<SetDeliveryAddressOnCartUseCase>(),
        getCustomerAddressesUseCase = parametersDefinition.get<GetCustomerAddressesUseCase>(),
        placeOrderUseCase = parametersDefinition.get<PlaceOrderUseCase>(),
        setBonusUseCase = parametersDefinition.get<SetBonusAmountUseCase>(),
        cancelBonusUseCase = parametersDefinition.get<CancelBonusAmountUseCase>(),
        updateCustomerDataUseCase = parametersDefinition.get<UpdateCustomerDataUseCase>(),
        makeAddressDefaultUseCase = parametersDefinition.get<MakeAddressDefaultUseCase>(),
        addRecommendedProductsToCartUseCase = parametersDefinition.get<AddRecommendedProductsToCartUseCase>(),
        getDefaultCityUseCase = parametersDefinition.get<GetDefaultCityUseCase>(),
    )
}
