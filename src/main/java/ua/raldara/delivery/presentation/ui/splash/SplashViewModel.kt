/*
 * Resolves a link string into a LinkInfoModel off the main thread and publishes the result through
 * LiveData: success goes to linkInfoLiveData, and failure goes to the inherited failure holder.
 */
package ua.raldara.delivery.presentation.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import ua.raldara.core.viewmodel.BaseViewModel
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.presentation.model.LinkInfoModel

class SplashViewModel(
    private val dispatchers: CustomDispatchers,
    private val appDataRepository: StoreRepository
) : BaseViewModel(), KoinComponent {
    val linkInfoLiveData = MutableLiveData<LinkInfoModel>()
    /**
     * Returns the launched Job so the caller can wait on or cancel the lookup. postValue is used
     * because the block runs on the io dispatcher rather than the main thread, and only one
     * trailing backslash is removed, so "a\" becomes "a".
     */
    fun getLinkInfo(link: String): Job {
        return viewModelScope.launch(dispatchers.io) {
            // A trailing backslash is stripped before the lookup
            appDataRepository.getLinkInfo(if (link.endsWith("\\")) link.dropLast(1) else link)
                .either(failure::postValue, linkInfoLiveData::postValue)
        }
    }
}
