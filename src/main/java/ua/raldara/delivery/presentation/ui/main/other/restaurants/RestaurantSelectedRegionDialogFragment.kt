/*
 * A full-height bottom sheet that lists the allowed regions from an observed restaurants state,
 * lets the user pick one by tapping or by geolocation, and passes the confirmed pick to a
 * callback. Each state emission goes to handleAllowedRegions, which refills the adapter with the
 * current region moved to the top and rebinds the search and confirm listeners. A geolocation
 * result is matched by city name to an allowed region and then goes through the same path. Taps
 * and geolocation both write selectedRegion, which the confirm click reads. A progress dialog
 * covers geolocation until a result arrives or the fragment resumes.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.content.Context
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
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.RestaurantSelectedRegionScreenBinding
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
 * One recreated by the system shows no regions.
 */
class RestaurantSelectedRegionDialogFragment(
    private val restaurantsState: LiveData<OnMapRestaurantsState> = MutableLiveData(),
    private val regionSelectedListener: (RegionDataModel) -> Unit = {},
    private val regionConfirmListener: (RegionDataModel) -> Unit = {},
    private val onSearchTextChanged: (String) -> Unit = {}
) : BaseBottomDialogFragment<RestaurantSelectedRegionScreenBinding>(), FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    override val isFullHeight: Boolean = true
    override val withAdjustResize: Boolean = true

    // Its currentState emissions are handled by handleGeolocationState.
    private val geolocationViewModel: GeolocationViewModel by viewModel()

    // The second callback runs detectLocation and the first does nothing.
    private val locationDelegate: LocationPermissionsDelegate = LocationPermissionsDelegate({ },
        { detectLocation() }
    )

    // Starts null and is set only by a list tap or a geolocation match, so confirming before
    // either sends nothing.
    private var selectedRegion: RegionDataModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs in onAttach, so the delegate is set up before the detectByGeoLocation click
        // can call askPermissions.
        locationDelegate.initLocationPermissions(this)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        RestaurantSelectedRegionScreenBinding.inflate(inflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state's selectedRegion code serves as the current location code, so that region is
        // highlighted and placed first in the list.
        restaurantsState.observe(viewLifecycleOwner) { state ->
            state.allowedRegions?.let { regions ->
                handleAllowedRegions(regions, state.selectedRegion?.code)
            }

            state.selectedRegion?.let {
                handleSelectedRegion(it)
            }
        }

        geolocationViewModel.currentState.observe(viewLifecycleOwner) { state ->
            handleGeolocationState(state)
        }

    }

    // It is lazy so setupLayout and every later refill share one instance, which starts empty with
    // no selection.
    private val regionsAdapter: AllowedRegionsAdapter by lazy {
        AllowedRegionsAdapter(emptyList(), null, ::onRegionSelected)
    }

    private fun handleSelectedRegion(selectedRegion: RegionDataModel) {
        binding?.apply {
            title.text = selectedRegion.name
        }
    }

    override fun RestaurantSelectedRegionScreenBinding.setupLayout() {
        popularCitiesList.addItemDecoration(HorizontalMarginItemDecoration(resources.getDimension(R.dimen.normal_10dp)))
        popularCitiesList.setHasFixedSize(true)
        citiesList.adapter = regionsAdapter
        citiesList.setHasFixedSize(true)
        citiesList.addItemDecoration(
            createDividerItemDecoration(requireContext())
        )

        search.filterStartSpace()

        detectByGeoLocation.onSingleClick {
            // The progress dialog opens before the permission check and closes in
            // handleGeolocationState or onResume, for example after returning from a permission
            // prompt.
            showProgress(childFragmentManager)

            if (requireContext().isLocationPermissionsGranted()) {
                detectLocation()
            } else {
                locationDelegate.askPermissions()
            }
        }
    }

    private fun handleAllowedRegions(
        regions: List<RegionDataModel>,
        currentLocationCode: String?
    ) {
        binding?.apply {

            if (regions.isEmpty()) {
                emptyListHint.visible()
            } else {
                emptyListHint.gone()
            }

            // This listener is reattached on every refill, and typed text reaches
            // onSearchTextChanged only after the 250 ms delay.
            search.afterTextChangedDelayed(250L) { onSearchTextChanged(it) }

            regionsAdapter.selectedRegionCode = currentLocationCode
            // For regions [A, B, C] with code "B", the adapter receives [B, A, C].
            regionsAdapter.replaceItems(regions.sortWithSelected(selectedRegionCode = currentLocationCode))
            regionsAdapter.notifyDataSetChanged()

            // The handler is replaced on each refill, so it searches the latest regions for
            // selectedRegion's code and calls regionConfirmListener only on a match. It dismisses
            // either way.
            confirm.onSingleClick {
                regions.find { it.code == this@RestaurantSelectedRegionDialogFragment.selectedRegion?.code }?.also {
                    regionConfirmListener(it)
                }
                dismiss()
            }
        }
    }

    private fun handleGeolocationState(state: GeolocationState) {
        // The match needs exact equality of name and city. With no allowed list or no match, only
        // the progress dialog closes.
        restaurantsState.value?.allowedRegions?.let { allowedRegions ->
            val found = allowedRegions.find { model ->
                model.name == state.city
            }
            found?.code?.also {
                // The refill comes before the assignment and adapter update, so the found region
                // ends up on top and selected.
                handleAllowedRegions(allowedRegions, it)

                selectedRegion = found
                regionsAdapter.updateSelectedRegionCode(it)
            }
        }

        dismissProgress()
    }

    private fun onRegionSelected(region: RegionDataModel) {
        selectedRegion = region
        regionsAdapter.updateSelectedRegionCode(region.code)
    }

    private fun detectLocation() {
        // Opening GPS settings does not stop the lookup, which starts right away either way.
        if (!locationDelegate.isGPSLocationEnabled(requireContext())) {
            locationDelegate.openGPSSettings()
        }

        geolocationViewModel.determineCityByGeolocation()
    }

    private fun detectDeniedLocation() {
        locationDelegate.openAppLocationSettings(requireContext())
    }

    /* Put selected item always on top of list */
    private fun List<RegionDataModel>.sortWithSelected(selectedRegionCode: String?): List<RegionDataModel> {
        // The first region whose code equals selectedRegionCode goes first, and the rest keep
        // their order. Items equal to it are left out. With a null code or no match, the same list
        // is returned.
        find { m ->
            m.code == selectedRegionCode
        }?.let { selected ->
            return mutableListOf<RegionDataModel>().apply {
                add(selected)
                this@sortWithSelected.forEach { m ->
                    if (m != selected) {
                        add(m)
                    }
                }
            }
        }
        return this@sortWithSelected
    }

    override fun onResume() {
        super.onResume()

        // This closes any progress left open when the user comes back from permission or settings
        // screens.
        dismissProgress()
    }
}
