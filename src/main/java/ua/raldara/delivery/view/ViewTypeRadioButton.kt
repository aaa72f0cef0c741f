/*
 * Binds a DisplayingModeModel to the button: the mode chooses the label and isSelected chooses the
 * checked state. A listener given through the nested interface is wrapped into a CompoundButton
 * listener.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatRadioButton
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.model.displaying_mode.DisplayingModeModel
import ua.raldara.delivery.presentation.model.displaying_mode.ProductsDisplayingModes

/**
 * Radio button for one products displaying mode: its name, checked when the mode is selected.
 */
class ViewTypeRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.radioButtonStyle
) : AppCompatRadioButton(context, attrs, defStyleAttr) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean)
    }

    fun setDisplayingInfo(item: DisplayingModeModel) {
        // The listener is removed before isChecked is set, so binding reports no change. It stays
        // null afterwards, so callers must set it again after each bind. The cast selects the
        // CompoundButton overload instead of the one taking this class's interface.
        setOnCheckedChangeListener(null as CompoundButton.OnCheckedChangeListener?)
        setText(
            when (item.mode) {
                ProductsDisplayingModes.CARD -> R.string.displaying_mode_card
                ProductsDisplayingModes.LIST -> R.string.displaying_mode_list
            }
        )
        isChecked = item.isSelected
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) =
        setOnCheckedChangeListener { buttonView, isChecked -> listener.onCheckedChanged(buttonView, isChecked) }
}
