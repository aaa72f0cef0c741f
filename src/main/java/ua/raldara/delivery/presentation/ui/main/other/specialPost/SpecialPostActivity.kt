/*
 * Hosts the special-posts screen: an activity whose layout is inflated from its view binding and
 * which is started through a companion helper.
 */
package ua.raldara.delivery.presentation.ui.main.other.specialPost

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.SpecialPostsScreenBinding

class SpecialPostActivity : BaseActivity<SpecialPostsScreenBinding>() {

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): SpecialPostsScreenBinding =
            SpecialPostsScreenBinding.inflate(inflater)

    companion object {
        // Starts it with an explicit intent carrying no extras.
        fun open(context: Context) {
            context.startActivity(Intent(context, SpecialPostActivity::class.java))
        }
    }

}
