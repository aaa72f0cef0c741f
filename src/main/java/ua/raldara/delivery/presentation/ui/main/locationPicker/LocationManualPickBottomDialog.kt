/*
 * A full-height bottom dialog where the user types a street, a house and a courier comment.
 * getInstance supplies the starting values and the callback. setupLayout copies those values into
 * the fields and keeps the apply button enabled only while street and house are both filled. On
 * apply, the three texts are passed to the callback and the dialog closes. The keyboard opens on
 * the street field.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.LocationManualPickDialogBinding
import ua.raldara.delivery.tools.showKeyboard

class LocationManualPickBottomDialog : BaseBottomDialogFragment<LocationManualPickDialogBinding>() {

   override val isFullHeight = true
   override val withAdjustResize = true

   /**
    * These are plain fields, not fragment arguments: only getInstance sets them. A dialog made any
    * other way, including one the system recreates, starts with empty fields.
    */
   private var currentComment = ""
   private var currentStreet = ""
   private var currentHouse = ""
   /**
    * Set only by getInstance. Tapping apply on a dialog made any other way, or recreated by the
    * system, only closes it.
    */
   private lateinit var manualAddressClickListenerParam: (ManualAddressModel) -> Unit

   override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) = LocationManualPickDialogBinding.inflate(inflater)

   override fun LocationManualPickDialogBinding.setupLayout() {
      manualStreet.setText(currentStreet)
      manualHouse.setText(currentHouse)
      // Runs once after the prefill and before the watchers are attached, so the button matches
      // the prefilled text. The setText calls above it trigger no watcher.
      updateApplyState()
      manualStreet.addTextChangedListener(object : TextWatcher {
         override fun afterTextChanged(s: Editable?) {
            updateApplyState()
         }

         override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            //intentionally left empty
         }

         override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            //intentionally left empty
         }

      })
      manualHouse.addTextChangedListener(object : TextWatcher {
         override fun afterTextChanged(s: Editable?) {
            updateApplyState()
         }

         override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            //intentionally left empty
         }

         override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            //intentionally left empty
         }

      })
      // The comment is prefilled too, but it has no watcher because it does not affect the button.
      courierComment.setText(currentComment)
      apply.onSingleClick {
         // Sends the texts as typed, without trimming, and the comment may be empty. The dialog is
         // dismissed whether or not a callback was set.
         if (::manualAddressClickListenerParam.isInitialized) manualAddressClickListenerParam(ManualAddressModel(manualStreet.text.toString(), manualHouse.text.toString(), courierComment.text.toString()))
         dismiss()
      }
      manualStreet.showKeyboard()
   }

   private fun LocationManualPickDialogBinding.updateApplyState() {
      // Whitespace counts as filled; only empty text disables the button.
      apply.isEnabled = !manualStreet.text.isNullOrEmpty() && !manualHouse.text.isNullOrEmpty()
   }

   companion object {

      /**
       * Sets the fields on the new instance before it is shown, so setupLayout reads them when the
       * view is built.
       */
      fun getInstance(
         currentStreet: String,
         currentHouse: String,
         currentComment: String,
         onAddressEntered: (ManualAddressModel) -> Unit,
      ) =
         LocationManualPickBottomDialog().apply {
            this.currentStreet = currentStreet
            this.currentHouse = currentHouse
            this.currentComment = currentComment
            manualAddressClickListenerParam = onAddressEntered
         }

   }

}
