/*
 * Changes a SwitchCompat's checked state without notifying its listener, then attaches the given
 * listener.
 */
package ua.raldara.delivery.core.extensions

import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

fun SwitchCompat.setCheckedSilent(
    checked: Boolean,
    listener: CompoundButton.OnCheckedChangeListener?
) {
    // When the state already matches, the method returns here and the passed listener is not
    // attached.
    if (isChecked == checked) return

    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
