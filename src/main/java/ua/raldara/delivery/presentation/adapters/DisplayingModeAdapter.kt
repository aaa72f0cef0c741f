/*
 * Shows a list of display-mode choices as radio-style rows and reports the chosen one to the
 * caller. The list given to the constructor is submitted once at creation, and
 * DisplayingModeDiffCallback decides how later submissions are diffed. Each bound row forwards its
 * check changes to checkedListener along with the model it currently shows.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.databinding.ItemSingleDisplayingLayoutBinding
import ua.raldara.delivery.presentation.model.displaying_mode.DisplayingModeModel
import ua.raldara.delivery.view.ViewTypeRadioButton

class DisplayingModeAdapter(
    val list: List<DisplayingModeModel>,
    var checkedListener: ((DisplayingModeModel) -> Unit)?
) : ListAdapter<DisplayingModeModel, DisplayingModeAdapter.DisplayingModeViewHolder>(
    DisplayingModeDiffCallback
) {

    init {
        // Submits the constructor list at once, so rows appear without a separate submitList call.
        submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplayingModeViewHolder {
        val binding = ItemSingleDisplayingLayoutBinding.inflate(parent.context.inflater)
        return DisplayingModeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DisplayingModeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class DisplayingModeViewHolder(private val binding: ItemSingleDisplayingLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DisplayingModeModel) {
            with(binding) {
                displayingItem.setDisplayingInfo(item)
                // The listener is replaced on every bind, so a recycled row reports the item it
                // shows now rather than the one it showed before.
                displayingItem.setOnCheckedChangeListener(object : ViewTypeRadioButton.OnCheckedChangeListener {
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        // Runs on every change, checked or unchecked. It reads checkedListener
                        // when the event fires, so replacing that listener later also affects rows
                        // that are already bound.
                        checkedListener?.invoke(item)
                    }
                })
            }
        }
    }
}
