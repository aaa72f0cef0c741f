/*
 * Builds snackbars and toasts that show the custom_shop_toast layout instead of the stock content.
 * The string snackbar overload inflates that layout and hands it to the view overload, which lays
 * it over a transparent snackbar; callers still have to call show. customToast colours the title
 * and places the toast with a pixel offset from the bottom or top edge. When an anchor view is
 * given, that offset is widened by the gap between the screen bottom and the anchor, measured with
 * the two private bounds helpers.
 */
package ua.raldara.delivery.tools

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import ua.raldara.delivery.R

/**
 * Use the method [setAnchorView] to set the anchorView for Snackbar that will be above bottom navigation.
 * **/
fun customSnackBar(
    view: View,
    @StringRes text: Int,
    duration: Int = Snackbar.LENGTH_SHORT,
    anchorView: View?
): Snackbar {
    // Inflating with a null parent means the layout's root layout parameters from XML are ignored.
    val customSnackView: View = LayoutInflater.from(view.context)
        .inflate(R.layout.custom_shop_toast, null)
    (customSnackView.findViewById<TextView>(R.id.title))!!.text = view.context.getString(text)
    return customSnackBar(view, customSnackView, duration, anchorView)
}

fun customSnackBar(
    view: View,
    customView: View,
    duration: Int = Snackbar.LENGTH_SHORT,
    anchorView: View?
): Snackbar {
    // The empty text leaves the stock message view blank, and adding the custom view at index 0
    // puts it before the built-in content.
    val snackbar: Snackbar = Snackbar.make(view, "", duration)
        .setAnchorView(anchorView)
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    snackbarLayout.setBackgroundColor(Color.TRANSPARENT)
    snackbarLayout.addView(customView, 0)

    return snackbar
}


/**
 * Use [anchorView] if you want to show Toast above container with bottom margin setup, then
 * it will update your [margin] + delta between screen bottom and [anchorView].top.
 * **/
fun customToast(
    rootView: View,
    @StringRes textRes: Int? = null,
    text: String? = null,
    duration: Int = Toast.LENGTH_SHORT,
    @ColorRes backgroundColorResId: Int = R.color.toast_background_dark,
    @ColorRes textColorResId: Int = R.color.white,
    @DimenRes margin: Int? = R.dimen.normal_105dp,
    anchorView: View? = null,
    gravityTop: Boolean = false
): Toast {
    val context = rootView.context
    // rootView must be a ViewGroup or the cast throws; it only supplies layout parameters, since
    // attachToRoot is false.
    val layout: View = LayoutInflater.from(context).inflate(
        R.layout.custom_shop_toast, rootView as ViewGroup,
        false
    )
    val titleTv = layout.findViewById<TextView>(R.id.title)!!
    // textRes wins when both are given; with neither, the title is left empty.
    if (textRes != null) titleTv.setText(textRes) else titleTv.text = text
    titleTv.setTextColor(context.getColor(textColorResId))
    titleTv.backgroundTintList =
        ColorStateList.valueOf(context.getColor(backgroundColorResId))
    val toast = Toast(context)
    toast.duration = duration
    toast.view = layout
    var topBottomMargin = if (margin != null) context.resources.getDimensionPixelSize(margin) else 0
    anchorView?.let {
        // Example: a margin of 315px with screen bottom 2400 and anchor top 2200 gives an offset
        // of 515px. The same offset is measured from the top edge when gravityTop is set.
        topBottomMargin +=
            getScreenBounds(context).bottom - getViewBoundsOnScreen(anchorView).top
    }
    toast.setGravity(
        if (gravityTop) Gravity.TOP or Gravity.FILL_HORIZONTAL else Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
        0,
        topBottomMargin
    )
    return toast
}


private fun getScreenBounds(context: Context): Rect {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // From API 30 the maximum window bounds are used; older versions read the real display size,
    // which includes the system bars.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.maximumWindowMetrics.bounds
    } else {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }
}
private fun getViewBoundsOnScreen(view: View): Rect {
    val locationOnScreen = IntArray(2)
    view.getLocationOnScreen(locationOnScreen)
    val x = locationOnScreen[0]
    val y = locationOnScreen[1]
    return Rect(x, y, x + view.width, y + view.height)
}

/** The error toast shown when no installed app opens a link. */
fun showUnavailableAppMessage(rootView: View) = customToast(
    rootView = rootView,
    text = rootView.context.getString(R.string.app_not_installed),
    textColorResId = R.color.system_error_light,
    backgroundColorResId = R.color.system_error,
    margin = R.dimen.normal_12dp
).show()
