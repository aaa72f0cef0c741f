/*
 * Shows a full-height bottom dialog where the user picks a delivery region from the checkout's
 * allowed list, either by tapping a row or by geolocation. Region data comes from the parent
 * fragment's CheckoutViewModel state, and each emission rebuilds the list with the state's
 * selected region moved to the top. A geolocation tap shows a fullscreen progress, asks for
 * permissions if needed, then matches the city from GeolocationViewModel against region names. The
 * pending pick is held in selectedRegion until confirm passes the matching allowed region to
 * regionConfirmListener and dismisses.
 */
package ua.raldara.delivery.presentation.ui.select_region

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.core.exception.Failure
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
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutState
import ua.raldara.delivery.presentation.ui.main.checkout.CheckoutViewModel
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.decorator.HorizontalMarginItemDecoration
import ua.raldara.delivery.tools.decorator.createDividerItemDecoration
import ua.raldara.delivery.tools.location.LocationPermissionsDelegate

class SelectRegionDialog : BaseBottomDialogFragment<RestaurantSelectedRegionScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    companion object {
        fun newInstance(
            regionConfirmListener: (RegionDataModel) -> Unit,
            onSearchTextChanged: (String) -> Unit
        ): SelectRegionDialog {
            val dialog = SelectRegionDialog()
            // Both callbacks are set only here. An instance built another way, or recreated by the
            // system, does nothing on a search or confirm beyond the dialog's own steps.
            dialog.regionConfirmListener = regionConfirmListener
            dialog.onSearchTextChanged = onSearchTextChanged

            return dialog
        }
    }

    /**
     * Called at confirm with the allowed region whose code equals selectedRegion's code; skipped
     * when nothing matches.
     */
    internal var regionConfirmListener: (RegionDataModel) -> Unit = {}

    private var onSearchTextChanged: (String) -> Unit = {}

    override val isFullHeight: Boolean = true

    override val withAdjustResize = true

    /**
     * Pending choice, set from checkout state, a row tap or a geolocation match; only its code is
     * read at confirm.
     */
    internal var selectedRegion: RegionDataModel? = null

    private val geolocationViewModel by viewModel<GeolocationViewModel>()

    /**
     * Must be registered through initLocationPermissions in onAttach before askPermissions is
     * used; on denial nothing runs here.
     */
    private val locationDelegate = LocationPermissionsDelegate(
        locationDeniedCallback = {},
        locationGrantedCallback = ::detectLocation
    )

    /**
     * Starts empty with no selected code; row taps go to onRegionSelected.
     */
    private val regionsAdapter by lazy { AllowedRegionsAdapter(emptyList(), null, ::onRegionSelected) }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        locationDelegate.initLocationPermissions(this)
    }

    override fun onResume() {
        super.onResume()

        // Clears a progress left showing while the user was away at a permission prompt or the
        // settings screen.
        dismissProgress()
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): RestaurantSelectedRegionScreenBinding {
        return RestaurantSelectedRegionScreenBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null allowedRegions skips the list rebuild, and a null selectedRegion leaves the local
        // pick as it is.
        getState().observe(viewLifecycleOwner) { state ->
            if (state.allowedRegions != null) {
                // The state's selected code, not the local pick, decides which row goes first.
                handleAllowedRegions(state.allowedRegions, state.selectedRegion?.code)
            }

            if (state.selectedRegion != null) {
                selectedRegion = state.selectedRegion
                handleSelectedRegion(state.selectedRegion)
            }
        }
        geolocationViewModel.currentState.observe(viewLifecycleOwner) { handleGeolocationState(it) }
        geolocationViewModel.failure.observe(viewLifecycleOwner) { handleFailure(it) }
    }

    override fun RestaurantSelectedRegionScreenBinding.setupLayout() {
        popularCitiesList.apply {
            addItemDecoration(
                HorizontalMarginItemDecoration(
                    resources.getDimension(R.dimen.normal_10dp)
                )
            )
            setHasFixedSize(true)
        }
        citiesList.apply {
            adapter = regionsAdapter
            setHasFixedSize(true)
            addItemDecoration(createDividerItemDecoration(requireContext()))
        }
        search.filterStartSpace()

        detectByGeoLocation.onSingleClick {
            // Shown before branching; handleGeolocationState, handleFailure or onResume dismisses
            // it.
            showProgress(childFragmentManager)

            if (requireContext().isLocationPermissionsGranted()) {
                detectLocation()
            } else {
                locationDelegate.askPermissions()
            }
        }
    }

    override fun handleFailure(failure: Failure) {
        super.handleFailure(failure)

        dismissProgress()
    }

    // ANCHOR: Helper methods

    private fun getState(): LiveData<CheckoutState> {
        // Scoped to the parent fragment, so this dialog reads the checkout screen's own state;
        // requireParentFragment throws if there is no parent fragment.
        val vm: CheckoutViewModel by requireParentFragment().viewModel()

        return vm.currentState
    }

    private fun handleAllowedRegions(allowedRegions: List<RegionDataModel>, currentLocationCode: String?) {
        binding?.run {
            if (allowedRegions.isEmpty()) emptyListHint.visible() else emptyListHint.gone()

            // Rebound on every rebuild; text is forwarded 250 ms after typing stops.
            search.afterTextChangedDelayed(250L) { text ->
                onSearchTextChanged(text)
            }

            regionsAdapter.selectedRegionCode = currentLocationCode
            regionsAdapter.replaceItems(
                list = allowedRegions.sortWithSelected(currentLocationCode)
            )
            // Full refresh, since the order and the selected code can both change.
            regionsAdapter.notifyDataSetChanged()

            // Rebound on each rebuild so it looks up the latest list; the dialog dismisses even
            // when no region matches.
            confirm.onSingleClick {
                allowedRegions.firstOrNull { item -> item.code == selectedRegion?.code }?.let { region ->
                    regionConfirmListener(region)
                }
                dismiss()
            }
        }
    }

    private fun handleSelectedRegion(location: RegionDataModel) {
    }

    internal fun handleGeolocationState(geolocationState: GeolocationState) {
        getState().value?.allowedRegions?.let { regions ->
            val matchedRegion = regions.firstOrNull { region -> region.name == geolocationState.city }

            // With no match, or a matched region without a code, the list stays as it is and only
            // the progress is dismissed.
            matchedRegion?.code?.let { code ->
                handleAllowedRegions(regions, code)
                selectedRegion = matchedRegion
                regionsAdapter.updateSelectedRegionCode(code)
            }
        }
        dismissProgress()
    }

    internal fun onRegionSelected(region: RegionDataModel) {
        selectedRegion = region
        regionsAdapter.updateSelectedRegionCode(region.code)
    }

    internal fun detectLocation() {
        // With GPS off the settings screen opens, yet the city lookup is still requested at once.
        if (!locationDelegate.isGPSLocationEnabled(requireContext())) {
            locationDelegate.openGPSSettings()
        }
        geolocationViewModel.determineCityByGeolocation()
    }

    private fun detectDeniedLocation() {
        locationDelegate.openAppLocationSettings(requireContext())
    }

    private fun List<RegionDataModel>.sortWithSelected(selectedRegionCode: String?): List<RegionDataModel> {
        // For regions A, B, C with C's code, the result is C, A, B; a null or unknown code returns
        // the same list unchanged.
        val selectedRegion = this.firstOrNull { item -> item.code == selectedRegionCode } ?: return this

        val mutableList = mutableListOf(selectedRegion)
        return mutableList.apply {
            addAll(
                elements = this@sortWithSelected.filter { item -> item != selectedRegion }
            )
        }
    }
}
