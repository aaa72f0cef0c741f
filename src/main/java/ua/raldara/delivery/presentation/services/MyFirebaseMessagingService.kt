/*
 * Receives Firebase pushes and shows them as notifications on a single channel. handleIntent turns
 * any intent with extras into a data-only RemoteMessage and passes it to onMessageReceived, which
 * sends pushes with increment_id to the order path and all others to the default path. The order
 * path gets its tap target from OrderPushHandler and uses the standard layout. The default path
 * builds a tap target to MainActivity, or to NotificationsActivity over MainActivity, and uses
 * custom views. Both paths create the channel first, then post only when the stored token is
 * non-empty and notification permission is granted; otherwise they cancel all notifications.
 */
package ua.raldara.delivery.presentation.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.push.OrderPushHandler
import ua.raldara.delivery.presentation.ui.main.MainActivity
import ua.raldara.delivery.presentation.ui.notifications.NotificationsActivity

@Suppress("PrivatePropertyName")
class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved from the Koin scope on first use and shared by both posting paths, which read its
     * token to decide between posting and cancelling.
     */
    private val appPreferences: AppPreferences by lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    ) { getKoinScope().get() }

    /**
     * Every message lands here, including those built by handleIntent. The presence of
     * increment_id alone chooses the order path, whatever other keys are present.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // An order push carries the order's increment_id.
        if (message.data.containsKey("increment_id")) handlePush(message) else handleDefaultPush(message)
    }

    /**
     * Replaces the library's dispatch. Any intent with extras is flattened into a data-only
     * RemoteMessage, with each extra stored as its toString() form, and passed straight to
     * onMessageReceived, so the superclass never sees that intent.
     */
    override fun handleIntent(intent: Intent?) {
        var copied = false
        try {
            if (intent!!.extras != null) {
                val builder = RemoteMessage.Builder(FIREBASE_MESSAGING_SERVICE)
                for (key in intent.extras!!.keySet()) {
                    builder.addData(key, intent.extras!![key].toString())
                }
                val remoteMessage = builder.build()
                copied = true
                onMessageReceived(remoteMessage)
            } else {
                super.handleIntent(intent)
            }
        } catch (e: Exception) {
            // The superclass is used only when the exception happened before the message was
            // built; an exception thrown inside onMessageReceived is swallowed because copied is
            // already true.
            if (!copied) super.handleIntent(intent)
        }

    }

    private fun handlePush(message: RemoteMessage) {
        val title = message.notification?.title ?: ""
        val body = message.notification?.body ?: ""
        // A null result, which the handler returns only without increment_id, means no
        // notification is posted.
        val pendingIntent: PendingIntent? = OrderPushHandler().handle(applicationContext, message.data)
        // Using entity_id as the notification id makes a later push for the same order replace the
        // earlier one; a missing or non-numeric value uses 1337, so all such pushes share one
        // slot.
        val notificationId = message.data["entity_id"]?.toIntOrNull() ?: DEFAULT_NOTIFICATION_ID
        if (pendingIntent != null) {
            createNotificationChannel()
            // Order notifications use the standard layout and get no large icon because image is
            // passed as null.
            createNotification(notificationId, title, body, null, pendingIntent)
        }
    }

    private fun handleDefaultPush(message: RemoteMessage) {
        val externalId = message.data["external_id"]
        val title = message.notification?.title ?: ""
        val body = message.notification?.body ?: ""
        val image = message.notification?.imageUrl?.toString()
        // The millisecond clock is truncated to its low 32 bits, so the id can be negative and two
        // pushes in the same millisecond replace each other; the same value is also the
        // PendingIntent request code.
        val notificationId = System.currentTimeMillis().toInt()
        logUnlimited("===MyFirebaseMessagingService->handleDefaultPush->imageUrl = $image")
        // Skips the push only when both title and body are empty; one non-empty field is enough to
        // post.
        if (title.isEmpty().and(body.isEmpty())) return
        createNotificationChannel()
        // Without external_id, a tap brings MainActivity forward, and SINGLE_TOP reuses it if it
        // is already on top. With external_id, a two-entry back stack opens NotificationsActivity
        // above MainActivity, so Back returns to the main screen.
        val pendingIntent = if (externalId == null) {
            val notificationsIntent = MainActivity.getIntent(applicationContext)
            notificationsIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            PendingIntent.getActivity(
                applicationContext,
                notificationId,
                notificationsIntent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            val notificationIntent = NotificationsActivity.newIntent(applicationContext, externalId)
            val stackBuilder = TaskStackBuilder.create(applicationContext)
            stackBuilder.addNextIntent(MainActivity.getIntent(applicationContext))
            stackBuilder.addNextIntent(
                NotificationsActivity.newIntent(
                    applicationContext,
                    externalId
                )
            )
            stackBuilder.getPendingIntent(
                notificationId,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        createCustomNotification(notificationId, title, body, image, pendingIntent)
    }

    private fun createNotification(
        id: Int,
        title: String,
        body: String,
        image: String?,
        pendingIntent: PendingIntent? = null
    ) {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // Glide's submit().get() blocks the calling thread until the bitmap has loaded, and a load
        // failure throws out of this method before notify is reached.
        if (image != null) builder.setLargeIcon(
            Glide.with(this)
                .asBitmap()
                .load(image)
                .submit()
                .get()
        )


        with(NotificationManagerCompat.from(this)) {
            // A null or empty token cancels every notification this app is showing instead of
            // posting the new one.
            when (appPreferences.token.isNullOrEmpty()) {
                true -> cancelAll()
                else -> {
                    // notificationId is a unique int for each notification that you must define
                    if (ActivityCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // If POST_NOTIFICATIONS is not granted, nothing is posted and no error is
                        // raised.
                        notify(id, builder.build())
                    }
                }
            }
        }
    }

    private fun createCustomNotification(
        id: Int,
        title: String,
        body: String,
        image: String?,
        pendingIntent: PendingIntent? = null
    ) {
        // The collapsed and expanded views get the same title, body and image; only their layouts
        // differ.
        val customSmallView = RemoteViews(packageName, R.layout.custom_notification_small)
        val customLargeView = RemoteViews(packageName, R.layout.custom_notification_large)

        customSmallView.setTextViewText(R.id.notification_title, title)
        customSmallView.setTextViewText(R.id.notification_body, body)
        customLargeView.setTextViewText(R.id.notification_title, title)
        customLargeView.setTextViewText(R.id.notification_body, body)

        if (image != null) {
            // The blocking load runs once, and the same bitmap is shared by both views.
            val bit = Glide.with(this).asBitmap().load(image).submit().get()
            customSmallView.setImageViewBitmap(R.id.notification_image, bit)
            customLargeView.setImageViewBitmap(R.id.notification_image, bit)
        }

        // DecoratedCustomViewStyle keeps the system header and small icon around the custom views.
        val builder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(customSmallView)
            .setCustomBigContentView(customLargeView)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()

        with(NotificationManagerCompat.from(this)) {
            when (appPreferences.token.isNullOrEmpty()) {
                // Same token and permission gate as the standard notification path.
                true -> cancelAll()
                else -> {
                    // notificationId is a unique int for each notification that you must define
                    if (ActivityCompat.checkSelfPermission(
                            applicationContext,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        notify(id, builder)
                    }
                }
            }
        }
    }

    @Suppress("ConstantConditionIf")
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // If the channel already exists, this call only updates its name and description, so
            // running it before every push leaves any importance the user has changed untouched.
            val name = getString(R.string.app_name)
            val descriptionText = ""
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    companion object {
        /**
         * Used only as the builder's target address when handleIntent repackages intent extras.
         */
        const val FIREBASE_MESSAGING_SERVICE = "Firebase Messaging Service"
        /**
         * Fallback notification id for order pushes that lack a numeric entity_id.
         */
        const val DEFAULT_NOTIFICATION_ID = 1337
        /**
         * Shared by channel creation and both notification builders; changing it creates a new
         * channel and leaves the old one with its user settings.
         */
        const val CHANNEL_ID = "yaposhka"
    }
}
