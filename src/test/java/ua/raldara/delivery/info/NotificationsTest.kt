/*
 * Covers the notifications screen that the home bell opens: the seed's three notifications, unread
 * markers cleared once shown, and details whose phone numbers become clickable dial links. Viewing
 * changes read state in the backend, so the backend is reseeded after each test. A second customer
 * with an empty inbox must see the empty text. An intent carrying a notification's external id
 * must open that notification's details, with the list behind it in the same activity.
 */
package ua.raldara.delivery.info

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ua.raldara.delivery.R
import ua.raldara.delivery.launch
import ua.raldara.delivery.presentation.ui.notifications.NotificationsActivity
import ua.raldara.delivery.shownTexts

/** The home bell's notifications: the list, marked read as shown, and a notification's details. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NotificationsTest {

    /**
     * Marking read changes the backend's store; a fresh seed keeps the next test's unread states
     * as the seed defines them.
     */
    @After
    fun seedAgain() = restartBackend()

    /**
     * Visibility of a row's new-item indicator; GONE means read.
     */
    private fun RecyclerView.isNew(position: Int) = row(position).requireViewById<View>(R.id.isNew).visibility

    @Test
    fun listMarksShownAsReadAndDetailsLinkPhones() {
        val main = signedInMain()
        tap(main.requireViewById(R.id.notifications))
        val list = started(main).requireViewById<RecyclerView>(R.id.notifications)
        // Waits for all three seed notifications to load before checking their titles.
        settleUntil { list.adapter!!.itemCount == 3 }
        assertTrue(shownTexts(list).containsAll(listOf("Рол тижня", "Замовлення доставлено")))
        // Gives the marking-read requests time to reach the backend before the screen is opened
        // again.
        settle(2000)
        // A second, new screen loads from the backend again, so GONE markers there prove the read
        // state was stored, not just drawn.
        tap(main.requireViewById(R.id.notifications))
        val screen = started(main)
        val again = screen.requireViewById<RecyclerView>(R.id.notifications)
        // Row 2 must also be bound, since isNew(2) reads its view holder.
        settleUntil { again.adapter!!.itemCount == 3 && again.findViewHolderForAdapterPosition(2) != null }
        assertEquals(View.GONE, again.isNew(0))
        // The last visible row (the third, unread in the seed) is marked too.
        assertEquals(View.GONE, again.isNew(2))

        // Tapping a row shows its details inside the same activity; content is read from this
        // screen.
        tap(again.row(2))
        settleUntil { screen.findViewById<TextView>(R.id.content)?.text?.isNotEmpty() == true }
        val content = screen.requireViewById<TextView>(R.id.content)
        val text = content.text as Spanned
        val phones = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Exactly two ClickableSpans, in text order, each covering one phone number.
        assertEquals(listOf("0800300123", "+380441234501"), phones.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // Clicking the first span must start an activity whose data is a tel: URI for that number.
        phones[0].onClick(content)
        assertEquals("tel:0800300123", shadowOf(screen).nextStartedActivity.data.toString())
    }

    @Test
    fun emptyInboxSaysSo() {
        // Customer 2 in the seed has no notifications; the list is launched directly rather than
        // through the bell.
        signIn().apply { token = "seed-token-customer-2"; secret = "seed-secret-customer-2" }
        val list = launch(NotificationsActivity.newIntent(RuntimeEnvironment.getApplication()))
        // Compared against the string resource, so the check follows whatever that text is.
        val words = list.getString(R.string.notifications_empty_text)
        settleUntil { shownTexts(list.window.decorView).contains(words) }
        assertTrue(shownTexts(list.window.decorView).contains(words))
    }

    @Test
    fun pushWithExternalIdOpensItsDetails() {
        signIn()
        // The intent a push with external_id opens (above MainActivity).
        val details = launch(NotificationsActivity.newIntent(RuntimeEnvironment.getApplication(), "5f1c2a10-0001-4c1e-9a11-000000000001"))
        settleUntil { shownTexts(details.window.decorView).contains("Рол тижня") }
        assertTrue(shownTexts(details.window.decorView).containsAll(listOf("Рол тижня", "Філадельфія -15% до неділі.")))
        // Back in the list, the notification tapped there is the one shown.
        (details as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val list = details.requireViewById<RecyclerView>(R.id.notifications)
        settleUntil { list.findViewHolderForAdapterPosition(1) != null }
        tap(list.row(1))
        // Row 1 is a different notification, so its content replacing the first one shows the
        // tapped row drives the details.
        settleUntil { details.findViewById<TextView>(R.id.content)?.text?.toString() == "Смачного! Оцініть доставку." }
        assertEquals("Смачного! Оцініть доставку.", details.requireViewById<TextView>(R.id.content).text.toString())
    }
}
