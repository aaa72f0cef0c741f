/*
 * Closes an email request in the view model with EmailUpdatedStateUpdate; the response map's
 * contents are never read.
 */
package ua.raldara.delivery.presentation.ui.authorization

class EmailResponseHandler(
    private val viewModel: UserAuthorizationViewModel
) : (Map<String, Any?>) -> Unit {
    override fun invoke(it: Map<String, Any?>) {
        viewModel.updateState(EmailUpdatedStateUpdate)
    }
}
