/*
 * Declares an empty class with no members, state or behavior.
 */
package ua.raldara.delivery.presentation.adapters

class BonusesPercentAdapterKt {
}
