/*
 * Binds restaurant models into RecyclerView rows that show the address, formatted phone, distance,
 * work schedule and nearest metro, and passes taps to the constructor's callback.
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder fetches the model for
 * the position and hands it to the holder's bind, which fills the views and sets their visibility.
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
import ua.raldara.delivery.databinding.RestaurantInfoItemBinding
import ua.raldara.delivery.presentation.ui.main.other.restaurants.getFormattedWorkTime
import ua.raldara.delivery.tools.location.processDistance

class RestaurantOnMapAdapter(
    val onItemClicked: (RestaurantModel) -> Unit
) : BaseViewBindingAdapter<RestaurantModel, RestaurantOnMapAdapter.RestaurantOnMapViewHolder>() {

    inner class RestaurantOnMapViewHolder(private val binding: RestaurantInfoItemBinding) :
        BaseBindingViewHolder.BaseTypedViewHolder<RestaurantModel, RestaurantInfoItemBinding>(binding) {
        override fun bind(data: RestaurantModel, position: Int) = with(binding) {
            with(binding.root.context) {
                restaurantAddress.text = data.address
                phone.text = data.phone.reformatFullPhone(getString(R.string.default_phone_mask_2))
                // Distance shows only when it is nonzero and below 30000. For example, 0 and 30000
                // hide it while 15000 shows it. Its text is still set on the next line even when
                // it is hidden.
                distance.isVisible = data.distance < 30000 && data.distance != 0
                distance.text = processDistance(distance.context, data.distance)
                schedule.text = data.getFormattedWorkTime()
                // The click handler is registered on every bind and captures the model being
                // shown, so a recycled row reports its current restaurant.
                root.onSingleClick { onItemClicked(data) }
                metro.text = data.nearestMetro
                // The phone and metro views hide when their strings are empty, after their text
                // has already been assigned.
                phone.isVisible = data.phone.isNotEmpty()
                metro.isVisible = data.nearestMetro.isNotEmpty()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RestaurantOnMapViewHolder {
        val binding = RestaurantInfoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RestaurantOnMapViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RestaurantOnMapViewHolder, position: Int) {
        // When getItem returns null, the holder is left unbound and keeps whatever it showed
        // before.
        getItem(position)?.let {
            holder.bind(it, position)
        }
    }
}
