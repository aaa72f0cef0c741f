/*
 * Turns a nullable count into a badge; null and zero show none.
 */
package ua.raldara.delivery.tools

import ua.raldara.delivery.core.extensions.BadgeItem

fun Int?.getBadge(): BadgeItem {
    if (this == null) return BadgeItem.None
    if (this == 0) return BadgeItem.None
    
    return BadgeItem.Number(this)
}
