/*
 * Signs the seed customer in, opens the delivery zones screen from MainActivity and checks what
 * the backend's zones produce. The map must show one marker and one polygon per zone, with the
 * region's hours, conditions and payment texts on screen, and the first zone named by default. A
 * tap on the second marker must switch the name, price and description to that zone without adding
 * markers. The second render is saved as target/info-delivery-zones.png.
 */
package ua.raldara.delivery.info

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polygon
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.ui.main.other.deliveryZones.DeliveryZonesActivity
import ua.raldara.delivery.shownTexts

/** Job 44: the delivery zones map (every active zone, the region's conditions). Nothing in the app starts DeliveryZonesActivity; its manifest entry joins it, so its own open() starts it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeliveryZonesTest {

    @Test
    fun zonesAsPolygonsAndAZoneConditionsOnItsMarkerTap() {
        val main = signedInMain()
        DeliveryZonesActivity.open(main)
        val zones = started(main)
        val map = zones.requireViewById<MapView>(R.id.mapView)
        // Zones arrive from the backend asynchronously, so the test waits until all four markers
        // are on the map before reading anything.
        settleUntil { map.overlays.filterIsInstance<Marker>().size == 4 }
        val texts = shownTexts(zones.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Пн-Чт 10:00-22:00, Пт 10:00-23:00, Сб-Нд 11:00-23:00",
            "Безкоштовна доставка", "Від 500 грн", "Готівка", "Картка", "Безкоштовні доповнення")))
        // Four polygons for the four markers: each zone is drawn as both.
        assertEquals(4, map.overlays.filterIsInstance<Polygon>().size)
        // Before any tap, the details show the first zone.
        assertEquals("Київ, правий берег", zones.requireViewById<TextView>(R.id.zoneName).text.toString())

        // A tap on the second zone's marker (drawn first, so the map knows where it is).
        val bitmap = Bitmap.createBitmap(zones.window.decorView.width, zones.window.decorView.height, Bitmap.Config.ARGB_8888)
        zones.window.decorView.draw(Canvas(bitmap))
        val marker = map.overlays.filterIsInstance<Marker>()[1]
        // Converts the marker's geographic position to pixels in the map view, using the
        // projection set up by the draw above.
        val at = map.projection.toPixels(marker.position, null)
        // Down and up share a start time and the same point 50 ms apart, so the map reads them as
        // a tap, not a drag; the point sits 10 px above the projected position.
        val down = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat() - 10, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat() - 10, 0))
        // The details update after the tap is handled, so the test waits for the name to change
        // rather than asserting at once.
        settleUntil { zones.requireViewById<TextView>(R.id.zoneName).text.toString() == "Київ, лівий берег" }
        zones.window.decorView.draw(Canvas(bitmap))
        // Saves the drawn screen; this throws if the target directory does not exist.
        File("target/info-delivery-zones.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("Київ, лівий берег", zones.requireViewById<TextView>(R.id.zoneName).text.toString())
        // The second zone's own price and description replace the first zone's.
        assertEquals("80 UAH", zones.requireViewById<TextView>(R.id.price).text.toString())
        assertEquals("Free delivery for orders from 700 UAH, otherwise delivery costs 80 UAH",
            zones.requireViewById<TextView>(R.id.description).text.toString())
        // The state the tap shows adds no second set of markers.
        assertEquals(4, map.overlays.filterIsInstance<Marker>().size)
    }
}
