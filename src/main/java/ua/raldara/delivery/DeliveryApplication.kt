package ua.raldara.delivery

import android.app.Application
import androidx.work.Configuration
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.osmdroid.config.Configuration as OsmConfiguration
import ua.raldara.delivery.di.NetworkModuleDefinition
import ua.raldara.delivery.di.UseCaseModule
import ua.raldara.delivery.di.applicationModule
import ua.raldara.delivery.di.databaseModule
import ua.raldara.delivery.di.repositoryModule
import ua.raldara.delivery.di.viewModelsModule

/** Starts what the library manifests would start (none are merged): Firebase, WorkManager on demand, osmdroid, and Koin. */
class DeliveryApplication : Application(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        OsmConfiguration.getInstance().apply {
            load(this@DeliveryApplication, getSharedPreferences("osmdroid", MODE_PRIVATE))
            userAgentValue = BuildConfig.APPLICATION_ID
        }
        // AppsFlyer as its documentation initialises it, the dev key from the build settings. Not started
        // here: the splash resolves its link through performOnDeepLinking, the call for a delayed start
        // (a started SDK consumes the link on resume, before the splash listens).
        AppsFlyerLib.getInstance().init(BuildConfig.APPSFLYER_DEV_KEY, null, this)
        // Robolectric creates an Application per test in one process.
        stopKoin()
        startKoin {
            androidContext(this@DeliveryApplication)
            modules(
                applicationModule,
                databaseModule,
                repositoryModule,
                viewModelsModule,
                module(moduleDeclaration = NetworkModuleDefinition),
                module(moduleDeclaration = UseCaseModule),
            )
        }
    }
}
