/*
 * Screen shown when there is no network. Its OK button closes it only once the device reports a
 * connection, and getIntent builds the intent that launches it.
 */
package ua.raldara.delivery.presentation.ui.no_connection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.core.extention.networkInfo
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.NoInternetConnectionLayoutBinding

class NoConnectionActivity : BaseActivity<NoInternetConnectionLayoutBinding>() {

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): NoInternetConnectionLayoutBinding =
        NoInternetConnectionLayoutBinding.inflate(inflater)

    override fun NoInternetConnectionLayoutBinding.setupLayout() {
        val context = this@NoConnectionActivity
        // RESULT_OK is set up front, so the caller receives that code however the screen is
        // closed, including by back.
        setResult(Activity.RESULT_OK)
        ok.setOnClickListener {
            // A null networkInfo counts as disconnected, so the tap does nothing and the screen
            // stays open.
            if (context.networkInfo?.isConnected == true) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        fun getIntent(context: Context) =
            Intent(context, NoConnectionActivity::class.java)
    }
}
