/*
 * Turns a self-pickup department model into the checkout's AddressItem, and renders a list of work
 * days as a compact schedule string. The formatter first folds the days into runs of consecutive
 * dayIds that share the same opening and closing times. It then looks up each run's day names in a
 * string array resource by index dayId - 1, so dayId 1 maps to the first entry.
 */
package ua.raldara.delivery.presentation.model.checkout

import android.content.Context

import ua.raldara.delivery.R
import ua.raldara.delivery.core.extensions.capitalizeWord
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem

/**
 * Copies the department fields straight across; title and city are always set to empty strings.
 */
fun ShippingDepartmentSelfGetModel.toAddressItem(): AddressItem {
    return AddressItem(
        id = id,
        address = label,
        schedule = workTime,
        coordinates = location,
        formattedWorkTime = formattedWorkTime,
        deliveryZoneCode = deliveryZoneCode,
        title = "",
        city = ""
    )
}

fun List<ShippingDepartmentWorkDayModel>.formatAsString(
    context: Context,
    separator: String = ",",
    isCapitalize: Boolean = false
): String {
    // Runs of consecutive days sharing the same working hours are collapsed into one entry
    val groupedByTime = fold(mutableListOf<Pair<Pair<String, String>, MutableList<ShippingDepartmentWorkDayModel>>>()) { runs, day ->
        val times = day.workFrom to day.workTo
        // A day joins the previous run only if its times match and its dayId is exactly one more
        // than that run's last day. For example, days 1, 2 and 3 at 09:00-18:00 followed by day 5
        // at the same hours give two runs, because day 4 is missing. The input is not sorted, so
        // its order decides the runs.
        val run = runs.lastOrNull()?.takeIf { it.first == times && it.second.last().dayId + 1 == day.dayId }
        if (run != null) run.second.add(day) else runs.add(times to mutableListOf(day))
        runs
    }
    // Day names are uppercased unless isCapitalize is set, in which case capitalizeWord is used.
    val weekDay = context.resources.getStringArray(R.array.weeks_day)
        .run { if (isCapitalize) map { it.capitalizeWord() } else map { it.uppercase() } }
    // Each run prints its first and last day.
    return groupedByTime
        .joinToString(separator) { (times, days) ->
            val dayRange = if (days.size > 1) {
                "${weekDay[days.first().dayId - 1]}-${weekDay[days.last().dayId - 1]}"
            } else {
                // dayId must lie between 1 and the array's size, or this lookup throws.
                weekDay[days.first().dayId - 1]
            }
            // "09:00" becomes "09.00", so a three-day run prints as "<first>-<last>: 09.00-18.00".
            val timeRange = "${times.first.replaceColonWithDot()}-${times.second.replaceColonWithDot()}"
            "$dayRange: $timeRange"
        }
}

private fun String.replaceColonWithDot() = replace(":", ".")
