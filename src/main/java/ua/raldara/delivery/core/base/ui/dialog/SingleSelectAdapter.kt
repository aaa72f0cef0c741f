/*
 * Binds each string to a radio-button row and keeps a single selected position. A row is shown
 * checked when its position equals selected. Checking a row stores its position in selected and
 * then passes it to onClickListener.
 */
package ua.raldara.delivery.core.base.ui.dialog

import android.view.ViewGroup
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.databinding.SingleSelectItemBinding

class SingleSelectAdapter(
    data: List<String>,
    private val onClickListener: (Int) -> Unit
) : BaseViewBindingAdapter<String, SingleSelectAdapter.SelectViewHolder>(data) {

    /**
     * Starts at 0, so the first row is checked unless the caller sets another index; a value
     * outside the list's range checks no row.
     */
    var selected = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SelectViewHolder(SingleSelectItemBinding.inflate(parent.context.inflater, parent, false))

    override fun onBindViewHolder(holder: SelectViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class SelectViewHolder(
        private val binding: SingleSelectItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<String, SingleSelectItemBinding>(binding) {

        override fun bind(data: String, position: Int) {
            // A recycled holder still carries the listener of its previous position
            binding.radioButton.setOnCheckedChangeListener(null)
            // Example: with selected = 2, binding positions 0, 1 and 2 checks only the third row.
            binding.radioButton.isChecked = position == selected
            binding.radioButton.text = data
            // The position is captured at bind time, and the callback runs only when the button
            // becomes checked, not when it is unchecked.
            binding.radioButton.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selected = position
                    onClickListener.invoke(position)
                }
            }
        }
    }
}
