package ua.raldara.delivery.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.ui.main.other.addressBook.AddressActivity
import ua.raldara.delivery.view.CustomPhoneEditText

/** Job 41: the address book from the Other tab's row; an address edited and saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddressBookTest {

    private lateinit var book: Activity

    private fun openBook() {
        signIn(2)
        val main = otherTab()
        waitFor("the customer's name") { shows(main, "Hello, ") }
        tap(main.requireViewById(R.id.addressBook))
        book = startedForResult(main, AddressActivity::class.java)
        waitFor("the address book") { list().childCount > 0 && defaultCard().isShown }
    }

    private fun list() = book.requireViewById<RecyclerView>(R.id.additionAddresses)
    private fun defaultCard() = book.requireViewById<View>(R.id.defaultAddressCard)
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    @Test
    fun editedAddressIsSavedAndListedAndANewEmptyOneShowsItsError() {
        openBook()
        tap(book.requireViewById(R.id.addNewAddress))
        waitFor("the new address form") { book.shown<View>(R.id.saveButton) != null }
        tap(book.shown(R.id.saveButton)!!)
        waitFor("the address error") { shows(book, "Choose an address") }
        screenshot(book, "address-new-error")
        (book as ComponentActivity).onBackPressedDispatcher.onBackPressed()

        waitFor("the address book again") { book.findViewById<View>(R.id.defaultAddressCard)?.isShown == true }
        tap(defaultCard().requireViewById(R.id.edit))
        waitFor("the address form") { book.shown<EditText>(R.id.apt) != null }
        waitFor("the address's phone without its country code") {
            book.shown<CustomPhoneEditText>(R.id.phone)?.editText?.text?.filter(Char::isDigit).toString() == "0671110022"
        }
        book.shown<EditText>(R.id.apt)!!.setText("41")
        book.shown<EditText>(R.id.entrance)!!.setText("3")
        settle()
        screenshot(book, "address-edit")
        tap(book.shown(R.id.saveButton)!!)
        waitFor("the edited address listed") { book.findViewById<View>(R.id.defaultAddressCard)?.isShown == true &&
            "Entrance 3, Apartment 41" in defaultCard().text(R.id.deliveryAddress) }
    }
}
