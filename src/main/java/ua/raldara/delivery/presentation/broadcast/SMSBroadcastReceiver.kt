/*
 * Receives SMS Retriever broadcasts and sends the result to two optional callbacks. On SUCCESS the
 * consent intent from the extras goes to onSuccess, and on TIMEOUT onFailure is called. Other
 * status codes and other broadcast actions are ignored.
 */
package ua.raldara.delivery.presentation.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver : BroadcastReceiver() {

    var onSuccess: ((Intent?) -> Unit)? = null
    var onFailure: (() -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            val smsStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            // Only SUCCESS and TIMEOUT are handled, and any other status code leaves both
            // callbacks uncalled.
            when (smsStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // The consent intent is passed on even when it is null, so onSuccess has to
                    // handle a null argument.
                    val consentIntent: Intent? = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    onSuccess?.invoke(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    onFailure?.invoke()
                }
            }
        }
    }
}
