/*
 * Pairs an optional gift name with an optional sku value.
 */
package ua.raldara.delivery.presentation.model.checkout

data class GiftData(
    val name: String?,
    val sku: String?,
)
