/*
 * Replaces the inner field with a phone-typed MaskEditText. setText, the clear phone and phone
 * validity all go through that field.
 */
package ua.raldara.delivery.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * A CustomEditText whose field is a MaskEditText; the mask attributes (met_*) of the layout apply
 * to it.
 */
class CustomPhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomEditText(context, attrs, defStyleAttr) {

    /**
     * The cast holds because createEditText here always returns a MaskEditText.
     */
    private val maskEditText get() = editText as MaskEditText

    override fun createEditText(attrs: AttributeSet?): TextInputEditText =
        (if (attrs == null) MaskEditText(editLayout.context) else MaskEditText(editLayout.context, attrs)).apply {
            // Built from the same attrs, the inner field would take this view's id. NO_ID prevents
            // two views from sharing it.
            id = NO_ID
            inputType = InputType.TYPE_CLASS_PHONE
        }

    /**
     * Null becomes an empty string before masking.
     */
    override fun setText(value: String?) = maskEditText.setMaskedText(value.orEmpty())

    fun getClearPhone(): String = maskEditText.getClearPhone()

    fun isValidPhone(): Boolean = maskEditText.isValidPhone
}
