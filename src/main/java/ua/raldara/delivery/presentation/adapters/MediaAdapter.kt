/*
 * Shows a product's media gallery, binding each MediaGalleryItemModel's url into an image view
 * through loadCoilImageFromUrl with a product placeholder drawable. List storage and getItem come
 * from BaseViewBindingAdapter.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.loadCoilImageFromUrl
import ua.raldara.delivery.databinding.MediaGalleryItemBinding
import ua.raldara.delivery.presentation.model.product.MediaGalleryItemModel

class MediaAdapter : BaseViewBindingAdapter<MediaGalleryItemModel, MediaAdapter.MediaViewHolder>() {

    /**
     * Inflates against the parent without attaching it, so the item takes its layout params from
     * the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder =
        MediaViewHolder(
            MediaGalleryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        // getItem can return null here; in that case nothing is bound and the recycled holder
        // keeps its previous image.
        getItem(position)?.let { item -> holder.bind(item, position) }
    }

    inner class MediaViewHolder(
        private val binding: MediaGalleryItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<MediaGalleryItemModel, MediaGalleryItemBinding>(binding) {

        /**
         * The position argument is ignored, and only the item's url decides what is shown.
         */
        override fun bind(data: MediaGalleryItemModel, position: Int) {
            binding.image.loadCoilImageFromUrl(
                data.url,
                true,
                placeholderId = R.drawable.product_image_placeholder
            )
        }
    }
}
