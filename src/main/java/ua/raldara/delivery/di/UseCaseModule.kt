/*
 * Registers the app's use-case classes with a Koin module as factories, so each request for one of
 * them builds a new instance through its constructor. The object is itself a function taking a
 * Module, so whoever assembles the dependency graph calls it with the module to fill; it keeps no
 * state of its own. Constructor parameters are resolved from the definitions in the module graph
 * when an instance is requested, not when this runs.
 */
package ua.raldara.delivery.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import ua.raldara.delivery.interactors.AddQuoteDeliveryTimeUseCase
import ua.raldara.delivery.interactors.AddRecommendedProductsToCartUseCase
import ua.raldara.delivery.interactors.AddToCartUseCase
import ua.raldara.delivery.interactors.ApplyCouponUseCase
import ua.raldara.delivery.interactors.ApplyPromoCodeUseCase
import ua.raldara.delivery.interactors.CancelBonusAmountUseCase
import ua.raldara.delivery.interactors.EstimatedDeliveryZoneTimeByCodeUseCase
import ua.raldara.delivery.interactors.EstimatedDeliveryZoneTimeUseCase
import ua.raldara.delivery.interactors.FetchCartUseCase
import ua.raldara.delivery.interactors.FetchProductUseCase
import ua.raldara.delivery.interactors.FetchRelatedProductsUseCase
import ua.raldara.delivery.interactors.GetCustomerAddressesUseCase
import ua.raldara.delivery.interactors.GetCutleryItemsUseCase
import ua.raldara.delivery.interactors.GetDefaultCityUseCase
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase
import ua.raldara.delivery.interactors.GetSettlementCityUseCase
import ua.raldara.delivery.interactors.GetShippingAddressRequestUseCase
import ua.raldara.delivery.interactors.LogoutUseCase
import ua.raldara.delivery.interactors.MakeAddressDefaultUseCase
import ua.raldara.delivery.interactors.PlaceOrderUseCase
import ua.raldara.delivery.interactors.RemoveCouponUseCase
import ua.raldara.delivery.interactors.SearchProductsByCategoryUseCase
import ua.raldara.delivery.interactors.SendFCMTokenUseCase
import ua.raldara.delivery.interactors.SetBonusAmountUseCase
import ua.raldara.delivery.interactors.SetCityOnCartUseCase
import ua.raldara.delivery.interactors.SetCutleryItemsUseCase
import ua.raldara.delivery.interactors.SetDeliveryAddressOnCartUseCase
import ua.raldara.delivery.interactors.SetPaymentMethodOnCartUseCase
import ua.raldara.delivery.interactors.SetSelfGetAddressOnCartUseCase
import ua.raldara.delivery.interactors.UpdateCustomerDataUseCase

/**
 * Implementing (Module) -> Unit rather than defining a Koin module directly lets the caller decide
 * which Module receives these definitions; calling UseCaseModule(someModule) adds all of them to
 * it.
 */
internal object UseCaseModule : (Module) -> Unit {
    /**
     * Each of the thirty use cases is registered once here, and because factory definitions are
     * only resolved when requested, the order of these lines does not matter.
     */
    override fun invoke(module: Module) {
        // factoryOf takes the constructor reference and fills every parameter with get(), so a use
        // case whose dependency has no definition fails when it is requested, not when this runs.
        module.factoryOf(::SearchProductsByCategoryUseCase)
        module.factoryOf(::GetOrCreateCartUseCase)
        module.factoryOf(::AddToCartUseCase)
        module.factoryOf(::FetchProductUseCase)
        module.factoryOf(::FetchRelatedProductsUseCase)
        module.factoryOf(::GetCutleryItemsUseCase)
        module.factoryOf(::SetCutleryItemsUseCase)
        module.factoryOf(::GetSettlementCityUseCase)
        module.factoryOf(::SetCityOnCartUseCase)
        module.factoryOf(::FetchCartUseCase)
        module.factoryOf(::SetPaymentMethodOnCartUseCase)
        module.factoryOf(::ApplyCouponUseCase)
        module.factoryOf(::SetSelfGetAddressOnCartUseCase)
        module.factoryOf(::SetDeliveryAddressOnCartUseCase)
        module.factoryOf(::GetCustomerAddressesUseCase)
        module.factoryOf(::PlaceOrderUseCase)
        module.factoryOf(::GetShippingAddressRequestUseCase)
        module.factoryOf(::AddQuoteDeliveryTimeUseCase)
        module.factoryOf(::EstimatedDeliveryZoneTimeUseCase)
        module.factoryOf(::EstimatedDeliveryZoneTimeByCodeUseCase)
        module.factoryOf(::LogoutUseCase)
        module.factoryOf(::RemoveCouponUseCase)
        module.factoryOf(::SetBonusAmountUseCase)
        module.factoryOf(::CancelBonusAmountUseCase)
        module.factoryOf(::UpdateCustomerDataUseCase)
        module.factoryOf(::SendFCMTokenUseCase)
        module.factoryOf(::ApplyPromoCodeUseCase)
        module.factoryOf(::GetDefaultCityUseCase)
        module.factoryOf(::MakeAddressDefaultUseCase)
        // A new use case needs its own factoryOf line here, with its dependencies defined in a
        // loaded module, before it can be injected.
        module.factoryOf(::AddRecommendedProductsToCartUseCase)
    }

}
