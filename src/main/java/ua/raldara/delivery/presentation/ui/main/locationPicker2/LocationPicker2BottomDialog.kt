/*
 * A bottom sheet dialog, shown at full height, that lets the user pick an address and hands it
 * back to the code that opened it. getInstance builds the dialog and stores the caller's lambda.
 * submitResult passes the chosen address to that lambda and then closes the dialog. The view model
 * is resolved lazily through Koin.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2

import android.view.LayoutInflater
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.databinding.LocationPicker2Binding
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress

class LocationPicker2BottomDialog : BaseBottomDialogFragment<LocationPicker2Binding>() {
    private val vm: LocationPicker2ViewModel by viewModel()
    override val isFullHeight: Boolean = true

    /**
     * Defaults to a no-op, so on an instance not built by getInstance, submitResult only
     * dismisses.
     */
    private var callback: (result: LocationPicker2SelectedAddress) -> Unit = {}

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LocationPicker2Binding {
        val binding = LocationPicker2Binding.inflate(inflater, container, false)
        return binding
    }

    fun submitResult(address: LocationPicker2SelectedAddress) {
        // The callback runs before dismiss, so the address is delivered before the dialog starts
        // closing.
        callback(address)
        dismiss()
    }

    companion object {
        fun getInstance(
            callback: (result: LocationPicker2SelectedAddress) -> Unit
        ): LocationPicker2BottomDialog {
            val dialog = LocationPicker2BottomDialog()
            dialog.callback = callback
            return dialog
        }
    }
}
