/*
 * Loads the screen's state when the view model is created, by starting two independent coroutines
 * on the IO dispatcher: a page from the page repository plus the saved store code, and the social
 * links. Both merge their results into AboutUsState through updateState, and both send failures to
 * handleStateError.
 */
package ua.raldara.delivery.presentation.ui.main.other.aboutUs

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.CmsAdvancedRepository
import ua.raldara.delivery.data.network.repository.StoreRepository
import ua.raldara.delivery.data.storage.AppPreferences

class AboutUsViewModel(
    private val dispatchers: CustomDispatchers,
    private val pageRepository: CmsAdvancedRepository,
    private val appPreferences: AppPreferences,
    private val storeRepository: StoreRepository
) :
    StateViewModel<AboutUsState>(dispatchers) {

    override val initialState: AboutUsState = AboutUsState()

    init {
        fetchAboutUsPage()
        fetchSocialLinks()
    }

    private fun fetchAboutUsPage() = viewModelScope.launch(dispatchers.io) {
        pageRepository.getPage(11).either(::handleStateError) { page ->
            val store = appPreferences.storeCode.orEmpty()
            updateState {
                copy(aboutUsPage = page, store = store)
            }
        }
    }

    private fun fetchSocialLinks() = viewModelScope.launch(dispatchers.io) {
        // Only this load drives showProgress, so the spinner can hide while the page request is
        // still running.
        updateState { copy(showProgress = true) }
        storeRepository.getSocialLinks().either(::handleStateError) {
            updateState { copy(showProgress = false, socialLinks = it) }
        }
    }

    /**
     * Both loads share this handler, so a page failure also clears showProgress even while social
     * links are still loading.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(showProgress = false)
        }
    }
}
