/*
 * Fills rows of the dialog item layout from restaurant models with the address, formatted phone,
 * distance, schedule and nearest metro, and passes a tapped model to the constructor's callback.
 * onCreateViewHolder inflates one binding per holder. onBindViewHolder reads the model straight
 * from list by position and hands it to the holder's bind.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.adapter.BaseBindingViewHolder
import ua.raldara.delivery.core.base.adapter.BaseViewBindingAdapter
import ua.raldara.delivery.core.extensions.reformatFullPhone
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.databinding.RestaurantInfoDialogItemBinding
import ua.raldara.delivery.presentation.ui.main.other.restaurants.getFormattedWorkTime
import ua.raldara.delivery.tools.location.processDistance

class RestaurantOnMapDialogAdapter(
    val onItemClicked: (RestaurantModel) -> Unit
) : BaseViewBindingAdapter<RestaurantModel, RestaurantOnMapDialogAdapter.RestaurantOnMapViewHolder>() {

    inner class RestaurantOnMapViewHolder(
        private val binding: RestaurantInfoDialogItemBinding
    ) : BaseBindingViewHolder.BaseTypedViewHolder<RestaurantModel, RestaurantInfoDialogItemBinding>(binding) {
        override fun bind(data: RestaurantModel, position: Int) = with(binding) {
            with(binding.root.context) {
                restaurantAddress.text = data.address
                phone.text = data.phone.reformatFullPhone(getString(R.string.default_phone_mask_2))
                // Distance is visible only for nonzero values below 30000. For example, 0 hides
                // it, 29999 shows it and 30000 hides it. Its text is assigned regardless.
                distance.isVisible = data.distance < 30000 && data.distance != 0
                distance.text = processDistance(distance.context, data.distance)
                schedule.text = data.getFormattedWorkTime()
                // The handler is set again on each bind with the current model captured, so
                // recycled rows report the restaurant they now display.
                root.onSingleClick { onItemClicked(data) }
                metro.text = data.nearestMetro
                phone.isVisible = data.phone.isNotEmpty()
                metro.isVisible = data.nearestMetro.isNotEmpty()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RestaurantOnMapViewHolder {
        val binding = RestaurantInfoDialogItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RestaurantOnMapViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RestaurantOnMapViewHolder, position: Int) {
        // The model is read from list by index with no null check, unlike a null-checked getItem
        // lookup.
        holder.bind(list[position], position)
    }
}
