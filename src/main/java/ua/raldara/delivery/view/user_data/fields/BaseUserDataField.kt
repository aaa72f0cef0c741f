/*
 * Wraps an inflated row holding a CustomEditText and an uneditable text row, with one of the two
 * shown at a time. setValue writes both, so either shows the same value, and errors live on the
 * CustomEditText. After onAttach, each text change calls the listener from
 * setOnValueChangedListener first, then onValueChangedListener. The value, isEditable and isError
 * properties forward to the overridden methods, and their JvmName accessors avoid clashing with
 * those methods on the JVM.
 */
package ua.raldara.delivery.view.user_data.fields

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import ua.raldara.delivery.databinding.UserDataInputFieldBinding

/**
 * A form field over a CustomEditText, with a plain text row shown instead when it is not editable.
 */
abstract class BaseUserDataField(
    protected val parent: ViewGroup,
    hint: String,
    emptyStateErrorText: String
) : UserDataField(emptyStateErrorText) {

    /**
     * The binding is lazy, so the row is inflated at first use. Subclasses can override
     * initViewBinding to inflate another layout.
     */
    override val binding: BaseUserDataFieldBinding by lazy { initViewBinding() }

    private var valueChangedListener: (() -> Unit)? = null

    @set:JvmName("onValueChangedListenerSet")
    var onValueChangedListener: (() -> Unit)? = null

    var value: String
        @JvmName("valueGet") get() = getValue()
        @JvmName("valueSet") set(value) = setValue(value)

    var isEditable: Boolean
        @JvmName("isEditableGet") get() = isEditable()
        @JvmName("isEditableSet") set(value) = setEditable(value)

    val isError: Boolean @JvmName("isErrorGet") get() = isError()

    /** Only the input is enabled or disabled; the edit row stays shown. */
    var isSimplyEditable: Boolean
        get() = binding.fieldEt.isEnabled
        set(value) {
            binding.fieldEt.isEnabled = value
        }

    init {
        hintText = hint
    }

    protected open fun initViewBinding(): BaseUserDataFieldBinding {
        val source = UserDataInputFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseUserDataFieldBinding(source, source.fieldEt, source.uneditableLayout)
    }

    override fun onAttach() {
        super.onAttach()
        binding.fieldEt.editText.doAfterTextChanged {
            valueChangedListener?.invoke()
            onValueChangedListener?.invoke()
        }
    }

    override fun onRemove(clear: Boolean) {
        // With clear set, both rows are emptied. The error is removed either way.
        if (clear) setValue(null)
        setError(false)
    }

    override fun applyHint(value: String?) {
        binding.fieldEt.hint = value
        binding.uneditableLayout.root.contentDescription = value
    }

    override fun setEditable(isEditable: Boolean) {
        // Exactly one of the two rows is visible at any time.
        binding.fieldEt.isVisible = isEditable
        binding.uneditableLayout.root.isVisible = !isEditable
    }

    /**
     * Reads the visibility, so it reflects the last setEditable call.
     */
    override fun isEditable(): Boolean = binding.fieldEt.isVisible

    override fun isError(): Boolean = binding.fieldEt.error != null

    override fun setError(isError: Boolean, message: String?) {
        // A null message falls back to emptyStateErrorText. Removal keeps the error row enabled,
        // so it still reserves space.
        if (isError) binding.fieldEt.error = message ?: emptyStateErrorText else binding.fieldEt.removeError()
    }

    override fun setOnValueChangedListener(listener: () -> Unit) {
        valueChangedListener = listener
    }

    override fun getValue(): String = binding.fieldEt.text

    override fun setValue(value: String?) {
        binding.fieldEt.setText(value.orEmpty())
        // The text row gets the value as given, so null shows as empty, while the edit field gets
        // an empty string.
        binding.uneditableLayout.valueTv.text = value
    }
}
