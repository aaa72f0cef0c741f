/*
 * Lists social links with an icon and a name, and the initial list is handed to the base adapter
 * at construction. Each holder asks Coil's app-wide image loader to fetch iconImage into the icon
 * view asynchronously, sets the name and routes taps to the onClick callback.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.SocialLinksItem
import ua.raldara.delivery.databinding.SocialLinksItemBinding

class SocialLinksAdapter(
    list: List<SocialLinksItem>,
    private val onClick: (SocialLinksItem) -> Unit
) : BaseViewBindingAdapter<SocialLinksItem, SocialLinksAdapter.SocialLinksViewHolder>(list) {

    inner class SocialLinksViewHolder(private val binding: SocialLinksItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<SocialLinksItem, SocialLinksItemBinding>(binding) {
        override fun bind(data: SocialLinksItem, position: Int) = with(binding) {
            val iconName = data.iconSvg?.split("#")?.last()
            // enqueue returns at once and the image arrives later. Because the request targets
            // icon, the loader writes the result into that view.
            SingletonImageLoader.get(icon.context)
                .enqueue(ImageRequest.Builder(icon.context).data(data.iconImage).target(icon).build())
            name.text = data.name
            root.onSingleClick { onClick(data) }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SocialLinksViewHolder {
        val binding = SocialLinksItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SocialLinksViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SocialLinksViewHolder, position: Int) {
        // Rows whose getItem result is null are left unbound.
        getItem(position)?.let {
            holder.bind(it, position)
        }
    }
}
