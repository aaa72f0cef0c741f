/*
 * Builds the navigation action to the web view screen, packing the title, optional content and
 * optional url into the destination's argument bundle.
 */
package ua.raldara.delivery.presentation.ui.main.other.specialPost

import android.os.Bundle

import androidx.navigation.NavDirections

import ua.raldara.delivery.R

class SpecialPostFragmentDirections private constructor() {
  private data class ShowWebView(
    val title: String,
    val content: String? = null,
    val url: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showWebView

    /**
     * A fresh bundle is built on each read; absent content or url is stored as null under its key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun showWebView(
      title: String,
      content: String? = null,
      url: String? = null
    ): NavDirections = ShowWebView(title, content, url)
  }
}
