package ua.raldara.delivery.tools

import ua.raldara.delivery.core.extensions.BadgeItem

fun getBadge(quantity: Int?): BadgeItem {
    if (quantity == null) return BadgeItem.None
    // Null and zero hide the badge; any other value, negatives included, is shown as a number.
    if (quantity == 0) return BadgeItem.None
    
    return BadgeItem.Number(quantity)
}
