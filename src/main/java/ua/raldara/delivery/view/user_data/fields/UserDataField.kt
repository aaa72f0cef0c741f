/*
 * Base for a form field that wraps a view binding and is driven by the attached and removed
 * lifecycle calls. attached wires the subclass's value listener to onValueChangedHandler, runs
 * onAttach and applies the hint; removed calls onRemove only if the field is attached. Changes to
 * the hint text, the suffix, the required flag and the suffix visibility all go through one
 * private method, which applies the combined hint only while the field is attached. validate
 * checks editability first, then emptiness, then the subclass's isValid, and can set or clear the
 * error along the way.
 */
package ua.raldara.delivery.view.user_data.fields

import androidx.viewbinding.ViewBinding

abstract class UserDataField(val emptyStateErrorText: String) {

    abstract val binding: ViewBinding

    var hintText: String? = null
        set(value) {
            field = value
            setHintWithSuffixIfRequired()
        }

    var requiredHintSuffix: String? = null
        set(value) {
            field = value
            setHintWithSuffixIfRequired()
        }

    private var isAttached = false

    var onValueChangedHandler: ((UserDataField) -> Unit)? = null

    /**
     * This is the default for validate's autoSetError argument when a caller passes none.
     */
    var isAutoSetError: Boolean = false

    /**
     * If true, validate method will set error value for this field
     */
    var isRequired: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            setHintWithSuffixIfRequired()
        }

    /**
     * When [requiredHintSuffix] and [hintText] properties are set and
     * this property is true, then suffix will be added to hint text
     */
    var isShowHintRequiredSuffix: Boolean = true
        set(value) {
            field = value
            setHintWithSuffixIfRequired()
        }

    open fun onAttach() {
        setHintWithSuffixIfRequired()
    }

    abstract fun onRemove(clear: Boolean)

    protected abstract fun applyHint(value: String?)

    abstract fun isValid(): Boolean

    abstract fun setEditable(isEditable: Boolean)

    abstract fun isEditable(): Boolean

    @Suppress("Unused")
    abstract fun isError(): Boolean

    abstract fun setError(isError: Boolean, message: String? = null)

    abstract fun setOnValueChangedListener(listener: () -> Unit)

    abstract fun getValue(): String

    abstract fun setValue(value: String?)

    fun attached() {
        // The guard makes repeated attached calls do nothing, so the listener is registered and
        // onAttach runs only once per attach.
        if (isAttached) return

        isAttached = true
        // The handler is read each time the listener fires, so it can be reassigned after attach
        // without registering the listener again.
        setOnValueChangedListener { onValueChangedHandler?.invoke(this) }
        onAttach()
        setHintWithSuffixIfRequired()
    }

    fun removed(clear: Boolean = true) {
        if (isAttached) {
            isAttached = false
            onRemove(clear)
        }
    }

    fun validate(
        autoSetError: Boolean = isAutoSetError,
        autoRemoveError: Boolean = true
    ): Boolean {
        // A field that can't be edited always passes, and any error left on it is cleared.
        if (!isEditable()) {
            if (autoRemoveError) setError(false)
            return true
        }

        val currValue = getValue()
        // For an empty value the result is simply !isRequired. For example, an optional field
        // gives true and clears its error when autoRemoveError is set, and a required field with
        // autoSetError gives false and shows emptyStateErrorText.
        if (currValue.isEmpty()) {
            val isValid = !isRequired
            if (autoSetError) {
                setError(isRequired, emptyStateErrorText)
            } else {
                if (isRequired.not() && autoRemoveError) setError(false)
            }
            return isValid
        }

        val isValid = isValid()
        if (autoSetError) {
            // Here the error is set or cleared with no message.
            setError(isValid.not())
        } else {
            if (isValid && autoRemoveError) setError(false)
        }
        return isValid
    }

    private fun setHintWithSuffixIfRequired() {
        // The hint is applied only while the field is attached
        if (isAttached) {
            // For example, hintText "Phone" with suffix "*" gives "Phone*" when the field is
            // required and the suffix is shown; otherwise the hint is just "Phone".
            val targetText =
                if (requiredHintSuffix != null && isShowHintRequiredSuffix && isRequired) {
                    "$hintText$requiredHintSuffix"
                } else {
                    hintText
                }
            applyHint(targetText)
        }
    }
}
