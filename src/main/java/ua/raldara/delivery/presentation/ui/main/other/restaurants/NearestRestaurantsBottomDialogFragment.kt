/*
 * Shows a given list of restaurants in a bottom dialog. The list and the click callback arrive
 * through the constructor, and the layout step hands them to an adapter. A tap passes the chosen
 * restaurant to the callback and then closes the dialog.
 */
package ua.raldara.delivery.presentation.ui.main.other.restaurants

import android.view.LayoutInflater
import android.view.ViewGroup

import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseBottomDialogFragment
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.databinding.NearestRestaurantsDialogLayoutBinding
import ua.raldara.delivery.presentation.adapters.RestaurantOnMapDialogAdapter
import ua.raldara.delivery.tools.decorator.VerticalMarginItemDecoration

/**
 * One recreated by the system shows no restaurants.
 */
class NearestRestaurantsBottomDialogFragment(
    private val restaurants: List<RestaurantModel> = emptyList(),
    private val onRestaurantClicked: (RestaurantModel) -> Unit = {},
) : BaseBottomDialogFragment<NearestRestaurantsDialogLayoutBinding>(true) {

    // Set in setupLayout and null until then; it is public, so other code can reach the adapter.
    var adapter: RestaurantOnMapDialogAdapter? = null

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NearestRestaurantsDialogLayoutBinding = NearestRestaurantsDialogLayoutBinding.inflate(inflater)

    override fun NearestRestaurantsDialogLayoutBinding.setupLayout() {
        adapter = RestaurantOnMapDialogAdapter(
            onItemClicked = ::onRestaurantClick,
        ).apply {
            replaceItems(restaurants)
        }

        restaurantsList.adapter = adapter

        // The gap comes from a dimension resource in pixels and is applied as a vertical margin
        // between list items.
        val gap = resources.getDimension(R.dimen.normal_12dp)
        restaurantsList.addItemDecoration(VerticalMarginItemDecoration(gap))
    }

    private fun onRestaurantClick(restaurantModel: RestaurantModel) {
        onRestaurantClicked(restaurantModel)
        // Dismissing after the callback lets the caller receive the choice first, and the dialog
        // closes on every selection.
        dismiss()
    }

    override val isFullHeight: Boolean = true
}
