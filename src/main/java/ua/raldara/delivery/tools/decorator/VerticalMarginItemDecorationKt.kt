/*
 * Lets both a Fragment and an Activity build a VerticalMarginItemDecoration from a dimension
 * resource. resources.getDimension returns the size in pixels, already scaled for the display, and
 * the edge option defaults to false.
 */
@file:JvmName("VerticalMarginItemDecorationKt")

package ua.raldara.delivery.tools.decorator

import android.app.Activity

import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

fun Fragment.createVerticalMarginItemDecoration(
    @DimenRes dpRes: Int,
    isIncludeEdge: Boolean = false
) = VerticalMarginItemDecoration(
    dp = resources.getDimension(dpRes),
    isIncludeEdge = isIncludeEdge
)

fun Activity.createVerticalMarginItemDecoration(
    @DimenRes dpRes: Int,
    isIncludeEdge: Boolean = false
) = VerticalMarginItemDecoration(
    dp = resources.getDimension(dpRes),
    isIncludeEdge = isIncludeEdge
)
