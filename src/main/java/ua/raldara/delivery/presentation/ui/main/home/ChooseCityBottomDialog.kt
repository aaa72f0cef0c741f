/*
 * A bottom-sheet dialog lets the user pick a city from a region list supplied through the caller's
 * homeState LiveData, or have the city detected by geolocation. Region lists from homeState and
 * city results from GeolocationViewModel both flow into handleAllowedRegions, which refreshes the
 * shared adapter, the empty hint and the confirm button. The user's own pick is kept in
 * selectedRegion and wins over location codes from state. Picks go to citySelectedListener, whose
 * flag is true only for the map action, and onDismiss calls onDismissListener before the base
 * handling.
 */
package ua.raldara.delivery.presentation.ui.main.home

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.extensions.afterTextChangedDelayed
import ua.raldara.delivery.core.extensions.filterStartSpace
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.isLocationPermissionsGranted
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.ChooseCityDialogBinding
import ua.raldara.delivery.presentation.adapters.AllowedRegionsAdapter
import ua.raldara.delivery.presentation.model.location.RegionDataModel
import ua.raldara.delivery.presentation.ui.select_region.GeolocationState
import ua.raldara.delivery.presentation.ui.select_region.GeolocationViewModel
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.delivery.tools.decorator.createDividerItemDecoration
import ua.raldara.delivery.tools.location.LocationPermissionsDelegate

/**
 * One recreated by the system shows no cities.
 */
class ChooseCityBottomDialog(
    private val homeState: LiveData<HomeState> = MutableLiveData(),
    private val citySelectedListener: (RegionDataModel, Boolean) -> Unit = { _, _ -> },
    private val cityChangeListener: (String) -> Unit = {},
    private val onSearchTextChanged: (String) -> Unit = {},
    private val onDismissListener: () -> Unit = {},
) : BaseBottomDialogFragment<ChooseCityDialogBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    override val isFullHeight: Boolean = true
    override val withAdjustResize: Boolean = true

    private val locationDelegate = LocationPermissionsDelegate({},
        ::detectLocation)
    private val geolocationViewModel by viewModel<GeolocationViewModel>()

    private val adapter by lazy {
        // Created lazily with an empty list, so the initial highlighted code is read from
        // homeState only once, on first access. Later lists and selections reach it through
        // replaceItems and the selected-code setters.
        AllowedRegionsAdapter(emptyList(), homeState.value?.currentLocationCode, ::onRegionSelected, ::onRegionSelectedWithMap)
    }
    // Set by row taps or by a geolocation match. Because it outlives list refreshes, it overrides
    // the code from state in handleAllowedRegions.
    private var selectedRegion: RegionDataModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set up at attach time so the delegate is ready before the detect button can be tapped.
        locationDelegate.initLocationPermissions(this)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ChooseCityDialogBinding {
        return ChooseCityDialogBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeState.observe(viewLifecycleOwner) {
            if (it.allowedRegions != null) {
                // States with a null region list are ignored. The selected code wins over the
                // current one. With selected "B" and current "A", "B" is highlighted and moved to
                // the top.
                handleAllowedRegions(it.allowedRegions, it.selectedLocationCode ?: it.currentLocationCode)
            }
        }
        geolocationViewModel.currentState.observe(viewLifecycleOwner, ::handleGeolocationState)
        geolocationViewModel.failure.observe(viewLifecycleOwner, ::handleFailure)
    }

    override fun ChooseCityDialogBinding.setupLayout() {
        popularCitiesList.apply {
            addItemDecoration(HorizontalMarginItemDecoration(resources.getDimension(R.dimen.normal_10dp)))
            setHasFixedSize(true)
        }
        citiesList.apply {
            setHasFixedSize(true)
            addItemDecoration(createDividerItemDecoration(requireContext()))
        }
        //Это убирает первый пробельный символ
        search.filterStartSpace()
        detectByGeoLocation.onSingleClick {
            // The spinner is shown before either branch. It is closed by handleGeolocationState or
            // by onResume, for example after a permission prompt or the settings screen.
            showProgress(childFragmentManager)
            if (requireContext().isLocationPermissionsGranted()) {
                detectLocation()
            } else {
                locationDelegate.askPermissions()
            }
        }
        // The caller receives the text 250 ms after typing stops. Only lists posted back to
        // homeState reach this dialog.
        search.afterTextChangedDelayed(250) {
            onSearchTextChanged(it)
        }
    }

    private fun handleAllowedRegions(allowedRegions: List<RegionDataModel>, currentLocationCode: String?) = binding?.apply {
        if (allowedRegions.isEmpty()) {
            emptyListHint.visible()
        } else {
            emptyListHint.gone()
        }
        // Attaches the lazy adapter once. Later calls only update its data.
        if (citiesList.adapter !is AllowedRegionsAdapter) {
            citiesList.adapter = adapter
        }
        // If the user tapped "X" and the state code is "Y", "X" stays highlighted, yet sorting
        // still moves "Y" to the top.
        adapter.selectedRegionCode = selectedRegion?.code ?: currentLocationCode
        adapter.replaceItems(allowedRegions.sortWithSelected(currentLocationCode))
        confirm.isEnabled = adapter.selectedRegionCode != null
        // The click listener is replaced on every refresh. With nothing picked, it falls back to
        // the first row, which is the current-location region when that code matched.
        confirm.onSingleClick {
            logUnlimited("===ChooseCityBottomDialog->handleAllowedRegions->confirm click")
            (selectedRegion ?: adapter.list.firstOrNull())?.let { citySelectedListener(it, false) }
            dismiss()
        }
    }

    private fun onRegionSelected(region: RegionDataModel){
        selectedRegion = region
        // Only highlights the row. The confirm button reports it later.
        adapter.updateSelectedRegionCode(region.code)
    }

    private fun onRegionSelectedWithMap(region: RegionDataModel){
        selectedRegion = region
        adapter.updateSelectedRegionCode(region.code)
        logUnlimited("===ChooseCityBottomDialog->onRegionSelectedWithMap->")
        // The map action reports at once with the flag set to true and closes the dialog without
        // using confirm.
        selectedRegion?.let { citySelectedListener(it, true) }
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissListener()
        super.onDismiss(dialog)
    }

    private fun handleGeolocationState(geolocationState: GeolocationState) {
        // The match uses exact name equality. If nothing matches, the code is null, so no region
        // is moved up and the highlight falls back to the earlier pick. The spinner is dismissed
        // even when the region list is null.
        homeState.value?.allowedRegions?.let { allowedRegions ->
            val region = allowedRegions.find { it.name == geolocationState.city }
            val code = region?.code
            if (code != null) {
                adapter.updateSelectedRegionCode(code)
                selectedRegion = region
            }
            handleAllowedRegions(
                allowedRegions = allowedRegions,
                currentLocationCode = code)
        }
        dismissProgress()
    }

    private fun detectLocation(){
        // GPS settings are opened when GPS is off, but the city lookup is still requested straight
        // away.
        if (!locationDelegate.isGPSLocationEnabled(requireContext())){
            locationDelegate.openGPSSettings()
        }
        geolocationViewModel.determineCityByGeolocation()
    }

    private fun detectDeniedLocation() {
        locationDelegate.openAppLocationSettings(requireContext())
    }

    // Moves the region with the given code to the top of the list
    private fun List<RegionDataModel>.sortWithSelected(currentLocationCode: String?): List<RegionDataModel> {
        // Returns the list unchanged when no region has that code. For example, [A, B, C] with C's
        // code becomes [C, A, B].
        val first = firstOrNull { it.code == currentLocationCode } ?: return this
        val result = mutableListOf<RegionDataModel>(first)
        result.addAll(filter { it != first })
        return result
    }

    override fun onResume() {
        super.onResume()
        // Closes any spinner left open when the user returns from a permission prompt or a
        // settings screen.
        dismissProgress()
    }

}
