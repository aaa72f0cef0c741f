/*
 * Pairs a shown label with a value; data class equality compares both.
 */
package ua.raldara.delivery.presentation.model.checkout

data class DayModel(val label: String, val value: String)
