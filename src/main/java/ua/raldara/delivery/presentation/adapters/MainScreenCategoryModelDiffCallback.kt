/*
 * Serves as the DiffUtil.ItemCallback for MainScreenCategoryModel lists. Being an object, one
 * stateless instance is shared by every adapter that takes it.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.homeCategories.MainScreenCategoryModel

/**
 * Items match by category uid; a match whose == differs is rebound.
 */
object MainScreenCategoryModelDiffCallback : DiffUtil.ItemCallback<MainScreenCategoryModel>() {
    override fun areItemsTheSame(oldItem: MainScreenCategoryModel, newItem: MainScreenCategoryModel): Boolean =
        oldItem.uid == newItem.uid

    override fun areContentsTheSame(oldItem: MainScreenCategoryModel, newItem: MainScreenCategoryModel): Boolean =
        oldItem == newItem
}
