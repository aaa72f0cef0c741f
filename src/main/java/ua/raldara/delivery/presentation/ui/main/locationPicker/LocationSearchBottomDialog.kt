/*
 * A bottom sheet for finding an address by typing, with suggestions and the final pick coming from
 * LocationPickerViewModel. Debounced input becomes searchAddress calls, and each state the view
 * model emits updates the list, the progress bar and the info banner, and can close the sheet.
 * Choosing a suggestion with a house number hands the address to onResultCallback and dismisses. A
 * NoDelivery state hands it to onNoDeliveryResultCallback and dismisses. The callbacks and the
 * city inputs are set only as plain fields by newInstance, not through fragment arguments.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.extensions.afterTextChangedDelayed
import ua.raldara.delivery.core.extensions.clear
import ua.raldara.delivery.core.extensions.setTextSilent
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.LocationSearchDialogBinding
import ua.raldara.delivery.presentation.adapters.AddressSuggestionAdapter
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.format
import ua.raldara.delivery.presentation.ui.main.other.addressBook.addressEdit.AddressDeliveryFragment
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.core.extensions.hideKeyboard
import ua.raldara.delivery.tools.decorator.createDividerItemDecoration

class LocationSearchBottomDialog : BaseBottomDialogFragment<LocationSearchDialogBinding>() {
    private val viewModel: LocationPickerViewModel by viewModel<LocationPickerViewModel>()

    private var onResultCallback: ((AddressDetailsItem?) -> Unit)? = null

    private var onNoDeliveryResultCallback: ((AddressDetailsItem?) -> Unit)? = null

    private var initialAddress: AddressDetailsItem? = null

    private var cityId: String? = null

    private var cityCode: String? = null

    private var onOpenMap: (() -> Unit)? = null

    /**
     * Kept so that onAddressSelected can rewrite the search text without this watcher starting a
     * new search.
     */
    private var searchTextWatcher: TextWatcher? = null

    companion object {

        fun newInstance(
            address: AddressDetailsItem?,
            cityId: String? = null,
            cityCode: String? = null,
            onOpenMap: (() -> Unit)? = null,
            onNoDeliveryResultCallback: ((AddressDetailsItem?) -> Unit)? = null,
            onResultCallback: ((AddressDetailsItem?) -> Unit)? = null
        ): LocationSearchBottomDialog {
            val dialog = LocationSearchBottomDialog().apply {
                this.onResultCallback = onResultCallback
                this.onNoDeliveryResultCallback = onNoDeliveryResultCallback
                initialAddress = address
                this.cityId = cityId
                this.cityCode = cityCode
                this.onOpenMap = onOpenMap
            }
            return dialog
        }
    }

    private val adapter: AddressSuggestionAdapter by lazy {
        AddressSuggestionAdapter(addressSelectListener = ::onAddressSelected)
    }

    override val isFullHeight = true

    /**
     * Compares the exact class, so a subclass of AddressDeliveryFragment as parent gives false.
     */
    private fun isChildOfAddressBook() =
        parentFragment?.javaClass == AddressDeliveryFragment::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentState.observe(viewLifecycleOwner) {
            processState(it)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LocationSearchDialogBinding {
        return LocationSearchDialogBinding.inflate(inflater, container, false)
    }

    override fun LocationSearchDialogBinding.setupLayout() {
        // Whitespace-only text clears the list instead of querying. The end icon uses the
        // untrimmed text, so "  " still shows it.
        searchTextWatcher = search.afterTextChangedDelayed { s ->
            if (s.trim().isNotEmpty()) {
                viewModel.searchAddress(s.toString())
            } else {
                adapter.submitList(emptyList())
            }
            updateSearchInputState(s.toString())
            searchLayout.isEndIconVisible = s.isNotEmpty()
        }

        // Only in effect until the first text change, when updateSearchInputState replaces this
        // listener.
        searchLayout.setEndIconOnClickListener {
            search.clear()
        }

        // The watcher is already attached, so this prefilled text goes through the same path as
        // typed text. The next line puts the cursor after it.
        search.setText(initialAddress?.format())

        search.setSelection(search.text.length)

        searchResult.adapter = adapter
        searchResult.addItemDecoration(createDividerItemDecoration(requireContext()))

        // Any scroll state change, including settling to idle, hides the keyboard.
        searchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                search.hideKeyboard()
            }
        })

        info.setLevel(InfoView.Level.DialogError)

        // initCity runs only with a cityId, while getBoundsForRegion is called even when cityId is
        // null.
        viewModel.initLocation(cityCode = cityCode)
        cityId?.let { viewModel.initCity(it) }
        viewModel.getBoundsForRegion(cityId)

        noAddressText.onSingleClick {
            dismiss()
            onOpenMap?.invoke()
        }

        mapPin.onSingleClick {
            dismiss()
            onOpenMap?.invoke()
        }
    }

    /**
     * The click listener captures value at the moment of the change, so the icon clears the field
     * only if the text was non-empty then.
     */
    private fun updateSearchInputState(value: String) = binding?.apply {
        searchLayout.setEndIconDrawable(
            if (value.isNotEmpty()) R.drawable.close_cross_black
            else R.drawable.search
        )

        searchLayout.setEndIconOnClickListener {
            if (value.isNotEmpty()) search.setText("")
        }
    }

    /**
     * Runs on every emission. A null suggestions list leaves the adapter as it is, while an empty
     * list clears it.
     */
    private fun processState(state: LocationPickerState) = binding?.apply {
        state.suggestions?.let { adapter.submitList(it) }
        progress.isVisible = state.isSuggestionsLoading
        info.isVisible = state.suggestionsInfoView != SuggestionsInfoViewState.Gone
        info.setText(getInfoViewText(state))

        // Bounds are requested again on each emission that has zones but no zoneBounds, until the
        // bounds arrive.
        if (
            state.deliveryZones.isNotEmpty()
            && state.zoneBounds == null
        ) {
            viewModel.getBoundsForRegion()
        }

        // This dismisses even when addressDetailsItem is null, in which case no callback is made.
        // The selection check below still runs afterwards.
        if (state.suggestionsInfoView == SuggestionsInfoViewState.NoDelivery) {
            state.addressDetailsItem?.let { onNoDeliveryResultCallback?.invoke(it) }
            dismiss()
        }

        processAddressSelectionState(state)
    }

    private fun processAddressSelectionState(state: LocationPickerState) {
        // A selected address whose house is null or "" does not close the sheet, so the user can
        // keep typing.
        if (
            state.isAddressSelected
            && !state.addressDetailsItem?.house.isNullOrEmpty()
        ) {
            onResultCallback?.invoke(state.addressDetailsItem)
            // The view model is informed before dismissal, and the result callback fires first.
            viewModel.onAddressSelected()
            dismiss()
        }
    }

    /**
     * Details are always requested. If the name has no house part, for example "Main St", the
     * field silently becomes "Main St, " so the user can type the number without a new search.
     */
    private fun onAddressSelected(placePredictionModel: GeocodeModel) {
        viewModel.getAddressDetails(placePredictionModel)
        if (!hasHouseNumber(placePredictionModel)) {
            binding?.search?.setTextSilent(placePredictionModel.name + ", ", searchTextWatcher)
        }
    }

    private fun hasHouseNumber(placePredictionModel: GeocodeModel) =
        placePredictionModel.name.getHousePart().isNotEmpty()

    /**
     * Gone maps to an empty string, and the banner is also hidden for that case in processState.
     */
    private fun getInfoViewText(state: LocationPickerState) =
        when (state.suggestionsInfoView) {
            SuggestionsInfoViewState.NoDelivery -> getString(R.string.location_picker_no_delivery)
            SuggestionsInfoViewState.AddressNotFound -> getString(R.string.address_not_found)
            SuggestionsInfoViewState.Gone -> ""
            SuggestionsInfoViewState.NoHouseNumber -> getString(R.string.no_address_house_error_text)
        }
}
