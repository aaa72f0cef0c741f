/*
 * Shows an optional title over a SingleSelectAdapter list of strings, with selectedIndex checked
 * first. Picking another row reports its index to onSelectListener and then dismisses. All state
 * comes from the fields getInstance fills and is read only once, in setupLayout.
 */
package ua.raldara.delivery.core.base.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.databinding.ListDialogScreenBinding

/**
 * Single-choice list in a bottom sheet. items and onSelectListener are set by getInstance; a
 * dialog recreated by the system shows no rows.
 */
class BottomListDialog : BaseBottomDialogFragment<ListDialogScreenBinding>() {

    private var title: String? = null
    private var items: List<String> = emptyList()
    private var selectedIndex: Int = 0

    private var onSelectListener: (Int) -> Unit = {}

    override val isFullHeight = true

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): ListDialogScreenBinding {
        return ListDialogScreenBinding.inflate(inflater, container, false)
    }

    override fun ListDialogScreenBinding.setupLayout() {
        // Inside this receiver, title means the binding's TextView; the qualified this reaches the
        // dialog's String field, and the view stays hidden when that field is null.
        title.isVisible = this@BottomListDialog.title != null
        title.text = this@BottomListDialog.title
        // Tapping the row that is already checked causes no check change, so the listener does not
        // run and the dialog stays open.
        val adapter = SingleSelectAdapter(items) {
            onSelectListener(it)
            dismiss()
        }
        // Set before the adapter is attached, so the first bind already checks that row.
        adapter.selected = selectedIndex
        list.adapter = adapter
    }

    companion object {
        fun getInstance(
            title: String?,
            items: List<String>,
            selectedIndex: Int,
            onSelectListener: (Int) -> Unit
        ): BottomListDialog {
            val dialog = BottomListDialog()
            dialog.title = title
            dialog.items = items
            dialog.selectedIndex = selectedIndex
            dialog.onSelectListener = onSelectListener
            return dialog
        }
    }
}
