/*
 * A ProductAdapterItem subtype with no fields, so instances differ from other list items only by
 * type.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

class LoadingItem : ProductAdapterItem()
