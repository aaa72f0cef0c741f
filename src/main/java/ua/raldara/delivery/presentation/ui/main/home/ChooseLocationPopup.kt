/*
 * Popup that shows currentCity in its location field and closes on either button; only ok also
 * runs onOkClick, after dismiss().
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.content.Context
import ua.raldara.delivery.core.base.ui.BasePopup
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.GeoPopupChooseLocationBinding

class ChooseLocationPopup(
    context: Context,
    val currentCity: String?,
    val onOkClick: () -> Unit,
    onDismiss: (ChooseLocationPopup) -> Unit
): BasePopup<GeoPopupChooseLocationBinding, ChooseLocationPopup>(context, onDismiss) {

    override fun setBinding(): GeoPopupChooseLocationBinding =
        GeoPopupChooseLocationBinding.inflate(context.inflater)

    override fun initBinding(binding: GeoPopupChooseLocationBinding) {
        // When currentCity is null, the location field keeps whatever text the layout gives it.
        currentCity?.let {
            binding.location.setText(currentCity)
        }

        binding.closeBtn.onSingleClick {
            dismiss()
        }

        // Dismisses first and then calls onOkClick, the reverse of the order
        // ChooseOtherLocationPopup uses.
        binding.ok.onSingleClick {
            dismiss()
            onOkClick()
        }
    }
}
