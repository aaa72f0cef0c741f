/*
 * Popup asking the user to confirm a city and address: location shows the city and title shows
 * "city, address". Each of the three buttons clears dismissed, runs a callback and then dismisses,
 * and each step is logged through logUnlimited.
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.content.Context
import ua.raldara.delivery.core.base.ui.BasePopup
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.GeoPopupConfirmAddressBinding

class ConfirmAddressPopup(
    context: Context,
    private val currentCity: String,
    private val currentAddress: String,
    private val onOkClick: () -> Unit,
    private val onChooseClick: () -> Unit,
    onDismiss: (ConfirmAddressPopup) -> Unit
) : BasePopup<GeoPopupConfirmAddressBinding, ConfirmAddressPopup>(context, onDismiss) {
    /**
     * Every button clears this before calling dismiss(), so it stays true only when the popup
     * closes some other way.
     */
    var dismissed = true
        private set

    override fun setBinding(): GeoPopupConfirmAddressBinding =
        GeoPopupConfirmAddressBinding.inflate(context.inflater)

    override fun initBinding(binding: GeoPopupConfirmAddressBinding) {
        logUnlimited("===ConfirmAddressPopup->initBinding->")

        binding.location.setText(currentCity)

        // The close button behaves exactly like ok: it clears dismissed and calls onOkClick,
        // rather than only dismissing.
        binding.closeBtn.onSingleClick {
            logUnlimited("===ConfirmAddressPopup->initBinding->closeBtn")
            dismissed = false
            onOkClick()
            dismiss()
        }

        // For example, city "Lviv" and address "Main St 5" give the title "Lviv, Main St 5".
        binding.title.setText(
            buildString {
                append(currentCity)
                append(", ")
                append(currentAddress)
            }
        )

        binding.ok.onSingleClick {
            logUnlimited("===ConfirmAddressPopup->initBinding->ok")
            dismissed = false
            onOkClick()
            dismiss()
        }

        binding.other.onSingleClick {
            logUnlimited("===ConfirmAddressPopup->initBinding->other")
            dismissed = false
            onChooseClick()
            dismiss()
        }
    }
}
