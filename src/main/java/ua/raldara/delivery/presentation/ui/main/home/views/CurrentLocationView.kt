/*
 * Shows a city name with an optional address line and reports taps on the whole view. The address
 * line is visible only when city-only mode is off and there is address text. setCity should be
 * called before setAddress, because the city text already shown is cut from the front of the
 * address.
 */
package ua.raldara.delivery.presentation.ui.main.home.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.CurrentLocationViewLayoutBinding

class CurrentLocationView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

   private val binding = CurrentLocationViewLayoutBinding.inflate(context.inflater, this, true)
   /**
    * Starts in city-only mode, so the address line stays hidden until setMode(false) is called.
    */
   private var isOnlyCityMode = true

   fun setOnClickListener(listener: () -> Unit) {
      binding.root.onSingleClick(listener)
   }

   fun setCity(city: String) {
      binding.cityName.text = city
   }

   fun setAddress(address: String?) {
      binding.addressTitle.visibility = if (!isOnlyCityMode && !address.isNullOrEmpty()) VISIBLE else GONE
      // Removes the shown city text, then each of ",", " ," and ", " at most once, in that order;
      // "Kyiv,Main St 5" becomes "Main St 5". A null address sets null text. Visibility is decided
      // before the text is set, using the raw address.
      with(binding.cityName.text) {
         address?.removePrefix(this)
            ?.removePrefix(",")
            ?.removePrefix(" ,")
            ?.removePrefix(", ")
      }.run(binding.addressTitle::setText)
   }

   fun setMode(isOnlyCity: Boolean) {
      isOnlyCityMode = isOnlyCity
      // City-only mode clears the text, so switching it off later shows the line only after a new
      // setAddress call.
      if (isOnlyCity) binding.addressTitle.text = ""
      binding.addressTitle.visibility = if (!isOnlyCity && binding.addressTitle.text.isNotEmpty()) VISIBLE else GONE
   }
}
