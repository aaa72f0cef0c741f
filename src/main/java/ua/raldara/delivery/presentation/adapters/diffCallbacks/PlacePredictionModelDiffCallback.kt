/*
 * DiffUtil callback for geocode results in the place prediction list: results pair by id and are
 * rebound when equals reports a difference.
 */
package ua.raldara.delivery.presentation.adapters.diffCallbacks

import androidx.recyclerview.widget.DiffUtil
import ua.raldara.delivery.presentation.model.geocode.GeocodeModel

object PlacePredictionModelDiffCallback : DiffUtil.ItemCallback<GeocodeModel>() {
    override fun areItemsTheSame(oldItem: GeocodeModel, newItem: GeocodeModel) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GeocodeModel, newItem: GeocodeModel) = oldItem == newItem
}
