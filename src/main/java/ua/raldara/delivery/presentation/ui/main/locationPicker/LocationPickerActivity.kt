/*
 * Lets the user pick a delivery address by panning an osmdroid map under a centre pin, then hands
 * the chosen AddressDetailsItem back to the caller under ADDRESS_RESULT. The ViewModel owns the
 * state. The activity renders each state in processState, which moves the camera, draws the
 * delivery zones once and sets up the error and confirm controls. User pans reach the ViewModel
 * through one MapListener that feeds the map centre into debounceLocationChanged. Camera moves
 * made by code detach that listener first and reattach it after a short delay, so they are not
 * taken for pans. map is lateinit and is assigned only in initMap, so every other use depends on
 * initMap having run first.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.osmdroid.config.Configuration
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import timber.log.Timber
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.extensions.getCachePath
import ua.raldara.delivery.core.extensions.gone
import ua.raldara.delivery.core.extensions.isLocationPermissionsGranted
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.setCompoundDrawablesWithIntrinsicBounds
import ua.raldara.delivery.core.extensions.visible
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.LocationPickerScreenBinding
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.format
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.addDeliveryZonePolygon
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.appTools.DeliveryZoneTool
import ua.raldara.delivery.tools.getCallNumberIntent
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.tools.getStreetPart
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.LocationPermissionsDelegate
import ua.raldara.delivery.tools.location.toOsmLatLng

/**
 * Progress-dialog calls (showProgress with a fragment manager, dismissProgress, isProgressVisible)
 * are delegated to a FullscreenProgressDialogDelegateImpl created with the activity.
 */
class LocationPickerActivity : BaseActivity<LocationPickerScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl() {

    private val viewModel by viewModel<LocationPickerViewModel>()
    /**
     * Flips to true the first time zones are drawn, so later states do not add the same polygons
     * to the map again.
     */
    private var isDeliveryZonesInit = false
    /**
     * Filled from the intent in initMap. While it is non-null, processState never fits the camera
     * to the delivery zones.
     */
    var initialLocation: LatLng? = null
    private lateinit var map: MapView
    private var marker: Marker? = null
    /**
     * Zoom used by every programmatic animateTo. onZoom overwrites it, so later code-driven moves
     * keep the zoom level the user last chose.
     */
    private var zoom: Float = 17f
    /**
     * Latches after the first successful fit in moveCameraToRegion, so later states cannot re-fit
     * the camera away from where the user is looking.
     */
    private var isCameraMoved = false
    /**
     * Created once and reused, so removeMapListener and addMapListener always refer to the same
     * object.
     */
    private var mapListener: MapListener? = null

    /**
     * Null until the ViewModel holds an address. The confirm button sends whatever it holds at
     * that moment.
     */
    private val address
        get() = viewModel.currentStateValue.addressDetailsItem

    /**
     * Lazy, so the delegate is built on first use in onCreate. A granted permission is forwarded
     * to the ViewModel.
     */
    private val locationPermissionsDelegate by lazy {
        LocationPermissionsDelegate(locationGrantedCallback = { viewModel.onLocationPermissionGranted() })
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LocationPickerScreenBinding = LocationPickerScreenBinding.inflate(inflater, container, false)

    /**
     * Observers are registered before the permission request and the delayed geo check, so the
     * states those steps cause are rendered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.currentState.observe(this, ::processState)
        viewModel.failure.observe(this, ::handleFailure)
        locationPermissionsDelegate.initLocationPermissions(this)
        askLocationPermissionIfNeeded()
        initiateFirstGeoCheck()
    }

    /**
     * Runs in lifecycleScope, so it is cancelled if the activity is destroyed within the 600 ms
     * wait. It then moves the pin to the map centre and attaches the pan listener. Unless the
     * current address was typed in by hand, it also sends that centre for debounced geocoding.
     */
    private fun initiateFirstGeoCheck() {
        lifecycleScope.launch {
            delay(600)
            marker?.position = map.mapCenter as GeoPoint
            // Pans by hand are geocoded from here on; a state at this same centre makes no camera
            // move that would attach the listener.
            enableCameraListeners()
            val latitude = map.mapCenter.latitude
            val longitude = map.mapCenter.longitude
            logUnlimited("===LocationPickerActivity->initiateFirstGeoCheck->check location $latitude $longitude")
            // A hand-entered address is kept as it is instead of being replaced by the geocoded
            // map centre.
            if (viewModel.currentStateValue.addressDetailsItem?.isManualEnter == true) return@launch
            viewModel.debounceLocationChanged.invoke(LatLng(latitude, longitude))
        }
    }

    /**
     * The osmdroid MapView has to be told about resume and pause, so the activity forwards both.
     */
    override fun onResume() {
        super.onResume()
        logUnlimited("===LocationPickerActivity->onResume->")
        map.onResume()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun LocationPickerScreenBinding.setupLayout() {
        closeBtn.onSingleClick {
            finish()
        }
        // Three cases: no permission opens the app settings, GPS off opens the GPS settings, and
        // otherwise the ViewModel locates the user. The zoom to MY_LOCATION_ZOOM (19.0) runs in
        // all three cases.
        locationBtn.onSingleClick {
            if (!locationPermissionsDelegate.isLocationPermissionsGranted(this@LocationPickerActivity)) {
                locationPermissionsDelegate.openAppLocationSettings(this@LocationPickerActivity)
            } else if (!locationPermissionsDelegate.isGPSLocationEnabled(this@LocationPickerActivity)) {
                locationPermissionsDelegate.openGPSSettings()
            } else {
                viewModel.initLocation()
            }
            map.controller.setZoom(MY_LOCATION_ZOOM)
        }
        // The "everything is correct" label is set only in change-screen mode. There it closes
        // without a result. Otherwise the current address, which may be null, is returned with
        // RESULT_OK.
        apply.onSingleClick {
            if (apply.text != getString(R.string.everything_is_correct)) {
                val resultIntent = Intent()
                resultIntent.putExtra(ADDRESS_RESULT, address)
                setResult(RESULT_OK, resultIntent)
                finish()
            } else {
                finish()
            }
        }

        addressLayout.onSingleClick {
            val state = viewModel.currentStateValue
            LocationSearchBottomDialog
                .newInstance(
                    address = state.addressDetailsItem,
                    onResultCallback = { address ->
                        viewModel.onAddressUpdated(address)
                        // The camera jumps there with its listeners off, so the picked point is
                        // checked for its zone and time here.
                        address?.location?.let { viewModel.onLocationChanged(it, true) }
                    }
                )
                .show(supportFragmentManager)
        }

        // Installs the default errorBtn action. processState later swaps it for the call action or
        // back again, depending on the state.
        setErrorClickUpdateAddress()
        initMap()
    }

    /**
     * Routes the base-class progress hooks to the delegate.
     */
    override fun showProgress() {
        showProgress(supportFragmentManager)
    }

    override fun hideProgress() {
        dismissProgress()
    }

    /**
     * Opens the manual entry dialog prefilled from the current address. A blank street or house
     * falls back to the part parsed from fullAddress. A missing address item yields empty strings.
     * The result goes to updateManualEnterAddress.
     */
    private fun setErrorClickUpdateAddress() = binding?.apply {
        errorBtn.onSingleClick {
            val state = viewModel.currentStateValue
            LocationManualPickBottomDialog
                .getInstance(
                    currentStreet = state.addressDetailsItem?.street
                        ?.ifBlank { (state.addressDetailsItem?.fullAddress ?: "").getStreetPart() } ?: "",
                    currentHouse = state.addressDetailsItem?.house
                        ?.ifBlank { (state.addressDetailsItem?.fullAddress ?: "").getHousePart() } ?: "",
                    currentComment = state.addressDetailsItem?.comment ?: "",
                    onAddressEntered = viewModel::updateManualEnterAddress
                )
                .show(supportFragmentManager)
        }
    }

    /**
     * Replaces the errorBtn action with dialling the support number. ActivityNotFoundException is
     * caught and ignored, so a device with nothing to handle the call intent just does nothing.
     */
    private fun setErrorClickCall(supportPhoneNumber: String) = binding?.apply {
        errorBtn.onSingleClick {
            val callIntent = getCallNumberIntent(supportPhoneNumber)
            try {
                startActivity(callIntent)
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    /**
     * Sets up the map, then starts the ViewModel with the intent extras. It must run before any
     * other use of map.
     */
    private fun initMap() {
        map = requireNotNull(binding?.map)
        Configuration
            .getInstance()
            .apply {
                // osmdroid's Configuration is a process-wide singleton. These settings, with the
                // base path and tile cache under the app cache directory, therefore apply to every
                // MapView in the process.
                userAgentValue = "com.example.delivery"
                val basePath = File(application.getCachePath(), "osmdroidBasePath")
                val cachePath = File(basePath.absolutePath, "tileCache")
                osmdroidBasePath = basePath
                osmdroidTileCache = cachePath
            }

        // MAPNIK tiles, pinch zoom on, and the built-in zoom buttons never shown.
        map.setTileSource(TileSourceFactory.MAPNIK)
        map.setMultiTouchControls(true)
        map.zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

        // When an initial location is given, the camera and pin go there. Otherwise the pin is
        // placed at whatever centre the map starts with.
        initialLocation = IntentCompat.getParcelableExtra(intent, PARAM_INITIAL_LOCATION, LatLng::class.java)
        initialLocation?.let { moveCameraAndMarker(it) } ?: run {
            // Not animated: the map is not laid out yet, and a zoom animation would pivot on its
            // corner and drag the centre that the first geo check reads.
            map.controller.setZoom(zoom.toDouble())
            initMarker(map.mapCenter as GeoPoint)
        }

        // Any of these extras may be null; newIntent writes them even when they are null.
        val selectedCityId = intent.getStringExtra(PARAM_CITY_ID)
        val selectedCityCode = intent.getStringExtra(PARAM_CITY_CODE)
        val selectedCity = intent.getStringExtra(PARAM_CITY)
        val addressDetails =
            IntentCompat.getParcelableExtra(intent, PARAM_ADDRESS_DETAILS, AddressDetailsItem::class.java)

        // The elvis branch ends in takeIf on initialLocation != null, so startLocation is null
        // when no initial location was passed. The address copy, however, falls back to the
        // current map centre.
        viewModel.initLocation(
            startLocation = initialLocation ?: LatLng(lat = map.mapCenter.latitude, lng = map.mapCenter.longitude)
                .takeIf { initialLocation != null },
            cityId = selectedCityId,
            cityCode = selectedCityCode,
            cityName = selectedCity,
            address = addressDetails?.copy(location = initialLocation ?: LatLng(
                map.mapCenter.latitude, map.mapCenter.longitude))
        )

        // In search-dialog mode, the picked address goes straight back to the caller, and the
        // activity closes without the map confirm step.
        if (intent.getBooleanExtra(OPEN_SEARCH_DIALOG, false)) {
            LocationSearchBottomDialog
                .newInstance(
                    address = addressDetails,
                    cityId = selectedCityId,
                    onResultCallback = { address ->
                        val resultIntent = Intent()
                        resultIntent.putExtra(ADDRESS_RESULT, address)
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    }
                )
                .show(supportFragmentManager)
        }
    }

    /**
     * Stores the address as a no-delivery one, then centres the map on it at the current zoom with
     * the pan listener detached. This keeps the jump from being geocoded as a pan.
     */
    private fun onNoDeliverAddressSelected(address: AddressDetailsItem) {
        viewModel.setNoDeliveryAddress(address)
        disableCameraListeners()
        address.location?.let { loc ->
            map.controller.animateTo(loc.toOsmLatLng(), zoom.toDouble(), 1L)
        }
        enableCameraListeners()
    }

    /**
     * Builds the listener on first call. Removing before adding keeps it attached once.
     */
    private fun enableCameraListeners() {
        logUnlimited("===LocationPickerActivity->enableCameraListeners->enabling listeners")
        if (mapListener == null) {
            mapListener = object : MapListener {
                // Every scroll, including scrolls caused by animations while attached, moves the
                // pin to the new centre and queues the centre for debounced geocoding. Returning
                // true marks the event as handled.
                override fun onScroll(event: ScrollEvent?): Boolean {
                    marker?.position = map.mapCenter as GeoPoint
                    val latitude = map.mapCenter.latitude
                    val longitude = map.mapCenter.longitude
                    logUnlimited("===LocationPickerActivity->onScroll->debounce from scroll")
                    viewModel.debounceLocationChanged.invoke(LatLng(latitude, longitude))
                    return true
                }

                // Keeps zoom in step with the map, so moveCameraAndMarker does not reset it.
                override fun onZoom(event: ZoomEvent?): Boolean {
                    event?.zoomLevel?.toFloat()?.let { zoom = it }
                    return true
                }
            }
        }
        // Attached once, however many moves enable it.
        map.removeMapListener(mapListener)
        map.addMapListener(mapListener)
        Timber.d("enableCameraListeners")
    }

    /**
     * Detaches the listener. mapListener may still be null before the first enable.
     */
    private fun disableCameraListeners() {
        Timber.d("disableCameraListeners")
        map.removeMapListener(mapListener)
    }

    /**
     * Renders one state in a fixed order: progress, camera, address texts and error controls, then
     * zones. It returns null when there is no binding.
     */
    private fun processState(state: LocationPickerState): LocationPickerScreenBinding? = binding?.apply {
        if (state.showLoader && !isProgressVisible()) {
            showProgress()
        } else if (!state.showLoader && isProgressVisible()) {
            hideProgress()
        }
        // With no valid location and no initial location, the camera fits the zones. isManualMove
        // marks a location that came from the user's own pan, so the camera is not pulled back to
        // it.
        if (state.location.isNotCorrect() && initialLocation == null) {
            moveCameraToRegion(state = state)
        } else if (!state.isManualMove && !state.location.isNotCorrect()) {
            moveCameraAndMarker(state.location)
        }
        state.addressDetailsItem?.let { addressDetailsItem ->
            if (addressDetailsItem.isManualEnter && state.isAddressSelected) {
                val resultIntent = Intent()
                resultIntent.putExtra(ADDRESS_RESULT, addressDetailsItem)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            if (addressDetailsItem.isManualEnter) {
                // The change-screen layout is applied once. The extra is then cleared in the
                // intent, so later states fall through without re-applying it.
                if (intent.getBooleanExtra(OPEN_WITH_CHANGE_SCREEN, false)) {
                    binding?.apply {
                        this.apply.text = getString(R.string.everything_is_correct)
                        this.apply.isEnabled = true
                        errorTitle.text = getString(R.string.change_manual_address_hint)
                        errorBtn.gone()
                        addressDetail.text = addressDetailsItem.format().ifEmpty { addressDetailsItem.fullAddress }
                    }
                    intent.putExtra(OPEN_WITH_CHANGE_SCREEN, false)
                }
            } else {
                // For example, if fullAddress is "Main St 5, Springfield" and format() gives "Main
                // St 5", getCityName yields "Springfield". A blank result, or one equal to the
                // detail text, falls back to state.cityName.
                binding?.addressDetail?.text = addressDetailsItem.format()
                addressCity.text = addressDetailsItem.fullAddress
                    ?.let { getCityName(it, addressDetailsItem.format()) }
                    .orEmpty()
                    .ifBlank { state.cityName }
                    .takeIf { it != addressDetail.text } ?: state.cityName
                apply.text = getString(R.string.confirm_address)
                // Branch order matters. No delivery wins over a missing house, then SetAddress,
                // then the manual-entry offer. In that last case confirm is enabled
                // only once geocoding has completed.
                if (state.infoView is InfoViewState.NoDelivery) {
                    logUnlimited("===LocationPickerActivity->processState->NoDelivery")
                    val drawable = ContextCompat.getDrawable(this@LocationPickerActivity, R.drawable.ic_call_scaled_down)
                    errorTitle.text = getString(R.string.error_title_no_delivery)
                    errorBtn.text = state.supportPhoneNumber
                    setErrorClickCall(state.supportPhoneNumber ?: "")
                    errorBtn.setCompoundDrawablesWithIntrinsicBounds(drawable)
                    errorBtn.visible()
                    apply.isEnabled = false
                } else if (addressDetailsItem.house.isEmpty()
                    && state.infoView !is InfoViewState.NoDelivery
                ) {
                    logUnlimited("===LocationPickerActivity->processState->house is empty")
                    errorTitle.text = getString(R.string.error_title_not_find_house)
                    errorBtn.text = getString(R.string.manual_change_address)
                    errorBtn.setCompoundDrawablesWithIntrinsicBounds(null)
                    errorBtn.visible()
                    setErrorClickUpdateAddress()
                    apply.isEnabled = false
                } else if (state.infoView is InfoViewState.SetAddress) {
                    logUnlimited("===LocationPickerActivity->processState->SetAddress")
                    errorBtn.gone()
                    apply.isEnabled = false
                } else {
                    errorTitle.text = getString(R.string.error_title_incorrect_address)
                    errorBtn.text = getString(R.string.manual_change_address)
                    errorBtn.setCompoundDrawablesWithIntrinsicBounds(null)
                    errorBtn.visible()
                    setErrorClickUpdateAddress()
                    logUnlimited("===LocationPickerActivity->processState->BAD TRIGGER")
                    apply.isEnabled = state.geocodeCompleted
                }
            }
        } ?: run {
            val drawable = ContextCompat.getDrawable(this@LocationPickerActivity, R.drawable.ic_call_scaled_down)
            errorTitle.text = getString(R.string.error_title_no_delivery)
            errorBtn.text = state.supportPhoneNumber
            setErrorClickCall(state.supportPhoneNumber ?: "")
            errorBtn.setCompoundDrawablesWithIntrinsicBounds(drawable)
            errorBtn.visible()
            addressDetail.text = ""
            addressCity.text = ""
            apply.isEnabled = false
        }
        // Runs last, after the address UI, so the zones are drawn once with the colours held in
        // this state.
        showDeliveryZones(state)
    }

    /**
     * Flattens every zone's polygon points into one list and animates to fit them. With no zones,
     * isCameraMoved stays false, so the next state tries again.
     */
    private fun moveCameraToRegion(state: LocationPickerState) {
        if (isCameraMoved) return
        val markersBounds = state.deliveryZones
            .flatMap { it.polygonCoordinates }
            .map { it.toOsmLatLng() }
        if (markersBounds.isNotEmpty()) {
            map.zoomToBoundingBox(
                BoundingBox.fromGeoPointsSafe(markersBounds),
                true,
            )
            isCameraMoved = true
        }
    }

    /**
     * Draws all zones from the first state that has any. Zones arriving in later states are not
     * added.
     */
    private fun showDeliveryZones(state: LocationPickerState) = binding?.apply {
        if (!isDeliveryZonesInit && state.deliveryZones.isNotEmpty()) {
            isDeliveryZonesInit = true
            state.deliveryZones.forEach { deliveryZone -> addMapPolygon(deliveryZone, state) }
        }
    }

    private fun addMapPolygon(zone: DeliveryZoneModel, state: LocationPickerState) {
        // A zone whose name equals the selected city name is flagged, and that flag picks which
        // colour pair getZoneColors returns.
        val isInZeroZone = zone.name == state.cityName
        val color =
            DeliveryZoneTool.getZoneColors(
                isInZeroZone,
                state.zoneFillColor,
                state.zoneStrokeColor,
                state.secondaryZoneFillColor,
                state.secondaryZoneStrokeColor,
            )
        map.addDeliveryZonePolygon(zone, color.first, color.second)
    }

    /**
     * Asks only when not yet granted. A grant reaches the ViewModel through the delegate callback.
     */
    private fun askLocationPermissionIfNeeded() {
        if (!isLocationPermissionsGranted()) {
            locationPermissionsDelegate.askPermissions()
        }
    }

    /**
     * Does nothing when the pin already sits exactly on this point, compared with double equality.
     * Otherwise it detaches the pan listener, animates over 1 ms at the current zoom and moves or
     * creates the pin. It reattaches the listener after 100 ms for a geocoded address, or 500 ms
     * when the address is manual or null.
     */
    private fun moveCameraAndMarker(latLng: LatLng, animate: Boolean = true): Unit = with (latLng.toOsmLatLng()) {
        if (latitude == marker?.position?.latitude && longitude == marker?.position?.longitude) return@with
        Timber.d("Move camera and marker")
        disableCameraListeners()
        if (map.mapCenter != this)
            map.controller.animateTo(this, zoom.toDouble(), 1L)
        if (marker == null) {
            initMarker(this)
        } else {
            marker?.position = this
            map.invalidate()
        }
        lifecycleScope.launch {
            logUnlimited("===LocationPickerActivity->moveCameraAndMarker->isManualEnter = ${viewModel.currentStateValue.addressDetailsItem?.isManualEnter}")
            if (viewModel.currentStateValue.addressDetailsItem?.isManualEnter == false) delay(100)
            else delay(500)
            logUnlimited("===LocationPickerActivity->moveCameraAndMarker->listeners enabled")
            enableCameraListeners()
        }
    }

    /**
     * Anchored at the bottom centre, so the pin's tip marks the point. The marker is added once to
     * the overlays and later only moved.
     */
    private fun initMarker(loc: GeoPoint) {
        marker = Marker(map)
        marker?.position = loc
        marker?.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        marker?.icon = ContextCompat.getDrawable(this, R.drawable.ic_map_pin_picker)
        marker?.let { map.overlays.add(it) }
        map.invalidate()
    }

    /**
     * Removes the detail text from the full text and trims commas and spaces. For example, "Main
     * St 5, Springfield" minus "Main St 5" gives ", Springfield", which trims to "Springfield".
     * Equal inputs return the full text unchanged.
     */
    private fun getCityName(fullText: String, primaryText: String) = if (fullText == primaryText) {
        fullText
    } else {
        fullText.replace(primaryText, "").trim(',', ' ')
    }

    companion object {
        private const val PARAM_INITIAL_LOCATION = "initial-location"
        private const val PARAM_CITY_ID = "city-id"
        private const val PARAM_CITY_CODE = "city-code"
        private const val PARAM_CITY = "city-name"
        private const val PARAM_ADDRESS_DETAILS = "address-details"
        private const val OPEN_SEARCH_DIALOG = "open_search_dialog"
        private const val OPEN_WITH_CHANGE_SCREEN = "open_with_change_screen"
        /**
         * Zoom applied when the location button is pressed.
         */
        private const val MY_LOCATION_ZOOM = 19.0

        /**
         * Extra key under which callers read the returned AddressDetailsItem.
         */
        const val ADDRESS_RESULT = "address-result"

        /**
         * Writes every extra, nulls included, so the activity reads absent values as null or
         * false.
         */
        fun newIntent(
            context: Context,
            initialLocation: LatLng? = null,
            selectedCityId: String? = null,
            selectedCityCode: String? = null,
            selectedCity: String? = null,
            addressDetails: AddressDetailsItem? = null,
            openDialog: Boolean = false,
            withChangeScreen: Boolean = false,
        ): Intent = Intent(context, LocationPickerActivity::class.java).apply {
            putExtra(PARAM_INITIAL_LOCATION, initialLocation)
            putExtra(PARAM_CITY_ID, selectedCityId)
            putExtra(PARAM_CITY_CODE, selectedCityCode)
            putExtra(PARAM_CITY, selectedCity)
            putExtra(PARAM_ADDRESS_DETAILS, addressDetails)
            putExtra(OPEN_SEARCH_DIALOG, openDialog)
            putExtra(OPEN_WITH_CHANGE_SCREEN, withChangeScreen)
        }
    }
}
