/*
 * Renders top-level catalog categories, and each one can switch between a compact row and an
 * expanded panel that lists its children. A tap goes to onExpandedClick when the category has
 * children and to onCategoryClick otherwise. The open or closed state is read only from the
 * isExpanded flag of each item, so the caller must submit updated items for a category to open or
 * close. The diff callback matches items by category id and compares their contents with equals.
 */
package ua.raldara.delivery.presentation.adapters

import android.transition.Fade
import android.transition.Scene
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.setDrawableEnd
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AdvancedCategoryParentItemBinding
import ua.raldara.delivery.presentation.model.homeCategories.AdvancedCategoryModel
import ua.raldara.delivery.presentation.model.homeCategories.CatalogCategoryModel
import ua.raldara.delivery.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

class AdvancedMainCategoriesAdapter(
    val onCategoryClick: (CatalogCategoryModel) -> Unit,
    val onExpandedClick: (AdvancedCategoryModel) -> Unit
) : BaseViewBindingAdapter<AdvancedCategoryModel, AdvancedMainCategoriesAdapter.AdvancedMainCategoriesViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = AdvancedMainCategoriesViewHolder(
        AdvancedCategoryParentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: AdvancedMainCategoriesViewHolder, position: Int) {
        // getItem may yield null, and then bind is skipped, so the holder keeps whatever it showed
        // before.
        getItem(position)?.let {
            holder.bind(it, position)
        }
    }

    inner class AdvancedMainCategoriesViewHolder(private val binding: AdvancedCategoryParentItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<AdvancedCategoryModel, AdvancedCategoryParentItemBinding>(
            binding
        ) {
        override fun bind(data: AdvancedCategoryModel, position: Int) {
            val childCategories = data.data.children
            // A null children list and an empty one both count as having no children. That decides
            // the arrow, the click target and whether the nested list is built.
            val isCategoryHaveChildren = !childCategories.isNullOrEmpty()

            binding.image.loadImageFromUrl(data.data.image)
            binding.title.text = data.data.name
            binding.subtitle.text = data.data.description

            // The arrow appears only on collapsed categories that have children. In every other
            // case all relative compound drawables are cleared, so a recycled row does not keep an
            // arrow from an earlier item.
            if (isCategoryHaveChildren && !data.isExpanded) {
                binding.title.setDrawableEnd(R.drawable.ic_category_next_arrow)
            } else {
                binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
            binding.root.onSingleClick {
                if (isCategoryHaveChildren) {
                    logUnlimited("===AdvancedMainCategoriesViewHolder->bind->root hasChildren click pos = $position")
                    onExpandedClick(data)
                } else {
                    logUnlimited("===AdvancedMainCategoriesViewHolder->bind->root not hasChildren click pos = $position")
                    onCategoryClick(data.data)
                }
            }
            // The nested list gets a new child adapter on every bind, and it shares
            // onCategoryClick, so a tap on a child calls the same handler that a childless parent
            // row would.
            if (isCategoryHaveChildren) {
                with(binding.extendedList) {
                    binding.extendedTitle.text = data.data.name
                    adapter = childCategories?.let {
                        AdvancedChildCategoriesAdapter(
                            it,
                            onCategoryClick
                        )
                    }
                    // Holders are recycled, so the decorations are added only while none are
                    // present. Adding them on every bind would stack one margin on top of another
                    // in the same RecyclerView.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(VerticalMarginItemDecoration(context.resources.getDimension(R.dimen.normal_4dp), true))
                        addItemDecoration(HorizontalMarginItemDecoration(context.resources.getDimension(R.dimen.normal_4dp)))
                    }
                }
            }

            // Switch between the collapsed and expanded layouts with a fade
            val transition = Fade().apply { duration = 250L }
            val scene = Scene(binding.root)
            if (data.isExpanded) {
                // Posting defers the container swap and the fade until after bind returns. The two
                // branches differ only in which container is shown and which is hidden.
                binding.root.post {
                    binding.simpleCategoryContainer.gone()
                    binding.expandedContainer.visible()
                    TransitionManager.go(scene, transition)
                }
            } else {
                binding.root.post {
                    binding.expandedContainer.gone()
                    binding.simpleCategoryContainer.visible()
                    TransitionManager.go(scene, transition)
                }

            }

        }
    }

    object AdvancedMainCategoriesDiffCallback : DiffUtil.ItemCallback<AdvancedCategoryModel>() {

        /**
         * Two items are the same category when their category ids match, even if their expanded
         * flags differ.
         */
        override fun areItemsTheSame(
            oldItem: AdvancedCategoryModel,
            newItem: AdvancedCategoryModel
        ) = oldItem.data.id == newItem.data.id

        /**
         * This uses the model's equals, so whether a toggled isExpanded flag leads to a rebind
         * depends on that equals taking the flag into account.
         */
        override fun areContentsTheSame(
            oldItem: AdvancedCategoryModel,
            newItem: AdvancedCategoryModel
        ) = oldItem == newItem
    }
}
