/*
 * Navigation directions from the phone input screen. enterOtpCode carries no arguments.
 * showWebView wraps a title and an optional content and url in a private NavDirections that
 * exposes them as a Bundle.
 */
package ua.raldara.delivery.presentation.ui.authorization

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.raldara.delivery.R

class PhoneInputFragmentDirections private constructor() {
  private data class ShowWebView(
    public val title: String,
    public val content: String?,
    public val url: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.showWebView

    /**
     * A new Bundle is built on every read. Null content or url are stored as null under their
     * keys, so the destination must read exactly "title", "content" and "url".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    public fun enterOtpCode(): NavDirections = ActionOnlyNavDirections(R.id.enterOtpCode)

    public fun showWebView(
      title: String,
      content: String?,
      url: String?,
    ): NavDirections = ShowWebView(title, content, url)
  }
}
