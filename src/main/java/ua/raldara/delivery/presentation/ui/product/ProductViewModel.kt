/*
 * Shows one product's details and keeps its selections in a single ProductState: the chosen
 * configurable option, board, B2B option, addition quantities, the related-product list, loading
 * and added-to-cart flags. loadProduct decides whether to reuse the loaded item, take a
 * caller-supplied one or fetch by id, and every path ends in processProduct, which builds the
 * ProductItem and records the store code it was built for. The selection handlers then replace
 * parts of that item through updateState, several after a short pause on the io dispatcher. A
 * preference listener registered at construction refetches the product when the region preference
 * changes, keeping the current selections.
 */
package ua.raldara.delivery.presentation.ui.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.updated
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.AddToCartUseCase
import ua.raldara.delivery.interactors.FetchProductUseCase
import ua.raldara.delivery.interactors.FetchRelatedProductsUseCase
import ua.raldara.delivery.presentation.mappers.toProductItems
import ua.raldara.delivery.presentation.model.product.ConfigurableOptionsValue
import ua.raldara.delivery.presentation.model.product.OptionModel
import ua.raldara.delivery.presentation.model.product.OptionValueModel
import ua.raldara.delivery.presentation.model.product.ProductModel
import ua.raldara.delivery.presentation.ui.main.catalog.ProductItem
import ua.raldara.delivery.tools.findBoardsOptions
import ua.raldara.delivery.tools.findSimpleByUid
import ua.raldara.delivery.tools.getB2bOptions
import ua.raldara.delivery.tools.getOptionsWithoutBoards
import ua.raldara.delivery.tools.getSelectedBoardForOption
import ua.raldara.delivery.tools.isB2BOption
import ua.raldara.delivery.tools.isProductConsist
import ua.raldara.delivery.tools.analytics.AnalyticsTool
import ua.raldara.delivery.tools.preference.AppPreferenceChangeListener
import ua.raldara.delivery.tools.productAdapterTools.getB2BOptionsWithTitle
import ua.raldara.delivery.tools.productAdapterTools.getSelectedBoard

class ProductViewModel(
    private val dispatchers: CustomDispatchers,
    private val analyticsTool: AnalyticsTool,
    private val fetchProductUseCase: FetchProductUseCase,
    private val relatedProductsUseCase: FetchRelatedProductsUseCase,
    private val addToCartUseCase: AddToCartUseCase,
    private val appPreferences: AppPreferences,
) : StateViewModel<ProductState>(dispatchers) {
    override val initialState: ProductState = ProductState()

    /**
     * The failure is passed to handleFailure inside the same update, and the loading flag is
     * cleared so a failed fetch or add-to-cart does not leave the spinner on.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(isLoading = false)
        }
    }

    /**
     * Picks one of four paths by comparing the stored locale with the current store code. The
     * caller's selection uids are only applied when a new ProductItem is built; if an item already
     * exists for this store code nothing changes.
     */
    fun loadProduct(
        id: Int,
        selectedOptionUid: String,
        selectedBoardUid: String?,
        selectedB2BOption: String?,
        product: ProductItem? = null
    ) {
        logUnlimited("===ProductViewModel->loadProduct->")
        when {
            // Already loaded for the same store code, so the existing item and its selections are
            // kept as they are.
            currentStateValue.productItem != null && currentStateValue.locale == appPreferences.storeCode -> {}
            // The store code changed since the item was built, so the product is refetched to get
            // its data for the new store, with the loading flag set first.
            currentStateValue.locale.isNotBlank() && currentStateValue.locale != appPreferences.storeCode -> {
                logUnlimited("===ProductViewModel->loadProduct->langChanged")
                updateState {
                    copy(isLoading = true)
                }
                fetchProduct(id, selectedOptionUid, selectedBoardUid, selectedB2BOption)
            }

            // A product handed in by the caller is shown at once without a product fetch; only the
            // related products are loaded in the background.
            product != null -> {
                processProduct(
                    product.product,
                    selectedB2BOption,
                    selectedOptionUid,
                    selectedBoardUid
                )

                analyticsTool.viewItem(product.product)

                viewModelScope.launch(dispatchers.io) {
                    fetchRelatedProducts(product.product.sku)
                }
            }

            else -> fetchProduct(id, selectedOptionUid, selectedBoardUid, selectedB2BOption)
        }
    }

    /**
     * Runs on the io dispatcher. A success carrying a null product is treated as a NoDataError
     * failure. The related products are requested before processProduct in the same coroutine, and
     * the loading flag is cleared only after the item is stored.
     */
    private fun fetchProduct(
        id: Int,
        selectedOptionUid: String?,
        selectedBoardUid: String?,
        selectedB2BOptionUid: String?
    ) = viewModelScope.launch(dispatchers.io) {
        fetchProductUseCase.invoke(id).either(::handleStateError) { product ->
            product ?: return@either handleStateError(Failure.NoDataError())
            logUnlimited("===ProductViewModel->fetchProduct->")
            analyticsTool.viewItem(product)
            fetchRelatedProducts(product.sku)
            processProduct(product, selectedB2BOptionUid, selectedOptionUid, selectedBoardUid)
            updateState {
                copy(isLoading = false)
            }
        }
    }

    /**
     * Builds the ProductItem that the rest of this class edits. Additions are the product's
     * options minus boards, product-consist options and B2B options. A B2B uid that is null or
     * matches nothing leaves no B2B option selected, and a null option uid becomes an empty
     * string.
     */
    private fun processProduct(
        product: ProductModel,
        selectedB2BOptionUid: String?,
        selectedOptionUid: String?,
        selectedBoardUid: String?
    ) {
        val options = product.getOptionsWithoutBoards()
            .asSequence()
            .filterNot { it.isProductConsist }
            .filterNot { it.isB2BOption }
            .map(OptionModel::toOptionItem)
            .toList()
        val b2BOptionsWithTitle = product.getB2bOptions()
        val selectedB2BOption =
            b2BOptionsWithTitle?.values?.firstOrNull { it.uid == selectedB2BOptionUid }
        val productItem = ProductItem(
            product = product,
            selectedOptionUid = selectedOptionUid.orEmpty(),
            selectedBoardUid = selectedBoardUid,
            selectedB2BOption = selectedB2BOption,
            additions = options
        )
        logUnlimited("===ProductViewModel->processProduct->productName = ${product.name}")
        // The store code saved here is what loadProduct compares against later, and it is stored
        // as blank when no store code is set.
        updateState {
            copy(
                productItem = productItem,
                locale = appPreferences.storeCode.orEmpty()
            )
        }
    }

    /**
     * The index addresses the values of the first configurable option only and must be within that
     * list's range; a missing item or missing configurable options ends the job with no change.
     */
    fun onProductConfigOptionSelected(optionIndex: Int): Job {
        return viewModelScope.launch(dispatchers.io) {
            val productItem: ProductItem = currentStateValue.productItem ?: return@launch
            val option: ConfigurableOptionsValue = productItem.product.configurableOptions?.firstOrNull()
                ?.values?.get(optionIndex) ?: return@launch

            // Short pause before publishing the selection
            delay(250)
            updateState {
                // Built from the item as it is after the pause, so a board picked meanwhile moves to
                // the new option's variant. If the new option has no matching board, the previous
                // board uid is kept.
                val current: ProductItem = this.productItem ?: return@updateState this
                val newBoard: OptionValueModel? = current.getSelectedBoardForOption(option)
                copy(
                    productItem = if (newBoard != null) {
                        current.copy(
                            selectedOptionUid = option.uid,
                            selectedBoardUid = newBoard.uid
                        )
                    } else {
                        current.copy(selectedOptionUid = option.uid)
                    }
                )
            }
        }
    }

    /**
     * Same index rules as the main product's option handler, but only the option uid changes here;
     * the related item's board selection is left untouched.
     */
    fun onRelatedProductConfigOptionSelected(productIndex: Int, optionIndex: Int): Job {
        return viewModelScope.launch(dispatchers.io) {
            val productItem: ProductItem = currentStateValue.relatedProductItem
                ?.get(productIndex) ?: return@launch
            val option: ConfigurableOptionsValue = productItem.product.configurableOptions?.firstOrNull()
                ?.values?.get(optionIndex) ?: return@launch

            // Short pause before publishing the selection
            delay(250)
            // The list and the item at productIndex are read again from the state at update time,
            // so edits made during the pause are kept.
            updateState {
                copy(
                    relatedProductItem = relatedProductItem?.let { items ->
                        items.updated(
                            productIndex,
                            items[productIndex].copy(selectedOptionUid = option.uid)
                        )
                    }
                )
            }
        }
    }

    /**
     * Boards come from the simple variant matching the selected option uid, falling back to the
     * parent product when no variant matches. A null result from getSelectedBoard clears the board
     * selection.
     */
    fun onBoardSelected(boardIndex: Int): Job {
        return viewModelScope.launch(dispatchers.io) {
            val productItem: ProductItem = currentStateValue.productItem ?: return@launch
            val findSimpleByUid =
                productItem.product.findSimpleByUid(productItem.selectedOptionUid)
            val selectedBoard: OptionValueModel? =
                (findSimpleByUid ?: productItem.product).getSelectedBoard(boardIndex)
            updateState {
                copy(
                    productItem = productItem.copy(
                        selectedBoardUid = selectedBoard?.uid
                    )
                )
            }
        }
    }

    /**
     * Runs on the caller's thread. The index picks a title from the titled list, and the option is
     * then looked up by that title, so the first option with an equal title wins and an unknown
     * index selects none.
     */
    fun onB2BOptionSelected(optionIndex: Int) {
        val productItem: ProductItem = currentStateValue.productItem ?: return
        val optionText = productItem.product.getB2BOptionsWithTitle().getOrNull(optionIndex)
        val b2BOptionsWithTitle = productItem.product.getB2bOptions()
        val findB2BOption = b2BOptionsWithTitle?.values?.firstOrNull { it.title == optionText }
        updateState {
            copy(
                productItem = productItem.copy(
                    selectedB2BOption = findB2BOption
                )
            )
        }
    }

    /**
     * The simple variant is chosen by the caller-supplied uid; if it or its board options are
     * missing the job ends with no change. boardIndex must be within the board list.
     */
    fun onRelatedBoardSelected(productIndex: Int, simpleUid: String, boardIndex: Int): Job {
        return viewModelScope.launch(dispatchers.io) {
            val productItem: ProductItem = currentStateValue.relatedProductItem
                ?.get(productIndex) ?: return@launch
            val product: ProductModel = productItem.product
            val findSimpleByUid: ProductModel = product.findSimpleByUid(simpleUid)
                ?: return@launch
            val findBoardsOptions: List<OptionValueModel> =
                findSimpleByUid.findBoardsOptions()?.values ?: return@launch
            val newBoad: OptionValueModel = findBoardsOptions[boardIndex] ?: return@launch
            val newProductItem = productItem.copy(
                selectedBoardUid = newBoad.uid
            )
            // The new list is built from the state read outside updateState, replacing only the
            // entry at productIndex.
            val newRelatedProductItems = currentStateValue.relatedProductItem
                ?.updated(productIndex, newProductItem)

            updateState {
                copy(
                    relatedProductItem = newRelatedProductItems
                )
            }
        }
    }

    /**
     * On success the returned cart is searched for the line with this product's uid, and its
     * quantity is published, or 0 when no line matches. isAddedToCart stays true until
     * onAddedToCartShown resets it.
     */
    fun addToCart(productItem: ProductItem) = viewModelScope.launch(dispatchers.io) {
        updateState {
            copy(isLoading = true)
        }
        addToCartUseCase.invoke(productItem).either(::handleStateError) {
            val item = it.items.firstOrNull { cartItem ->
                cartItem.product?.uid == productItem.product.uid
            }
            updateState {
                copy(
                    isLoading = false,
                    isAddedToCart = true,
                    quantity = item?.quantity ?: 0
                )
            }
        }
    }

    /**
     * productIndex must be within the related list; with no related list nothing is added.
     */
    fun addRelatedToCart(productIndex: Int) {
        currentStateValue.relatedProductItem?.get(productIndex)
            ?.let { addToCart(it) }
    }

    /**
     * Increments by one the quantity of the addition whose value uid equals the item's.
     */
    fun onAddAddition(item: OptionValueItem) {
        val newAdditions = updateAdditionState(item, 1)
        val updatedProduct =
            currentStateValue.productItem?.copy(additions = newAdditions)
        updateState {
            copy(
                productItem = updatedProduct
            )
        }
    }

    /**
     * Decrements by one; the count cannot go below zero, so removing from 0 keeps 0.
     */
    fun onRemoveAddition(item: OptionValueItem) {
        val newAdditions = updateAdditionState(item, -1)
        val updatedProduct = currentStateValue.productItem?.copy(additions = newAdditions)
        updateState {
            copy(
                productItem = updatedProduct
            )
        }
    }

    fun onAddedToCartShown() {
        updateState {
            copy(
                isAddedToCart = false
            )
        }
    }

    /**
     * A null sku skips the request. On success the whole related list is replaced, becoming null
     * when the result or its items are null.
     */
    private fun fetchRelatedProducts(productSku: String?) {
        if (productSku == null) {
            return
        }
        relatedProductsUseCase.invoke(productSku).either(
            {

            }
        ) {
            updateState {
                copy(
                    relatedProductItem = it?.items?.toProductItems()
                )
            }
        }
    }

    /**
     * Returns a new additions list in which only the matching value's quantity changes. The first
     * option group containing a value with the same uid is used. Example: quantity 2 with step -1
     * gives 1, quantity 0 with step -1 is clamped to 0. With no product item the result is empty;
     * with no match the list is returned unchanged.
     */
    private fun updateAdditionState(item: OptionValueItem, step: Int): List<OptionItem> {
        val findOption: (OptionValueItem) -> Boolean = { it.value.uid == item.value.uid }
        return currentStateValue.productItem?.additions?.let { additions ->
            val optionItem = additions
                .firstOrNull { option ->
                    option.values.any(findOption)
                }
                ?: return@let additions
            val indexOfOption = additions.indexOf(optionItem)
            val valueItem =
                optionItem.values.firstOrNull(findOption) ?: return@let additions
            val indexOfValueItem = optionItem.values.indexOf(valueItem)
            val updatedAdditionValueItem =
                valueItem.copy(quantity = (valueItem.quantity + step).coerceAtLeast(0))
            val updatedOptionItem = optionItem.copy(
                values = optionItem.values
                    .updated(indexOfValueItem, updatedAdditionValueItem)
            )
            additions
                .updated(indexOfOption, updatedOptionItem)
        } ?: emptyList()
    }

    /**
     * Refetches the product when the "currentRegionHeader" preference changes, passing the current
     * option, board and B2B uids so processProduct applies them again to the fresh data. With no
     * product loaded it does nothing.
     */
    private val regionChangedListener =
        AppPreferenceChangeListener(appPreferences, "currentRegionHeader") {
            val productItem = currentStateValue.productItem ?: return@AppPreferenceChangeListener
            val selectedB2bOption = productItem.selectedB2BOption
            fetchProduct(
                id = productItem.product.id,
                productItem.selectedOptionUid,
                productItem.selectedBoardUid,
                selectedB2bOption?.uid
            )
        }

    /**
     * Property initializers and init blocks run in declaration order, so the listener above is
     * already created when it is registered here.
     */
    init {
        appPreferences
            .registerOnSharedPreferenceChangeListener(regionChangedListener)
    }
}
