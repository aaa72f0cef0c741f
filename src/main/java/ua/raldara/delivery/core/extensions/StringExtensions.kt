/*
 * Lenient parsing, quote escaping and whitespace-stripping helpers for strings.
 */
package ua.raldara.delivery.core.extensions

fun String.toDoubleOrDefault(default: Double = 0.0) = toDoubleOrNull() ?: default

fun String.escape() = replace("\"", "\\\"")

fun String.removeSpaces() = replace("\\s+".toRegex(), "")

/**
 * Exactly "true"/"false" parse strictly; otherwise only "1" is true.
 */
fun String.toBooleanExt() = toBooleanStrictOrNull() ?: run { this == "1" }
