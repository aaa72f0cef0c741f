package ua.raldara.delivery.presentation.ui.main.other.addressBook

import ua.raldara.delivery.data.network.models.restaurants.RestaurantsListModel
import ua.raldara.delivery.presentation.mappers.toAddressItem

/**
 * A single-responsibility class that handles the loaded departments as delivery addresses
 */
internal class AddressBookViewModelDepartmentDeliveryAddressesHandler(
    private val viewModel: AddressBookViewModel
) : (RestaurantsListModel) -> Unit {

    /**
     * Action to handle [RestaurantsListModel]
     *
     * @param departments a [RestaurantsListModel]
     */
    override fun invoke(departments: RestaurantsListModel) {
        // map keeps the order of the loaded restaurants, and an empty restaurant list gives an
        // empty address list.
        val addressItems = departments.restaurants.map { addressModel -> addressModel.toAddressItem() }
        // isLoading is cleared even when no departments were returned.
        viewModel.updateState {
            copy(
                showProgress = false,
                selfGetAddresses = addressItems
            )
        }
    }
}
