package ua.raldara.delivery.core.extensions

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView

/**
 * Shows the badge on the item: nothing, a dot, or the number.
 */
fun NavigationBarView.setBadge(item: MenuItem, badge: BadgeItem) {
    when (badge) {
        BadgeItem.None -> removeBadge(item.itemId)
        BadgeItem.Dot -> getOrCreateBadge(item.itemId).clearNumber()
        is BadgeItem.Number -> getOrCreateBadge(item.itemId).number = badge.count
    }
}
