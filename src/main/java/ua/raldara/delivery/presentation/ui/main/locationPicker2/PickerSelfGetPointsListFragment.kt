/*
 * Shows the restaurant list held by the picker's shared view model and hands the tapped restaurant
 * back to the previous screen as a fragment result. State observed in onViewCreated flows into
 * handleState, which fills the adapter. A tap puts the restaurant in a bundle under SELECTED_ITEM,
 * posts it under KEY and navigates up. The receiving screen reads it back with getItemFromBundle.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.raldara.delivery.R
import ua.raldara.delivery.core.base.ui.BaseFragment
import ua.raldara.delivery.core.listeners.onSingleClick
import ua.raldara.delivery.data.network.models.restaurants.RestaurantModel
import ua.raldara.delivery.databinding.LocationPickerSelfgetItemsListBinding
import ua.raldara.delivery.presentation.adapters.RestaurantOnMapDialogAdapter
import ua.raldara.delivery.tools.decorator.createVerticalMarginItemDecoration

class PickerSelfGetPointsListFragment : BaseFragment<LocationPickerSelfgetItemsListBinding>() {

    companion object {
        const val KEY = "selfGetPoint"
        const val SELECTED_ITEM = "selectedItem"

        /**
         * Returns null when the bundle holds no RestaurantModel under SELECTED_ITEM.
         */
        fun getItemFromBundle(bundle: Bundle): RestaurantModel? {
            return BundleCompat.getParcelable(bundle, SELECTED_ITEM, RestaurantModel::class.java)
        }
    }

    // Scoped to the parent fragment so the state is shared with the picker
    private val vm: LocationPicker2ViewModel by viewModel(ownerProducer = { requireParentFragment() })

    /**
     * Lazy on the fragment instance, so one adapter is kept while the fragment instance lives,
     * even when its view is rebuilt.
     */
    private val restaurantListAdapter: RestaurantOnMapDialogAdapter by lazy {
        RestaurantOnMapDialogAdapter(::onRestaurantClick)
    }

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LocationPickerSelfgetItemsListBinding.inflate(inflater, container, false)

    override fun LocationPickerSelfgetItemsListBinding.setupLayout() {
        backIcon.onSingleClick {
            findNavController().navigateUp()
        }
        restaurantsList.addItemDecoration(createVerticalMarginItemDecoration(R.dimen.normal_8dp))
        restaurantsList.adapter = restaurantListAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.currentState.observe(this.viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: LocationPicker2State?) {
        if (state != null) {
            // An empty list is ignored, so the adapter keeps the items it last showed instead of
            // being cleared.
            if (state.restaurantsList.isNotEmpty()) {
                // The lists are compared with equals, so a list with the same contents does not
                // cause a needless replace.
                if (state.restaurantsList != restaurantListAdapter.list) {
                    restaurantListAdapter.replaceItems(state.restaurantsList)
                }
            }
        }
    }

    private fun onRestaurantClick(restaurantModel: RestaurantModel) {
        // The result is stored under KEY before leaving, so the listening screen gets the
        // restaurant once it is started again.
        setFragmentResult(KEY, bundleOf(SELECTED_ITEM to restaurantModel))
        findNavController().navigateUp()
    }

}
