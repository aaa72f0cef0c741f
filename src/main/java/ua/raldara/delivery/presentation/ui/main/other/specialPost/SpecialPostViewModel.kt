/*
 * Loads blog posts once when the view model is created and publishes them through PostState. A
 * progress flag is raised before the request and cleared on both success and failure.
 */
package ua.raldara.delivery.presentation.ui.main.other.specialPost

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.data.network.repository.BlogsRepository

class SpecialPostViewModel(
    private val dispatchers: CustomDispatchers,
    private val blogsRepository: BlogsRepository,
): StateViewModel<PostState>(dispatchers) {

    init {
        getPosts()
    }

    override val initialState: PostState = PostState()

    /**
     * Passes the failure to handleFailure and clears showProgress, so a failed load does not leave
     * the progress indicator showing.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(showProgress = false)
        }
    }

    /**
     * Runs on the IO dispatcher. A Failure goes to handleStateError, while a success stores the
     * returned posts as blogs and clears showProgress.
     */
    private fun getPosts() = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showProgress = true) }
        blogsRepository.getPosts().either(::handleStateError) { updateState { copy(showProgress = false, blogs = it) } }
    }
}
