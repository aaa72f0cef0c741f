/*
 * A popup counts as empty if it or its imageMobile is null or empty.
 */
@file:JvmName("InfoPopupDataNetworkModelKt")

package ua.raldara.delivery.data.network.models

fun InfoPopupNetworkModel?.isNullOrEmpty(): Boolean {
    return this?.imageMobile.isNullOrEmpty()
}
