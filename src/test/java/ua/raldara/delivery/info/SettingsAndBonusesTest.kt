/*
 * Robolectric tests for the bonus programme page and the settings screen. The bonus test waits for
 * the tier table, then checks the page texts and the first two tiers. The language test picks a
 * row, compares the rows' drawn pixels, and confirms that the app-wide locale and the stored code
 * follow the choice. The mailing test signs in, toggles the subscription through the confirm
 * button twice and reopens mailing each time to read the state back. The After method clears the
 * application locales so a language chosen here does not carry into later tests.
 */
package ua.raldara.delivery.info

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import ua.raldara.delivery.R
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.launch
import ua.raldara.delivery.presentation.ui.main.other.bonuses.BonusesInfoActivity
import ua.raldara.delivery.presentation.ui.main.other.settings.SettingsActivity
import ua.raldara.delivery.shownTexts

/** Bonus programme and settings: nothing in the app starts them, their manifest entries join them; each starts by its own intent. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsAndBonusesTest {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun deviceLocales() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    @Test
    fun bonusProgrammeShowsPercentTiersAndRules() {
        val page = launch(Intent(app, BonusesInfoActivity::class.java))
        // A bound holder at position 1 means the tier table has at least two rows laid out.
        settleUntil { page.requireViewById<RecyclerView>(R.id.bonusTable).findViewHolderForAdapterPosition(1) != null }
        val texts = shownTexts(page.window.decorView)
        assertTrue(texts.containsAll(listOf("3 місяці", "Coefficient: 1 бонус = 1 грн")))
        assertTrue(texts.any { it.startsWith("Бонуси нараховуються з кожного замовлення") })
        // The phone hint text must not be among the shown texts on this page.
        assertFalse(texts.contains(app.getString(R.string.bonuses_info_phone_hint)))
        val tiers = page.requireViewById<RecyclerView>(R.id.bonusTable)
        assertEquals(4, tiers.adapter!!.itemCount)
        // Each tier row shows two texts, a percent and an amount: row 0 gives 3% and 0, row 1
        // gives 5% and 3000.
        assertEquals(listOf("3%", "0", "5%", "3000"), shownTexts(tiers.row(0)) + shownTexts(tiers.row(1)))
    }

    @Test
    fun languagesShowEachLanguageAndChoiceSetsLocaleAndStoreCode() {
        val settings = launch(Intent(app, SettingsActivity::class.java))
        tap(settings.requireViewById(R.id.language))
        settle(500)
        val rows = settings.requireViewById<RecyclerView>(R.id.languages)
        // Three rows yield exactly three texts, so each row shows one language code, in the order
        // UA, US, RU.
        assertEquals(listOf("UA", "US", "RU"), (0..2).flatMap { shownTexts(rows.row(it)) })
        tap(rows.row(2))
        settle(100)
        // The chosen row alone is selected and drawn on its own background.
        assertEquals(listOf(2), (0..2).filter { rows.row(it).isSelected })
        // The colour is sampled from each row's drawn bitmap, so the chosen row must differ in
        // pixels, not just in its selected flag.
        assertTrue((0..1).all { backgroundColour(rows.row(it)) != backgroundColour(rows.row(2)) })
        tap(settings.requireViewById(R.id.confirm))
        // Confirming sets the app-wide locale and the stored code to the same language, ru for the
        // third row.
        assertEquals("ru", AppCompatDelegate.getApplicationLocales()[0]!!.language)
        assertEquals("ru", GlobalContext.get().get<AppPreferences>().storeCode)
    }

    /** The colour [row] is drawn in at its left edge, halfway down (its text's padding). */
    private fun backgroundColour(row: View) = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888)
        .also { row.draw(Canvas(it)) }.getPixel(4, row.height / 2)

    @Test
    fun mailingSendsOnlyChangesWithProfileEmail() {
        // Mailing reads the signed-in profile's subscription, so a customer session with a cart is
        // set up first.
        signIn(cartId = "seed-cart")
        val settings = launch(Intent(app, SettingsActivity::class.java))
        // Opens mailing and waits for the profile's subscription to show.
        fun mailing(subscribed: Boolean): CheckBox {
            tap(settings.requireViewById(R.id.mailing))
            // The checkbox is absent until mailing opens, hence findViewById with a safe call; the
            // wait ends once the box matches the expected state.
            settleUntil { settings.findViewById<CheckBox>(R.id.checkbox)?.isChecked == subscribed }
            return settings.requireViewById(R.id.checkbox)
        }
        val box = mailing(true)
        assertTrue(box.isChecked)
        // Confirming with nothing changed leaves the mailing page open, with its box still shown.
        tap(settings.requireViewById(R.id.confirm))
        settle(500)
        assertTrue(box.isShown)
        box.isChecked = false
        tap(settings.requireViewById(R.id.confirm))
        // After a change, confirming returns to the settings list, so the wait is for the mailing
        // row to show again.
        settleUntil { settings.findViewById<View>(R.id.mailing) != null }
        // Reopening reads the subscription again, so an unchecked box shows the change held.
        val off = mailing(false)
        assertFalse(off.isChecked)
        off.isChecked = true
        tap(settings.requireViewById(R.id.confirm))
        settleUntil { settings.findViewById<View>(R.id.mailing) != null }
        // The opposite change is made and read back the same way.
        assertTrue(mailing(true).isChecked)
    }
}
