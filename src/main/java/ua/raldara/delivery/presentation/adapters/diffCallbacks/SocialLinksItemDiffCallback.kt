/*
 * DiffUtil callback for social link rows, which match by id; any other difference under equals
 * rebinds the matched row.
 */
package ua.raldara.delivery.presentation.adapters.diffCallbacks

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.data.network.models.SocialLinksItem

object SocialLinksItemDiffCallback : DiffUtil.ItemCallback<SocialLinksItem>() {
    override fun areItemsTheSame(oldItem: SocialLinksItem, newItem: SocialLinksItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SocialLinksItem, newItem: SocialLinksItem) = oldItem == newItem
}
