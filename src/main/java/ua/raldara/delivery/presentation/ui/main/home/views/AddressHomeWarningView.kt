/*
 * A framed warning block with a message and one button, inflated into itself on creation. The
 * message can be set from a string resource or a Spannable. LinkMovementMethod is set once in init
 * so that clickable spans in a Spannable message respond to taps. Button taps go through
 * onSingleClick.
 */
package ua.raldara.delivery.presentation.ui.main.home.views

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.annotation.StringRes

import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.AddressHomeWarningLayoutBinding

class AddressHomeWarningView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

   private val binding = AddressHomeWarningLayoutBinding.inflate(context.inflater, this, true)

   init {
      binding.message.movementMethod = LinkMovementMethod.getInstance()
   }

   fun setText(text: Spannable) {
      binding.message.text = text
   }

   fun setText(@StringRes stringId: Int) {
      binding.message.setText(stringId)
   }

   fun setButtonText(@StringRes stringId: Int) {
      binding.ok.setText(stringId)
   }

   fun setButtonClickListener(listener: () -> Unit) {
      binding.ok.onSingleClick(listener)
   }

}
