/*
 * Builds the navigation actions that leave the user data input screen: a plain action to the
 * registration success screen, and a web view action whose title, content and url travel as Bundle
 * arguments. Callers only see the NavDirections interface, and ShowWebView stays private.
 */
package ua.raldara.delivery.presentation.ui.authorization.registration

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.delivery.R

class UserDataInputFragmentDirections private constructor() {
    companion object {
        fun actionUserDataInputFragmentToRegistrationSuccessfulFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userDataInputFragment_to_registrationSuccessfulFragment)

        /**
         * Content and url are both nullable, so the web view destination may receive either one,
         * both or neither.
         */
        fun showWebView(
            title: String,
            content: String?,
            url: String?,
        ): NavDirections = ShowWebView(
            title = title,
            content = content,
            url = url,
        )
    }

    private data class ShowWebView(
        val title: String,
        val content: String?,
        val url: String?,
    ) : NavDirections {
        override val actionId = R.id.showWebView

        @Suppress("CyclomaticComplexMethod")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("content", this.content)
                result.putString("url", this.url)
                return result
            }
    }
}
