/*
 * Builds single-choice list dialogs that report the chosen index only when the user confirms.
 */
package ua.raldara.delivery.tools

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.dialog.BottomListDialog

fun createListDialog(
    context: Context,
    items: List<String>,
    preselectedIndex: Int,
    onOkListener: (index: Int) -> Unit
): AlertDialog {
    // Updated on each tap and read only when OK is pressed, so taps followed by Cancel never reach
    // onOkListener; with no tap the preselected index is passed on, including -1 if that was
    // given.
    var selectedIndex = preselectedIndex
    val builder = AlertDialog.Builder(context, R.style.customLMultiItem)
    builder.setSingleChoiceItems(
        items.toTypedArray(),
        selectedIndex
    ) { _, item ->
        selectedIndex = item
    }
    builder.setPositiveButton(R.string.ok_text) { _, _ ->
        onOkListener(selectedIndex)
    }
    builder.setNegativeButton(R.string.cancel, null)
    return builder.create()
}

fun createListBottomDialog(
    context: Context,
    title: String? = null,
    items: List<String>,
    preselectedIndex: Int,
    onOkListener: (index: Int) -> Unit
): BottomListDialog {
    return BottomListDialog.getInstance(title, items, preselectedIndex, onOkListener)
}
