/*
 * Shows a fixed list of child catalog categories as rows with an image, name and description, and
 * passes the tapped category back through the onClick callback. AdvancedMainCategoriesAdapter
 * builds one of these for each parent category that has children, and it hands over its own
 * category-click callback, so a tap on a child ends up in the same handler as a tap on a childless
 * parent.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AdvancedCategoryChildItemBinding
import ua.raldara.delivery.presentation.model.homeCategories.CatalogCategoryModel

class AdvancedChildCategoriesAdapter(
    items: List<CatalogCategoryModel>,
    val onClick: (CatalogCategoryModel) -> Unit
) : BaseViewBindingAdapter<CatalogCategoryModel, AdvancedChildCategoriesAdapter.AdvancedChildCategoriesViewHolder>(items) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AdvancedChildCategoriesViewHolder(
        AdvancedCategoryChildItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: AdvancedChildCategoriesViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    /**
     * The holder is declared inner so that bind can reach the adapter's onClick callback without
     * passing it in.
     */
    inner class AdvancedChildCategoriesViewHolder(private val binding: AdvancedCategoryChildItemBinding)
        : BaseBindingViewHolder.BaseTypedViewHolder<CatalogCategoryModel, AdvancedCategoryChildItemBinding>(binding) {
        /**
         * The click handler is set again on every bind, so a recycled holder reports the category
         * it currently shows rather than one it showed earlier.
         */
        override fun bind(data: CatalogCategoryModel, position: Int): Unit = with(binding) {
            image.loadImageFromUrl(data.image)
            title.text = data.name
            subtitle.text = data.description

            root.onSingleClick {
                onClick(data)
            }
        }
    }

}
