/*
 * A text view whose background and start icon follow one of four levels. Each level maps to a
 * background drawable and, for every level except DialogError, a pin icon. A new view starts at
 * DialogError.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

import ua.raldara.delivery.R

class InfoView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

   enum class Level { Success, Alert, Error, DialogError }

   init {
      setLevel(Level.DialogError)
   }

   fun setLevel(level: Level) {
      when (level) {
         Level.Success -> success()
         Level.Alert -> alert()
         Level.Error -> error()
         Level.DialogError -> errorOnDialog()
      }
   }

   private fun alert() {
      updateState(R.drawable.info_alert_background, R.drawable.ic_pin_alert)
   }

   private fun success() {
      updateState(R.drawable.info_success_background, R.drawable.ic_pin_success)
   }

   private fun error() {
      updateState(R.drawable.info_error_background, R.drawable.ic_pin_error)
   }

   private fun errorOnDialog() {
      updateState(R.drawable.info_error_dialog_background)
   }

   /**
    * Without an icon only the background changes, and the start drawable already on the view stays
    * as it is.
    */
   private fun updateState(@DrawableRes bg: Int, @DrawableRes icon: Int? = null) {
      setBackgroundResource(bg)
      icon?.let {
         setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
      }
   }
}
