/*
 * Wraps an inflated layout binding together with its text field and its uneditable layout, and
 * reports the wrapped binding's root as its own root.
 */
package ua.raldara.delivery.view.user_data.fields

import android.view.View
import androidx.viewbinding.ViewBinding
import ua.raldara.delivery.databinding.UserDataInputFieldUneditableBinding
import ua.raldara.delivery.view.CustomEditText

class BaseUserDataFieldBinding(
    val source: ViewBinding,
    val fieldEt: CustomEditText,
    val uneditableLayout: UserDataInputFieldUneditableBinding
) : ViewBinding {
    override fun getRoot(): View {
        return source.root
    }
}
