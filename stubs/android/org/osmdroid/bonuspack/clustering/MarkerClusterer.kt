// Stand-in for osmbonuspack's marker clustering (osmbonuspack is not served): markers within a pixel radius at the current zoom are drawn as one cluster icon.
package org.osmdroid.bonuspack.clustering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import org.osmdroid.util.BoundingBox
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import kotlin.math.hypot

/**
 * Clusters are plain lists of markers here, with no renderer step; the library's MarkerClusterer
 * passes StaticCluster objects to buildClusterMarker and draws them through an abstract renderer.
 */
abstract class MarkerClusterer : Overlay() {
    val items = ArrayList<Marker>()
    private var shown: List<Marker> = emptyList()
    private var lastZoom = Double.NaN

    fun add(marker: Marker) {
        items.add(marker)
    }

    /** Forces a regrouping on the next draw. */
    fun invalidate() {
        lastZoom = Double.NaN
    }

    protected abstract fun clusterer(mapView: MapView): List<List<Marker>>

    protected abstract fun buildClusterMarker(cluster: List<Marker>, mapView: MapView): Marker

    override fun draw(canvas: Canvas, mapView: MapView, shadow: Boolean) {
        if (shadow) return
        val zoom = mapView.zoomLevelDouble
        if (zoom != lastZoom && !mapView.isAnimating) {
            shown = clusterer(mapView).map { if (it.size == 1) it[0] else buildClusterMarker(it, mapView) }
            lastZoom = zoom
        }
        for (marker in shown) marker.draw(canvas, mapView.projection)
    }

    override fun onSingleTapConfirmed(e: MotionEvent, mapView: MapView) =
        shown.asReversed().any { it.onSingleTapConfirmed(e, mapView) }
}

open class RadiusMarkerClusterer(private val context: Context) : MarkerClusterer() {
    private var radius = 100
    private var icon: Bitmap? = null
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
        textSize = 15 * context.resources.displayMetrics.density
    }

    fun setIcon(icon: Bitmap) {
        this.icon = icon
    }

    /** Radius in screen pixels. */
    fun setRadius(radius: Int) {
        this.radius = radius
    }

    /**
     * Groups markers at every zoom; the library's RadiusMarkerClusterer gives each marker its own
     * cluster above a maximum clustering zoom, set with setMaxClusteringZoomLevel.
     */
    override fun clusterer(mapView: MapView): List<List<Marker>> {
        val points = items.map { mapView.projection.toPixels(it.position, null) }
        val left = items.indices.toMutableList()
        val clusters = ArrayList<List<Marker>>()
        while (left.isNotEmpty()) {
            val seed = left.removeAt(0)
            val near = left.filter { hypot((points[it].x - points[seed].x).toDouble(), (points[it].y - points[seed].y).toDouble()) <= radius }
            left.removeAll(near)
            clusters.add((listOf(seed) + near).map { items[it] })
        }
        return clusters
    }

    override fun buildClusterMarker(cluster: List<Marker>, mapView: MapView): Marker {
        val marker = Marker(mapView)
        marker.position = cluster[0].position
        marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
        icon?.let {
            val bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
            val y = bitmap.height / 2 - (textPaint.descent() + textPaint.ascent()) / 2
            Canvas(bitmap).drawText(cluster.size.toString(), bitmap.width / 2f, y, textPaint)
            marker.icon = BitmapDrawable(context.resources, bitmap)
        }
        marker.setOnMarkerClickListener { _, map ->
            map.zoomToBoundingBox(BoundingBox.fromGeoPoints(cluster.map { it.position }).increaseByScale(1.2f), true)
            true
        }
        return marker
    }
}
