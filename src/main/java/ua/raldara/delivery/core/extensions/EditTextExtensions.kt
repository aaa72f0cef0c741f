package ua.raldara.delivery.core.extensions

import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.MaterialAutoCompleteTextView

/**
 * When the field is empty, input starting with whitespace is dropped entirely, including any
 * characters after the space.
 */
val spaceInputFilter = InputFilter { source, start, _, dest, _, _ ->
    if (source.isNotEmpty()
        && start == 0
        && source[start].isWhitespace()
        && dest.isEmpty()
    ) {
        ""
    } else null
}

/**
 * Blocks only a lone "0" typed at position 0, so a paste like "05" still passes.
 */
val firstZeroInputFilter = InputFilter { source, _, _, _, dStart, _ ->
    if (source.toString() == "0" && dStart == 0) source.toString().replace("0", "")
    else source
}

/**
 * Fun sets text to input field and cursor to end of text, doing it silently - meaning method takes [watcher]
 * and silently removes it before setting text to target input field. After text input - watcher
 * gets attached back to [EditText]
 */
fun EditText.setTextSilent(text: String, watcher: TextWatcher?) {
    // Compares before trimming, so text that differs only by outer spaces is still set, but
    // trimmed.
    if (this.text.toString() == text) return
    removeTextChangedListener(watcher)
    this.setText(text.trim())
    this.setSelection(this.text.toString().length)
    addTextChangedListener(watcher)
}

fun MaterialAutoCompleteTextView.setTextSilent(text: String, watcher: TextWatcher?) {
    if (this.text.toString() == text) return
    removeTextChangedListener(watcher)
    // Unlike the EditText version, the text is set untrimmed.
    this.setText(text)
    this.setSelection(this.text.toString().length)
    addTextChangedListener(watcher)
}

fun EditText.filterStartSpace() {
    filters += spaceInputFilter
}

fun EditText.disableInputFirstZero() {
    filters += firstZeroInputFilter
}
