package ua.raldara.delivery.core.extensions

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Badge modes. Only Number carries a count; None and Dot are singletons.
 */
sealed class BadgeItem {
    object None: BadgeItem()
    object Dot: BadgeItem()
    data class Number(val count: Int): BadgeItem()
}

/**
 * None removes the item's badge, Dot shows it without a number, Number shows the count.
 */
fun BottomNavigationView.setBadge(item: MenuItem, badge: BadgeItem) {
    when (badge) {
        BadgeItem.None -> removeBadge(item.itemId)
        BadgeItem.Dot -> getOrCreateBadge(item.itemId).clearNumber()
        is BadgeItem.Number -> getOrCreateBadge(item.itemId).number = badge.count
    }
}
