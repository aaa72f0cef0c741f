/*
 * Common sealed parent for items shown by the catalog product adapters.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

sealed class ProductAdapterItem {
}
