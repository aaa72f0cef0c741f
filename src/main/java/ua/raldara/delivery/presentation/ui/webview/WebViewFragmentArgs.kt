/*
 * Navigation arguments for the web view screen: a required title and optional content and url. It
 * converts between a Bundle, a SavedStateHandle and this class under the keys "title", "content"
 * and "url".
 */
package ua.raldara.delivery.presentation.ui.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
    val title: String,
    val content: String? = null,
    val url: String? = null
) : NavArgs {
    /**
     * content and url are written even when null, so the keys are always present after this call.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        result.putString("url", this.url)
        return result
    }

    /**
     * A null content or url is stored as a null value, so contains returns true and get returns
     * null on read-back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("content", this.content)
        result.set("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            // Set before any read, in the same way as the other argument classes in this code.
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            // The title is checked twice. A missing key and a present null value raise
            // IllegalArgumentException with different messages.
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // The optional fields become null whether the key is absent or its value is null.
            val __content = if (bundle.containsKey("content")) bundle.getString("content") else null
            val __url = if (bundle.containsKey("url")) bundle.getString("url") else null
            return WebViewFragmentArgs(__title, __content, __url)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
            if (!savedStateHandle.contains("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __title = savedStateHandle.get<String>("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            val __content = if (savedStateHandle.contains("content")) savedStateHandle.get<String>("content") else null
            val __url = if (savedStateHandle.contains("url")) savedStateHandle.get<String>("url") else null
            return WebViewFragmentArgs(__title, __content, __url)
        }
    }
}
