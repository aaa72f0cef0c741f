/*
 * Holds one day of a department's schedule and builds a list of them from a JSON array string.
 * Missing keys fall back to defaults: dayId 0 and empty strings. isActive is true only when
 * is_active equals 1.
 */
package ua.raldara.delivery.presentation.model.checkout

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.json.JSONArray

@Parcelize
data class ShippingDepartmentWorkDayModel(
    val dayId: Int,
    val label: String,
    val workFrom: String,
    val workTo: String,
    val isActive: Boolean
) : Parcelable {

    companion object {
        /**
         * Malformed JSON, or any element that is not an object, makes org.json throw a
         * JSONException.
         */
        fun convertFromJson(json: String): List<ShippingDepartmentWorkDayModel> = JSONArray(json).run {
            (0 until length()).map { i ->
                getJSONObject(i)
            }.map { item ->
                ShippingDepartmentWorkDayModel(
                    dayId = item.optInt("day_id", 0),
                    label = item.optString("day_label", ""),
                    workFrom = item.optString("work_from", ""),
                    workTo = item.optString("work_to", ""),
                    isActive = item.optInt("is_active", 0) == 1
                )
            }
        }
    }
}
