/*
 * Renders CategoryTabItem titles as selectable tabs in a RecyclerView and tracks one selected
 * position. A click on a tab goes through the view holder, which first sets selectedIndex and then
 * calls the constructor callback with the tapped item. The selectedIndex setter refreshes both the
 * old and the new rows, so only one tab shows as selected.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CategoryTabBinding
import ua.raldara.delivery.presentation.ui.main.catalog.CategoryTabItem

class CategoryTabsAdapter(
    private val onItemClickListener: (model: CategoryTabItem) -> Unit,
) : ListAdapter<CategoryTabItem, CategoryTabsAdapter.CategoryTabsViewHolder>(
    SubCategoryDataDiffCallback,
) {

    /**
     * Adapter position of the highlighted tab, starting at the first tab. Assigning it rebinds
     * both the previous and the new position: moving from 0 to 3 refreshes rows 0 and 3.
     */
    var selectedIndex = 0
        set(value) {
            val lastSelected = field
            field = value
            notifyItemChanged(lastSelected)
            notifyItemChanged(value)
        }


    inner class CategoryTabsViewHolder(
        private val binding: CategoryTabBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item : CategoryTabItem, position: Int) {
            binding.text.text = item.title
            binding.text.isSelected = selectedIndex == position
            binding.text.onSingleClick {
                selectedIndex = position
                onItemClickListener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTabsViewHolder {
        CategoryTabBinding.inflate(parent.context.inflater).also {
            return CategoryTabsViewHolder(it)
        }
    }

    override fun onBindViewHolder(holder: CategoryTabsViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }
}
