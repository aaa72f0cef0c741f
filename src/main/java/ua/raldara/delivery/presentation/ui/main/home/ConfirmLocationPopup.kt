/*
 * Popup confirming a city: location shows currentCity, and title shows a formatted string
 * containing it. Close and ok both clear dismissed and run onOkClick, while other clears it and
 * runs onChooseClick; each then dismisses.
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.content.Context
import android.text.SpannableString
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BasePopup
import ua.raldara.delivery.core.extensions.bold
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.GeoPopupConfirmLocationBinding

class ConfirmLocationPopup(
    context: Context,
    private val currentCity: String,
    private val onOkClick: () -> Unit,
    private val onChooseClick: () -> Unit,
    onDismiss: (ConfirmLocationPopup) -> Unit
) : BasePopup<GeoPopupConfirmLocationBinding, ConfirmLocationPopup>(context, onDismiss) {
    /**
     * Stays true only if the popup closes by some route other than its three buttons.
     */
    var dismissed = true
        private set

    override fun setBinding(): GeoPopupConfirmLocationBinding =
        GeoPopupConfirmLocationBinding.inflate(context.inflater)

    override fun initBinding(binding: GeoPopupConfirmLocationBinding) {
        binding.location.setText(currentCity)

        binding.closeBtn.onSingleClick {
            dismissed = false
            onOkClick()
            dismiss()
        }

        // currentCity fills the location_confirmation_title format and is also handed to bold on
        // the resulting SpannableString.
        binding.title.setText(
            SpannableString.valueOf(context.getString(R.string.location_confirmation_title, currentCity)).bold(currentCity)
        )

        binding.ok.onSingleClick {
            dismissed = false
            onOkClick()
            dismiss()
        }

        binding.other.onSingleClick {
            dismissed = false
            onChooseClick()
            dismiss()
        }
    }
}
