/*
 * Shows one restaurant, read from the navigation argument `args.restaurantData`, as a detail
 * screen. `setupLayout` drives the work: it calls `setupMap` first to put a marker on the
 * restaurant's location, then fills the image banner, the toolbar and the text fields. Tapping any
 * banner image navigates to the gallery with the same restaurant object. Views whose data is empty
 * are hidden: the phone row, call button and divider when the phone is empty, the image block when
 * there are no images, and the description when its text is empty.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.extensions.reformatFullPhone
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.RestaurantDetailScreenBinding
import ua.raldara.delivery.presentation.adapters.RestaurantImagesAdapter
import ua.raldara.delivery.presentation.model.checkout.formatAsString
import ua.raldara.delivery.tools.getCallNumberIntent
import ua.raldara.delivery.tools.location.toOsmLatLng
import ua.raldara.delivery.tools.setShowSideItems

class RestaurantDetailFragment : BaseFragment<RestaurantDetailScreenBinding>() {
    /**
     * Resolved lazily from the fragment's arguments bundle through
     * `RestaurantDetailFragmentArgs.fromBundle`, so it is first read inside `setupMap`.
     */
    private val args by navArgs<RestaurantDetailFragmentArgs>()
    /**
     * Assigned only in `setupMap`, so reading it before `setupLayout` has run throws.
     */
    private lateinit var mMap: MapView
    /**
     * Built in `setupLayout` over a mutable copy of the restaurant's image list.
     */
    private lateinit var adapter: RestaurantImagesAdapter

    companion object {
        /**
         * Applied once, right after the map is centred on the restaurant.
         */
        private const val DEFAULT_ZOOM = 13.0
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RestaurantDetailScreenBinding {
        return RestaurantDetailScreenBinding.inflate(inflater)
    }

    /**
     * Passes the whole restaurant object on, and it travels in the bundle under the key
     * "restaurantData". The tapped image's position is not passed.
     */
    private fun onImageClick() {
        findNavController().navigate(
            RestaurantDetailFragmentDirections.showGallery(
                args.restaurantData
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun RestaurantDetailScreenBinding.setupLayout() {
        setupMap()
        // Setup images banners
        with(images) {
            banners.setShowSideItems()
            bannersIndicator.apply {
                setIndicatorDrawable(
                    R.drawable.viewpager_gallery_indicator_normal,
                    R.drawable.viewpager_gallery_indicator_checked
                )
                // The same 10dp offset, in pixels, is given to all four size arguments and to the
                // gap below.
                resources.getDimensionPixelOffset(R.dimen.normal_10dp).let {
                    setIndicatorSize(it, it, it, it)
                }
                setIndicatorGap(resources.getDimensionPixelOffset(R.dimen.normal_10dp))
            }
            val restaurantData = args.restaurantData
            adapter = RestaurantImagesAdapter(restaurantData.images.toMutableList())
                .apply { onClick = { onImageClick() } }
            banners.adapter = adapter
            // Linked after the adapter is attached.
            bannersIndicator.setupWithViewPager(banners)
        }
        // Toolbar
        toolbar.apply {
            title = args.restaurantData.name
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        //Fill data
        address.text = args.restaurantData.address
        schedule.text = args.restaurantData.workTime.formatAsString(schedule.context)
        // The phone text, the call button and the divider share one visibility, so they always
        // show or hide together. For example, an empty phone string gives GONE for all three.
        val hasPhone = args.restaurantData.phone.isNotEmpty()
        val phoneVisibility = if (hasPhone) View.VISIBLE else View.GONE
        phone.visibility = phoneVisibility
        btnCall.visibility = phoneVisibility
        phoneDivider.visibility = phoneVisibility
        // Formatted even when the row is hidden. An empty phone still goes through
        // `reformatFullPhone`.
        phone.text =
            args.restaurantData.phone.reformatFullPhone(
                requireContext().getString(R.string.default_phone_mask_2)
            )
        description.text = args.restaurantData.description

        btnCall.onSingleClick {
            // Read again at click time. The button is GONE for an empty phone, so this only runs
            // with a non-empty number.
            val phone = args.restaurantData.phone
            startActivity(getCallNumberIntent(phone))
        }
        locationHelper.text = args.restaurantData.shortDescription

        // The adapter is already attached at this point. An empty list only hides the container.
        images.root.isVisible = args.restaurantData.images.isNotEmpty()
        description.isGone = args.restaurantData.description.isEmpty()
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    private fun setupMap() = binding?.apply {
        mMap = mapView
        mMap.setMultiTouchControls(true)
        val location = args.restaurantData.location.toOsmLatLng()
        val osmMarker = Marker(mMap)
        osmMarker.position = location
        osmMarker.icon = ContextCompat.getDrawable(requireContext(), R.drawable.delivery_map_marker)
        // Anchoring at bottom-centre puts the pin's tip, not its middle, on the coordinate.
        osmMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
        // Replaces the marker's default tap handling. Returning false leaves the tap unconsumed.
        osmMarker.setOnMarkerClickListener { _, _ -> false }
        mMap.overlays.add(osmMarker)
        mMap.controller.setCenter(location)
        mMap.controller.setZoom(DEFAULT_ZOOM)
    }
}
