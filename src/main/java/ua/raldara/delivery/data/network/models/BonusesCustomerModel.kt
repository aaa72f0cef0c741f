/*
 * Gson-mapped bonus state of a customer.
 */
package ua.raldara.delivery.data.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every value, including failure counts, percent and lock expiry, is kept as a nullable String, so
 * callers must parse numbers and times themselves.
 */
data class BonusesCustomerModel(
    @SerializedName("bonus_actual_time")
    val bonusActualTime: String?,
    @SerializedName("bonus_card")
    val bonusCard: String?,
    @SerializedName("bonus_collect")
    val bonusCollect: String?,
    @SerializedName("bonus_failures_num")
    val bonusFailureNum: String?,
    @SerializedName("bonus_lock_expires")
    val bonusLockExpires: String?,
    @SerializedName("bonus_percent")
    val bonusPercent: String?
)
