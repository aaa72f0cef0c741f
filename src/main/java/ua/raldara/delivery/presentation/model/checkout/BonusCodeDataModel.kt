/*
 * Holds a bonus code check result: an error flag, a message and an optional BonusType.
 */
package ua.raldara.delivery.presentation.model.checkout

data class BonusCodeDataModel(
    val error: Boolean,
    val message: String,
    val bonusType: BonusType?
)
