/*
 * Posted to the TabLayout, adds one unselected tab per value of the product's first configurable
 * option, with the value label as text and its index as id, then selects the tab whose uid
 * matches.
 */
@file:JvmName("ProductTabsToolsKt")

package ua.raldara.delivery.tools

import com.google.android.material.tabs.TabLayout
import ua.raldara.delivery.presentation.model.product.ProductModel

fun TabLayout.addOptionsTabs(product: ProductModel, selectedOptionUid: String) {
    post {
        product.configurableOptions?.firstOrNull()?.values?.forEachIndexed { index, value ->
            this.newTab()
                .apply {
                    text = value.label
                    id = index
                }
                .also { tab ->
                    this.addTab(tab, false)
                    if (selectedOptionUid == value.uid) {
                        tab.select()
                    }
                }
        }
    }
}
