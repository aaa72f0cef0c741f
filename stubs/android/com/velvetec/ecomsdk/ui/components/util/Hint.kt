// Stand-in for the Velvetec payment SDK's hint placement helpers (the SDK is not served): the hint floats above a focused or filled field.
package com.velvetec.ecomsdk.ui.components.util

import androidx.compose.ui.geometry.Offset
import com.velvetec.ecomsdk.ui.components.state.InputFieldState

private fun InputFieldState.floatsHint() = this is InputFieldState.Focused || (this is InputFieldState.Unfocused && !isEmpty)

fun getHintSize(state: InputFieldState): Float = if (state.floatsHint()) 12f else 14f

/** Offset in dp from the hint's resting place; [fieldHeight] is the field's height in dp. */
fun getHintOffset(state: InputFieldState, fieldHeight: Float): Offset =
    if (state.floatsHint()) Offset(0f, -fieldHeight / 2) else Offset.Zero
