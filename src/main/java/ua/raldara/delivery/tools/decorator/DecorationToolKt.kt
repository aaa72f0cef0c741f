/*
 * Builds a RecyclerView DividerItemDecoration. Its divider is a solid ColorDrawable filled with
 * the given colour resource, and by default it is vertical with the grayscale_85 colour.
 */
@file:JvmName("DecorationToolKt")

package ua.raldara.delivery.tools.decorator

import android.content.Context
import android.graphics.drawable.ColorDrawable

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

import ua.raldara.delivery.R

fun createDividerItemDecoration(
    context: Context,
    orientation: Int = DividerItemDecoration.VERTICAL,
    @ColorRes color: Int = R.color.grayscale_85,
) = DividerItemDecoration(context, orientation).apply {
    // The colour resource is resolved against this context, so theme-dependent colours follow that
    // context's configuration.
    setDrawable(ColorDrawable(ContextCompat.getColor(context, color)))
}
