/*
 * Shows a start screen with two buttons. One goes straight to the main screen. The other opens
 * user authorization for a result and goes to the main screen only when that result is RESULT_OK.
 * The result launcher is created in attachBaseContext, so it exists before either click handler
 * can launch it. Going to the main screen clears the whole task, so back never returns to this
 * screen.
 */
package ua.raldara.delivery.presentation.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.core.extensions.makeStatusBarTransparent
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.OnBoardingCenterHorizontalLayoutBinding
import ua.raldara.delivery.presentation.ui.authorization.UserAuthorizationActivity
import ua.raldara.delivery.presentation.ui.main.MainActivity

class OnBoardingActivity : BaseActivity<ViewBinding>() {

    private lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Registering here, ahead of onCreate, meets the Activity Result API rule that launchers be
     * registered before the activity starts. A cancelled or non-OK authorization result leaves the
     * user on this screen.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    navigateToMainActivity()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        makeStatusBarTransparent()
        with(this) {
            // The buttons are found by id, not through the binding. The !! makes a layout without
            // these ids fail with a NullPointerException during creation.
            val skipBtn = findViewById<View>(R.id.skipBtn)!!
            val authorizationBtn = findViewById<View>(R.id.authorizationBtn)!!
            skipBtn.onSingleClick {
                navigateToMainActivity()
            }
            authorizationBtn.onSingleClick {
                launcher.launch(
                    Intent(
                        this,
                        UserAuthorizationActivity::class.java
                    )
                )
            }
        }
    }

    private fun navigateToMainActivity() {
        MainActivity.getIntent(this).apply {
            // NEW_TASK with CLEAR_TASK removes every activity in the current task before the main
            // screen starts.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(this)
            finish()
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): OnBoardingCenterHorizontalLayoutBinding {
        return OnBoardingCenterHorizontalLayoutBinding.inflate(inflater, container, false)
    }
}
