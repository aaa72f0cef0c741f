/*
 * Sets up the app's Koin dependency graph in four modules: platform services and tools, the Room
 * database with its DAOs, network repositories, and screen view models. The `single` and
 * `singleOf` entries build one shared instance the first time it is requested. The `factory`
 * entries build a new object on every injection. The `singleOf` and `viewModelOf` forms fill each
 * constructor parameter by looking up its type with `get()`, so every parameter type must be
 * declared in one of these modules. Every `androidContext()` call needs the Android context to be
 * set when Koin starts before any of these definitions is resolved.
 */
package ua.raldara.delivery.di

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.data.storage.database.AppDatabase
import ua.raldara.delivery.tools.ConnectionManagerFlow
import ua.raldara.delivery.tools.DateTool
import ua.raldara.delivery.tools.LocaleHelper
import ua.raldara.delivery.tools.analytics.Analytics
import ua.raldara.delivery.tools.analytics.AnalyticsTool
import ua.raldara.delivery.tools.analytics.AppFlyerAnalytics
import ua.raldara.delivery.tools.analytics.FirebaseAnalytics
import ua.raldara.delivery.tools.location.FusedProvider
import ua.raldara.delivery.tools.location.LocationPermissionChecker
import ua.raldara.delivery.tools.location.LocationProvider
import org.koin.core.qualifier.named
import ua.raldara.delivery.BuildConfig
import ua.raldara.delivery.data.network.repository.AddressRepository
import ua.raldara.delivery.data.network.repository.BannersRepository
import ua.raldara.delivery.data.network.repository.BlogsRepository
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.CmsAdvancedRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.FastOperatorRepository
import ua.raldara.delivery.data.network.repository.FirebaseRepository
import ua.raldara.delivery.data.network.repository.GeocodeRepository
import ua.raldara.delivery.data.network.repository.GoogleGeocoderRepository
import ua.raldara.delivery.data.network.repository.LocationRepository
import ua.raldara.delivery.data.network.repository.MainCategoriesRepository
import ua.raldara.delivery.data.network.repository.NotificationsRepository
import ua.raldara.delivery.data.network.repository.OrdersRepository
import ua.raldara.delivery.data.network.repository.PlacesRepository
import ua.raldara.delivery.data.network.repository.ProductsRepository
import ua.raldara.delivery.data.network.repository.RegistrationRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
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

val applicationModule: Module = module {
    // `singleOf` works out the constructor parameters by type, so changing
    // `ConnectionManagerFlow`'s constructor needs no edit here as long as each new parameter type
    // is declared somewhere in the graph.
    singleOf(::ConnectionManagerFlow)

    singleOf(::AppPreferences)

    singleOf(::LocaleHelper)
    singleOf(::DateTool)

    // `bind` registers the same `FusedProvider` instance under `LocationProvider` too, so code
    // asking for the interface shares state with code asking for the concrete class.
    singleOf(::FusedProvider).bind(LocationProvider::class)
    // Each injection gets a new checker, so no permission state is kept between screens through
    // this definition.
    factoryOf(::LocationPermissionChecker)

    single<NetworkHandler> { NetworkHandler(androidContext()) }
    // The preferences file is named after the package name and opened in private mode, and the one
    // instance is shared app-wide.
    single<SharedPreferences> {
        androidContext().getSharedPreferences(androidContext().packageName, Context.MODE_PRIVATE)
    }
    // The request manager is created from the context supplied by `androidContext()` rather than
    // from an activity or fragment.
    single<RequestManager> { Glide.with(androidContext()) }
    single<CustomDispatchers> { provideDispatchers() }

    // A new `Geocoder` is built on every injection instead of being shared.
    factory<Geocoder> { Geocoder(androidContext()) }
    // The default locale is read again on each injection. Later injections see a locale change,
    // while singletons keep the `Locale` they got when they were first built.
    factory<Locale> { Locale.getDefault() }

    // Both analytics back ends are also bound to `Analytics`, which is what lets the `getAll()`
    // call below collect them. A further implementation bound the same way reaches `AnalyticsTool`
    // without changing its definition.
    single<FirebaseAnalytics> { FirebaseAnalytics(androidContext()) }.bind(Analytics::class)
    single<AppFlyerAnalytics> { AppFlyerAnalytics(androidContext()) }.bind(Analytics::class)
    // Collects every registered Analytics implementation
    single<AnalyticsTool> { AnalyticsTool(getAll()) }
}

/**
 * The database module builds the database once and hands out its DAOs.
 */
val databaseModule: Module = module {
    // `AppDatabase` is built lazily, on the first request for it or for any DAO below.
    single { provideDatabaseInstance(context = androidContext()) }
    // Each DAO is read from the single `AppDatabase` and cached as its own singleton, so DAO types
    // can be injected directly. The first DAO request also triggers building the database.
    single { get<AppDatabase>().storeConfigDao }
    single { get<AppDatabase>().userProfileDataDao }
    single { get<AppDatabase>().productDao }
}

/**
 * Every repository is a singleton, so any cache or state held inside a repository is shared by all
 * view models that inject it.
 */
val repositoryModule = module {
    singleOf(::RegistrationRepository)
    singleOf(::CustomerRepository)
    singleOf(::CartRepository)
    singleOf(::CmsAdvancedRepository)
    singleOf(::LocationRepository)
    singleOf(::BannersRepository)
    singleOf(::MainCategoriesRepository)
    singleOf(::ProductsRepository)
    singleOf(::CheckoutRepository)
    singleOf(::FastOperatorRepository)
    singleOf(::DeliveryZonesRepository)
    singleOf(::AddressRepository)
    singleOf(::StoreRepository)
    singleOf(::RestaurantsRepository)
    singleOf(::BlogsRepository)
    singleOf(::OrdersRepository)
    singleOf(::FirebaseRepository)
    singleOf(::GeocodeRepository)
    singleOf(::NotificationsRepository)
    
    // The key is bound to a String under a qualifier so it never answers a plain String lookup;
    // the name must match the geocoder's get call exactly, or resolution fails when it is first
    // requested.
    single(named("maps_key")) { BuildConfig.MAPS_API_KEY }
    // The arguments are matched by position: the first and third are resolved by type, while the
    // second must use the qualified lookup, because the plain `String` lookup has no definition.
    single { GoogleGeocoderRepository(get(), get(named("maps_key")), get()) }
    // The first argument is resolved by type, and the fixed `"UA"` string is passed as the second
    // constructor argument.
    single { PlacesRepository(get(), "UA") }
}

/**
 * View models are created per view model store owner through Koin's view model support rather than
 * as singletons, so each screen owner keeps its own instance across configuration changes.
 */
val viewModelsModule = module {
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
    // `CheckoutViewModel` is the one view model registered through a supplied definition instead
    // of `viewModelOf`. Its constructor arguments are therefore chosen by
    // `CheckoutViewModelFactory`, not by type matching, so a constructor change must be mirrored
    // there.
    viewModel(definition = CheckoutViewModelFactory)
}
