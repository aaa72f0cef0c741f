// Stand-in for the Velvetec payment SDK's card scan contract and brand icon (the SDK is not served): scanning runs card.io.
package com.velvetec.ecomsdk.ui.components.input.card

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

internal object ScanActivityContract : ActivityResultContract<Unit, CreditCard?>() {
    override fun createIntent(context: Context, input: Unit) = Intent(context, CardIOActivity::class.java)
        .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false)
        .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): CreditCard? = intent?.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT)
}

@Composable
internal fun cardBrandIcon(iconId: MutableState<Int?>) {
    iconId.value?.let { Image(painter = painterResource(it), contentDescription = null) }
}
