/*
 * Groups the four price and currency views that setupPrices writes to.
 */
package ua.raldara.delivery.tools.productAdapterTools

import android.widget.TextView

interface PricesProduct {
    val oldPrice: TextView
    val price: TextView
    val currency: TextView
    val oldCurrency: TextView
}
