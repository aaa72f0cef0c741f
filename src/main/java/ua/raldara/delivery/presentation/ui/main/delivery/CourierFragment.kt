/*
 * Shows a map that follows a courier toward an order's delivery address. When the view is created,
 * the fragment starts courier-position listening in the orders view model for this order and
 * observes its state. It stops that listening when the view is destroyed. The client marker is
 * placed once during layout setup. The first courier position adds a courier marker and fits both
 * points on screen, and later positions animate that marker. The "find me" button asks the view
 * model for the user's location, and the state that comes back pans the map there.
 */
package ua.raldara.delivery.presentation.ui.main.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CourierScreenBinding
import ua.raldara.delivery.tools.findLatLng
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.toOsmLatLng
import ua.raldara.delivery.tools.map.animateToPosition

class CourierFragment : BaseFragment<CourierScreenBinding>() {

    private val args: CourierFragmentArgs by navArgs()

    private lateinit var map: MapView

    private val ordersViewModel by viewModel<OrdersViewModel>()

    private var courierMarker: Marker? = null

    private val clientLocation by lazy {
        // Uses the coordinates found in the shipping address custom attributes, or LatLng.empty()
        // when there are none.
        args.order.shippingAddress.customAttributes?.findLatLng() ?: LatLng.empty()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ordersViewModel.listenCourierPosition(args.order.number)

        ordersViewModel.currentState.observe(viewLifecycleOwner) { handleState(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with listenCourierPosition in onViewCreated, so position updates stop with the
        // view lifecycle.
        ordersViewModel.stopListenCourierPosition()
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CourierScreenBinding = CourierScreenBinding.inflate(inflater, container, false)

    override fun CourierScreenBinding.setupLayout() {
        backBtn.onSingleClick { findNavController().navigateUp() }
        findMe.onSingleClick { findMe() }

        address.setText(args.order.addressLabel)

        setupMap()
    }

    private fun setupMap() = binding?.apply {
        // handleState reads this lateinit map, so it must be assigned here before any state
        // arrives, or that access throws.
        map = this.mapView

        val marker = Marker(map).apply {
            position = clientLocation.toOsmLatLng()
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.delivery_map_marker_selected)
        }
        map.overlays.add(marker)
    }

    private fun handleState(state: OrdersState?) {
        state?.courierLocation?.let { updateCourierMarker(it) }
        state?.myLocation?.let {
            // Keeps the current zoom and pans over 1000 ms.
            map.controller.animateTo(it.toOsmLatLng(), map.zoomLevelDouble, 1000L)
        }
    }

    private fun updateCourierMarker(location: LatLng) {
        // The first position creates the marker and zooms so that both courier and client fit,
        // with a border taken from the normal_20dp dimension.
        if (courierMarker == null) {
            courierMarker = createCourierMarker(location).also {
                map.overlays.add(it)
                map.zoomToBoundingBox(
                    BoundingBox.fromGeoPoints(
                        listOf(
                            location.toOsmLatLng(),
                            clientLocation.toOsmLatLng(),
                        )
                    ), true, resources.getDimensionPixelOffset(R.dimen.normal_20dp)
                )
            }
        } else {
            // Later positions glide from where the marker is now; each update starts its own
            // animation coroutine in the view lifecycle scope.
            courierMarker?.position?.let { animateMarker(it, location.toOsmLatLng()) }
        }
    }

    private fun animateMarker(from: GeoPoint, to: GeoPoint): Job =
        viewLifecycleOwner.lifecycleScope.launch {
            animateToPosition(
                LatLng(from.latitude, from.longitude),
                LatLng(to.latitude, to.longitude),
                ANIMATION_DURATION_SEC * 1000L
            ) {
                // Writes each intermediate point the animation produces onto the marker.
                courierMarker?.position = it.toOsmLatLng()
            }
        }

    private fun createCourierMarker(location: LatLng): Marker = Marker(map).apply {
        position = location.toOsmLatLng()
        icon = ContextCompat.getDrawable(requireContext(), R.drawable.courier_marker)
    }

    private fun findMe() {
        ordersViewModel.findMe()
    }

    private companion object {
        const val ANIMATION_DURATION_SEC = 2
    }
}
