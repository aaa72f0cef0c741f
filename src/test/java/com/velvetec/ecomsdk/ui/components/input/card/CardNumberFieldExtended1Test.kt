/*
 * Robolectric test that renders CardNumberFieldExtended1 in a Compose column above a focusable
 * box, then drives the field through its semantics tree. Edits go through the SetText action, the
 * display is read from EditableText, and messages are read from Text nodes. After each step the
 * main looper is idled for a second, so recomposition and pending work finish before the
 * assertions. completions counts onComplete calls.
 */
package com.velvetec.ecomsdk.ui.components.input.card

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.velvetec.ecomsdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CardNumberFieldExtended1Test {
    /**
     * JUnit builds a new instance for every test, so each test gets a fresh activity and counter.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val focusRequester = FocusRequester()
    private val nextField = FocusRequester()
    private var completions = 0

    init {
        activity.setContent {
            Column {
                CardNumberFieldExtended1(
                    focusRequester = focusRequester,
                    onValueChange = {},
                    onComplete = { completions++ },
                    onCardScanned = {},
                )
                // The form's next field, which takes focus from the card number.
                Box(Modifier.focusRequester(nextField).focusable())
            }
        }
        // Lets the first composition finish before any test looks for nodes.
        settle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * Searches the view tree depth-first for the first view that is a Compose root.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // The unmerged tree is walked so that the field and its error text appear as separate
        // nodes.
        walk(activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    /**
     * The card field is taken to be the first node that accepts SetText.
     */
    private fun field() = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }

    private fun edit(text: String) {
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle()
    }

    // Types like a keyboard: one more character per edit.
    private fun type(number: String) = (1..number.length).forEach { edit(number.take(it)) }

    private fun shown() = field().config[SemanticsProperties.EditableText].text

    /**
     * Collects every Text value on screen, which is where the error message is searched for.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun amexNumberIsGroupedAsAmexCappedAtFifteenDigitsAndCompletes() {
        // Fifteen digits typed one at a time appear in 4-6-5 groups and fire onComplete at least
        // once.
        type("378282246310005")
        assertEquals("3782 822463 10005", shown())
        assertTrue(completions > 0)

        // A sixteenth digit is not taken, so the display stays as it was.
        edit("3782822463100051")
        assertEquals("3782 822463 10005", shown())
    }

    @Test
    fun numberFailingLuhnShowsErrorOnlyAfterFocusLeaves() {
        // The field must hold focus first, so that moving focus away later counts as leaving it.
        activity.runOnUiThread { focusRequester.requestFocus() }
        settle()
        // Sixteen digits appear in 4-4-4-4 groups but fail the Luhn check named in the test.
        // Because of that, onComplete never fires and no error shows while the field has focus.
        type("4111111111111112")
        assertEquals("4111 1111 1111 1112", shown())
        assertEquals(0, completions)
        val error = activity.getString(R.string.card_number_invalid)
        assertFalse(error in texts())

        // Once focus moves to the box, the invalid-number text appears.
        activity.runOnUiThread { nextField.requestFocus() }
        settle()
        assertTrue(error in texts())
    }
}
