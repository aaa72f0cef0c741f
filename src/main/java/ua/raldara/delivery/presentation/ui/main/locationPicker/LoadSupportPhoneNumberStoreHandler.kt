/*
 * Success callback for loading store config that copies the store phone into the picker state as
 * the support phone number.
 */
package ua.raldara.delivery.presentation.ui.main.locationPicker

import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity

internal class LoadSupportPhoneNumberStoreHandler(private val viewModel: LocationPickerViewModel) : (StoreConfigEntity) -> Unit {

	override fun invoke(config: StoreConfigEntity) {
		viewModel.updateState { copy(supportPhoneNumber = config.storePhone) }
	}
}
