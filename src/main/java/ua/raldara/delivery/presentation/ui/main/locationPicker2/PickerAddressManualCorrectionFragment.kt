/*
 * Form for correcting the picked address by hand. The form is prefilled from the shared picker
 * state, and apply stays disabled until the street and house are filled in. The typed values go to
 * the picker ViewModel as a ManualAddressModel, then the screen pops back.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.Location2ManualPickDialogBinding
import ua.raldara.delivery.presentation.model.geocode.getHouse
import ua.raldara.delivery.presentation.model.geocode.getStreet
import ua.raldara.delivery.presentation.ui.main.locationPicker.ManualAddressModel

/**
 * Street, house and courier comment typed by hand when the pin's address is wrong or lacks a
 * house; apply hands them to the picker and goes back.
 */
class PickerAddressManualCorrectionFragment : BaseFragment<Location2ManualPickDialogBinding>() {

    /**
     * Scoped to the parent fragment, so this form and the other picker screens read and write one
     * LocationPicker2ViewModel instance.
     */
    private val vm: LocationPicker2ViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        Location2ManualPickDialogBinding.inflate(inflater, container, false)

    /**
     * Prefills each field, then wires the listeners. The order matters: the first updateApplyState
     * reflects the prefilled text before any typing happens.
     */
    override fun Location2ManualPickDialogBinding.setupLayout() {
        val state = vm.currentStateValue
        val geocoded = state.geocodedData
        // A previous manual entry wins over the geocoded value field by field. If no manual entry
        // exists but the geocode has a street, that street is shown. With neither, the field is
        // empty.
        manualStreet.setText(state.manualAddress?.currentStreet ?: geocoded?.getStreet().orEmpty())
        manualHouse.setText(state.manualAddress?.currentHouse ?: geocoded?.getHouse().orEmpty())
        // The courier comment has no geocoded source, so it starts empty unless a manual entry
        // exists.
        courierComment.setText(state.manualAddress?.courierComment.orEmpty())
        updateApplyState()
        manualStreet.doAfterTextChanged { updateApplyState() }
        manualHouse.doAfterTextChanged { updateApplyState() }
        backIcon.onSingleClick { findNavController().navigateUp() }
        apply.onSingleClick {
            // The raw field texts are passed as typed, without trimming. The comment may be empty,
            // because only street and house gate the button.
            vm.onManualAddressEntered(
                ManualAddressModel(manualStreet.text.toString(), manualHouse.text.toString(), courierComment.text.toString())
            )
            findNavController().navigateUp()
        }
    }

    /**
     * For example, a street of "  " makes isNullOrBlank true, so the button stays disabled even
     * though the field is not empty.
     */
    private fun Location2ManualPickDialogBinding.updateApplyState() {
        apply.isEnabled = !manualStreet.text.isNullOrBlank() && !manualHouse.text.isNullOrBlank()
    }
}
