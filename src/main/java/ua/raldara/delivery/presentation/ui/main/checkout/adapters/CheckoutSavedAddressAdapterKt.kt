/*
 * Fills one address row from an AddressItem: a method label, a single address line built from
 * address, entrance, apartment and city, an optional schedule, and the selected state. The label
 * and prefixes come from string resources, so the row text follows the app locale.
 */
@file:JvmName("CheckoutSavedAddressAdapterKt")

package ua.raldara.delivery.presentation.ui.main.checkout.adapters

import android.view.View
import ua.raldara.delivery.R
import ua.raldara.delivery.databinding.CheckoutAddressItemBinding
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem

fun CheckoutAddressItemBinding.bindAddress(data: AddressItem) {

    // Self-get wins over any title; a delivery row with an empty title falls back to the generic
    // delivery label.
    deliveryMethod.text =
        if (data.isSelfGet) root.context.getString(R.string.selfget) else if (data.title.isEmpty()) deliveryMethod.context.getString(
            R.string.delivery
        ) else data.title
    var apt = ""

    // The apartment part is built only when apt is set, so the check below stays empty otherwise.
    if (data.apt.isNotEmpty()) {
        val aptStr = root.context.getString(R.string.apartment)
            .plus(" ").plus(data.apt)
        apt = aptStr
    }

    val city = deliveryAddress.context.getString(R.string.city_for_short).plus(" ").plus(data.city)

    // For address "Main 5", entrance "2", apt "14" and city "Kyiv", the text is "Main 5,
    // <entrance> 2, <apartment> 14, <city> Kyiv". The city part is always appended, even when
    // data.city is empty.
    deliveryAddress.text = buildString {
        append(data.address)

        if (data.entrance.isNotEmpty()) {
            append(", ")
            append(root.context.getString(R.string.entrance))
            append(" ")
            append(data.entrance)
        }
        if (apt.isNotEmpty()) {
            append(", ")
            append(apt)
        }

        append(", ")
        append(city)
    }
    schedule.text = data.formattedWorkTime
    schedule.visibility = if (data.formattedWorkTime.isNotEmpty()) View.VISIBLE else View.GONE
    // Both the indicator and the root take the selected state, so the selector drawables on each
    // can react.
    selected.isSelected = data.isSelected
    root.isSelected = data.isSelected

}
