/*
 * Shows address search results as a list in which each row splits a GeocodeModel into a street
 * part without the city and the city on its own line. ListAdapter compares new result lists with
 * PlacePredictionModelDiffCallback. Tapping anywhere on a row passes that row's model to
 * addressSelectListener.
 */
package ua.raldara.delivery.presentation.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ua.raldara.delivery.core.extensions.inflater
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.databinding.LocationSearchItemBinding
import ua.raldara.delivery.presentation.adapters.diffCallbacks.PlacePredictionModelDiffCallback
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel
import ua.raldara.delivery.presentation.model.geocode.getCity
import ua.raldara.delivery.presentation.model.geocode.getNameWithoutCity

class AddressSuggestionAdapter(private val addressSelectListener: (GeocodeModel) -> Unit) :
    ListAdapter<GeocodeModel, AddressSuggestionAdapter.AddressSuggestionViewHolder>(
        PlacePredictionModelDiffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressSuggestionViewHolder {
        return LocationSearchItemBinding.inflate(parent.context.inflater, parent, false)
            .let {
                AddressSuggestionViewHolder(it)
            }
    }

    override fun onBindViewHolder(holder: AddressSuggestionViewHolder, position: Int) {
        getItem(position).run {
            holder.bind(this, addressSelectListener)
        }
    }

    /**
     * The holder is nested rather than inner, so it cannot see the adapter and gets the selection
     * listener through bind.
     */
    class AddressSuggestionViewHolder(private val binding: LocationSearchItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GeocodeModel, addressSelectListener: (GeocodeModel) -> Unit) {

            binding.addressDetail.text = item.getNameWithoutCity()
            binding.addressCity.text = item.getCity()

            // The click handler is replaced on every bind, so a recycled row reports the
            // suggestion it currently shows.
            binding.root.onSingleClick {
                addressSelectListener(item)
            }
        }
    }
}
