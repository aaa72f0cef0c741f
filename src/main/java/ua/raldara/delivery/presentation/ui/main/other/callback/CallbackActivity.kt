/*
 * A screen that inflates its own view binding and is started through the companion open helper
 * rather than an Intent built at each call site.
 */
package ua.raldara.delivery.presentation.ui.main.other.callback

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.CallbackActivityScreenBinding

class CallbackActivity : BaseActivity<CallbackActivityScreenBinding>() {

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): CallbackActivityScreenBinding {
        // The container is ignored, so the root view is inflated without a parent.
        return CallbackActivityScreenBinding.inflate(inflater)
    }

    companion object {
        /**
         * No extras are put on the Intent, so the screen needs no input to start.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, CallbackActivity::class.java))
        }
    }
}
