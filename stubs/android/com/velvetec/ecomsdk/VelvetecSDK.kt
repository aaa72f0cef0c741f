// Stand-in for the Velvetec payment SDK entry point (the SDK is not served): holds the field styles; its payment call answers unpaid.
package com.velvetec.ecomsdk

import androidx.annotation.FontRes
import androidx.annotation.VisibleForTesting
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velvetec.ecomsdk.data.payment_result.PaymentResult

object VelvetecSDK {
    @get:JvmName("appStyle")
    val appStyle = AppStyle()

    fun getAppStyle() = appStyle

    /** Set by tests only: the result pay() answers instead of its failure. */
    @VisibleForTesting
    var testResult: PaymentResult? = null

    /** The billing service can't be reached here, so the payment answers failed unless a test set [testResult]. */
    fun pay(paymentData: String, onResult: (PaymentResult) -> Unit) {
        onResult(testResult ?: PaymentResult.FailureResult(null, "Payment service unreachable"))
    }
}

class AppStyle(
    val editTextStyle: EditTextStyle = EditTextStyle(),
    val editTextStyleAdditional: EditTextStyle = EditTextStyle(),
)

class EditTextStyle(
    val textColor: Int = 0xFF212121.toInt(),
    @FontRes val textFont: Int = R.font.ecomsdk_regular,
    val sizeTextFont: Float = 16f,
    val focusedBorderColor: Int = 0xFF1E88E5.toInt(),
    val unfocusedBorderColor: Int = 0xFF9E9E9E.toInt(),
    val errorBorderColor: Int = 0xFFE53935.toInt(),
    val sizeRoundedCornerShape: Dp = 8.dp,
    val sizeFocusedBorderThickness: Float = 2f,
    val sizeUnfocusedBorderThickness: Float = 1f,
)
