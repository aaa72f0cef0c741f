/*
 * Shows a customer's saved addresses: a default-address card and a list of additional ones, driven
 * by a view model scoped to the address navigation graph. On view creation it observes state and
 * failures, then requests the addresses. Each state update toggles the skeleton, the progress
 * dialog, the empty placeholder and the sections, and may open the edit screen. Row callbacks and
 * the default card's edit button send edits, deletions and default changes back to the view model,
 * whose next state redraws the screen.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import org.koin.androidx.navigation.koinNavGraphViewModel
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AddressBookScreenBinding
import ua.raldara.delivery.presentation.adapters.AdditionalAddressAdapter
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

class AddressBookFragment :
    BaseFragment<AddressBookScreenBinding>(), FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {


    /**
     * Scoped to the nav_graph_address back-stack entry, so it outlives this fragment's view for as
     * long as that graph is on the stack.
     */
    private val viewModel: AddressBookViewModel by koinNavGraphViewModel(R.id.nav_graph_address)

    /**
     * Built once per fragment instance and reattached in setupLayout. The callbacks map rows to
     * edit, delete and make-default.
     */
    private val adapter =
        AdditionalAddressAdapter(::editAddress, ::deleteAddress, ::makeDefault)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
        viewModel.failure.observe(viewLifecycleOwner, ::handleError)

        // Runs on every view creation, so addresses are fetched again after returning from the
        // edit screen.
        viewModel.getAddresses()
    }


    private fun handleError(failure: Failure?) {
        when (failure) {
            is Failure.ServerErrorWithDescription -> {
                // Matched by exact message text. These two messages close the activity with
                // RESULT_OK, and any other wording goes to processError.
                if (failure.message == "The request is allowed for logged in customer" ||
                    failure.message == "The current customer isn't authorized."
                ) {
                    requireActivity().setResult(Activity.RESULT_OK)
                    requireActivity().finish()
                } else {
                    processError(failure)
                }
            }
            // A null failure is ignored.
            null -> {}
            else -> {
                processError(failure)
            }
        }
    }


    private fun processState(state: AddressBookState?) {
        when {
            // The skeleton takes priority. While it is shown, progress, list content and
            // navigation are not processed for that state.
            state?.showSkeleton == true -> {
                binding?.skeleton?.root?.visible()
                binding?.defaultAddressCard?.gone()
            }

            else -> {
                binding?.skeleton?.root?.gone()

                when {
                    // A null showProgress leaves the dialog as it is.
                    state?.showProgress == true -> {
                        showProgress(childFragmentManager)
                    }

                    state?.showProgress == false -> {
                        binding?.skeleton?.root?.gone()
                        dismissProgress()
                    }

                }

                state?.addressBook?.let { processAddress(it) }
                // States that arrive before the move to the edit screen has run must not navigate again.
                val isBookShown = findNavController().currentDestination?.id == R.id.addressBookFragment

                // Opens the edit screen only while this fragment is the current destination, an
                // address is selected and isEdit is exactly true.
                state?.takeIf { isBookShown && it.isAddressSelected() && it.isEdit == true }?.let {
                    findNavController().navigate(AddressBookFragmentDirections.goToEdit())
                }

                if (state?.addressIsEmpty == true) {
                    binding?.emptyAddressBook?.root?.visible()
                } else {
                    binding?.emptyAddressBook?.root?.gone()
                }
                // Only an explicit false triggers this, and null is ignored. clearUpdated is then
                // called on the view model.
                if (state?.isAddressUpdated == false && isBookShown) {
                    findNavController().navigate(AddressBookFragmentDirections.goToEdit())

                    viewModel.clearUpdated()
                }
            }
        }
    }

    override fun AddressBookScreenBinding.setupLayout() {
        toolbar.setNavigationOnClickListener {
            // The toolbar's back arrow finishes the whole activity rather than popping one
            // destination.
            requireActivity().finish()
        }


        additionAddresses.apply {
            addItemDecoration(
                VerticalMarginItemDecoration(
                    this@AddressBookFragment.resources.getDimension(R.dimen.normal_16dp)
                )
            )
            adapter = this@AddressBookFragment.adapter
        }

        addNewAddress.onSingleClick {
            viewModel.onNewAddress()
        }
    }

    private fun deleteAddress(address: CustomerAddressModel) {
        viewModel.deleteAddress(address.id)
    }

    private fun editAddress(address: CustomerAddressModel) {
        viewModel.changeEditAddressState(address)
    }

    private fun makeDefault(address: CustomerAddressModel) {
        viewModel.makeAddressDefault(address)
    }

    /**
     * The default card is shown only when defaultAddress is non-null. Delivery addresses show
     * their title, or the delivery string if the title is empty. Other addresses show the
     * self-pickup string.
     */
    private fun processAddress(model: AddressBookModel) = binding?.apply {
        model.defaultAddress?.let { address ->
            defaultAddressTitle.visible()
            defaultAddressCard.visible()
            deliveryMethod.text =
                if (address.isDeliveryMethod()) {
                    address.title
                        .ifEmpty {
                            getString(R.string.delivery)
                        }
                } else {
                    getString(R.string.selfget)
                }
            deliveryAddress.text = address.getUIAddressForDefaultAddress(requireContext())
            city.text = address.city
            // The listener is replaced on every state, and it passes the model's current
            // defaultAddress.
            edit.onSingleClick {
                viewModel.changeEditAddressState(model.defaultAddress)
            }
        } ?: run {
            defaultAddressTitle.gone()
            defaultAddressCard.gone()
        }
        // An empty list hides the section without submitting, so the adapter keeps its previous
        // items.
        if (model.additionalAddresses.isNotEmpty()) {
            additionDeliveryTittle.visible()
            additionAddresses.visible()

            adapter.submitList(model.additionalAddresses)

        } else {
            additionDeliveryTittle.gone()
            additionAddresses.gone()
        }

    }

    /**
     * Inflated without the container, so the root gets no parent layout params at inflation.
     */
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): AddressBookScreenBinding =
        AddressBookScreenBinding.inflate(inflater)
}
