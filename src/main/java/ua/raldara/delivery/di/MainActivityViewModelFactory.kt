/*
 * Provides Koin with a builder that assembles a MainActivityViewModel from five dependencies
 * resolved from the Scope: dispatchers, preferences, the Firebase repository, the store repository
 * and the use case that sends the FCM token. Each call resolves them again and returns a new view
 * model.
 */
package ua.raldara.delivery.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.FirebaseRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.SendFCMTokenUseCase
import ua.raldara.delivery.presentation.ui.main.MainActivityViewModel

/**
 * Lookups run in the order written, and the result is typed only as ViewModel.
 */
val MainActivityViewModelFactory: Function2<Scope, ParametersHolder, ViewModel> = { parametersDefinition: Scope, parametersHolder: ParametersHolder ->
    MainActivityViewModel(
        dispatchers = parametersDefinition.get<CustomDispatchers>(),
        appPreferences = parametersDefinition.get<AppPreferences>(),
        firebaseRepository = parametersDefinition.get<FirebaseRepository>(),
        storeRepository = parametersDefinition.get<StoreRepository>(),
        sendFCMTokenUseCase = parametersDefinition.get<SendFCMTokenUseCase>(),
    )
}
