package ua.raldara.delivery.presentation.ui.authorization

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import ua.raldara.delivery.core.base.ui.BaseActivity
import ua.raldara.delivery.databinding.UserAuthActivityLayoutBinding
import ua.raldara.delivery.presentation.model.auth.ProfileModel

/**
 * API для взаимодействия с [UserAuthorizationActivity].
 */
class UserAuthorizationActivity : BaseActivity<UserAuthActivityLayoutBinding>() {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UserAuthActivityLayoutBinding.inflate(inflater)

    companion object {
        // These strings are both extra keys and their values. The reading side compares them
        // literally, so changing one breaks the match.
        const val AUTHORIZATION_FLOW_KEY = "authorization flow type key"
        const val AUTHORIZATION_FLOW_USER_DATA_FILLED_KEY = "authorization user data filled"
        const val AUTHORIZATION_RESULT_KEY = "authorization result key"
        const val AUTHORIZATION_RESULT_LOGGED_IN = "authorization result logged in"
        const val AUTHORIZATION_RESULT_REGISTERED = "authorization result registered"
        const val AUTHORIZATION_FLOW_FULL = "authorization full flow"
        const val AUTHORIZATION_FLOW_QUICK = "authorization quick flow"

        /**
         * Используется для создания [Intent] с extras при авторизации пользователя.
         * @param context [Context] для [Intent].
         * @param flow Поток авторизации (быстрый или полный).
         * @param userData Данные пользователя.
         * @return [Intent] с extras при авторизации.
         */
        fun getIntent(
            context: Context,
            flow: String = AUTHORIZATION_FLOW_FULL,
            userData: ProfileModel? = null
        ) = Intent(context, UserAuthorizationActivity::class.java).apply {
            // With the defaults, the flow is AUTHORIZATION_FLOW_FULL and the profile extra is
            // null.
            putExtra(AUTHORIZATION_FLOW_KEY, flow)
            // This key is a literal, not a constant. Readers must use the exact string
            // "profileModelKey". The key is put even when userData is null.
            putExtra("profileModelKey", userData)
        }
    }
}
