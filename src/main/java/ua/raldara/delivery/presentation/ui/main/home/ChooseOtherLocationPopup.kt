/*
 * Popup that names currentCity in both its location field and its formatted content text; close
 * only dismisses, while ok runs onOkClick and then dismisses.
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.content.Context
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BasePopup
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.GeoPopupChooseOtherLocationBinding

class ChooseOtherLocationPopup(
    context: Context,
    private val currentCity: String?,
    private val onOkClick: () -> Unit,
    onDismiss: (ChooseOtherLocationPopup) -> Unit
) : BasePopup<GeoPopupChooseOtherLocationBinding, ChooseOtherLocationPopup>(context, onDismiss) {

    override fun setBinding(): GeoPopupChooseOtherLocationBinding =
        GeoPopupChooseOtherLocationBinding.inflate(context.inflater)

    override fun initBinding(binding: GeoPopupChooseOtherLocationBinding) {
        binding.closeBtn.onSingleClick {
            dismiss()
        }

        // A null city leaves the location field as the layout sets it, though the content text
        // below is still filled.
        currentCity?.let {
            binding.location.setText(currentCity)
        }

        // Formatted even when currentCity is null, in which case an empty city is inserted.
        binding.content.setText(context.getString(R.string.location_other_content, currentCity.orEmpty()))

        // Here the callback runs before dismiss(), so onOkClick executes while the popup is still
        // showing.
        binding.ok.onSingleClick {
            onOkClick()
            dismiss()
        }
    }

}
