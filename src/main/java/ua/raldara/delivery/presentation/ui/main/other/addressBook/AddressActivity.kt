/*
 * Shows the address screen as an activity: it gives BaseActivity this screen's view binding, and
 * its companion object builds the intent that opens it.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.AddressScreenBinding

class AddressActivity : BaseActivity<AddressScreenBinding>() {

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddressScreenBinding {
        return AddressScreenBinding.inflate(inflater)
    }

    companion object {

        /**
         * Builds an explicit intent aimed at this activity, with no extras; the caller has to
         * start it.
         */
        fun getIntent(
            context: Context
        ): Intent {
            return Intent(context, AddressActivity::class.java)
        }
    }
}
