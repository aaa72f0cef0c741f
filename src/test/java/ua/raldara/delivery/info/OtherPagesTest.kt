/*
 * Robolectric tests that open rows of the Other screen from a signed-in main activity and check
 * both what each page shows and which intent its taps start. Each test gets its page from otherRow
 * and, where a list fills after opening, waits on a condition about that list. It then taps views
 * and compares the data or action of the next activity started, read from the page's shadow. The
 * web-page test calls the WebView client's URL override directly with a request it builds, instead
 * of tapping a link inside the page.
 */
package ua.raldara.delivery.info

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ua.raldara.delivery.R
import ua.raldara.delivery.shownTexts

/** Other's information rows: contacts, about us, special offers and the in-app web page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OtherPagesTest {

    @Test
    fun contactsDialPhoneWriteEmailAndOpenLinks() {
        val contacts = otherRow(signedInMain(), R.id.callback)
        // The social links fill in after the page opens, so texts are read only once the adapter
        // holds its two rows; the phone and email texts are checked in the same read.
        settleUntil { contacts.requireViewById<RecyclerView>(R.id.supportSocialList).adapter?.itemCount == 2 }
        val texts = shownTexts(contacts.window.decorView)
        assertTrue(texts.containsAll(listOf("+380800300123", "hello@delivery.example", "Instagram", "Telegram", "Viber")))
        tap(contacts.requireViewById(R.id.btnCall))
        // Robolectric's nextStartedActivity removes the intent it returns, so each tap below is
        // checked against its own intent, in tap order.
        assertEquals(Uri.parse("tel:+380800300123"), shadowOf(contacts).nextStartedActivity.data)
        tap(contacts.requireViewById(R.id.emailContainer))
        // Only the action is compared; the address the email intent carries is not checked.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(contacts).nextStartedActivity.action)
        tap(contacts.requireViewById<RecyclerView>(R.id.supportSocialList).row(0))
        assertEquals(Uri.parse("https://t.me/delivery_example_bot"), shadowOf(contacts).nextStartedActivity.data)
    }

    @Test
    fun contactsLinkWithoutItsAppShowsErrorToast() {
        val contacts = otherRow(signedInMain(), R.id.callback)
        settleUntil { contacts.requireViewById<RecyclerView>(R.id.supportSocialList).adapter?.itemCount == 2 }
        // With activity checking on, the shadow application throws when no activity resolves an
        // intent, so the second link fails to start as if no app could open it, and a toast is
        // expected instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        tap(contacts.requireViewById<RecyclerView>(R.id.supportSocialList).row(1))
        // The toast has its own view, so the message is read from that view's title TextView, not
        // from the toast's plain text.
        val toast = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.title)
        assertEquals(contacts.getString(R.string.app_not_installed), toast.text.toString())
    }

    @Test
    fun aboutUsShowsVersionOpensItsCmsPageAndListsSocialLinks() {
        val about = otherRow(signedInMain(), R.id.aboutUs)
        assertTrue(shownTexts(about.window.decorView).contains("Version 8.12.0"))
        tap(about.requireViewById(R.id.vacancies))
        assertEquals(Uri.parse("https://shop.example/en/about-us?type=mobile"), shadowOf(about).nextStartedActivity.data)
        val links = about.requireViewById<RecyclerView>(R.id.socialList)
        // This list also fills after the page opens; three links are expected before reading texts
        // or tapping a row.
        settleUntil { links.adapter?.itemCount == 3 }
        assertTrue(shownTexts(links).containsAll(listOf("Telegram", "Viber", "Instagram")))
        // containsAll ignores order, so which link sits at position 2 is fixed only by the URL
        // compared next.
        tap(links.row(2))
        assertEquals(Uri.parse("https://instagram.com/delivery.example"), shadowOf(about).nextStartedActivity.data)
    }

    @Test
    fun specialOffersListPostsAndOpenOneInWebView() {
        val posts = otherRow(signedInMain(), R.id.discount)
        // A bound holder at position 1 means at least two posts are laid out, which the second
        // post's title in the texts below needs.
        settleUntil { posts.requireViewById<RecyclerView>(R.id.blogs).findViewHolderForAdapterPosition(1) != null }
        // Post texts are trimmed before comparing, so surrounding whitespace in the rows does not
        // break the match.
        val texts = shownTexts(posts.window.decorView).map { it.trim() }
        assertTrue(texts.containsAll(listOf("01.05.2025", "Сети зі знижкою 20%", "До неділі всі сети на 20% дешевше.", "Другий рол у подарунок")))
        // The read button sits inside the first post's row; after it, the web view is looked up in
        // the same activity and must have loaded that post's page.
        tap(posts.requireViewById<RecyclerView>(R.id.blogs).row(0).findViewById(R.id.btnRead))
        settle(500)
        val web = posts.requireViewById<WebView>(R.id.webView)
        assertEquals("https://shop.example/blog/sets-20?type=mobile", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun webPageOfOtherRowLoadsByUrlKeyAndDialsTelLink() {
        val page = otherRow(signedInMain(), R.id.deliveryCondition)
        val web = page.requireViewById<WebView>(R.id.webView)
        // The expected URL holds the locale and region path segments and the type=mobile query.
        assertEquals("https://shop.example/en/kyiv/shipping-and-payment?type=mobile", shadowOf(web).lastLoadedUrl)
        // Every method of WebResourceRequest is implemented so the client can be called directly;
        // the tel: URL is the part under test.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("tel:0800300123")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client takes the link itself rather than letting the WebView load it; a
        // dial intent for the same number must follow.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
        val dial = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:0800300123"), dial.action to dial.data)
    }
}
