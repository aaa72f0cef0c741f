/*
 * Extensions for an osmdroid MapView used by the location picker. They cover base map setup with a
 * my-location overlay, restaurant pins grouped by a radius clusterer, a pin that follows the map
 * centre and reports where it stops, and delivery zone polygons. showRestaurants fills a clusterer
 * such as the one setupClusterManager adds to the overlays. Clicking a restaurant pin resets every
 * pin in that clusterer and then enlarges the clicked one. setupMovableMarker returns its listener
 * and marker so the caller can detach them later.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions

import android.content.Context
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import org.osmdroid.bonuspack.clustering.MarkerClusterer
import org.osmdroid.bonuspack.clustering.RadiusMarkerClusterer
import org.osmdroid.bonuspack.utils.BonusPackHelper
import org.osmdroid.events.MapListener
import org.osmdroid.events.ScrollEvent
import org.osmdroid.events.ZoomEvent
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.ColorTools
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.location.toLatLng
import ua.raldara.delivery.tools.location.toOsmLatLng
import ua.raldara.delivery.view.toBitmap

fun MapView.basicSetup() {
    setTileSource(TileSourceFactory.MAPNIK)
    setMultiTouchControls(true)
    zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)
    // Starts at zoom 19 and never lets the user zoom out past level 6.
    controller.setZoom(19.0)
    minZoomLevel = 6.0

    val myLocationProvider = MyLocationNewOverlay(this)
    myLocationProvider.enableMyLocation()
    val icon = ContextCompat.getDrawable(context, R.drawable.ic_map_my_location).toBitmap()
    myLocationProvider.setPersonIcon(icon)
    // Anchoring at 0.5, 0.5 centres the icon on the reported position instead of hanging it from
    // its top-left corner.
    myLocationProvider.setPersonAnchor(0.5f, 0.5f)
    myLocationProvider.setDirectionIcon(icon)
    myLocationProvider.setDirectionAnchor(0.5f, 0.5f)
    overlays.add(myLocationProvider)
}

fun MapView.showRestaurants(
    clusterManager: MarkerClusterer,
    restaurantsList: List<RestaurantModel>,
    markerClickListener: (RestaurantModel) -> Unit,
) {
    // Clearing first makes repeated calls replace the previous restaurant set rather than add to
    // it.
    clusterManager.items.clear()
    for (restaurantModel in restaurantsList) {
        val restaurantMarker = createMarker(
            mapView = this@showRestaurants,
            restaurant = restaurantModel
        ) { restaurant ->
            makeSelectedShopMarkerBig(clusterManager, context, restaurant)
            invalidate()
            markerClickListener.invoke(restaurant)
        }
        clusterManager.add(restaurantMarker)
    }

    // Scaling the box by 2 leaves margin around the outermost restaurants, so their pins do not
    // sit on the screen edge.
    val bBox = BoundingBox.fromGeoPoints(restaurantsList.map { it.location.toOsmLatLng() })
        .increaseByScale(2f)

    // Posted so the zoom runs after the view is laid out and has a size to fit the box into.
    post {
        zoomToBoundingBox(bBox, false)
    }
}

fun MapView.setupClusterManager(): RadiusMarkerClusterer {
    val clusterer = RadiusMarkerClusterer(context)
    clusterer.setIcon(BonusPackHelper.getBitmapFromVectorDrawable(
        context,
        R.drawable.custom_shop_map_cluster
    ))
    clusterer.setRadius(150)
    overlays.add(clusterer)
    return clusterer
}

private fun createMarker(
    mapView: MapView,
    restaurant: RestaurantModel,
    onClick: (RestaurantModel) -> Unit,
): Marker {
    val newMarker = Marker(mapView)
    newMarker.icon = ContextCompat.getDrawable(mapView.context, R.drawable.ic_map_pin_picker)
    newMarker.position = restaurant.location.toOsmLatLng()
    newMarker.setOnMarkerClickListener { _, _ ->
        onClick.invoke(restaurant)
        // Returning true marks the tap as handled.
        return@setOnMarkerClickListener true
    }
    return newMarker
}

private fun makeSelectedShopMarkerBig(
    clusterManager: MarkerClusterer,
    context: Context,
    restaurant: RestaurantModel,
) {
    val iconNotSelected = ContextCompat.getDrawable(context, R.drawable.ic_map_pin_picker)
    val iconSelected = ContextCompat.getDrawable(context, R.drawable.delivery_map_marker_selected)

    // make all markers small
    clusterManager.items?.let { allMarkers ->
        for (marker in allMarkers) {
            marker.icon = iconNotSelected
        }
    }

    // make selected marker big
    val selectedMarker = clusterManager.items.firstOrNull() {
        // Restaurants are matched by coordinates, so when two share a location the first marker
        // found gets the selected icon.
        it.position == restaurant.location.toOsmLatLng()
    } ?: return
    selectedMarker.icon = iconSelected
}

/**
 * Same pin as the restaurant markers, but its click listener only consumes the tap.
 */
fun MapView.createMarker(latLng: LatLng): Marker {
    val newMarker = Marker(this)
    newMarker.icon = ContextCompat.getDrawable(context, R.drawable.ic_map_pin_picker)
    newMarker.position = latLng.toOsmLatLng()
    newMarker.setOnMarkerClickListener { _, _ ->
        return@setOnMarkerClickListener true
    }
    return newMarker
}

fun MapView.setupMovableMarker(
    initialLocation: LatLng,
    callback: (LatLng) -> Unit,
): Pair<MapListener, Marker> {
    val marker = createMarker(initialLocation)
    overlays.add(marker)
    invalidate()
    controller.setCenter(initialLocation.toOsmLatLng())

    // Debounces reporting: each scroll moves the pin to the centre at once but restarts a 500 ms
    // timer. Scrolling at 0, 300 and 700 ms therefore reports once, at 1200 ms.
    val mainHandler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        callback.invoke((mapCenter as GeoPoint).toLatLng())
    }
    val mapListener = object : MapListener {
        override fun onScroll(event: ScrollEvent?): Boolean {
            if (event != null) {
                marker.position = mapCenter as GeoPoint
                invalidate()
                mainHandler.removeCallbacks(runnable)
                mainHandler.postDelayed(runnable, 500L)
            }
            return true
        }

        override fun onZoom(event: ZoomEvent?): Boolean {
            return true
        }
    }

    addMapListener(mapListener)
    return mapListener to marker
}

fun MapView.addDeliveryZonePolygon(
    zone: DeliveryZoneModel,
    defaultFillColor: Int,
    defaultStrokeColor: Int,
) {
    val fillColor = zone.polygonFillColor ?: defaultFillColor
    val strokeColor = zone.polygonStrokeColor ?: defaultStrokeColor
    val points = zone.polygonCoordinates.map { latLng -> latLng.toOsmLatLng() }
    val polygon = Polygon().apply {
        // Fill colour goes through ColorTools.ensureAlphaSet, while the stroke colour is used as
        // given.
        fillPaint.color = ColorTools.ensureAlphaSet(fillColor)
        outlinePaint.color = strokeColor
        outlinePaint.strokeWidth = 4f
        outlinePaint.style = Paint.Style.STROKE
        // Dashed outline: 10 px drawn, 5 px gap.
        outlinePaint.pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
        setPoints(points)
    }
    // Index 0 puts the polygon first in the overlay list, so it draws beneath markers and the
    // my-location icon.
    overlays.add(0, polygon)
}
