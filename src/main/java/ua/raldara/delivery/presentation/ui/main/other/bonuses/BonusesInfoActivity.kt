/*
 * Hosts the bonus information screen: open() starts it from any Context, and setBinding inflates
 * its layout binding without attaching it to the container argument.
 */
package ua.raldara.delivery.presentation.ui.main.other.bonuses

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.BonusesInfoActivityScreenBinding

class BonusesInfoActivity : BaseActivity<BonusesInfoActivityScreenBinding>() {

    companion object {

        fun open(context: Context) {
            context.startActivity(Intent(context, BonusesInfoActivity::class.java))
        }
    }

    override fun setBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): BonusesInfoActivityScreenBinding {
        return BonusesInfoActivityScreenBinding.inflate(inflater)
    }

}
