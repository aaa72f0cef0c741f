/*
 * Loads home-screen categories over the network and turns each response into presentation models.
 * Each fetch hands an ApiWorker call's execute reference to networkRequest and maps the response.
 * isConnected supplies NetworkHandler's flag to NetworkRepository.
 */
package ua.raldara.delivery.data.network.repository

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.presentation.model.homeCategories.CatalogCategoryModel
import ua.raldara.delivery.presentation.model.homeCategories.MainScreenCategoryModel
import ua.raldara.delivery.presentation.model.homeCategories.MainScreenCategoryType

class MainCategoriesRepository(
	private val networkHandler: NetworkHandler,
	private val apiWorker: ApiWorker
) : NetworkRepository {

	override fun isConnected(): Boolean = networkHandler.isConnected

	/**
	 * After conversion, categories whose type is MainScreenCategoryType.None are dropped, so the
	 * list can be shorter than response.categories.
	 */
	fun fetchMainScreenCategories(): Either<Failure, List<MainScreenCategoryModel>> =
		networkRequest(apiWorker.getHomeCategories()::execute).map { response ->
			MainScreenCategoryModel.convertFromNetworkResponse(response.categories)
				.filter { it.type != MainScreenCategoryType.None }
		}

	/**
	 * The converted response.items list is returned as is, with no None-type filter like the one
	 * above.
	 */
	fun fetchAdvancedMainMenuCategories(): Either<Failure, List<CatalogCategoryModel>> =
		networkRequest(apiWorker.getAdvancedMainMenu()::execute).map { response -> CatalogCategoryModel.convertFromNetworkResponse(response.items) }
}
