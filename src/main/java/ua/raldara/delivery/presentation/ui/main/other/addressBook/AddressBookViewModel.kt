/*
 * Runs the address book screen: it loads the customer's saved addresses, keeps the form for one
 * address in an AddressBookState, and sends add, edit, delete and make-default requests. Most
 * public methods launch a coroutine on the IO dispatcher and change state only through updateState
 * with a state-building function. After each successful write, the list is reloaded through
 * getAddresses. getAddresses waits for getAllowedRegion to store the region code before it fetches
 * addresses. City suggestions come from getSettlementCity, which is skipped while isSaving is set.
 */
package ua.raldara.delivery.presentation.ui.main.other.addressBook

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.collections.getOrNull
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.coroutines.debounce
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.isValidUaPhoneLength
import ua.raldara.delivery.data.network.models.location.RegionResponseModel
import ua.raldara.delivery.data.network.repository.AddressRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.network.repository.DeliveryZonesRepository
import ua.raldara.delivery.data.network.repository.RestaurantsRepository
import ua.raldara.delivery.interactors.GetCustomerAddressesUseCase
import ua.raldara.delivery.interactors.GetDefaultCityUseCase
import ua.raldara.delivery.interactors.GetSettlementCityUseCase
import ua.raldara.delivery.interactors.MakeAddressDefaultUseCase
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.mappers.toAddressItem
import ua.raldara.delivery.tools.getCityId

class AddressBookViewModel(
    private val dispatchers: CustomDispatchers,
    private val getCustomerAddressesUseCase: GetCustomerAddressesUseCase,
    private val addressRepository: AddressRepository,
    private val getSettlementCityUseCase: GetSettlementCityUseCase,
    private val customerRepository: CustomerRepository,
    private val deliveryZonesRepository: DeliveryZonesRepository,
    private val restaurantRepository: RestaurantsRepository,
    private val getDefaultCityUseCase: GetDefaultCityUseCase,
    private val makeAddressDefaultUseCase: MakeAddressDefaultUseCase
) : StateViewModel<AddressBookState>(dispatchers) {

    /**
     * Set when an add or edit starts, and cleared on its success or in handleStateError; while
     * true, getSettlementCity returns without querying.
     */
    var isSaving = false

    // City lookup runs only after the input has been idle for 150 ms
    val onCityInputChanged: (String) -> Unit = debounce(
        150L, viewModelScope,
        { p1: String -> getSettlementCity(p1) }
    )

    override val initialState: AddressBookState = AddressBookState()

    /**
     * Shared failure path for most calls: it resets isSaving so city lookups work again, passes
     * the failure to handleFailure inside the state update and hides progress.
     */
    override fun handleStateError(failure: Failure) {
        isSaving = false
        updateState {
            handleFailure(failure)
            copy(showProgress = false)
        }
    }

    fun getAddresses(): Job = viewModelScope.launch(dispatchers.io) {
        // The list spinner is shown only when no additional addresses are loaded yet, so a reload
        // after a save keeps the current list on screen.
        val shouldShowListLoading = currentStateValue.addressBook?.additionalAddresses.isNullOrEmpty()
        updateState { addressesLoadingState(shouldShowListLoading) }
        val regionJob = getAllowedRegion()
        // The join makes the region code land in state before the addresses do; getAllowedRegion
        // also starts its own empty city query.
        regionJob.join()
        getCustomerAddressesUseCase().either(
            onFailure = { handleStateError(it) },
            onSuccess = { addresses ->
                updateState { addressesLoadedState(addresses) }
                val defAddress = addresses?.find(CustomerAddressModel::defaultShipping)
                defAddress?.let { getDefaultLocationForCity(it.getCityId()?.toIntOrNull() ?: 0) }
                val id = defAddress?.getCityId()?.toIntOrNull()
                if (defAddress != null && id != null && id > 0) {
                    // A default address is used only when its city id parses to a positive
                    // integer: "15" gives 15 and fills the form from it, while a null city id,
                    // "abc" or "0" takes the else branch.
                    getSettlementCity(defAddress.city)
                    updateState { selectedAddressState(defAddress.toAddressItem()) }
                } else {
                    // With no usable default address, suggestions are loaded with an empty query
                    // and the city selection is cleared.
                    getSettlementCity("")
                    updateState { noCitySelectedState() }
                }
            }
        )
    }

    /**
     * On success, marks the deletion done and reloads the list; on failure, goes through
     * handleStateError.
     */
    fun deleteAddress(id: Int): Job = viewModelScope.launch(dispatchers.io) {
        updateState { deleteAddressStartState }
        addressRepository.deleteAddress(id).either(
            onFailure = { handleStateError(it) },
            onSuccess = {
                updateState { deleteAddressSuccessState }
                getAddresses()
            }
        )
    }

    /**
     * A null address does nothing. The edit state is built by matching the address against the
     * current city suggestions, so suggestions loaded earlier affect the city and region it gets.
     */
    fun changeEditAddressState(address: CustomerAddressModel?): Job = viewModelScope.launch(dispatchers.io) {
        val shippingSettlements = currentStateValue.citySuggestions
        val editState = address?.appendCityAndRegion(shippingSettlements) ?: return@launch
        val pickupOrDelivery = editState.isDepDelivery == true
        // Pickup points are fetched only for department delivery when none are loaded yet; a
        // failed fetch still applies the edit state through departmentDeliveryFailedState instead
        // of handleStateError.
        if (pickupOrDelivery && currentStateValue.selfGetAddresses.isNullOrEmpty()) {
            restaurantRepository.getRestaurantsList(editState.regionCode)
                .either(onFailure = {
                    updateState { departmentDeliveryFailedState(editState) }
                }, onSuccess = {
                    updateState { departmentDeliveryAddressesLoadedState(editState, it) }
                })
        } else {
            updateState { addressEditChangedState(editState) }
        }
        // The region fetch here is started but not joined, so its result arrives after the edit
        // state is applied.
        val regionCode = currentStateValue.regionCode
        if (regionCode.isNullOrEmpty()) {
            getAllowedRegion()
        }
    }

    /**
     * Same flow as deleteAddress: a start state, then a success state and a list reload, or
     * handleStateError.
     */
    fun makeAddressDefault(address: CustomerAddressModel): Job = viewModelScope.launch(dispatchers.io) {
        updateState { makeAddressDefaultStartState }
        makeAddressDefaultUseCase(address).either(
            onFailure = { handleStateError(it) },
            onSuccess = {
                updateState { makeAddressDefaultSuccessState }
                getAddresses()
            }
        )
    }

    fun changeIsEdit(): Job = viewModelScope.launch(dispatchers.io) {
        updateState { changeIsEditState }
    }

    /**
     * cancelChildren cancels every running child of the viewModelScope job, such as in-flight
     * loads, before the update is launched. This method returns Unit, so callers cannot join the
     * save.
     */
    fun editAddress() {
        isSaving = true
        viewModelScope.coroutineContext.cancelChildren()
        viewModelScope.launch(dispatchers.io) {
            updateState { editAddressStartState }
            addressRepository.updateAddress(currentStateValue.toAddressRequest()).either(
                onFailure = { handleStateError(it) },
                onSuccess = {
                    isSaving = false
                updateState { editAddressSuccessState }
                    getAddresses()
                }
            )
        }
    }

    /**
     * Unlike editAddress, other running jobs are not cancelled here, and isSaving is set only once
     * the coroutine runs. The request is built from the state at that moment.
     */
    fun addAddress(): Job = viewModelScope.launch(dispatchers.io) {
        isSaving = true
        updateState { addAddressStartState }
        addressRepository.addAddress(currentStateValue.toAddressRequest()).either(
            onFailure = { handleStateError(it) },
            onSuccess = {
                isSaving = false
                updateState { addAddressSuccessState }
                getAddresses()
            }
        )
    }

    /**
     * Callers pass an empty query when no city name is known, as after region loading and when
     * there is no default address.
     */
    fun getSettlementCity(q: String = ""): Job = viewModelScope.launch(dispatchers.io) {
        if (isSaving) return@launch
        updateState { getSettlementCityStartState }
        getSettlementCityUseCase(q).either(
            onFailure = { handleStateError(it) },
            onSuccess = { updateState { settlementCitySuccessState(it) } }
        )
    }

    /**
     * Missing suggestions or an out-of-range index are ignored. If no city was selected before,
     * the city is simply set; otherwise the selected address is cleared first.
     */
    fun onDeliveryCitySelected(index: Int): Job = viewModelScope.launch(dispatchers.io) {
        val citySuggestions = currentStateValue.citySuggestions ?: return@launch
        val selectedCity = citySuggestions.getOrNull(index) ?: return@launch
        val selectedCityId = currentStateValue.selectedCityId
        if (selectedCityId.isNullOrEmpty()) {
            updateState { noCitySelectedState(selectedCity) }
        } else {
            // await returns once clearSelectedAddress has launched its own coroutine in
            // viewModelScope; the clearing update runs on that separate job.
            async {
                clearSelectedAddress()
            }.await()
            updateState { citySelectedState(selectedCity) }
        }
    }

    fun updateSelectedAddress(address: AddressDetailsItem): Job = viewModelScope.launch(dispatchers.io) {
        updateState { selectedAddressState(address) }
    }

    /**
     * Entrance, apartment and floor edits go through the private helper, so typing with no
     * selected address starts from an empty item.
     */
    fun updateEntranceSelectedAddress(entrance: String): Job = viewModelScope.launch(dispatchers.io) {
        updateState { copy(selectedAddress = updateSelectedAddress { it.copy(entrance = entrance) })
        }
    }

    fun updateAptSelectedAddress(apt: String): Job = viewModelScope.launch(dispatchers.io) {
        updateState { copy(selectedAddress = updateSelectedAddress { it.copy(apt = apt) })
        }

    }

    fun updateFloorSelectedAddress(floor: String): Job = viewModelScope.launch(dispatchers.io) {
        updateState { copy(selectedAddress = updateSelectedAddress { it.copy(floor = floor) })
        }
    }

    /**
     * Phone, title, intercom code and comment are stored as given; format checks happen only in
     * validateFields.
     */
    fun updatePhoneSelectedAddress(phone: String): Job = viewModelScope.launch(dispatchers.io) {
        updateState { phoneState(phone) }
    }

    fun updateAddressTitle(title: String): Job = viewModelScope.launch(dispatchers.io) {
        updateState { titleState(title)
        }
    }

    /**
     * Runs synchronously. The region is fetched only when no city is selected, and not awaited, so
     * newAddressState is applied before the region code arrives.
     */
    fun onNewAddress() {
        val shouldGetRegion = currentStateValue.selectedCity.isNullOrEmpty()
        shouldGetRegion.takeIf { it }?.let { getAllowedRegion() }
        updateState { newAddressState }
    }

    /**
     * Uses the region code currently in state, which may still be null if the region has not
     * loaded.
     */
    fun getDepartmentDeliveryAddresses(): Job = viewModelScope.launch(dispatchers.io) {
        restaurantRepository.getRestaurantsList(currentStateValue.regionCode)
            .either(onFailure = { handleStateError(it) }, onSuccess = {
                updateState { departmentDeliveryAddressesLoadedState(addresses = it) }
            })
    }

    /**
     * Ids are compared as strings: the default 0 looks for "0", and a null id looks for "null". If
     * nothing matches, state is unchanged.
     */
    fun onDepartmentSelected(id: Int? = 0): Job = viewModelScope.launch(dispatchers.io) {
        currentStateValue.selfGetAddresses?.firstOrNull { it.id == id.toString() }
            ?.let { address ->
                updateState { departmentSelectedState(address) }
            }
    }

    /**
     * The delivery type is stored first. Pickup points are fetched only when switching to self
     * pickup with none loaded: true with an empty list fetches; true with a list, or false,
     * returns.
     */
    fun changeDeliveryType(isSelfGet: Boolean): Job = viewModelScope.launch(dispatchers.io) {
        updateState { deliveryTypeState(isSelfGet) }
        if (isSelfGet.not() || currentStateValue.selfGetAddresses.isNullOrEmpty().not())
            return@launch
        getDepartmentDeliveryAddresses()
    }

    fun updateInterComeCode(code: String): Job = viewModelScope.launch(dispatchers.io) {
        updateState { interComeCodeState(code) }
    }

    fun updateComment(comment: String): Job = viewModelScope.launch(dispatchers.io) {
        updateState { commentState(comment) }
    }

    fun clearUpdated(): Job = viewModelScope.launch(dispatchers.io) {
        updateState { clearUpdatedState }
    }

    /**
     * Returns the region code for the city, or null when the lookup fails; the cast is reached
     * only after the Left case has returned.
     */
    private fun getDefaultLocationForCity(cityId: Int): String? {
        val regionByCityId: Either<Failure, RegionResponseModel> = deliveryZonesRepository.getRegionByCityId(cityId)
        if (regionByCityId.isLeft) {
            return null
        }
        return (regionByCityId as Either.Right<RegionResponseModel>).b.code
    }

    /**
     * Returns its Job so getAddresses can join it. A failure goes straight to handleFailure, so it
     * neither resets isSaving nor hides progress. On success it stores the region code (null if
     * the city or region is missing) and reloads suggestions.
     */
    private fun getAllowedRegion() = viewModelScope.launch(dispatchers.io) {
        getDefaultCityUseCase().either(
            onFailure = { handleFailure(it) },
            onSuccess = {
                updateState { regionSuccessState(it?.region?.code) }
                getSettlementCity("")
            }
        )
    }

    fun updateIsDefaultShipping(isDefault: Boolean): Job = viewModelScope.launch(dispatchers.io) {
        updateState { isDefaultShippingState(isDefault) }
    }

    /**
     * Merges a whole externally built state through addressBookStateUpdate.
     */
    fun updateAddressBookState(addressBookState: AddressBookState): Job = viewModelScope.launch(dispatchers.io) {
        updateState { addressBookStateUpdate(addressBookState) }
    }

    /**
     * Synchronous; returns true only when the phone length is valid and the address is valid. A
     * null phone makes both phone checks false: with an invalid address it sets
     * addressInvalidState, with a valid address it falls to phoneInvalidState.
     */
    fun validateFields(): Boolean {
        return when {
            currentStateValue.phone?.isValidUaPhoneLength() == true && currentStateValue.isAddressValid() -> true
            currentStateValue.phone?.isValidUaPhoneLength() == false && currentStateValue.isAddressValid().not() -> {
                updateState { phoneAndAddressInvalidState }
                false
            }
            currentStateValue.isAddressValid().not() -> {
                updateState { addressInvalidState }
                false
            }
            else -> {
                updateState { phoneInvalidState }
                false
            }
        }
    }

    fun updateNoIntercomCode(noIntercomCode: Boolean): Job = viewModelScope.launch(dispatchers.io) {
        updateState {
            noIntercomCodeState(
                noIntercomCode
            )
        }
    }

    /**
     * Returns a Job launched in viewModelScope, which onDeliveryCitySelected starts before setting
     * the new city.
     */
    fun clearSelectedAddress(): Job = viewModelScope.launch(dispatchers.io) {
        updateState { clearSelectedAddressState }
    }

    // Applies the update to the current selected address, or to an empty one if none is selected
    private fun updateSelectedAddress(update: (AddressDetailsItem) -> AddressDetailsItem): AddressDetailsItem {
        val selectedAddress = currentStateValue.selectedAddress
        return update(selectedAddress ?: AddressDetailsItem.empty())
    }
}
