/*
 * Formats an Address as its first address line or, if that is null, as "adminArea, countryName".
 * It reads the country code and falls back to the country of the address locale.
 */
@file:JvmName("UserLocationToolKt")

package ua.raldara.delivery.tools

import android.location.Address

fun Address.formatAddress(): String =
	getAddressLine(0) ?: "$adminArea, $countryName"


fun Address.countryCode(): String =
	countryCode ?: locale.country
