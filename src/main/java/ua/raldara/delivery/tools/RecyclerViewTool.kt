/*
 * Runs a list update action while keeping the layout manager's saved scroll state, captured before
 * and restored after.
 */
package ua.raldara.delivery.tools

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.updateListSavePosition(updateAction: () -> Unit) {
    val position: Parcelable? = this.layoutManager?.onSaveInstanceState()
    updateAction.invoke()
    // Restores only if a layout manager and saved state both exist; the manager is read again
    // after the update.
    layoutManager?.let { position?.let { it1 -> it.onRestoreInstanceState(it1) } }
}
