/*
 * Drives the map address picker under Robolectric, starting from the address book's new-address
 * form. openPicker signs in, walks from the Other tab into the form and taps the form's map icon,
 * then waits until the picker has geocoded its starting point and enabled apply. One test pans the
 * map out of the delivery zones and searches twice through the picker's search dialog, first a
 * street with no house number and then a full address, before applying. The other test opens
 * manual entry, types a street, house and courier comment, and applies. In both tests the picker's
 * result reaches the form only after handBack, so handBack must follow the picker's apply.
 */
package ua.raldara.delivery.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.ui.main.locationPicker.LocationPickerActivity
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressActivity
import ua.raldara.delivery.settle
import ua.raldara.delivery.shownTexts

/** Job 38: the map address picker from the address edit's map icon (the seed's customer 1, a new address), its pick (searched or entered by hand) handed back to the form. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationPickerTest {

    /**
     * Reads a view's text as a String by its id; requireViewById throws when the id is absent, so
     * a missing view fails the test instead of yielding an empty string.
     */
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** The picker's search dialog: [query] typed, its one suggestion tapped. */
    private fun pick(picker: Activity, query: String) {
        // A null from dialogWith here means the search dialog is not open, and the !! fails the
        // test at once.
        picker.dialogWith(R.id.search)!!.requireViewById<EditText>(R.id.search).setText(query)
        // This is a local function rather than a value, so each poll looks the results list up
        // again; the safe call covers a results dialog that is not shown yet.
        fun results() = picker.dialogWith(R.id.searchResult)?.requireViewById<RecyclerView>(R.id.searchResult)
        // The wait needs exactly one row whose texts contain the query, so a list still showing an
        // earlier query's suggestion is never tapped.
        waitFor("the suggestion for $query") { results()?.childCount == 1 && shownTexts(results()!!).any { query in it } }
        tap(results()!!.getChildAt(0))
    }

    /** The address book's new address form (its [Pair.first]) and the picker its map icon opens, at the region centre's address. */
    private fun openPicker(): Pair<Activity, Activity> {
        signIn(1)
        val main = otherTab()
        waitFor("the customer's name") { shows(main, "Hello, ") }
        tap(main.requireViewById(R.id.addressBook))
        val book = startedForResult(main, AddressActivity::class.java)
        // Both the default address card and a selected city must be present before adding, so the
        // new form opens on a fully loaded book.
        waitFor("the address book") { book.requireViewById<View>(R.id.defaultAddressCard).isShown && addressBookState(book).selectedCity != null }
        tap(book.requireViewById(R.id.addNewAddress))
        waitFor("the new address form") { book.shown<View>(R.id.deliveryAddressLayout) != null }
        // The map icon is the Material text field's end icon, found by the library's own id inside
        // the address layout.
        tap(book.shown<View>(R.id.deliveryAddressLayout)!!.requireViewById(com.google.android.material.R.id.text_input_end_icon))

        // The picker is started for a result, and that result is what handBack later passes to the
        // book.
        val picker = startedForResult(book, LocationPickerActivity::class.java)
        waitFor("the region centre's address") {
            // The wait covers both the resolved address and an enabled apply button, since either
            // can come first.
            picker.text(R.id.addressDetail) == "Майдан Незалежності, 1" && picker.requireViewById<View>(R.id.apply).isEnabled
        }
        return book to picker
    }

    @Test
    fun centreIsGeocodedAndTheSearchWantsAHouseNumber() {
        val (book, picker) = openPicker()
        val apply = picker.requireViewById<View>(R.id.apply)
        screenshot(picker, "picker")

        // A pan west out of the zones, then a search for a point inside one. The pan comes after the picker's first
        // geo check (600 ms), so the map's listener reports it.
        settle(picker, 1000)
        // The map is panned with scrollBy on its view, which the picker treats as a camera move;
        // the error title and the disabled apply are then both checked.
        picker.requireViewById<View>(R.id.map).scrollBy(-12000, 0)
        waitFor("no delivery off the zones") { picker.text(R.id.errorTitle) == "We do not deliver to this address" && !apply.isEnabled }
        // Tapping the address field opens the search dialog rather than editing the text in place.
        tap(picker.requireViewById(R.id.addressLayout))
        waitFor("the search") { picker.dialogWith(R.id.search) != null }
        pick(picker, "Саксаганського")
        // A street without a house number keeps the search dialog open and shows an info dialog,
        // which is why the next pick can still find the search field.
        waitFor("the no-house error") { picker.dialogWith(R.id.info)?.let { shownTexts(it).contains("Add a house number") } == true }
        screenshot(picker.dialogWith(R.id.info)!!, "picker-search-no-house")
        pick(picker, "Хрещатик, 22")
        waitFor("the address on the map, in a zone") {
            // The detail shows the geocoded form with its 'вулиця' prefix, which the typed query
            // lacks, so the comparison uses that form.
            picker.dialogWith(R.id.search) == null && picker.text(R.id.addressDetail) == "вулиця Хрещатик, 22" &&
                picker.text(R.id.errorTitle) != "We do not deliver to this address" && apply.isEnabled
        }
        tap(apply)
        // Robolectric does not route activity results by itself, so the picker's result is handed
        // to the book explicitly.
        handBack(book, picker)
        waitFor("the address in the form") { book.shown<TextView>(R.id.deliveryAddress)?.text.toString() == "вулиця Хрещатик, 22" }
    }

    @Test
    fun anAddressEnteredByHandIsHandedBack() {
        val (book, picker) = openPicker()
        // Manual entry is offered through the error area's button even at the starting address,
        // where apply was already enabled.
        waitFor("the manual entry offer") { picker.shown<TextView>(R.id.errorBtn)?.text.toString() == "Enter the address manually" }
        tap(picker.requireViewById(R.id.errorBtn))
        waitFor("the manual entry") { picker.dialogWith(R.id.manualStreet) != null }
        val dialog = picker.dialogWith(R.id.manualStreet)!!
        val street = dialog.requireViewById<EditText>(R.id.manualStreet)
        val house = dialog.requireViewById<EditText>(R.id.manualHouse)
        val apply = dialog.requireViewById<View>(R.id.apply)
        // The manual dialog arrives filled in from the geocoded starting point, split into street
        // and house.
        assertEquals("Майдан Незалежності" to "1", street.text.toString() to house.text.toString())

        // An empty house keeps apply off; the dialog shows no message for it.
        house.setText("")
        assertFalse(apply.isEnabled)
        street.setText("вулиця Велика Васильківська")
        house.setText("100")
        // The courier comment is optional; apply is checked only after both street and house hold
        // text again.
        dialog.requireViewById<EditText>(R.id.courierComment).setText("Вхід з двору")
        assertTrue(apply.isEnabled)
        screenshot(dialog, "picker-manual")
        tap(apply)
        // The manual dialog's apply finishes the picker directly, with no tap on the picker's own
        // apply.
        waitFor("the picker closed with the address") { picker.isFinishing }
        handBack(book, picker)
        waitFor("the address and comment in the form") {
            // The form joins street and house with ", " and puts the courier comment in its own
            // field.
            book.shown<TextView>(R.id.deliveryAddress)?.text.toString() == "вулиця Велика Васильківська, 100" &&
                book.shown<TextView>(R.id.comment)?.text.toString() == "Вхід з двору"
        }
        screenshot(book, "picker-manual-form")
    }
}
