/*
 * Kinds of bonus a BonusCodeDataModel can carry, or none when null.
 */
package ua.raldara.delivery.presentation.model.checkout

enum class BonusType {
    Discount, Bonus
}
