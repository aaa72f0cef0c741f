/*
 * Shows social link icons through a ListAdapter, which diffs each submitted list with
 * SocialLinksItemDiffCallback to decide which rows change. Each holder loads the item's SVG icon
 * from its URL into the row view and sends taps to the constructor's callback.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadSvgFromUrl
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.SocialLinksItem
import ua.raldara.delivery.databinding.SocialItemBinding
import ua.raldara.delivery.presentation.adapters.diffCallbacks.SocialLinksItemDiffCallback

class SocialIconsAdapter(private val onClickListener: (SocialLinksItem) -> Unit
) :
    ListAdapter<SocialLinksItem, SocialIconsAdapter.SocialIconViewHolder>(SocialLinksItemDiffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SocialIconViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself, and
        // passing parent still gives the row its layout params.
        return SocialIconViewHolder(
            SocialItemBinding.inflate(
                parent.context.inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SocialIconViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class SocialIconViewHolder(private val binding: SocialItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SocialLinksItem) = binding.apply {
            // A null iconSvg is passed as an empty string, so loadSvgFromUrl always receives a
            // non-null argument.
            item.loadSvgFromUrl(data.iconSvg ?: "")
            // The listener is registered on each bind with the current item captured, so a
            // recycled icon opens its present link.
            item.onSingleClick { onClickListener(data) }
        }
    }
}
