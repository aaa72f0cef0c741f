/*
 * Binds a list of image URLs to gallery pages, loading each into a center-cropped banner with
 * Glide. Every banner tap invokes the single onClick callback, which receives no position, so it
 * only signals that some image was pressed.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.RestaurantDetailsGalleryLayoutBinding

class RestaurantImagesAdapter(items: MutableList<String>) :
    BaseViewBindingAdapter<String, RestaurantImagesAdapter.ImagesViewHolder>(items) {

    /**
     * Can be assigned after construction; while it is null, taps on images do nothing.
     */
    var onClick: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagesViewHolder =
        ImagesViewHolder(
            RestaurantDetailsGalleryLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ImagesViewHolder, position: Int) {
        // Reads the URL at this position from the list held by the base adapter.
        holder.bind(list[position], position)
    }

    inner class ImagesViewHolder(private val binding: RestaurantDetailsGalleryLayoutBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<String, RestaurantDetailsGalleryLayoutBinding>(binding) {

        override fun bind(data: String, position: Int) {
            with(binding) {
                // The scale type is set on each bind before loading, so the image fills the banner
                // and its edges are cropped.
                banner.scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(root)
                    .load(data)
                    .into(binding.banner)
                // onClick is read at tap time, so a callback assigned after binding still takes
                // effect.
                banner.onSingleClick {
                    onClick?.invoke()
                }
            }
        }
    }

}
