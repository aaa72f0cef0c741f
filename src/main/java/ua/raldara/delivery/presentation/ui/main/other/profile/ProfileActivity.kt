/*
 * Opens the profile screens as a separate activity whose layout comes entirely from
 * ProfileActivityScreenBinding. Callers start it with the intent from getIntent.
 */
package ua.raldara.delivery.presentation.ui.main.other.profile

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.ProfileActivityScreenBinding

class ProfileActivity : BaseActivity<ProfileActivityScreenBinding>() {

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProfileActivityScreenBinding {
        return ProfileActivityScreenBinding.inflate(inflater)
    }

    companion object {

        fun getIntent(
            context: Context
        ): Intent {
            // An explicit intent to this activity that carries no extras, so the activity gets no
            // arguments from its caller.
            return Intent(context, ProfileActivity::class.java)
        }

    }

}
