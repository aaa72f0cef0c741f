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

val applicationModule: Module = module {
    singleOf(::ConnectionManagerFlow)

    singleOf(::AppPreferences)

    singleOf(::LocaleHelper)
    singleOf(::DateTool)

    singleOf(::FusedProvider).bind(LocationProvider::class)
    factoryOf(::LocationPermissionChecker)

    single<NetworkHandler> { NetworkHandler(androidContext()) }
    single<SharedPreferences> {
        // The file is named after the package name; renaming it loses previously stored values.
        androidContext().getSharedPreferences(androidContext().packageName, Context.MODE_PRIVATE)
    }
    single<RequestManager> { Glide.with(androidContext()) }
    single<CustomDispatchers> { CustomDispatchers() }

    factory<Geocoder> { Geocoder(androidContext()) }
    // Factory, so Locale.getDefault() is read on every injection and follows runtime locale
    // changes; a single would freeze the first value.
    factory<Locale> { Locale.getDefault() }

    // Both analytics singletons are also bound to Analytics, so getAll() hands AnalyticsTool each
    // of them; dropping a bind silently stops that tracker.
    single<FirebaseAnalytics> { FirebaseAnalytics(androidContext()) }.bind(Analytics::class)
    single<AppFlyerAnalytics> { AppFlyerAnalytics(androidContext()) }.bind(Analytics::class)
    // Collects every registered Analytics implementation
    single<AnalyticsTool> { AnalyticsTool(getAll()) }
}

val databaseModule: Module = module {
    single { provideDatabaseInstance(context = androidContext()) }
    // Each DAO comes from the one shared AppDatabase singleton.
    single { get<AppDatabase>().storeConfigDao }
    single { get<AppDatabase>().userProfileDataDao }
    single { get<AppDatabase>().productDao }
}
