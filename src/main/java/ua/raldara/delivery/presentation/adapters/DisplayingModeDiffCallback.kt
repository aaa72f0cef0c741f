/*
 * Diff rules for display-mode rows: two entries are the same row when their mode matches, and that
 * row is rebound only when the two models are unequal.
 */
package ua.raldara.delivery.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.displaying_mode.DisplayingModeModel

object DisplayingModeDiffCallback : DiffUtil.ItemCallback<DisplayingModeModel>() {
    override fun areItemsTheSame(
        oldItem: DisplayingModeModel,
        newItem: DisplayingModeModel
    ): Boolean {
        return oldItem.mode == newItem.mode
    }

    override fun areContentsTheSame(
        oldItem: DisplayingModeModel,
        newItem: DisplayingModeModel
    ): Boolean {
        return oldItem == newItem
    }

}
