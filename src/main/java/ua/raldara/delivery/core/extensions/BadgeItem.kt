package ua.raldara.delivery.core.extensions

/**
 * Badge modes. Only Number carries a count; None and Dot are singletons.
 */
sealed class BadgeItem {
    object None: BadgeItem()
    object Dot: BadgeItem()
    data class Number(val count: Int): BadgeItem()
}
