/*
 * Shows delivery zones as map polygons with centre markers, next to lists of zone conditions,
 * payment methods and free supplements. Layout setup attaches the list adapters and keeps the
 * MapView. onViewCreated then observes the view model's state and failure streams. Each state goes
 * through processState, which toggles the progress dialog and, once zone info is present, fills
 * the texts, lists, info card and map. Polygons and markers are added only once, guarded by two
 * flags on the fragment, while texts and lists refresh on every state. Tapping a marker sends its
 * coordinates back to the view model.
 */
package ua.raldara.delivery.presentation.ui.main.other.deliveryZones

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import org.koin.androidx.viewmodel.ext.android.viewModel

import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon

import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.loadImageFromUrl
import ua.raldara.delivery.core.extensions.setNavigationClick
import ua.raldara.delivery.databinding.DeliveryZonesScreenBinding
import ua.raldara.delivery.presentation.adapters.DeliveryZoneConditionsAdapter
import ua.raldara.delivery.presentation.adapters.DeliveryZonePaymentsAdapter
import ua.raldara.delivery.presentation.adapters.DeliveryZoneSupplementsAdapter
import ua.raldara.delivery.presentation.mappers.toItem
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.presentation.model.checkout.formatAsString
import ua.raldara.delivery.presentation.model.deliveryZones.DeliveryZoneFreeSupplementsTypesModel
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegate
import ua.raldara.delivery.tools.FullscreenProgressDialogDelegateImpl
import ua.raldara.delivery.tools.decorator.createDividerItemDecoration
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration
import ua.raldara.delivery.tools.location.toOsmLatLng

/**
 * The progress dialog calls are delegated to FullscreenProgressDialogDelegateImpl, and the
 * fragment is the click listener for every marker it adds.
 */
internal class DeliveryZonesFragment:
    BaseFragment<DeliveryZonesScreenBinding>(),
    FullscreenProgressDialogDelegate by FullscreenProgressDialogDelegateImpl(),
    Marker.OnMarkerClickListener
{
    private val viewModel: DeliveryZonesViewModel by viewModel()

    // Set by setupMap during setupLayout; the map-drawing methods read it, so calling them before
    // layout setup throws UninitializedPropertyAccessException.
    private lateinit var map: MapView

    private val zoneConditionsAdapter by lazy { DeliveryZoneConditionsAdapter() }
    private val zonePaymentsAdapter by lazy { DeliveryZonePaymentsAdapter() }
    private val zoneSupplementsAdapter by lazy { DeliveryZoneSupplementsAdapter() }

    // These flags stop polygons and markers from being added again on each new state, since every
    // emission redraws the map.
    private var isDeliveryZonesInit = false
    private var isMarkersAdded = false

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): DeliveryZonesScreenBinding {
        return DeliveryZonesScreenBinding.inflate(inflater)
    }

    override fun DeliveryZonesScreenBinding.setupLayout() {
        toolbar.setNavigationClick {
            requireActivity().finish()
        }

        // One 24dp vertical margin is shared by all three lists; only the divider colours differ.
        val dimension = resources.getDimension(R.dimen.normal_24dp)

        with(zoneInfoLayout.deliveryInfo) {
            addItemDecoration(createDividerItemDecoration(requireContext(), color = R.color.grayscale_90))
            addItemDecoration(VerticalMarginItemDecoration(dimension))
        }
        zoneInfoLayout.deliveryInfo.adapter = zoneConditionsAdapter

        with(zonePaymentsLayout.paymentMethods) {
            addItemDecoration(createDividerItemDecoration(requireContext(), color = R.color.grayscale_70))
            addItemDecoration(VerticalMarginItemDecoration(dimension))
        }
        zonePaymentsLayout.paymentMethods.adapter = zonePaymentsAdapter

        with(supplementsLayout.supplements) {
            addItemDecoration(createDividerItemDecoration(requireContext()))
            addItemDecoration(VerticalMarginItemDecoration(dimension))
        }
        supplementsLayout.supplements.adapter = zoneSupplementsAdapter

        setupMap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentState.observe(viewLifecycleOwner, ::processState)
        viewModel.failure.observe(viewLifecycleOwner, ::processError)
    }

    private fun setupMap() = binding?.apply {
        map = zoneMapLayout.mapView
    }

    // Only the marker's position is forwarded. Returning false does not report the click as
    // consumed.
    override fun onMarkerClick(marker: Marker, mapView: MapView): Boolean {
        viewModel.onMarkerClicked(marker.position.latitude, marker.position.longitude)
        return false
    }

    private fun processState(state: DeliveryZonesState) = binding?.apply {
        if (state.showProgress) {
            showProgress(childFragmentManager)
        } else {
            dismissProgress()
        }

        // Until zone info arrives, a state only toggles the progress dialog.
        if (state.zoneInfo != null) {
            topBanner.loadImageFromUrl(state.zoneInfo.mainMobileImageName)

            zoneConditionsAdapter.submitList(state.zoneInfo.pageConditions)
            zonePaymentsAdapter.submitList(state.zoneInfo.possiblePaymentMethods)

            workingMode.text = state.zoneInfo.workingHours
            with(supplementsLayout) {
                title.text = state.zoneInfo.titleForFreeSupplements
                subtitle.text = state.zoneInfo.descriptionForFreeSupplements

                // The header row is built from three string resources and always sits first in the
                // supplements list.
                zoneSupplementsAdapter.submitList(
                    withHeader(
                        items = state.freeSupplementItems,
                        headerData = DeliveryZoneFreeSupplementsTypesModel(
                            getString(R.string.ginger),
                            getString(R.string.soy_sauce),
                            getString(R.string.wasabi)
                        )
                    )
                )
            }
            
            // Order matters here. Polygons go in at overlay index 0, and moveToBounds checks
            // isMarkersAdded before showMarkers sets it. So the camera zooms to the bounds on each
            // state up to and including the one that first adds markers.
            showDeliveryZones(state)
            moveToBounds(state)
            showCardInfo(state)
            showMarkers(state)
        }
    }

    private fun showMarkers(state: DeliveryZonesState) {
        // Runs once, on the first state with a non-empty centre list; null centres are skipped.
        if (!isMarkersAdded && state.zonesCenters.isNotEmpty()) {
            isMarkersAdded = true
            state.zonesCenters.filterNotNull().forEach { latLng ->
                val marker = Marker(map)
                marker.icon = ContextCompat.getDrawable(requireContext(), R.drawable.delivery_map_marker)
                marker.position = latLng.toOsmLatLng()
                marker.setOnMarkerClickListener(this)
                map.overlays.add(marker)
            }
        }
    }

    private fun showCardInfo(state: DeliveryZonesState) = binding?.apply {
        if (state.zoneInfoCard != null) {
            // The selected zone index must be within deliveryZones, or this throws
            // IndexOutOfBoundsException.
            zoneMapLayout.zoneName.text = state.deliveryZones[state.selectedDeliveryZone].name

            val currency = getString(R.string.default_currency)
            // For example, a deliveryCost of 50 gives "50 " followed by the default currency
            // string.
            zoneMapLayout.price.text = "${state.zoneInfoCard.deliveryCost} $currency"

            // The resource gets the free-shipping minimum as its first argument and the cost as
            // its second. The formatted text is then parsed as HTML, so markup in the resource is
            // rendered.
            val orderDescription = getString(
                R.string.delivery_zone_order_description,
                state.zoneInfoCard.minimalTotalForFreeShipping,
                state.zoneInfoCard.deliveryCost,
            )
            zoneMapLayout.description.text = HtmlCompat.fromHtml(orderDescription, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Passes a newline as the separator for the working-hours text.
            zoneMapLayout.schedule.text = state.zoneInfoCard.workingHours.formatAsString(
                requireContext(),
                separator = "\n"
            )
        }
    }

    private fun moveToBounds(state: DeliveryZonesState) {
        if (!isMarkersAdded && state.bounds != null) {
            // The box spans the two corner points of the bounds.
            val box = BoundingBox.fromGeoPoints(listOf(
                state.bounds.southWest.toOsmLatLng(),
                state.bounds.northEast.toOsmLatLng(),
            ))
            map.zoomToBoundingBox(box, true)
        }
    }

    private fun showDeliveryZones(state: DeliveryZonesState) = binding?.apply {
        if (!isDeliveryZonesInit && state.deliveryZones.isNotEmpty()) {
            isDeliveryZonesInit = true
            // The config colours are parsed once and used as fallbacks for every zone. parseColor
            // throws IllegalArgumentException on a string it cannot parse.
            val configFillColor = Color.parseColor(state.zoneFillColor)
            val configStrokeColor = Color.parseColor(state.zoneStrokeColor)
            state.deliveryZones.forEach { zone ->
                addMapPolygon(zone, configFillColor, configStrokeColor)
            }
        }
    }

    private fun addMapPolygon(zone: DeliveryZoneModel, configFill: Int, configStroke: Int) {
        // A colour set on the zone wins over the config colour; null falls back to the config.
        val fillColor = zone.polygonFillColor ?: configFill
        val strokeColor = zone.polygonStrokeColor ?: configStroke
        val polygon = Polygon()
        polygon.fillPaint.color = fillColor
        polygon.outlinePaint.color = strokeColor
        polygon.points = zone.polygonCoordinates.map { it.toOsmLatLng() }
        // Index 0 keeps the polygons beneath the other overlays
        map.overlays.add(0, polygon)
    }

    // Puts a new header first and drops any header already in the items, so headers never pile up.
    // For example, [oldHeader, a, b] becomes [newHeader, a, b].
    private fun withHeader(
        items: List<DeliveryZoneFreeSupplementsItem>,
        headerData: DeliveryZoneFreeSupplementsTypesModel
    ): List<DeliveryZoneFreeSupplementsItem> {
        val header = headerData.toItem(isHeader = true)
        return listOf(header) + items.filterNot { it.isHeader }
    }

    // Reloading goes through the view model, and the result comes back on the observed state.
    override fun networkRefresh() {
        viewModel.loadData()
    }
}
