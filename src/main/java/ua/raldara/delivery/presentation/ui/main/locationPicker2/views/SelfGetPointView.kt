/*
 * Shows a pickup point's address, city, phone, schedule, metro and distance as text in an inflated
 * layout. Each text property writes its value to its own view. Four flags show or hide the city,
 * phone, metro and distance views, separately from their text. Setting text never changes
 * visibility, so a caller must set both.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible

import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.databinding.LocationPickerSelfgetItemBinding

class SelfGetPointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding = LocationPickerSelfgetItemBinding.inflate(context.inflater, this, true)

    /**
     * Each flag defaults to false without running its setter, so the view stays as the layout
     * defines it until the flag is first assigned.
     */
    var isCityVisible = false
        set(value) {
            field = value
            binding.restaurantCity.isVisible = value
        }

    var isPhoneVisible = false
        set(value) {
            field = value
            binding.phone.isVisible = value
        }

    var isMetroVisible = false
        set(value) {
            field = value
            binding.metro.isVisible = value
        }

    var isDistanceVisible = false
        set(value) {
            field = value
            binding.distance.isVisible = value
        }

    var addressLine = ""
        set(value) {
            field = value
            binding.restaurantAddress.text = value
        }

    /**
     * Writes to the same view that isCityVisible shows or hides.
     */
    var city = ""
        set(value) {
            field = value
            binding.restaurantCity.text = value
        }

    var phone = ""
        set(value) {
            field = value
            binding.phone.text = value
        }

    /**
     * Schedule and addressLine have no visibility flag.
     */
    var schedule = ""
        set(value) {
            field = value
            binding.schedule.text = value
        }

    var metro = ""
        set(value) {
            field = value
            binding.metro.text = value
        }

    var distance = ""
        set(value) {
            field = value
            binding.distance.text = value
        }
}
