/*
 * Receives a CmsAdvancedPage and stores it in the view model's state by passing a
 * ConfidentialityPageStateUpdate to updateState.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.cms_advanced.CmsAdvancedPage

internal class ConfidentialityPageHandler(
    private val viewModel: UserAuthorizationViewModel,
) : (CmsAdvancedPage) -> Unit {

    override fun invoke(page: CmsAdvancedPage) {
        viewModel.updateState(ConfidentialityPageStateUpdate(page))
    }
}
