/*
 * Holds one CmsAdvancedPage and, when applied to a state, returns a copy whose confidentialityPage
 * is that page; other fields keep their values.
 */
package ua.raldara.delivery.presentation.ui.authorization

import ua.raldara.delivery.presentation.model.cms_advanced.CmsAdvancedPage

internal class ConfidentialityPageStateUpdate(
    private val page: CmsAdvancedPage,
) : (UserAuthorizationState) -> UserAuthorizationState {
    override fun invoke(
        state: UserAuthorizationState,
    ): UserAuthorizationState {
        return state.copy(confidentialityPage = page)
    }
}
