/*
 * Shows restaurants on an osmdroid map with clustered markers, a horizontal pager of short info
 * cards and a switchable list. Each emission of the view model's state LiveData goes through
 * processState, which toggles the progress dialog, fills both adapters and the clusterer, shows
 * the region name and recenters the map. The pager and the markers stay in sync: selecting a page
 * animates the map and highlights that restaurant's marker, and tapping a marker moves the pager.
 * After a new restaurant list arrives, the permission delegate is asked for location access; both
 * of its callbacks wire the map/list switcher, and the granted callback also passes the last known
 * location to the view model. When the host intent carries "get_department", a result button
 * returns the selected restaurant's id to the calling activity.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.utils.BonusPackHelper
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onPageSelected
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.databinding.OnMapRestaurantsFragmentBinding
import ua.raldara.delivery.presentation.adapters.RestaurantOnMapAdapter
import ua.raldara.delivery.presentation.adapters.RestaurantOnMapDialogAdapter
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.LocationPermissionsDelegate
import ua.raldara.delivery.tools.location.toOsmLatLng
import ua.raldara.delivery.tools.setShowSideItems

class OnMapRestaurantsFragment : BaseFragment<OnMapRestaurantsFragmentBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnMapRestaurantsFragmentBinding = OnMapRestaurantsFragmentBinding.inflate(inflater)

    private val viewModel: OnMapRestaurantsViewModel by viewModel()
    /**
     * Assigned in setupMap; processState, createMarker and selectMarkerOnMap dereference it, so
     * setupLayout must have run before any of them, or an UninitializedPropertyAccessException is
     * thrown.
     */
    private lateinit var mMap: MapView
    /**
     * Makes only the first pager-driven selection force zoom 19; later selections keep the user's
     * current zoom.
     */
    private var initialSetup = true

    /**
     * Read once from the host activity's intent on first access and defaults to false, so changes
     * to the intent afterwards are not seen.
     */
    private val isResultRequired: Boolean by lazy {
        requireActivity().intent.getBooleanExtra(
            "get_department",
            false
        )
    }

    private val restaurantsOnMapAdapter: RestaurantOnMapAdapter by lazy {
        RestaurantOnMapAdapter(this::showRestaurantInfoDialog)
    }
    private val restaurantListAdapter: RestaurantOnMapDialogAdapter by lazy {
        RestaurantOnMapDialogAdapter(::goToRestaurant)
    }

    /**
     * Created in setupMap and added as a map overlay; every marker is added through it rather than
     * straight to the map, so it can group nearby pins.
     */
    private lateinit var clusterManager: RadiusMarkerClusterer

    /**
     * Built with the two callbacks this fragment reacts to; shouldShowGpsDialog is switched off at
     * construction.
     */
    private val locationPermissionsDelegate =
        LocationPermissionsDelegate(::locationDenied, ::locationGranted).apply {
            shouldShowGpsDialog = false
        }
    private lateinit var fusedLocationClient: FusedLocationProviderClient


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set up in onAttach, before the view exists, so it is ready when processRestaurantsState
        // later calls askPermissions.
        locationPermissionsDelegate.initLocationPermissions(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.failure.observe(viewLifecycleOwner, ::processError)
        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
        // Must be set before locationGranted runs, since that callback reads lastLocation from it.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // The isInitialized check guards the case where setupMap has not run; markers are rebuilt
        // from the current state only when the clusterer holds none.
        if (::clusterManager.isInitialized) {
            if (clusterManager.items.isEmpty()) {
                restoreMarkers()
            }
        }
    }

    override fun OnMapRestaurantsFragmentBinding.setupLayout() { val binding = this
        binding.toolbar.setNavigationOnClickListener { activity?.finish() }

        binding.restaurantsList.addItemDecoration(
            VerticalMarginItemDecoration(
                resources.getDimension(R.dimen.normal_4dp)
            )
        )

        binding.restaurantsList.adapter = restaurantListAdapter
        binding.restaurantShortInfoViewPager.adapter = restaurantsOnMapAdapter
        // getItem can yield null for an unknown position, in which case no marker is selected.
        binding.restaurantShortInfoViewPager.onPageSelected { position ->
            restaurantsOnMapAdapter.getItem(position)?.apply(::selectMarkerOnMap)
        }
        binding.restaurantShortInfoViewPager.setShowSideItems(
            offsetPx = resources.getDimensionPixelSize(R.dimen.normal_12dp),
            pageMarginPx = resources.getDimensionPixelSize(R.dimen.normal_6dp)
        )
        // Creates mMap and clusterManager, so it has to run before any state is processed.
        setupMap()
        // Regions are requested again on each tap, and the dialog reads them from the shared state
        // LiveData.
        binding.mapRegion.onSingleClick {
            viewModel.fetchAllowedRegions()
            showSelectedRegionDialog()
        }

        // In result mode the region comes from the launching intent and the region button is
        // disabled, so the user picks only among that region's restaurants.
        if (isResultRequired) {
            // set address book sort region code
            viewModel.updateAddressBookRegionCode(
                OnMapRestaurantsActivity.getRegionCode(
                    parentActivity.intent
                )
            )
            binding.resultButtonContainer.visible()
            binding.mapRegion.isEnabled = false
        } else {
            binding.resultButtonContainer.gone()
            binding.mapRegion.isEnabled = true
        }

        // Returns the id of the card currently shown in the pager; if getItem yields null the
        // extra is null, yet RESULT_OK is still set.
        binding.resultButton.onSingleClick {
            val restaurant = restaurantsOnMapAdapter.getItem(
                pos = binding.restaurantShortInfoViewPager.currentItem
            )
            val intent = Intent().apply {
                putExtra(
                    "department_address",
                    restaurant?.id
                )
            }
            requireActivity().apply {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    private fun showSelectedRegionDialog() {
        // The dialog observes the same currentState LiveData; both selecting and confirming a
        // region call updateSelectedRegion.
        RestaurantSelectedRegionDialogFragment(
            restaurantsState = viewModel.currentState,
            regionSelectedListener = {
                viewModel.updateSelectedRegion(it)
            },
            regionConfirmListener = {
                viewModel.updateSelectedRegion(it)
            },
            onSearchTextChanged = {
                viewModel.searchRegion(it)
            }
        ).show(childFragmentManager)
    }

    /**
     * The list's visibility decides the mode: a visible list flips to map mode, otherwise to list
     * mode. In map mode the result button appears only in result mode; in list mode it is always
     * hidden.
     */
    private fun switchMapList() {
        binding?.run {
            if (restaurantsList.visibility == View.VISIBLE) {
                mapContainer.visible()
                mapRegion.visible()
                restaurantShortInfoViewPager.visible()
                restaurantsList.gone()

                mapToListSwitcher.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_restaurant_list
                    )
                )

                resultButton.visibility = if (isResultRequired) View.VISIBLE else View.GONE
            } else {
                mapContainer.gone()
                mapRegion.gone()
                restaurantShortInfoViewPager.gone()
                restaurantsList.visible()

                mapToListSwitcher.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_restaurant_map
                    )
                )

                resultButton.visibility = View.GONE
            }
        }
    }

    /**
     * Called from a list row, so the list is visible and switchMapList returns to the map before
     * the pager jumps to that restaurant.
     */
    internal fun goToRestaurant(restaurant: RestaurantModel) {
        switchMapList()
        val restaurantPosition = restaurantsOnMapAdapter.getPositionOfItem(restaurant)
        binding?.restaurantShortInfoViewPager?.setCurrentItem(restaurantPosition)
    }

    internal fun showRestaurantInfoDialog(restaurantModel: RestaurantModel) {
        RestaurantInfoBottomDialogFragment
            .getInstance(restaurantModel, ::openRestaurantDetails)
            .show(childFragmentManager)
    }

    internal fun openRestaurantDetails(restaurantModel: RestaurantModel) {
        findNavController().navigate(
            OnMapRestaurantsFragmentDirections.showDetails(
                restaurantModel
            )
        )
    }

    /**
     * A null state or null showProgress leaves the progress dialog as it is; only explicit true or
     * false changes it.
     */
    internal fun processState(state: OnMapRestaurantsState?) {
        if (state?.showProgress == true) {
            showProgress(childFragmentManager)
        } else if (state?.showProgress == false) {
            dismissProgress()
        }

        // An empty or null list is skipped here, so existing markers and cards are not cleared by
        // it.
        if (!state?.restaurants.isNullOrEmpty()) {
            processRestaurantsState(state!!)
        }

        if (state?.selectedRegion != null) {
            processSelectedRegion(state)
        }

        if (state?.regionCenterLocation != null) {
            // The region center is a one-shot value: after animating to it at zoom 19 over 1 ms,
            // the pager, list and markers are cleared and clearRegionCenter resets it so a later
            // emission does not repeat this.
            mMap.controller.animateTo(
                state.regionCenterLocation.toOsmLatLng(), 19.0, 1L
            )

            binding?.restaurantShortInfoViewPager?.gone()
            restaurantListAdapter.clearAllItems()

            viewModel.clearRegionCenter()
            clusterManager.items.clear()
            clusterManager.invalidate()
        }

        // Called on every emission, regardless of which fields changed.
        viewModel.updateRegion()
        // Selecting a department is possible only while restaurants are loaded.
        binding?.resultButton?.isEnabled = state?.restaurants.isNullOrEmpty().not()
    }

    private fun processRestaurantsState(
        state: OnMapRestaurantsState
    ) {
        // A list equal to the one already in the list adapter returns early, so repeated emissions
        // do not re-ask permissions, reset the pager or rebuild markers.
        if (state.restaurants == null || state.restaurants == restaurantListAdapter.list) return
        locationPermissionsDelegate.askPermissions()

        binding?.restaurantShortInfoViewPager?.visible()
        if (state.restaurants != restaurantListAdapter.list) {
            restaurantsOnMapAdapter.replaceItems(state.restaurants)
            binding?.restaurantShortInfoViewPager?.adapter = restaurantsOnMapAdapter
        }
        restaurantListAdapter.replaceItems(state.restaurants)

        clusterManager.items.clear()
        addMarkersToManager(state.restaurants)

        // Restaurants are matched by id.toString(). If no id matches, restaurantToShow is null,
        // indexOf returns -1 and the map is not animated.
        val initialDepartmentId = OnMapRestaurantsActivity.getInitialDepartmentId(parentActivity.intent)
        val restaurantToShow = if (initialDepartmentId != null) {
            state.restaurants.find { it.id.toString() == initialDepartmentId }
        } else state.restaurants.first()

        val restaurantModelPosition = state.restaurants.indexOf(restaurantToShow)

        // Jumps without smooth scrolling, and only when the pager is not already on that page.
        if (binding?.restaurantShortInfoViewPager?.currentItem != restaurantModelPosition)
            binding?.restaurantShortInfoViewPager?.setCurrentItem(
                restaurantModelPosition,
                false
            )

        restaurantToShow?.apply {
            mMap.controller
                .animateTo(location.toOsmLatLng(), 19.0, 1L)
        }

        // Redraws the clusterer so the rebuilt marker set is regrouped on the map.
        clusterManager.invalidate()
    }

    /**
     * Rebuilds markers from the view model's latest state; when it has no restaurants the
     * clusterer is still redrawn.
     */
    private fun restoreMarkers() {
        (viewModel.currentStateValue as OnMapRestaurantsState)
            .restaurants?.let {
                addMarkersToManager(restaurants = it)
            }
        clusterManager.invalidate()
    }

    private fun addMarkersToManager(
        restaurants: List<RestaurantModel>
    ) {
        // Clearing first lets repeated calls replace the set instead of duplicating markers.
        clusterManager.items.clear()
        restaurants.forEach { restaurant ->
            clusterManager.add(createMarker(restaurant))
        }
    }

    private fun createMarker(restaurant: RestaurantModel) =
        Marker(mMap).apply {
            icon = ContextCompat
                .getDrawable(requireContext(), R.drawable.ic_map_pin_picker)
            position = restaurant.location.toOsmLatLng()
            // Moving the pager fires onPageSelected, which animates the map and highlights the
            // marker; returning true consumes the tap.
            setOnMarkerClickListener { _, _ ->
                val position = restaurantsOnMapAdapter.getPositionOfItem(restaurant)
                binding?.restaurantShortInfoViewPager?.setCurrentItem(position)
                true
            }
        }

    private fun processSelectedRegion(
        state: OnMapRestaurantsState
    ) {
        state.selectedRegion?.apply {
            binding?.mapRegion?.text = name
        }
    }

    private fun setupMap() = binding?.run {
        // Zoom is limited to 6–19 and starts at 19; markers within a radius of 150 are grouped
        // under the cluster icon.
        mMap = mapView
        mMap.setTileSource(TileSourceFactory.MAPNIK)
        mMap.setMultiTouchControls(true)
        mMap.controller.setZoom(19.0)
        mMap.setMaxZoomLevel(19.0)
        mMap.setMinZoomLevel(6.0)
        clusterManager = RadiusMarkerClusterer(requireContext())
        val clusterIcon = BonusPackHelper.getBitmapFromVectorDrawable(
            requireContext(),
            R.drawable.custom_shop_map_cluster
        )
        clusterManager.setIcon(clusterIcon)
        clusterManager.setRadius(150)
        mMap.overlays.add(clusterManager)
        // The region from the launching intent is sent to the view model during setup, whatever
        // the permission outcome.
        val regionCode = OnMapRestaurantsActivity.getRegionCode(parentActivity.intent)
        viewModel.updateAddressBookRegionCode(regionCode)

        mapView
    }

    private fun selectMarkerOnMap(restaurant: RestaurantModel) {
        // For example, the first selection animates to zoom 19; if the user later zooms out to 14,
        // following selections animate at 14, each over 100 ms.
        val zoomValue = if (initialSetup) {
            initialSetup = false
            19.0
        } else {
            mMap.zoomLevelDouble
        }
        mMap.controller.animateTo(restaurant.location.toOsmLatLng(), zoomValue, 100L)
        makeSelectedShopMarkerBig(restaurant)
    }

    private fun makeSelectedShopMarkerBig(restaurant: RestaurantModel) {
        // Markers are found by position equality, so restaurants at identical coordinates resolve
        // to the first such marker. The selected icon is set, then every other restaurant's marker
        // is reset to the normal icon.
        clusterManager.items.find { item ->
            item.position == restaurant.location.toOsmLatLng()
        }?.icon = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.delivery_map_marker_selected
        )
        restaurantsOnMapAdapter.list.forEach { rest ->
            if (rest != restaurant) {
                clusterManager.items.find { item ->
                    item.position == rest.location.toOsmLatLng()
                }?.icon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.delivery_map_marker
                )
            }
        }
    }

    /**
     * Reloads both the restaurants and the allowed regions.
     */
    override fun networkRefresh() {
        viewModel.loadData()
        viewModel.fetchAllowedRegions()
    }

    /**
     * Without location the view model still receives the intent's region code, and the map/list
     * switcher is enabled.
     */
    internal fun locationDenied() {
        viewModel.updateAddressBookRegionCode(
            regionCode = OnMapRestaurantsActivity.getRegionCode(parentActivity.intent)
        )
        binding?.mapToListSwitcher?.onSingleClick(::switchMapList)
    }

    @SuppressLint("MissingPermission")
    internal fun locationGranted() {
        // lastLocation may deliver null; then no location is sent, but the switcher below is still
        // wired.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location == null) {
                    return@addOnSuccessListener
                } else {
                    viewModel.updateCurrentLocation(
                        LatLng(
                            location.latitude,
                            location.longitude
                        )
                    )
                }
            }
        binding?.mapToListSwitcher?.onSingleClick(::switchMapList)
    }
}
