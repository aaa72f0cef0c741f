/*
 * Holds the immutable state of this screen. The defaults give a state with no progress shown and
 * no data. The nullable Booleans can also be null, a third value apart from true and false.
 */
package ua.raldara.delivery.presentation.ui.main.other

import ua.raldara.delivery.data.network.models.BonusesCustomerModel
import ua.raldara.delivery.presentation.model.auth.ProfileModel
import ua.raldara.delivery.presentation.model.customer.ReferralProgramModel

data class OtherState(
    val showProgress: Boolean = false,
    val profile: ProfileModel? = null,
    val bonuses: BonusesCustomerModel? = null,
    val isUserAuthorized: Boolean? = null,
    val goToProfile: Boolean? = null,
    val referralProgram: ReferralProgramModel? = null
)
