/*
 * Shows a hint about the selected address, made of a title, a button caption, a pin icon and a
 * click action, all inflated into this frame layout. Each setter writes straight into its view in
 * the binding, so calls may come in any order after construction.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes

import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.SelectedAddressTipViewBinding

class SelectedAddressTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = SelectedAddressTipViewBinding.inflate(context.inflater, this, true)

    var errorTitle = ""
        set(value) {
            field = value
            binding.errorTitle.text = value
        }

    var errorBtn = ""
        set(value) {
            field = value
            binding.errorBtn.text = value
        }

    /**
     * Takes a drawable resource id, which is loaded into the pin image at once.
     */
    fun setErrorIcon(@DrawableRes iconId: Int) {
        binding.errorPin.setImageResource(iconId)
    }

    fun setErrorBtnClickListener(listener: () -> Unit) {
        // The listener is set on the binding root, so a tap anywhere in the inflated layout fires
        // it, not only a tap on errorBtn.
        binding.root.onSingleClick(listener)
    }
}
