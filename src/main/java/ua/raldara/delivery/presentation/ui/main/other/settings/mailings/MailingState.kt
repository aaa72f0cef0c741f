/*
 * Immutable state for the mailing screen, holding the progress flag, profile, stored subscription
 * and a change-completed flag.
 */
package ua.raldara.delivery.presentation.ui.main.other.settings.mailings

import ua.raldara.delivery.presentation.model.auth.ProfileModel

data class MailingState(
    val showProgress: Boolean = false,
    val profile: ProfileModel? = null,
    val isSubscribe: Boolean? = null,
    val isSubscribeChanged: Boolean? = null
)
