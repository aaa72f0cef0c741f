/*
 * Builds Firebase-shaped push intents and hands them to MyFirebaseMessagingService, then reads
 * what the notification manager's shadow recorded. `deliver` always adds the same sender,
 * notification flag, title and body, then appends any data pairs given. `tapOpens` requires
 * exactly one posted notification and reads the intents its content PendingIntent was built with.
 * It then cancels everything, so each later push is checked on its own. The tests cover a plain
 * push, a notifications-list push (external_id) and an order push (increment_id, entity_id), plus
 * a guest or a missing permission, which post nothing.
 */
package ua.raldara.delivery.startup

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.services.MyFirebaseMessagingService
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.main.delivery.OrderDetailsActivity
import ua.raldara.delivery.presentation.ui.notifications.NotificationsActivity

/** Pushes as Firebase delivers them: an intent to the app's messaging service, its notification part in gcm.n.* extras. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The shadow records what the manager posts, so cancelAll on the manager also empties the
     * shadow's list.
     */
    private val notifications = shadowOf(manager)

    private fun deliver(vararg data: Pair<String, String>) {
        // RECEIVE is the action FirebaseMessagingService handles for incoming messages.
        val intent = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
            putExtra("from", "1234567890")
            putExtra("gcm.n.e", "1")
            putExtra("gcm.n.title", "Замовлення")
            putExtra("gcm.n.body", "Ваше замовлення вже в дорозі")
            // Data pairs are put after the fixed extras, so a pair with one of their keys would
            // replace it.
            data.forEach { (key, value) -> putExtra(key, value) }
        }
        // A fresh service is created for each delivery, and the intent goes straight to
        // handleIntent with no broadcast.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(intent)
    }

    /** The activities a tap on the only posted notification opens, last on top. */
    private fun tapOpens(): List<Intent> {
        assertEquals(1, notifications.allNotifications.size)
        // The PendingIntent's shadow keeps the intents it was created with, in order, with the top
        // activity last.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent)
        // Without this, the next call's size check would also count the previous push's
        // notification.
        manager.cancelAll()
        return tap.savedIntents.toList()
    }

    @Test
    fun signedInCustomerWithPermissionGetsThePushesNotificationTapOpensItsScreen() {
        signInSeedCustomer()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

        deliver()
        val shown = notifications.allNotifications.single()
        // The notification uses custom RemoteViews; applying them into a FrameLayout inflates the
        // views so the title and body TextViews can be read.
        val view = shown.contentView.apply(app, FrameLayout(app))
        assertEquals("Замовлення", view.requireViewById<TextView>(R.id.notification_title).text.toString())
        assertEquals("Ваше замовлення вже в дорозі", view.requireViewById<TextView>(R.id.notification_body).text.toString())
        // A push with no data opens only MainActivity.
        assertEquals(listOf(MainActivity::class.java.name), tapOpens().map { it.component?.className })

        deliver("external_id" to "n-2")
        val opened = tapOpens()
        assertEquals(listOf(MainActivity::class.java.name, NotificationsActivity::class.java.name), opened.map { it.component?.className })
        // The external_id value reaches NotificationsActivity as the "uuid" extra, with
        // MainActivity below it.
        assertEquals("n-2", opened.last().getStringExtra("uuid"))

        // An order push opens the order by its number.
        deliver("increment_id" to "000000042", "entity_id" to "42")
        // The order push is posted under its entity_id, 42, as the notification id, which
        // getNotification looks up.
        val order = notifications.getNotification(42)
        assertEquals("Ваше замовлення вже в дорозі", shadowOf(order).contentText)
        val orderTap = tapOpens().single()
        assertEquals(OrderDetailsActivity::class.java.name, orderTap.component?.className)
        // ORDER_ID carries the increment_id string, leading zeros included, not the entity_id.
        assertEquals("000000042", orderTap.getStringExtra(OrderDetailsActivity.ORDER_ID))
    }

    @Test
    fun noNotificationForAGuestOrWithoutThePermission() {
        // The first two pushes reach a guest that has the permission; the next two reach the
        // signed-in customer without it. Neither case may post anything.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver()
        deliver("increment_id" to "000000042")
        signInSeedCustomer()
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver()
        deliver("increment_id" to "000000042")
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
