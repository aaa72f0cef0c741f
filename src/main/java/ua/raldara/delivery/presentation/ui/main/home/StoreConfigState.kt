/*
 * Reducer that takes only storePhone from the store config and writes it into contactNumber; other
 * config fields are ignored.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity

internal class StoreConfigState(
    private val config: StoreConfigEntity
) : (HomeState) -> HomeState {

    override fun invoke(state: HomeState): HomeState {
        return state.copy(
            contactNumber = config.storePhone
        )
    }
}
