package ua.raldara.delivery.presentation.ui.main.other.bonuses

import ua.raldara.delivery.data.network.models.BonusPageModel

/**
 * Holds one render snapshot; its defaults mean no progress and no page.
 */
data class BonusesInfoState(
        val showProgress: Boolean = false,
        val bonusPage: BonusPageModel? = null
)
