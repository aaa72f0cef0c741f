/*
 * Hosts the about-us screen. The static open call starts it from any context, and setBinding
 * supplies the layout binding to the base activity.
 */
package ua.raldara.delivery.presentation.ui.main.other.aboutUs

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.AboutUsActivityScreenBinding

class AboutUsActivity : BaseActivity<AboutUsActivityScreenBinding>() {
    companion object {
        fun open(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    /**
     * The container argument is ignored, because the binding is inflated with the inflater alone.
     */
    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = AboutUsActivityScreenBinding.inflate(inflater)
}
