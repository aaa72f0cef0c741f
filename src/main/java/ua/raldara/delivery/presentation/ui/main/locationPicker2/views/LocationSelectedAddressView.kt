/*
 * Shows a chosen address as two lines of text in a frame layout that inflates its binding into
 * itself when built. Setting details or city keeps the string and copies it into the matching text
 * view.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.databinding.LocationSelectedAddressViewBinding

class LocationSelectedAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = LocationSelectedAddressViewBinding.inflate(context.inflater, this, true)

    /**
     * The empty default is not passed through the setter, so the text view keeps its layout text
     * until the first assignment.
     */
    var details = ""
        set(value) {
            field = value
            binding.addressDetail.text = value
        }

    var city = ""
        set(value) {
            field = value
            binding.addressCity.text = value
        }
}
