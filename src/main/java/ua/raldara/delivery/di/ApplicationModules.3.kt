package ua.raldara.delivery.di

import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationViewModel
import ua.raldara.delivery.presentation.ui.main.MainActivityViewModel
import ua.raldara.delivery.presentation.ui.main.cart.CartViewModel
import ua.raldara.delivery.presentation.ui.main.catalog.CatalogViewModel
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutViewModel
import ua.raldara.delivery.presentation.ui.main.checkout.dialogs.CheckoutAddressViewModel
import ua.raldara.delivery.presentation.ui.main.checkout.payment.PaymentViewModel
import ua.raldara.delivery.presentation.ui.main.delivery.OrderSuccessViewModel
import ua.raldara.delivery.presentation.ui.main.delivery.OrdersViewModel
import ua.raldara.delivery.presentation.ui.main.home.HomeViewModel
import ua.raldara.delivery.presentation.ui.main.locationPicker.LocationPickerViewModel
import ua.raldara.delivery.presentation.ui.main.locationPicker2.LocationPicker2ViewModel
import ua.raldara.delivery.presentation.ui.main.other.OtherViewModel
import ua.raldara.delivery.presentation.ui.main.other.aboutUs.AboutUsViewModel
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookViewModel
import ua.raldara.delivery.presentation.ui.main.other.bonuses.BonusesInfoViewModel
import ua.raldara.delivery.presentation.ui.main.other.callback.CallbackViewModel
import ua.raldara.delivery.presentation.ui.main.other.deliveryZones.DeliveryZonesViewModel
import ua.raldara.delivery.presentation.ui.main.other.profile.ProfileViewModel
import ua.raldara.delivery.presentation.ui.main.other.restaurants.OnMapRestaurantsViewModel
import ua.raldara.delivery.presentation.ui.main.other.settings.languages.LanguagesViewModel
import ua.raldara.delivery.presentation.ui.main.other.settings.mailings.MailingViewModel
import ua.raldara.delivery.presentation.ui.main.other.specialPost.SpecialPostViewModel
import ua.raldara.delivery.presentation.ui.notifications.NotificationDetailsViewModel
import ua.raldara.delivery.presentation.ui.notifications.NotificationsViewModel
import ua.raldara.delivery.presentation.ui.product.ProductViewModel
import ua.raldara.delivery.presentation.ui.select_region.GeolocationViewModel
import ua.raldara.delivery.presentation.ui.splash.SplashViewModel

/**
 * Registers every screen ViewModel with Koin. viewModelOf takes each constructor reference and
 * fills every constructor parameter by type from the Koin graph, so each parameter type must be
 * declared in a module loaded with this one. Otherwise creating that screen's ViewModel fails at
 * runtime, not at compile time. Registration order inside the block has no effect on resolution.
 */
val viewModelsModule = module {
    // Each viewModelOf entry is resolved through the Android ViewModel store. One instance lives
    // per owner and survives configuration changes; a different owner receives its own instance.
    viewModelOf(::MainActivityViewModel)
    viewModelOf(::HomeViewModel)
    viewModelOf(::CatalogViewModel)
    viewModelOf(::ProductViewModel)
    viewModelOf(::UserAuthorizationViewModel)
    viewModelOf(::CartViewModel)
    viewModelOf(::CheckoutAddressViewModel)
    viewModelOf(::LocationPickerViewModel)
    viewModelOf(::LocationPicker2ViewModel)
    viewModelOf(::OtherViewModel)
    viewModelOf(::LanguagesViewModel)
    viewModelOf(::CallbackViewModel)
    viewModelOf(::AddressBookViewModel)
    viewModelOf(::ProfileViewModel)
    viewModelOf(::DeliveryZonesViewModel)
    viewModelOf(::OnMapRestaurantsViewModel)
    viewModelOf(::SpecialPostViewModel)
    viewModelOf(::BonusesInfoViewModel)
    viewModelOf(::PaymentViewModel)
    viewModelOf(::MailingViewModel)
    viewModelOf(::OrdersViewModel)
    viewModelOf(::AboutUsViewModel)
    viewModelOf(::GeolocationViewModel)
    viewModelOf(::NotificationsViewModel)
    viewModelOf(::NotificationDetailsViewModel)
    viewModelOf(::OrderSuccessViewModel)
    viewModelOf(::SplashViewModel)
    viewModelOf(::CheckoutViewModel)
}
