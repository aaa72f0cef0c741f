package ua.raldara.delivery.di

import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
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

/**
 * Each singleOf builds one shared instance per Koin container, with constructor arguments resolved
 * from bindings registered there.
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
    // the name must match both get calls exactly, or resolution fails when the repository is first
    // requested.
    single(named("maps_key")) { BuildConfig.MAPS_API_KEY }
    // Built with an explicit lambda, since singleOf would look for an unqualified String that is
    // never bound.
    single { GoogleGeocoderRepository(get(named("maps_key"))) }
    single { PlacesRepository(get(named("maps_key"))) }
}
