/*
 * Bottom sheet for entering a delivery address, optionally prefilled from an existing item. Edits
 * to the street or house rebuild the whole address from the form and send it to the view model for
 * validation. The view model's isValid stream then toggles the apply button. Apply reads the form
 * once more, passes the result to onSubmit and closes the sheet.
 */
package ua.raldara.delivery.presentation.ui.main.checkout.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CheckoutAddressDialogBinding
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem

/***
 * A dialog to show a regular address screen. One recreated by the system only closes on apply.
 */

class CheckoutAddressDialog(
    private val address: AddressDetailsItem? = null,
    private val onSubmit: (addressDetails: AddressDetailsItem) -> Unit = {}
) : BaseBottomDialogFragment<CheckoutAddressDialogBinding>() {
    // Obtained through Koin; it owns the validation rule and publishes the result as isValid.
    private val viewModel: CheckoutAddressViewModel by viewModel<CheckoutAddressViewModel>()

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutAddressDialogBinding {
        return CheckoutAddressDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        viewModel.isValid.observe(viewLifecycleOwner) { handleValidState(it) }
    }

    // Does nothing when the binding is null.
    private fun handleValidState(isValid: Boolean) = binding?.apply {
        apply.isEnabled = isValid
    }

    override fun CheckoutAddressDialogBinding.setupLayout() { val binding = this
        // Filled before the watchers are attached, so these setText calls trigger no watcher
        // validation; bindAddress validates once on its own.
        address?.let { bindAddress(it) }
        binding.street.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any street edit revalidates the full form, not just this field.
                viewModel.validate(currentAddress())
            }
        })
        binding.house.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Same rebuild and validate as for the street; edits to the apartment, entrance or
                // intercom fields do not revalidate.
                viewModel.validate(currentAddress())
            }
        })
        binding.apply.onSingleClick {
            // Sends a snapshot read from the form at click time.
            onSubmit.invoke(currentAddress())
            dismiss()
        }
    }

    private fun bindAddress(address: AddressDetailsItem) = binding?.apply {
        street.setText(address.street)
        house.setText(address.house)
        apt.setText(address.apt)
        entrance.setText(address.entrance)
        intercom.setText(address.intercomCode)
        saveToAddressBook.isChecked = address.saveToAddressBook
        noIntercom.isChecked = address.noIntercomCode

        // Validates the passed item directly rather than rereading the form.
        viewModel.validate(address)
    }

    // Builds the item from the current views. A missing binding or view gives empty strings and
    // unchecked flags, and the fifth argument is always empty.
    private fun currentAddress(): AddressDetailsItem = AddressDetailsItem(
        binding?.street?.text?.toString().orEmpty(),
        binding?.house?.text?.toString().orEmpty(),
        binding?.apt?.text?.toString().orEmpty(),
        binding?.entrance?.text?.toString().orEmpty(),
        "",
        binding?.intercom?.text?.toString().orEmpty(),
        binding?.saveToAddressBook?.isChecked == true,
        binding?.noIntercom?.isChecked == true
    )

    companion object {
        // Only forwards to the constructor; nothing is put into fragment arguments.
        fun newInstance(
            address: AddressDetailsItem?,
            onSubmit: (addressDetails: AddressDetailsItem) -> Unit
        ) =
            CheckoutAddressDialog(address, onSubmit)
    }
}
