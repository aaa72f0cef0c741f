/*
 * Wires the app's object graph for Koin: view models receive use cases, use cases receive the
 * shared Repository, and the repository receives storage, network and crypto pieces built in the
 * later modules. Each get() is resolved by type across all loaded modules when the instance is
 * first created, so the order of modules and of declarations inside them does not matter, but
 * every requested type must be declared in some loaded module.
 */
package ua.raldara.delivery.di

import android.location.Geocoder
import com.bumptech.glide.Glide
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.tools.ConnectionManagerFlow
import ua.raldara.delivery.tools.DateTool
import ua.raldara.delivery.tools.LocaleHelper
import ua.raldara.delivery.tools.analytics.Analytics
import ua.raldara.delivery.tools.analytics.AnalyticsTool
import ua.raldara.delivery.tools.analytics.AppFlyerAnalytics
import ua.raldara.delivery.tools.analytics.FirebaseAnalytics
import ua.raldara.delivery.tools.getLanguageNameByCountry
import ua.raldara.delivery.tools.location.FusedProvider
import ua.raldara.delivery.tools.location.LocationPermissionChecker

val viewModelsModule = module {

    // viewModel definitions give each owning screen its own instance, kept for that owner's
    // lifetime, while the use cases passed in are shared singletons.
    viewModel {
        SplashViewModel(
            authorization = get()
        )
    }

    viewModel {
        LoginViewModel(
            authorization = get()
        )
    }

    viewModel {
        HomeViewModel()
    }

    viewModel {
        DashboardViewModel(
            getDbVersion = get(),
            checkSession = get(),
            repository = get()
        )
    }

    viewModel {
        AreaViewModel(
            getAllObjectsByArea = get()
        )
    }

    viewModel {
        DeliveryViewModel(
            getDelivery = get(),
            markPoint = get(),
            getResponses = get(),
            getDestinations = get()
        )
    }

    viewModel {
        ShipmentViewModel(
            checkSession = get(),
            getShipmentData = get(),
            setShipmentComplete = get()
        )
    }

    viewModel {
        OrderCreationViewModel(
            checkSession = get(),
            getOrderCreationRequests = get(),
            saveOrderCreation = get()
        )
    }
}

/**
 * Each use case is a single, so one instance is shared everywhere; GetResponses and
 * GetDestinations, for example, go both to DeliveryViewModel and to GetOrderCreationRequests.
 */
val useCaseModule = module {
    //Authorization
    single {
        Authorization(
            repository = get()
        )
    }
    //Db Version
    single {
        GetDbVersion(
            repository = get()
        )
    }
    //Real time version
    single {
        RealTimeVersion(
            repository = get()
        )
    }
    //Get Clients Address
    single {
        GetClientsAddress(
            repository = get()
        )
    }
    //Get All Objects
    single {
        GetAllObjectsByArea(
            repository = get()
        )
    }
    //Get Delivery
    single {
        GetDelivery(repository = get())
    }
    //Mark Point
    single {
        MarkPoint(repository = get())
    }
    //Get Responses
    single {
        GetResponses(repository = get())
    }
    //Destinations
    single {
        GetDestinations(repository = get())
    }
    //Shipment
    single { GetShipmentData(repository = get()) }
    //Complete shipment
    single { SetShipmentComplete(repository = get()) }
    //Check session
    single { CheckSession(repository = get()) }
    //Order Creation
    single {
        // Built from other use cases rather than the repository; those declared below it still
        // resolve, because lookup happens only when this single is first requested.
        GetOrderCreationRequests(
            checkSession = get(),
            getWorks = get(),
            getServiceQuestions = get(),
            getServiceCreationData = get(),
            getReceiptPoints = get(),
            getResponses = get(),
            getDestinations = get(),
            getSelectionDiscounts = get()
        )
    }
    single { SaveOrderCreation(repository = get()) }
    single { GetWorks(repository = get()) }
    single { GetServiceQuestions(repository = get()) }
    single { GetServiceCreationData(repository = get()) }
    single { GetReceiptPoints(repository = get()) }
    single { GetSelectionDiscounts(repository = get()) }
}

val repositoryModule = module {
    // Registered under the Repository type only, so callers must ask for Repository, not
    // RepositoryImpl.
    single<Repository> {
        RepositoryImpl(
            appPreferences = get(),
            networkHandler = get(),
            localDataSource = get(),
            remoteDataSource = get(),
            apiServiceConsole = get(),
            cryptoTool = get()
        )
    }
}

val databaseModule = module {
    single { ApplicationDatabase(androidContext()) }
}

val netWorkModule = module {
    single<CryptoTool> { CryptoTool() }
    // An unqualified String definition, so any get() for a String, such as baseUrl in
    // provideService below, receives this URL.
    single { BuildConfig.BASE_URL }
    single { MytoTesOkHttpClient() }
    single { RequestInterceptor() }
    single<CertificateInjector> { GlobalSignSSLCertificate(context = androidContext()) }
    // Each argument is resolved by its parameter type from the singles declared just above in this
    // module.
    single { provideService<ApiServiceStore>(baseUrl = get(), certificateInjector = get(), client = get(), interceptor = get()) }
    single { ApiServiceConsole(apiServiceStore = get()) }
}

val applicationModule = module {
    singleOf(::ConnectionManagerFlow)
    singleOf(::AppPreferences)
    singleOf(::LocaleHelper)
    singleOf(::DateTool)
    singleOf(::FusedProvider)
    // factoryOf yields a new checker on every injection instead of a shared one.
    factoryOf(::LocationPermissionChecker)
    single { provideNetworkHandle(androidContext()) }
    single { provideSharedPreferences(androidContext()) }
    single { Glide.with(androidContext()) }
    single { provideDispatchers() }
    // Being a factory that pulls the Locale factory below, each injection builds a Geocoder for
    // the store code saved at that moment.
    factory { Geocoder(androidContext(), get<Locale>()) }
    // Locale of the selected store, or the device default when no store is set
    factory {
        // Read anew on every request: a stored code gives Locale(getLanguageNameByCountry(code),
        // code), and null falls back to the device default.
        val country = get<AppPreferences>().getStoreCode()
        val locale = if (country != null) {
            val language = getLanguageNameByCountry(country)
            Locale(language, country)
        } else Locale.getDefault()
        locale
    }
    // bind adds Analytics as a second type for this single, which is what lets the getAll call
    // below find it.
    single { FirebaseAnalytics(get()) } bind Analytics::class
    single { AppFlyerAnalytics(androidContext()) } bind Analytics::class
    single {
        // Collects every root-scope definition bound to Analytics, here the Firebase and AppFlyer
        // singles, so AnalyticsTool receives both.
        val analytics = getKoin().scopeRegistry.rootScope.getAll<Analytics>()
        AnalyticsTool(analytics)
    }
}
