/*
 * Address picker screen with a delivery tab and a pickup tab, both drawn from one
 * LocationPicker2ViewModel state. Each state emission runs processState, which switches the tab
 * and the apply button. It then runs processShipping and processSelfGet on every emission,
 * whichever tab is shown. Several fields remember what was already drawn on the maps (the marker,
 * the zones, the restaurants), so repeated states do not redraw them. setupLayout resets those
 * fields because each new view brings new maps. Results come back from the self-get points list
 * through a fragment result listener.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.databinding.PickerShippingFragmentBinding
import ua.raldara.delivery.presentation.ui.main.locationPicker2.adapters.PickerSavedAddressesAdapter
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.addDeliveryZonePolygon
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.basicSetup
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.hasNoHouse
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.isApplyButtonEnabled
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.isGeoDifferentFromSelectedRegion
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.setRestaurantModel
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.setupClusterManager
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.setupMovableMarker
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.showRestaurants
import ua.raldara.delivery.presentation.ui.main.locationPicker2.models.LocationPicker2SelectedAddress
import ua.raldara.delivery.tools.appTools.DeliveryZoneTool
import ua.raldara.delivery.tools.location.toOsmLatLng

/**
 * Start screen of the address picker: a delivery tab (pin on the map, saved addresses) and a
 * pickup tab (restaurants on the map). Apply hands the chosen address to the picker dialog.
 */
class PickerShippingFragment : BaseFragment<PickerShippingFragmentBinding>() {

    // Owned by the nav host, so the pickup list and the manual correction share it
    private val vm: LocationPicker2ViewModel by viewModel(ownerProducer = { requireParentFragment() })

    /**
     * Lazy, so the adapter and its callback to the ViewModel are built on first use, after vm can
     * be resolved.
     */
    private val savedAddressesAdapter by lazy { PickerSavedAddressesAdapter(vm::onSavedAddressSelected) }

    /**
     * Set from the pickup map in setupLayout; processSelfGet draws restaurants only once this is
     * non-null.
     */
    private var clusterer: RadiusMarkerClusterer? = null
    private var isMarkerSet = false
    private var isZonesShown = false
    /**
     * The restaurant list last put on the pickup map, kept so that an equal list is not drawn
     * again.
     */
    private var shownRestaurants: List<RestaurantModel>? = null

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PickerShippingFragmentBinding.inflate(inflater, container, false)

    /**
     * Tabs are added in order, delivery then pickup, so tab positions line up with TAB_SHIPPING
     * and TAB_SELF_GET as compared in processState.
     */
    override fun PickerShippingFragmentBinding.setupLayout() {
        deliveryTabs.addTab(deliveryTabs.newTab().setText(R.string.delivery))
        deliveryTabs.addTab(deliveryTabs.newTab().setText(R.string.selfget))
        deliveryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = vm.onTabSelected(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        with(shippingTabContent) {
            map.basicSetup()
            // Reset because the map view is new: the marker and zones must be drawn again on the
            // next state.
            isMarkerSet = false
            isZonesShown = false
            savedAddresses.adapter = savedAddressesAdapter
            myLocationBtn.onSingleClick { vm.onMyLocationClick() }
            addressTip.setErrorBtnClickListener {
                findNavController().navigate(PickerShippingFragmentDirections.showAddressManualCorrection())
            }
        }
        with(selfgetTabContent) {
            map.basicSetup()
            clusterer = map.setupClusterManager()
            // Null forces processSelfGet to fill the new clusterer even if the restaurant list has
            // not changed.
            shownRestaurants = null
            myLocationBtn.onSingleClick { vm.onMyLocationClick() }
            addressTip.errorTitle = getString(R.string.picker_choose_self_get_point)
            addressTip.errorBtn = getString(R.string.picker_self_get_points_list)
            addressTip.setErrorBtnClickListener {
                findNavController().navigate(PickerShippingFragmentDirections.showSelfGetPointsList())
            }
            selectedPointDetails.onSingleClick {
                findNavController().navigate(PickerShippingFragmentDirections.showSelfGetPointsList())
            }
        }
        // The picker dialog is expected two levels up: this fragment's parent is the nav host,
        // whose parent is the dialog. If the hierarchy differs, the cast yields null and apply
        // does nothing.
        apply.onSingleClick {
            (requireParentFragment().parentFragment as? LocationPicker2BottomDialog)
                ?.submitResult(LocationPicker2SelectedAddress.fromState(vm.currentStateValue))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A selected point from the list screen is handed to the ViewModel. A bundle without a
        // readable item is ignored.
        setFragmentResultListener(PickerSelfGetPointsListFragment.KEY) { _, bundle ->
            PickerSelfGetPointsListFragment.getItemFromBundle(bundle)?.let(vm::onSelfGetPointSelected)
        }
        vm.currentState.observe(viewLifecycleOwner, ::processState)
        vm.failure.observe(viewLifecycleOwner, ::processError)
    }

    /**
     * binding is null once the view is gone, in which case the state is dropped and the call
     * returns null.
     */
    private fun processState(state: LocationPicker2State) = binding?.apply {
        progressWrapper.root.isVisible = state.isLoader
        // Selects the tab only when it differs, so a state that already matches does not fire
        // onTabSelected back into the ViewModel.
        if (deliveryTabs.selectedTabPosition != state.selectedTab) deliveryTabs.getTabAt(state.selectedTab)?.select()
        shippingTabContent.root.isVisible = state.selectedTab == TAB_SHIPPING
        selfgetTabContent.root.isVisible = state.selectedTab == TAB_SELF_GET
        apply.isEnabled = state.isApplyButtonEnabled
        processShipping(state)
        processSelfGet(state)
    }

    private fun processShipping(state: LocationPicker2State) = binding?.shippingTabContent?.apply {
        val location = state.location
        // The marker is placed once, on the first non-null location. After that, dragging it
        // reports positions through vm.onLocationChanged instead of the state moving it.
        if (location != null && !isMarkerSet) {
            isMarkerSet = true
            map.setupMovableMarker(location) { vm.onLocationChanged(it) }
        }
        state.storeConfig?.let { config ->
            if (!isZonesShown && state.deliveryZones.isNotEmpty()) {
                isZonesShown = true
                state.deliveryZones.forEach { zone ->
                    val colors = DeliveryZoneTool.getZoneColors(
                        zone.code == state.geocodedData?.deliveryZone?.code,
                        config.polygonFillColor,
                        config.polygonStrokeColor,
                        config.secondaryPolygonFillColor,
                        config.secondaryPolygonStrokeColor,
                    )
                    map.addDeliveryZonePolygon(zone, colors.first, colors.second)
                }
                map.invalidate()
            }
        }
        savedAddressesAdapter.submitList(state.savedAddressees)
        savedAddresses.isVisible = state.isAuthenticated && state.savedAddressees.isNotEmpty()
        savedAddressesTitle.isVisible = savedAddresses.isVisible
        // Copied with the delivery tab selected, so fromState reads the delivery side for this
        // card even while the pickup tab is shown.
        val selected = LocationPicker2SelectedAddress.fromState(state.copy(selectedTab = TAB_SHIPPING))
        selectedAddress.details = selected.address
        selectedAddress.city = selected.city
        // Out of zone means a geocode exists but has no delivery zone. Any manual address
        // suppresses this error.
        val isOutOfZone = state.geocodedData != null && state.geocodedData.deliveryZone == null && state.manualAddress == null
        // When the address is both out of zone and has no house, the no-delivery text is used
        // because that branch is tested first.
        when {
            isOutOfZone -> {
                addressTip.errorTitle = getString(R.string.error_title_no_delivery)
                addressTip.errorBtn = getString(R.string.manual_change_address)
            }
            state.hasNoHouse && state.manualAddress == null -> {
                addressTip.errorTitle = getString(R.string.error_title_not_find_house)
                addressTip.errorBtn = getString(R.string.manual_change_address)
            }
        }
        // Repeats the two conditions above. When neither holds, the tip is hidden and its previous
        // text is simply left in place.
        addressTip.isVisible = isOutOfZone || (state.hasNoHouse && state.manualAddress == null)
        addressWarning.isVisible = state.isGeoDifferentFromSelectedRegion()
        if (addressWarning.isVisible) addressWarning.setText(R.string.checkout_delivery_zone_error)
    }

    private fun processSelfGet(state: LocationPicker2State) = binding?.selfgetTabContent?.apply {
        val clusterer = clusterer
        // Markers go on only when the clusterer exists, the list is non-empty, and the list
        // differs from the one last drawn. An empty list leaves the old markers on the map.
        if (clusterer != null && state.restaurantsList.isNotEmpty() && state.restaurantsList != shownRestaurants) {
            shownRestaurants = state.restaurantsList
            map.showRestaurants(clusterer, state.restaurantsList, vm::onSelfGetPointSelected)
        }
        // Animates on every state that carries a pickup location, not only when that location
        // changes.
        state.locationSelfGet?.let { map.controller.animateTo(it.toOsmLatLng()) }
        val restaurant = state.selectedRestaurant
        selectedPointDetails.isVisible = restaurant != null
        restaurant?.let(selectedPointDetails::setRestaurantModel)
        // With no point chosen, the tip prompting the user to pick one from the list is shown
        // instead of the details card.
        addressTip.isVisible = restaurant == null
        addressWarning.isVisible = false
    }

    override fun networkRefresh() {
        vm.refresh()
    }
}
