/*
 * Runs a catalog screen for one category. It loads search results page by page, keeps the category
 * tabs and the selected filter, sort and displaying mode, and remembers the option and board
 * picked for each product. searchProducts reads the next page number and the current filter and
 * sort selection from state, calls the search use case and merges the response back into state. A
 * filter change resets the page to 0 and then calls searchProducts again once the state update has
 * finished. Picked options and boards are also stored in two maps keyed by product id, so they can
 * be put back when the first page is reloaded with withSaveOptions.
 */
package ua.raldara.delivery.presentation.ui.main.catalog

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.updated
import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.data.network.models.searchAndFilter.SelectedAggregationFilter
import ua.raldara.delivery.data.network.models.searchAndFilter.SortFields
import ua.raldara.delivery.data.network.models.searchAndFilter.toAggregations
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.AddToCartUseCase
import ua.raldara.delivery.interactors.SearchProductsByCategoryUseCase
import ua.raldara.delivery.presentation.mappers.toProductItems
import ua.raldara.delivery.presentation.model.filter_and_sort_model.FilterAndSortOptionsModel
import ua.raldara.delivery.presentation.model.product.ProductsListModel
import ua.raldara.delivery.tools.analytics.AnalyticsTool
import ua.raldara.delivery.tools.findSimpleByUid
import ua.raldara.delivery.tools.getB2bOptions
import ua.raldara.delivery.tools.getSelectedBoardForOption
import ua.raldara.delivery.tools.preference.AppPreferenceChangeListener
import ua.raldara.delivery.tools.productAdapterTools.getB2BOptionsWithTitle
import ua.raldara.delivery.tools.productAdapterTools.getSelectedBoard

/**
 * Holds all screen data in CatalogState, and every change goes through updateState. Network calls
 * run on the io dispatcher inside viewModelScope.
 */
class CatalogViewModel(
    private val dispatchers: CustomDispatchers,
    private val analyticsTool: AnalyticsTool,
    private val searchProductsByCategoryUseCase: SearchProductsByCategoryUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val appPreferences: AppPreferences,
) : StateViewModel<CatalogState>(dispatchers) {

    override val initialState = CatalogState()

    /**
     * Filled from the first successful response and never overwritten afterwards, so it keeps the
     * filter set the screen first loaded with, even when later filtered responses differ.
     */
    private var initialDefaultAggregation: List<Aggregation>? = null
    /**
     * Maps a product id to the uid of its chosen configurable option. It is written after an
     * option is selected and read only by updateProducts.
     */
    private val selectedOptionMap = mutableMapOf<Int, String>()
    /**
     * Maps a product id to the uid of its chosen board. When no board was found, an empty string
     * is stored.
     */
    private val selectedBoardMap = mutableMapOf<Int, String>()
    /**
     * Built for the "currentRegionHeader" preference key, and calls refresh so the catalog is
     * reloaded for the new region.
     */
    private val regionChangedListener = AppPreferenceChangeListener(appPreferences, "currentRegionHeader") {
        refresh()
    }

    init {
        appPreferences.registerOnSharedPreferenceChangeListener(regionChangedListener)
    }

    /**
     * Shared error path for the search and add-to-cart calls. It clears both loading flags so the
     * screen does not stay busy after a failure.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(showLoader = false, isLoading = false)
        }
    }

    /**
     * Loads only while page is 0, which means nothing has been loaded yet or paging was just
     * reset. Coming back to an already loaded list therefore does not fetch it again.
     */
    fun initialLoadProducts(categoryId: String) {
        if (currentStateValue.page == 0) {
            searchProducts(categoryId)
        }
    }

    /**
     * The page to fetch is one more than the stored page. For example, stored page 0 requests page
     * 1 and shows the full loader, while stored page 2 requests page 3 and shows a LoadingItem at
     * the end of the list instead.
     */
    fun searchProducts(categoryId: String, needScrollToTop: Boolean = false, withSaveOptions: Boolean = false) =
        viewModelScope.launch(dispatchers.io) {
            val page = currentStateValue.page + 1
            if (page == 1) {
                updateState { currentStateValue.copy(isLoading = true, isRefreshing = false) }
            } else if (!currentStateValue.products.contains(LoadingItem())) {
                updateState { currentStateValue.copy(products = currentStateValue.products + LoadingItem()) }
            }

            // Only the first sort option is sent. With no selection, the search gets no sort and
            // an empty filter list.
            val sortAndFilterOptions = currentStateValue.selectedFilterAndSortOptions
            val option = sortAndFilterOptions?.sort?.options?.firstOrNull()
            val filterOptions = sortAndFilterOptions?.aggregations ?: listOf()

            searchProductsByCategoryUseCase
                .invoke(
                    categoryId,
                    page,
                    option?.value,
                    option?.direction,
                    filterOptions
                )
                .either(::handleStateError) { response ->
                    response ?: return@either handleStateError(Failure.NoDataError())
                    // Category tabs come from the "category_uid" aggregation, which getFilters
                    // leaves out of the filter list.
                    val categories = getCategories(response)
                    val defaultProducts = response.products.toProductItems()
                    val filtersAndSort = getFilters(response)
                    // Keeps the filter and sort the user already chose. A blank selection is built
                    // only when none exists yet.
                    val defaultFiltersAndSort = getDefaultSelectedFiltersAndSort(currentStateValue.selectedFilterAndSortOptions)
                    // For example, totalPages 3 and currentPage 3 marks the last page, which stops
                    // further paging.
                    val isLastPage = response.totalPages == response.currentPage
                    // Page 1 replaces the list, so reapplying saved choices is only needed there.
                    // Later pages append to the existing ProductItems, and filterIsInstance drops
                    // the LoadingItem placeholder.
                    val products = if (page == 1) {
                        updateProducts(defaultProducts, withSaveOptions)
                    } else {
                        currentStateValue.products.filterIsInstance<ProductItem>() + defaultProducts
                    }
                    // The title is used only for analytics and is empty when the requested id is
                    // not among the returned tabs.
                    val categoryTitle = categories.firstOrNull { it.id == categoryId }?.title.orEmpty()
                    analyticsTool.viewItemList(categoryId, categoryTitle, defaultProducts.map { it.product })
                    // distinctBy keeps the first item for each product id, so products repeated
                    // across overlapping pages appear once.
                    updateState {
                        currentStateValue.copy(
                            showLoader = false,
                            page = page,
                            isLastPage = isLastPage,
                            isLoading = false,
                            tabs = categories,
                            selectedTabId = categoryId,
                            products = products.distinctBy { it.product.id },
                            filterAndSortOptions = filtersAndSort,
                            selectedFilterAndSortOptions = defaultFiltersAndSort,
                            storeCode = appPreferences.storeCode.orEmpty(),
                            needScrollToTop = needScrollToTop
                        )
                    }
                    if (initialDefaultAggregation == null) initialDefaultAggregation = filtersAndSort.aggregations
                }
        }

    /**
     * True only when the first loaded aggregations hold more than one option in total. For
     * example, a single aggregation with one option gives 1 and returns false, and no aggregations
     * give 0.
     */
    fun hasDefaultAggregations() = (initialDefaultAggregation?.sumOf { it.options.size } ?: 0) > 1

    fun getInitialDefaultAggregations() = initialDefaultAggregation

    /**
     * Without withSaveOptions the server's defaults stand. With it, a uid saved in a map replaces
     * the item's own uid, and products missing from the maps keep their values.
     */
    private fun updateProducts(products: List<ProductItem>, withSaveOptions: Boolean): List<ProductItem> {
        if (!withSaveOptions) return products
        return products.map {
            val selectedBoard = selectedBoardMap[it.product.id] ?: it.selectedBoardUid
            val selectedOption = selectedOptionMap[it.product.id] ?: it.selectedOptionUid
            it.copy(
                selectedOptionUid = selectedOption,
                selectedBoardUid = selectedBoard
            )
        }
    }

    /**
     * productIndex must point to a ProductItem, or nothing happens. optionIndex must be within the
     * first configurable option's values, because get does no bounds check.
     */
    fun onProductConfigOptionSelected(productIndex: Int, optionIndex: Int) = viewModelScope.launch(dispatchers.io) {
        val item = currentStateValue.products.getOrNull(productIndex) as? ProductItem ?: return@launch
        val simple = item.product.configurableOptions?.firstOrNull()?.values?.get(optionIndex) ?: return@launch

        // Waits 250 ms before recording the choice. The map and the list are both written only
        // after this pause.
        delay(250)
        selectedOptionMap[item.product.id] = simple.uid
        // The list is updated as it stands after the delay, so a page that arrived meanwhile stays.
        // The product is found again by id, since a reload may have moved or removed it, and its
        // board is moved to the new option's variant as it stands then, so a board picked during
        // the delay is kept.
        updateState {
            val index = products.indexOfFirst { (it as? ProductItem)?.product?.id == item.product.id }
            val current = products.getOrNull(index) as? ProductItem ?: return@updateState this
            // Moves to the new option's matching board. If none matches, the current board stays.
            val selectedBoard = current.getSelectedBoardForOption(simple)
            copy(
                products = products.updated(
                    index,
                    current.copy(
                        selectedOptionUid = simple.uid,
                        selectedBoardUid = selectedBoard?.uid ?: current.selectedBoardUid
                    )
                )
            )
        }
    }

    /**
     * productIndex must point to a ProductItem, since the cast is unchecked. If simpleUid matches
     * no variant, nothing changes.
     */
    fun onBoardSelected(productIndex: Int, simpleUid: String, boardIndex: Int) = viewModelScope.launch(dispatchers.io) {
        val item = currentStateValue.products[productIndex] as ProductItem
        val simple = item.product.findSimpleByUid(simpleUid) ?: return@launch

        // An index with no board gives null, which clears selectedBoardUid on the item.
        val selectedBoard = simple.getSelectedBoard(boardIndex)

        val newProduct = item.copy(selectedBoardUid = selectedBoard?.uid)
        val newProductList = currentStateValue.products.updated(productIndex, newProduct)

        selectedBoardMap[item.product.id] = selectedBoard?.uid.orEmpty()
        updateState { copy(products = newProductList) }
    }

    /**
     * Runs synchronously. The index selects a title, and the first B2B option with that title is
     * used; an out-of-range index gives a null title to match. This choice is not saved in a map,
     * so a reload with saved options does not restore it.
     */
    fun onB2BOptionSelected(productIndex: Int, option: String?, index: Int) {
        val productItem = currentStateValue.products[productIndex] as ProductItem
        val product = productItem.product
        val optionTitle = product.getB2BOptionsWithTitle().getOrNull(index)
        val b2bOption = product.getB2bOptions()?.values?.firstOrNull { item -> item.title == optionTitle }
        val newProduct = productItem.copy(
            selectedB2BOption = b2bOption
        )
        val newProductList = currentStateValue.products.updated(productIndex, newProduct)
        updateState { copy(products = newProductList) }
    }

    /**
     * Shows the loader until the cart comes back. The quantity shown is this product's line in the
     * returned cart, matched by uid, or 0 if it is missing.
     */
    fun onAddToCart(productItem: ProductItem) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(showLoader = true) }
        addToCartUseCase
            .invoke(productItem)
            .either(::handleStateError) { cart ->
                val quantity = cart.items.firstOrNull { it.product?.uid == productItem.product.uid }?.quantity ?: 0
                updateState {
                    copy(
                        showLoader = false,
                        showAddedToCart = true,
                        cartQuantity = quantity
                    )
                }
            }
    }

    /**
     * Clears the one-shot flag after the screen has shown the added-to-cart message.
     */
    fun onAddedToCartShown() {
        updateState { copy(showAddedToCart = false) }
    }

    /**
     * Builds a selection with at most one aggregation and keeps the current first sort. For
     * example, tapping the top filter that is already selected yields an empty list, which
     * onFiltersSelected treats as a change and reloads.
     */
    fun onTopFiltersSelected(item: SelectedAggregationFilter) {
        val selectedOptions = currentStateValue.selectedFilterAndSortOptions
        val selectedAggregationOption = selectedOptions?.aggregations?.firstOrNull()?.takeIf { it.attributeCode == item.data.attributeCode }
        // Only the first selected aggregation is checked for a match, and only if it has the item's
        // attribute code.
        val optionToRemove = selectedAggregationOption?.options?.firstOrNull { it.value == item.data.options.value }
        // Choosing an already selected top filter clears the filter selection
        val aggregationList = if (optionToRemove != null) emptyList() else listOf(item.data)
        val sortOptions = selectedOptions?.sort?.options
        val sort = sortOptions?.firstOrNull()
        val finalSelectedOptions = FilterAndSortOptionsModel(
            selectedAggregation = aggregationList,
            selectedSort = sort
        )
        onFiltersSelected(finalSelectedOptions)
    }

    /**
     * Compares displaying mode, sort and aggregations one at a time, and any difference marks a
     * reload. Each copy changes the stored selection only if one already exists in state.
     */
    fun onFiltersSelected(selectedOptions: FilterAndSortOptionsModel) {
        var shouldSearchProducts = false
        var selectedFilterAndSortOptions = currentStateValue.selectedFilterAndSortOptions

        val selectedDisplayingMode = selectedOptions.selectedDisplayingMode?.mode
        // The mode is compared with and saved to preferences rather than state, so getFilters and
        // getDefaultSelectedFiltersAndSort read the new value.
        if (selectedDisplayingMode != null && appPreferences.getSelectedDisplayingMode() != selectedDisplayingMode) {
            appPreferences.setSelectedDisplayingMode(selectedDisplayingMode)
            selectedFilterAndSortOptions = selectedFilterAndSortOptions?.copy(displayingMode = selectedDisplayingMode)
            shouldSearchProducts = true
        }

        val oldSortOption = selectedFilterAndSortOptions?.sort?.options?.firstOrNull()?.value
        val selectedSortOption = selectedOptions.selectedSort
        // The sort is compared by its value. A changed sort is stored as a SortFields with an
        // empty default that holds only the chosen option.
        if (selectedSortOption?.value != oldSortOption) {
            selectedFilterAndSortOptions = selectedFilterAndSortOptions?.copy(
                sort = selectedSortOption?.let { SortFields("", listOf(it)) }
            )
            shouldSearchProducts = true
        }

        val oldAggregationOption = selectedFilterAndSortOptions?.aggregations ?: emptyList()
        val selectedAggregationOption = selectedOptions.selectedAggregation ?: emptyList()
        // The new choice is converted with toAggregations before comparing, so both sides have the
        // same type.
        if (oldAggregationOption != selectedAggregationOption.toAggregations()) {
            selectedFilterAndSortOptions = selectedFilterAndSortOptions?.copy(
                aggregations = selectedAggregationOption.toAggregations()
            )
            shouldSearchProducts = true
        }

        // Setting page to 0 makes the next search request page 1 and replace the list. The search
        // runs in invokeOnCompletion so that it reads this reset state, scrolls to the top, and
        // reapplies saved option and board choices.
        updateState {
            copy(
                selectedFilterAndSortOptions = selectedFilterAndSortOptions,
                showLoader = shouldSearchProducts,
                page = if (shouldSearchProducts) 0 else currentStateValue.page,
            )
        }.invokeOnCompletion {
            if (shouldSearchProducts) searchProducts(currentStateValue.selectedTabId, true, true)
        }
    }

    /**
     * Each tab uses the aggregation option's label as its title and its value as its id.
     */
    private fun getCategories(products: ProductsListModel): List<CategoryTabItem> {
        val options = products.aggregations?.firstOrNull {
            it.attributeCode == "category_uid"
        }?.options
        return options?.map { CategoryTabItem(it.label, it.value) }.orEmpty()
    }

    /**
     * Missing sort fields become empty values, and the displaying mode always comes from
     * preferences.
     */
    private fun getFilters(response: ProductsListModel): FilterAndSortOptions {
        return FilterAndSortOptions(
            aggregations = response
                .aggregations
                ?.filter { it.attributeCode != "category_uid" },
            sort = SortFields(
                response.sortFields?.default.orEmpty(),
                response.sortFields?.options.orEmpty()
            ),
            displayingMode = appPreferences.getSelectedDisplayingMode()
        )
    }

    private fun getDefaultSelectedFiltersAndSort(selectedFilterAndSortOptions: FilterAndSortOptions?) =
        selectedFilterAndSortOptions ?: FilterAndSortOptions(
            aggregations = null,
            sort = null,
            displayingMode = appPreferences.getSelectedDisplayingMode()
        )

    /**
     * Resets page to 0 and raises the loader and refreshing flags. The fetch is not started here;
     * the next initialLoadProducts or searchProducts call begins again from page 1.
     */
    fun refresh() = viewModelScope.launch(dispatchers.io) {
        updateState { currentStateValue.copy(showLoader = true, page = 0, isRefreshing = true) }
    }

    /**
     * An empty list goes through initialLoadProducts, which loads only while page is 0. Otherwise
     * the loaded list is reset by refresh.
     */
    fun refreshOrInit(categoryId: String) {
        if (currentStateValue.products.isEmpty()) {
            initialLoadProducts(categoryId)
        } else {
            refresh()
        }
    }

    /**
     * Clears the scroll request once the screen has acted on it, so later state updates do not
     * scroll again.
     */
    fun updateNeedToScrollTop() {
        updateState { copy(needScrollToTop = false) }
    }
}
