package ua.raldara.delivery.presentation.ui.main.delivery

/**
 * What the orders list does after order details close with RESULT_OK.
 */
enum class OrderNavigation { RepeatOrder, Refresh }
