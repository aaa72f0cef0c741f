/*
 * Shows a popup whose two action buttons each dismiss it and then run their own callback, while
 * the close button only dismisses it; isDismissed records which of these ended it.
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.content.Context
import ua.raldara.delivery.core.base.ui.BasePopup
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.GeoPopupAllowGeolocationBinding

class AllowGeolocationPopup(
    context: Context,
    val onOkClick: () -> Unit,
    val onChooseLocationClick: () -> Unit,
    onDismiss: (AllowGeolocationPopup) -> Unit
) : BasePopup<GeoPopupAllowGeolocationBinding, AllowGeolocationPopup>(context, onDismiss) {
    /**
     * Starts true and is cleared only by ok and chooseLocation, before dismiss() is called, so it
     * stays true when the popup closes through closeBtn or any other route.
     */
    var isDismissed = true

    override fun setBinding(): GeoPopupAllowGeolocationBinding =
        GeoPopupAllowGeolocationBinding.inflate(context.inflater)

    override fun initBinding(binding: GeoPopupAllowGeolocationBinding) {
        binding.closeBtn.onSingleClick {
            dismiss()
        }

        binding.ok.onSingleClick {
            isDismissed = false
            dismiss()
            onOkClick()
        }

        binding.chooseLocation.onSingleClick {
            isDismissed = false
            dismiss()
            onChooseLocationClick()
        }
    }
}
