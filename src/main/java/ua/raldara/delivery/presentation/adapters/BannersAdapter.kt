/*
 * Feeds an endlessly scrolling banner carousel. The adapter reports Int.MAX_VALUE rows and maps
 * each position back onto the banner list by remainder. Each row loads the banner's mobile image
 * with Glide, shows a placeholder until the image arrives, and passes the tapped banner to
 * onClick.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder.BaseTypedViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.BannerLayoutBinding
import ua.raldara.delivery.presentation.model.banners.BannerModel
import ua.raldara.delivery.tools.placeholder

class BannersAdapter(items: List<BannerModel>, private val onClick: (BannerModel) -> Unit) :
    BaseViewBindingAdapter<BannerModel, BannersAdapter.BannerViewHolder>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Wraps the position onto the list: with 3 banners, position 7 shows list[1]. The
        // remainder never divides by zero, because an empty list reports no rows.
        holder.bind(list[position % list.size],position)
    }

    override fun getItemCount(): Int {
        return if (list.isEmpty()) {
            0
        } else {
            Int.MAX_VALUE
        }
    }

    inner class BannerViewHolder(private val binding: BannerLayoutBinding) :
        BaseTypedViewHolder<BannerModel, BannerLayoutBinding>(binding) {

        override fun bind(data: BannerModel, position: Int) {
            Glide.with(binding.root)
                .load(data.mobileBanner)
                .placeholder(
                    R.drawable.banner_placeholder, binding.banner,
                    ImageView.ScaleType.FIT_XY, ImageView.ScaleType.FIT_XY
                )
                .into(binding.banner)
            // Set again on every bind because the holder is recycled for other banners.
            binding.banner.onSingleClick { onClick(data) }
        }
    }
}
