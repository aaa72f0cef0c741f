package ua.raldara.delivery.presentation.ui.main.home

/**
 * Negative, so it can never match a real list index.
 */
private const val DEFAULT_POSITION = -1
