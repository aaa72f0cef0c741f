/*
 * Converts between display modes and catalog adapters: it reads the mode back from a live adapter
 * and picks the skeleton layout that matches each mode.
 */
@file:JvmName("ProductAdapterFactoryKt")

package ua.raldara.delivery.presentation.ui.main.catalog

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.adapters.ProductOnImageAdapter
import ua.raldara.delivery.presentation.adapters.ProductSmallImageAdapter
import ua.raldara.delivery.presentation.adapters.ProductUnderImageAdapter
import ua.raldara.delivery.presentation.adapters.SkeletonAdapter
import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingTypes

/**
 * Inverse of ProductAdapterFactory.create, checked by concrete class: ProductOnImageAdapter gives
 * BACK_IMAGED_PRODUCT, ProductUnderImageAdapter gives LARGE_IMAGED_PRODUCT and
 * ProductSmallImageAdapter gives SMALL_IMAGED_PRODUCT. Any other ListAdapter throws
 * IllegalArgumentException.
 */
fun ListAdapter<ProductAdapterItem, RecyclerView.ViewHolder>.toProductsDisplayingTypes(): ProductsDisplayingTypes =
        when (this) {
            is ProductOnImageAdapter -> ProductsDisplayingTypes.BACK_IMAGED_PRODUCT
            is ProductUnderImageAdapter -> ProductsDisplayingTypes.LARGE_IMAGED_PRODUCT
            is ProductSmallImageAdapter -> ProductsDisplayingTypes.SMALL_IMAGED_PRODUCT
            else -> throw IllegalArgumentException("Not supported list adapter")
        }

/**
 * Placeholder cards in the shape of the display mode, shown until the first page arrives.
 */
fun createSkeletonForDisplayMode(type: ProductsDisplayingTypes) = SkeletonAdapter(
    when (type) {
        // Each mode has its own skeleton layout. Because this when also lacks an else, a new mode
        // will not compile until it is given one.
        ProductsDisplayingTypes.BACK_IMAGED_PRODUCT -> R.layout.skeleton_catalog_product_back_image
        ProductsDisplayingTypes.LARGE_IMAGED_PRODUCT -> R.layout.skeleton_catalog_product_large_image
        ProductsDisplayingTypes.SMALL_IMAGED_PRODUCT -> R.layout.skeleton_catalog_product_small_image
    }
)
