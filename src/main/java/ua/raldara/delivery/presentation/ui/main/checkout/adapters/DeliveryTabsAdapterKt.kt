/*
 * Tab positions that DeliveryTabsAdapter uses to pick each page's fragment.
 */
@file:JvmName("DeliveryTabsAdapterKt")

package ua.raldara.delivery.presentation.ui.main.checkout.adapters

const val TAB_DELIVERY = 0
const val TAB_SELF_GET = 1
