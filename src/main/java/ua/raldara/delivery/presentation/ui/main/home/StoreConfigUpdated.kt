/*
 * Success callback that wraps each loaded store config in StoreConfigState and applies it through
 * the view model's updateState.
 */
package ua.raldara.delivery.presentation.ui.main.home

import ua.raldara.delivery.data.storage.database.tables.StoreConfigEntity

internal class StoreConfigUpdated(
    private val viewModel: HomeViewModel
) : (StoreConfigEntity) -> Unit {

    override fun invoke(config: StoreConfigEntity) {
        viewModel.updateState(StoreConfigState(
            config = config
        ))
    }
}
