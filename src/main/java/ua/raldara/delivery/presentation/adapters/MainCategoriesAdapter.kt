/*
 * Shows home-screen categories in a RecyclerView, picking one of three layouts per item from its
 * MainScreenCategoryType. getItemViewType turns the item's type into its enum ordinal, and
 * onCreateViewHolder turns that ordinal back into the type to choose a holder. Each holder's bind
 * fills the image and title the same way and differs only in layout and placeholder drawable.
 * Holders are inner classes so they can reach the adapter's onClick callback and its private image
 * helper. Diffing between submitted lists is delegated to MainScreenCategoryModelDiffCallback.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.HomeCategoryHorizontalLayoutBinding
import ua.raldara.delivery.databinding.HomeCategoryVerticalLayoutBinding
import ua.raldara.delivery.databinding.HomeCategoryVerticalShortLayoutBinding
import ua.raldara.delivery.presentation.model.homeCategories.MainScreenCategoryModel
import ua.raldara.delivery.presentation.model.homeCategories.MainScreenCategoryType
import ua.raldara.delivery.tools.placeholder

class MainCategoriesAdapter(
    private val onClick: ((MainScreenCategoryModel) -> Unit),
) : ListAdapter<MainScreenCategoryModel, MainCategoriesAdapter.MainCategoryViewHolder>(
    MainScreenCategoryModelDiffCallback
) {
    /**
     * Receives the value that getItemViewType produced, so both must use the same enum. For
     * example, an item of type VerticalShort gives its ordinal, and values()[that ordinal] gives
     * VerticalShort back, which selects the short vertical holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainCategoryViewHolder {
        return when (MainScreenCategoryType.values()[viewType]) {
            // HorizontalLong and HorizontalShort share the same horizontal layout and holder, so
            // their rows look alike.
            MainScreenCategoryType.HorizontalLong -> MainCategoryHorizontalViewHolder(
                HomeCategoryHorizontalLayoutBinding.inflate(parent.context.inflater)
            )
            MainScreenCategoryType.VerticalLong -> MainCategoryVerticalViewHolder(
                HomeCategoryVerticalLayoutBinding.inflate(parent.context.inflater)
            )
            MainScreenCategoryType.HorizontalShort -> MainCategoryHorizontalViewHolder(
                HomeCategoryHorizontalLayoutBinding.inflate(parent.context.inflater)
            )
            MainScreenCategoryType.VerticalShort -> MainCategoryVerticalShortViewHolder(
                HomeCategoryVerticalShortLayoutBinding.inflate(parent.context.inflater)
            )
            // None has no layout of its own and is shown with the long vertical layout.
            MainScreenCategoryType.None -> MainCategoryVerticalViewHolder(
                HomeCategoryVerticalLayoutBinding.inflate(parent.context.inflater)
            )
        }
    }

    override fun onBindViewHolder(holder: MainCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Uses the enum ordinal as the view type so RecyclerView pools and reuses holders per category
     * type.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    inner class MainCategoryHorizontalViewHolder(
        private val binding: HomeCategoryHorizontalLayoutBinding
    ) : MainCategoryViewHolder(binding.root) {

        override fun bind(item: MainScreenCategoryModel) {
            item.apply {
                binding.image.loadImageWithPlaceholder(
                    mobileMainScreenImage,
                    R.drawable.placeholder_horizontal
                )
                // Falls back to the model's name when mobileMainScreenName is null or empty.
                binding.category.text =
                    if (mobileMainScreenName.isNullOrEmpty()) item.name else mobileMainScreenName
                // The listener is set again on every bind, so a recycled row always reports the
                // item it currently shows.
                binding.root.onSingleClick { onClick(item) }
            }
        }
    }

    inner class MainCategoryVerticalViewHolder(
        private val binding: HomeCategoryVerticalLayoutBinding
    ) : MainCategoryViewHolder(binding.root) {

        override fun bind(item: MainScreenCategoryModel) {
            item.apply {
                binding.image.loadImageWithPlaceholder(
                    mobileMainScreenImage,
                    R.drawable.placeholder_vertical
                )
                binding.category.text =
                    if (mobileMainScreenName.isNullOrEmpty()) item.name else mobileMainScreenName
                binding.root.onSingleClick { onClick(item) }
            }
        }
    }

    inner class MainCategoryVerticalShortViewHolder(
        private val binding: HomeCategoryVerticalShortLayoutBinding
    ) : MainCategoryViewHolder(binding.root) {

        override fun bind(item: MainScreenCategoryModel) {
            item.apply {
                binding.image.loadImageWithPlaceholder(
                    mobileMainScreenImage,
                    R.drawable.placeholder_vertical_small
                )
                binding.category.text =
                    if (mobileMainScreenName.isNullOrEmpty()) item.name else mobileMainScreenName
                binding.root.onSingleClick { onClick(item) }
            }
        }
    }

    /**
     * Common base that lets onBindViewHolder call bind without knowing which of the three layouts
     * the holder uses.
     */
    abstract class MainCategoryViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: MainScreenCategoryModel)
    }

    /**
     * Passes the drawable to placeholder together with this ImageView and the FIT_XY and FIT_END
     * scale types, so each holder only supplies its own drawable.
     */
    private fun ImageView.loadImageWithPlaceholder(url: String?, @DrawableRes placeHolder: Int) {
        loadImageFromUrl(url, additionalAttribute = {
            it.placeholder(
                placeHolder,
                this@loadImageWithPlaceholder,
                ImageView.ScaleType.FIT_XY,
                ImageView.ScaleType.FIT_END
            )
        })
    }
}
