/*
 * Span widths shared by both category span lookups in this package.
 */
package ua.raldara.delivery.presentation.ui.main.home

internal const val HORIZONTAL_SPAN = 2
internal const val VERTICAL_SPAN = 1
