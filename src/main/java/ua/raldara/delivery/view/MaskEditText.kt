/*
 * Phone number input that starts with a fixed code prefix, caps its length at the mask length and
 * hands formatting to a MaskEditTextWatcher. init reads the mask, prefix, separator characters and
 * a selection flag from attributes. It then wires the watcher's callbacks back into validity and
 * cursor state and seeds the text with the prefix. onSelectionChanged keeps the cursor out of the
 * prefix, and getClearPhone strips separators for use outside the field.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet

import com.google.android.material.textfield.TextInputEditText

import ua.raldara.delivery.R
import ua.raldara.delivery.tools.MaskEditTextWatcher

class MaskEditText : TextInputEditText {
    private lateinit var defPhoneMask: String

    private lateinit var defPhoneCode: String
    private lateinit var defRegex: Regex
    private lateinit var watcher: MaskEditTextWatcher

    /**
     * Set only by the watcher's text change callback; this class never computes it itself.
     */
    var isValidPhone = false

    /**
     * When false, every selection change moves the cursor to the end of the text.
     */
    private var isCanChangeSelection = true

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    val maxLength: Int
        get() = defPhoneMask.length

    /**
     * True once the text is at least as long as the mask, which the length filter also makes the
     * upper bound.
     */
    val isCompleted: Boolean
        get() {
            val text = text
            return text != null && maxLength <= text.length
        }

    private fun init(attrs: AttributeSet? = null) {
        val ta =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.MaskEditText,
                /*defStyleAttr*/ 0,
                /*defStyleRes*/ 0
            )

        // Falls back to the default mask resource when the attribute is absent.
        defPhoneMask = ta?.getString(1)
            ?: context.getString(R.string.default_phone_mask)

        defPhoneCode = ta?.getString(3) ?: ""

        val filter = ta?.getString(2) ?: "- ()"

        // Builds a character class, so with the default filter each '-', space, '(' and ')' is
        // matched on its own; the leading '-' is literal.
        defRegex = Regex("[$filter]")

        isCanChangeSelection = ta?.getBoolean(0, true) ?: true

        ta?.recycle()

        watcher = MaskEditTextWatcher(defPhoneCode, defPhoneMask, defRegex).apply {
            onTextChangedAction = { valid ->
                this@MaskEditText.isValidPhone = valid
            }

            // Checks run in order: an absolute position wins, then an offset from the selection
            // end, then forward jumps to the end, and otherwise the cursor goes just past the
            // prefix; positions not below the text length are ignored.
            onMoveSelectionAction = { forward, currentSelection, movingOffset ->
                when {
                    currentSelection != null -> {
                        if (currentSelection < this@MaskEditText.length()) {
                            this@MaskEditText.setSelection(currentSelection)
                        }
                    }

                    movingOffset != null -> {
                        val offset = this@MaskEditText.selectionEnd + movingOffset
                        if (offset < this@MaskEditText.length()) {
                            this@MaskEditText.setSelection(offset)
                        }
                    }

                    forward -> {
                        this@MaskEditText.setSelection(this@MaskEditText.text?.length ?: 0)
                    }

                    else -> {
                        this@MaskEditText.setSelection(defPhoneCode.length)
                    }
                }
            }
        }

        filters = arrayOf(InputFilter.LengthFilter(defPhoneMask.length))

        // The prefix is set before the watcher is attached, so this first text does not reach its
        // callbacks.
        setText(defPhoneCode)
        addTextChangedListener(watcher)
    }

    fun setMaskedText(phone: String) {
        // Removes every match of the watcher's clearMask, then lets the watcher format the result.
        setText(phone.replace(MaskEditTextWatcher.clearMask, ""))
        watcher.preparePhone(text)
    }

    /**
     * With the default filter, "(12) 3-4" becomes "1234".
     */
    fun getClearPhone(): String = text.toString().replace(defRegex, "")

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        if (isCanChangeSelection) {
            try {
                if ((text?.length ?: 0) > 0) {
                    // A cursor at or inside the prefix is pushed to just after it, so with a
                    // three-character prefix any start from 0 to 3 becomes 3.
                    if (selStart <= defPhoneCode.length) {
                        setSelection(defPhoneCode.length)
                        return
                    }
                }
            } catch (e: IndexOutOfBoundsException) {
                // If a position is out of range for the current text, the selection is reported at
                // the end instead.
                super.onSelectionChanged(length(), length())
            }
        } else {
            setSelection(length())
        }
    }
}
