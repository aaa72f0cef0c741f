package ua.raldara.delivery.presentation.ui.main.delivery

import androidx.annotation.ColorRes
import ua.raldara.delivery.R
import ua.raldara.delivery.presentation.model.orders.OrderModel

private val FINISHED_STATUS_TYPES = setOf("complete", "closed", "canceled", "failed")

val OrderModel.isSelfGet: Boolean get() = shippingMethodType == "selfget"

/**
 * Not yet complete, closed, canceled or failed.
 */
val OrderModel.isActive: Boolean get() = statusType !in FINISHED_STATUS_TYPES

/**
 * Accepted and on its way: active, past the first "new"/"pending" step.
 */
val OrderModel.isInProgress: Boolean get() = isActive && statusType !in setOf("new", "pending", "pending_payment")

/**
 * Status dot colour: red for canceled or failed, grey for finished, the brand colour while active.
 */
@ColorRes
fun String.getColorByStatusType(): Int = when (this) {
    "canceled", "failed" -> R.color.system_error
    in FINISHED_STATUS_TYPES -> R.color.grayscale_70
    else -> R.color.main_color_1
}
