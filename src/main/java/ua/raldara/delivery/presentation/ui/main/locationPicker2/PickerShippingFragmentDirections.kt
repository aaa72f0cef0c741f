/*
 * Provides the argument-free navigation actions from the shipping picker, one to the self-pickup
 * point list and one to manual address correction.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.delivery.R

class PickerShippingFragmentDirections private constructor() {
    companion object {
        fun showSelfGetPointsList(): NavDirections = ActionOnlyNavDirections(R.id.showSelfGetPointsList)

        fun showAddressManualCorrection(): NavDirections = ActionOnlyNavDirections(R.id.showAddressManualCorrection)
    }
}
