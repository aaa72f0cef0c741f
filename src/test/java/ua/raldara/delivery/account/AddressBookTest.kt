/*
 * Exercises the address book that signed-in seed customer 2 opens from the Other tab. openBook
 * restarts the backend, starts AddressActivity for a result and waits until the list, the default
 * card and the shared state's selected city are all ready. Rows are read by scrolling each into
 * view and collecting its shown texts, and typed fields count as taken once the view model's
 * AddressBookState holds them, not after a fixed time. The new and edit forms open in the same
 * activity, so views are found by id among the shown ones only.
 */
package ua.raldara.delivery.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.raldara.delivery.R
import ua.raldara.delivery.info.restartBackend
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressActivity
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressBookState
import ua.raldara.delivery.presentation.ui.main.other.restaurants.OnMapRestaurantsActivity
import ua.raldara.delivery.settle
import ua.raldara.delivery.shownTexts
import ua.raldara.delivery.tools.FullScreenProgressDialog
import ua.raldara.delivery.view.CustomPhoneEditText

/** Jobs 40-41: the address book from the Other tab's row (the seed's customer 2, three addresses), new and edited addresses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressBookTest {

    /**
     * Set by openBook, which every test calls first.
     */
    private lateinit var book: Activity

    private fun openBook() {
        // Each test expects the seed's rows, so the backend restarts before signing in.
        restartBackend()
        signIn(2)
        val main = otherTab()
        // The greeting shows the profile has loaded before the address book row is tapped.
        waitFor("the customer's name") { shows(main, "Hello, ") }
        tap(main.requireViewById(R.id.addressBook))
        // The book is started for a result, and the helper builds it from the recorded intent.
        book = startedForResult(main, AddressActivity::class.java)
        // Ready means two rows beside the default card, the card shown and a city selected in the
        // state.
        waitFor("the address book") { rows().size == 2 && defaultCard().isShown && addressBookState(book).selectedCity != null }
    }

    private fun list() = book.requireViewById<RecyclerView>(R.id.additionAddresses)

    /** The list's row [p], scrolled into view (the screen shows about one at a time); null once the list is shorter. */
    private fun row(p: Int): View? {
        // Each poll scrolls to p and ends once its view holder is bound, or at once when p is past
        // the adapter's end, so row returns null then.
        waitFor("row $p") {
            list().scrollToPosition(p)
            list().findViewHolderForAdapterPosition(p) != null || p >= list().adapter!!.itemCount
        }
        return list().findViewHolderForAdapterPosition(p)?.itemView
    }
    /**
     * Each row's shown texts in adapter order; rows that give no view are dropped by mapNotNull.
     */
    private fun rows() = (0 until (list().adapter?.itemCount ?: 0)).mapNotNull { row(it)?.let(::shownTexts) }
    /**
     * indexOfFirst gives -1 when no row holds the text, and row(-1) never finds a holder, so the
     * wait fails with "row -1".
     */
    private fun row(text: String) = row(rows().indexOfFirst { r -> r.any { text in it } })!!
    private fun defaultCard() = book.requireViewById<View>(R.id.defaultAddressCard)
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** [text] typed into [field], once the field's 1 s typing pause has passed and [taken] sees it in the screens' shared state. */
    private fun type(field: EditText, text: String, taken: (AddressBookState) -> Boolean) {
        // The wait reads the state, so a slow typing pause only delays the step instead of failing
        // it.
        field.setText(text)
        waitFor("\"$text\" taken") { taken(addressBookState(book)) }
    }

    @Test
    fun defaultFirstThenMadeDefaultAndDeleted() {
        openBook()
        screenshot(book, "address-book")
        // The seed's default is Дім, its entrance and apartment appended after the street.
        assertEquals("Дім", defaultCard().text(R.id.deliveryMethod))
        assertEquals("Київ, вулиця Велика Васильківська, 100, Entrance 2, Apartment 7", defaultCard().text(R.id.deliveryAddress))
        // The row's selected control makes Робота the default, so Дім moves into the list.
        tap(row("Робота").requireViewById(R.id.selected))
        waitFor("Робота as the default") { defaultCard().text(R.id.deliveryMethod) == "Робота" && rows().any { "Дім" in it } }
        // The extra settle gives the change's later updates time to finish before the dialog
        // check.
        settle(book, 1000)
        assertTrue("no progress dialog left", book.fragments().filterIsInstance<FullScreenProgressDialog>().none { it.isDialogVisible() })
        tap(row("Ресторан на Хрещатику").requireViewById(R.id.delete))
        waitFor("the pick-up address gone") { rows().size == 1 }
        screenshot(book, "address-book-changed")
        // After the swap and the delete, Дім is the only row and its first text is its name.
        assertEquals("Дім", rows().single().first())
    }

    @Test
    fun newAddressShowsItsMissingAddressThenPhoneErrorThenIsSavedAndListed() {
        openBook()
        tap(book.requireViewById(R.id.addNewAddress))
        // The form is ready once its save button shows and its city is filled with Київ.
        waitFor("the new address form") { book.shown<View>(R.id.saveButton) != null && book.shown<TextView>(R.id.city)?.text.toString() == "Київ" }
        // Saving the empty form shows the address error first.
        tap(book.shown(R.id.saveButton)!!)
        waitFor("the address error") { shows(book, "Choose an address") }
        screenshot(book, "address-new-error")

        tap(book.shown(R.id.deliveryAddress)!!)
        // The search lives in a dialog fragment's own window, so dialogWith looks there and not in
        // the activity's decor view.
        waitFor("the address search") { book.dialogWith(R.id.search) != null }
        book.dialogWith(R.id.search)!!.requireViewById<EditText>(R.id.search).setText("Майдан")
        // Exactly one suggestion is expected for "Майдан"; childCount counts the laid-out rows.
        waitFor("a suggestion") { book.dialogWith(R.id.searchResult)?.requireViewById<RecyclerView>(R.id.searchResult)?.childCount == 1 }
        tap(book.dialogWith(R.id.searchResult)!!.requireViewById<RecyclerView>(R.id.searchResult).getChildAt(0))
        waitFor("the address chosen") { book.shown<TextView>(R.id.deliveryAddress)?.text.toString() == "Майдан Незалежності, 1" }
        // The apartment is checked in selectedAddress, which the form updates after its typing
        // pause.
        type(book.shown(R.id.apt)!!, "41") { it.selectedAddress?.apt == "41" }
        tap(book.shown(R.id.saveButton)!!)
        // With an address chosen, saving again leaves the phone error alone.
        waitFor("the phone error alone") { !shows(book, "Choose an address") && shows(book, "Incorrect phone number") }

        // phone turns non-null in the state once the typed number is taken.
        type(book.shown<CustomPhoneEditText>(R.id.phone)!!.editText, "0671110022") { it.phone != null }
        screenshot(book, "address-new")
        tap(book.shown(R.id.saveButton)!!)
        // Three rows means the new address joined the two others.
        waitFor("the new address listed") { book.findViewById<View>(R.id.defaultAddressCard)?.isShown == true && rows().size == 3 }
        // The rows form the failure message, showing what was listed instead.
        assertTrue(rows().toString(), rows().any { r -> r.any { "Майдан Незалежності, 1, Apartment 41" in it } })
    }

    @Test
    fun newPickupAddressTakesItsPointFromTheRestaurantsMapAndIsListed() {
        openBook()
        tap(book.requireViewById(R.id.addNewAddress))
        waitFor("the new address form") { book.shown<TabLayout>(R.id.deliveryTabs) != null }
        // Tab 1 switches the form to pickup, so the address tap opens the restaurants map instead
        // of the search.
        tap(book.shown<TabLayout>(R.id.deliveryTabs)!!.getTabAt(1)!!.view)
        waitFor("the pickup tab") { shows(book, "Pickup point") }
        tap(book.shown(R.id.deliveryAddress)!!)

        // startedForResult waits for the map activity, passing other requests, and builds it from
        // the recorded intent.
        val points = startedForResult(book, OnMapRestaurantsActivity::class.java)
        // The result button enables once the points have loaded.
        waitFor("the points") { points.requireViewById<View>(R.id.resultButton).isEnabled }
        // Page 1 picks the second point without animation.
        points.requireViewById<ViewPager2>(R.id.restaurantShortInfoViewPager).setCurrentItem(1, false)
        tap(points.requireViewById(R.id.resultButton))
        // handBack passes the map's result code and intent to the book under the recorded request.
        handBack(book, points)
        waitFor("the point chosen") { book.shown<TextView>(R.id.deliveryAddress)?.text.toString() == "Ресторан на Позняках" }
        type(book.shown<CustomPhoneEditText>(R.id.phone)!!.editText, "0671110022") { it.phone != null }
        tap(book.shown(R.id.saveButton)!!)
        waitFor("the book again") { book.findViewById<View>(R.id.defaultAddressCard)?.isShown == true && rows().size == 3 }
        // The settle lets the list finish updating before its texts are read.
        settle(book, 500)
        assertTrue(rows().toString(), rows().any { r -> r.any { "Ресторан на Позняках" in it } })
    }

    @Test
    fun defaultAddressEditedInItsFormAndSaved() {
        openBook()
        tap(defaultCard().requireViewById(R.id.edit))
        // The form opens filled from the default address; apartment 7 shows it has loaded.
        waitFor("the default address in its form") { book.shown<EditText>(R.id.apt)?.text.toString() == "7" }
        // 7 becomes 8, so the card's text must end with "Apartment 8".
        type(book.shown(R.id.apt)!!, "8") { it.selectedAddress?.apt == "8" }
        tap(book.shown(R.id.saveButton)!!)
        // No save button shown and the card's new text together show the save returned to the
        // book.
        waitFor("the book with the change") {
            book.findViewById<View>(R.id.defaultAddressCard)?.isShown == true && book.shown<View>(R.id.saveButton) == null &&
                defaultCard().text(R.id.deliveryAddress) == "Київ, вулиця Велика Васильківська, 100, Entrance 2, Apartment 8"
        }
        // Later states don't move to the form again.
        settle(book, 2000)
        // Two rows still means the edit changed the default rather than adding an address.
        assertTrue(book.shown<View>(R.id.saveButton) == null && rows().size == 2)
    }
}
