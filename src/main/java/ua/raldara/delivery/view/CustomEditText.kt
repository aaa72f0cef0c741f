/*
 * Builds a TextInputLayout holding a TextInputEditText inside this FrameLayout. Text, hint, error,
 * enabled state, focus listener and focus requests are forwarded to those two views. Subclasses
 * supply their own edit text through createEditText, which runs during construction. hint reads
 * and writes the layout's floating hint while it is enabled, and the edit text's own hint once
 * hideHint has turned it off.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A TextInputLayout with its edit text; the text, hint and error go to them.
 */
open class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This must be declared before editText, because createEditText uses editLayout's context and
     * property initialisers run in order.
     */
    val editLayout = TextInputLayout(context)

    /**
     * createEditText runs inside this constructor, before a subclass's own properties are
     * initialised. Overrides may therefore only use the attrs argument and editLayout.
     */
    @Suppress("LeakingThis")
    val editText: TextInputEditText = createEditText(attrs)

    /**
     * Returns an empty string, never null, when the field has no text.
     */
    val text: String get() = editText.text?.toString().orEmpty()

    var hint: CharSequence?
        get() = if (editLayout.isHintEnabled) editLayout.hint else editText.hint
        set(value) {
            if (editLayout.isHintEnabled) editLayout.hint = value else editText.hint = value
        }

    var error: String?
        get() = editLayout.error?.toString()
        set(value) {
            editLayout.error = value
        }

    init {
        // The edit text goes inside the TextInputLayout so that the layout can drive its floating
        // hint and error.
        editLayout.addView(editText, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(editLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    protected open fun createEditText(attrs: AttributeSet?): TextInputEditText = TextInputEditText(editLayout.context)

    open fun setText(value: String?) = editText.setText(value)

    fun removeError(isDisableError: Boolean = false) {
        editLayout.error = null
        // With isDisableError the error row is switched off as well, so it stops reserving space.
        if (isDisableError) editLayout.isErrorEnabled = false
    }

    /** The hint moves into the field as a placeholder and no longer floats. */
    fun hideHint() {
        // The hint is read before the layout hint is disabled, because the getter changes its
        // source once isHintEnabled is false.
        val current = hint
        editLayout.isHintEnabled = false
        editText.hint = current
    }

    fun setNameInputType() {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
    }

    fun setEmailInputType() {
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editLayout.isEnabled = enabled
        editText.isEnabled = enabled
    }

    /**
     * Focus listeners and focus requests go to the inner edit text, since it, not this frame,
     * takes focus.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) = editText.setOnFocusChangeListener(l)

    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        editText.requestFocus(direction, previouslyFocusedRect)
}
