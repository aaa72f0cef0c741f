/*
 * Holds the cart screen state and turns user actions into cart requests. Every cart returned by
 * the server passes through processCartForGift before it replaces the cart in CartState. Quantity
 * changes are applied to the local cart first, and the server request is handed to actionManager
 * with a delay keyed by the cart line id; clearing or deleting cancels the pending action first.
 * Gift lines are counted against the cart's giftsMax, and a gift that reaches the limit while
 * staying within giftsMax is sent at once. analyticsProductsQuantity keeps the last reported
 * quantity per product so that analytics report only the change. A separate path writes the stored
 * pickup or delivery address and shipping method onto the cart, then runs a caller's callback on
 * the main dispatcher.
 */
package ua.raldara.delivery.presentation.ui.main.cart

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ua.raldara.core.exception.Failure
import ua.raldara.delivery.core.base.CustomDispatchers
import ua.raldara.delivery.core.base.viewmodel.StateViewModel
import ua.raldara.delivery.core.extensions.convertToJson
import ua.raldara.delivery.core.extensions.getRightOrNull
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.core.extensions.updated
import ua.raldara.delivery.data.network.models.cart.AddToCartRequestModel
import ua.raldara.delivery.data.network.models.cart.CartUpdateProductRequestModel
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.network.repository.CheckoutRepository
import ua.raldara.delivery.data.network.repository.CustomerRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.interactors.GetOrCreateCartUseCase
import ua.raldara.delivery.interactors.SetDeliveryAddressOnCartUseCase
import ua.raldara.delivery.interactors.SetSelfGetAddressOnCartUseCase
import ua.raldara.delivery.presentation.model.cart.CartItemModel
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.cart.GiftItemModel
import ua.raldara.delivery.presentation.model.cart.ShippingMethodType
import ua.raldara.delivery.presentation.model.cart.toStringCode
import ua.raldara.delivery.presentation.ui.main.checkout.AddressDetailsItem
import ua.raldara.delivery.presentation.ui.main.checkout.AddressItem
import ua.raldara.delivery.presentation.ui.main.locationPicker2.extensions.toLocationPicker2SelectedAddress
import ua.raldara.delivery.tools.analytics.AnalyticsTool
import ua.raldara.delivery.tools.getHousePart
import ua.raldara.delivery.tools.getStreetPart
import ua.raldara.delivery.tools.location.LatLng
import kotlin.math.abs

/**
 * appStorage supplies the cart ids, the token, the info popup flag and the stored addresses read
 * below; the repositories and use cases carry every server call.
 */
class CartViewModel internal constructor(
    private val dispatchers: CustomDispatchers,
    internal val analyticsTool: AnalyticsTool,
    internal val cartRepository: CartRepository,
    private val appStorage: AppPreferences,
    private val getOrCreateCartUseCase: GetOrCreateCartUseCase,
    private val customerRepository: CustomerRepository,
    private val checkoutRepository: CheckoutRepository,
    private val setDepartmentUseCase: SetSelfGetAddressOnCartUseCase,
    private val setDeliveryAddressUseCase: SetDeliveryAddressOnCartUseCase
) : StateViewModel<CartState>(dispatchers) {

    override val initialState = CartState()

    /**
     * Maps a product uid to the quantity last reported to analytics. It is filled from the first
     * loaded cart and rewritten by sendAnalytics after each reported change.
     */
    private val analyticsProductsQuantity = mutableMapOf<String, Int>()

    /**
     * The popup is requested only while the stored flag is false. updateInfoPopupShown sets that
     * flag, so later instances skip the request.
     */
    init {
        //check if info popup was shown
        if (appStorage.isInfoPopupShown.not())
            getInfoPopup()
    }

    /**
     * Failures from the base class are passed to handleFailure on the current state, and the
     * loading flag is cleared.
     */
    override fun handleStateError(failure: Failure) {
        updateState {
            handleFailure(failure)
            copy(isLoading = false)
        }
    }

    /**
     * Makes sure a cart exists through getOrCreateCartUseCase, then fetches it. showProgress
     * controls only isLoading; isCartLoading is set for every request.
     */
    fun loadCart(showProgress: Boolean = true) = viewModelScope.launch(dispatchers.io) {
        updateState {
            copy(
                isLoading = showProgress,
                isCartLoading = true
            )
        }
        //create empty cart if needed
        getOrCreateCartUseCase()
        //load cart data from backend
        cartRepository.getCartData().either(
            { failure ->
                updateState {
                    copy(isLoading = false, isCartLoading = false).apply {
                        handleFailure(failure)
                    }
                }
            },
            { cartData ->
                val actualCartData = processCartForGift(cartData)
                // The analytics baseline is taken only when no cart is held. That is the first
                // load, or the load that follows clearCart setting cart to null, so later reloads
                // keep the quantities already reported.
                if (currentStateValue.cart == null) {
                    setInitialAnalyticsValues(actualCartData)
                }
                updateState {
                    copy(
                        isLoading = false, isCartLoading = false,
                        cart = actualCartData
                    )
                }
            }
        )
    }

    /**
     * Does nothing until a first cart has been loaded.
     */
    fun refreshCart() {
        if (currentStateValue.cart != null) {
            loadCart(true)
        }
    }

    /**
     * Cancels any pending delayed quantity update before the line is removed.
     */
    fun deleteProductFromCart(cartItem: CartItemModel) {
        actionManager.cancelLastAction()
        viewModelScope.launch(dispatchers.io) {
            updateState { copy(isLoading = true) }
            cartRepository.removeItemFromCart(cartItem.id.toInt()).either(
                { failure ->
                    updateState {
                        copy(isLoading = false).apply {
                            handleFailure(failure)
                        }
                    }
                },
                {
                    // DeleteProductFromCartUpdate receives the raw server cart, before gift
                    // counting and sorting are applied.
                    DeleteProductFromCartUpdate(this@CartViewModel, cartItem)(it)
                    val actualCartData = processCartForGift(it)
                    updateState {
                        copy(isLoading = false, cart = actualCartData)
                    }
                }
            )
            // deleteProduct becomes Done after either branch has run.
            updateState {
                copy(deleteProduct = ActionState.Done())
            }
        }
    }

    /**
     * Lowers the quantity locally, then queues the server update. An item already at 0 stays
     * unchanged, so the comparison inside the action is false and no request is sent.
     */
    fun minusCartProduct(cartItem: CartItemModel) {
        val updatedItem = localUpdateProductCount(cartItem, -1)
        val localUpdatedCart = localUpdateCartItem(updatedItem)
        // The local cart is shown only when actionManager.isSameId accepts this line id; the
        // request is queued either way.
        if (actionManager.isSameId(cartItem.id)) updateState {
            copy(
                cart = localUpdatedCart
            )
        }
        // The delay is 0 when the new quantity is 0 and 1500 ms otherwise, so taking out the last
        // unit goes out without waiting.
        val delay = getDelay(updatedItem)
        viewModelScope.launch {
            actionManager.launchAction(delay, actionId = cartItem.id) {
                // cartItem holds the quantity captured at the tap, so a change that left the
                // quantity as it was sends nothing.
                if (cartItem.quantity != updatedItem.quantity) { //not to fire on back changes
                    cartRepository.updateCartItemQuantity(
                        CartUpdateProductRequestModel(
                            options = updatedItem.toOptionRequest(),
                            quantity = updatedItem.quantity,
                            cartItemUid = cartItem.uid
                        )
                    ).either(
                        { failure ->
                            updateState {
                                copy(actionState = ActionState.Error()).apply {
                                    handleFailure(failure)
                                }
                            }
                        },
                        { cart ->
                            val cartData = processCartForGift(cart)
                            // Analytics are sent only after the server accepted the new quantity,
                            // and they use the locally computed item.
                            sendAnalytics(updatedItem)
                            updateState {
                                copy(
                                    cart = cartData
                                )
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Handles three cases. A non-gift item, or a gift below the limit, takes the delayed path. A
     * gift that reaches the limit but stays within giftsMax is sent at once. A gift above giftsMax
     * is ignored.
     */
    fun plusCartProduct(cartItem: CartItemModel) {
        val localUpdatedCartItem = localUpdateProductCount(cartItem, 1)
        if (!isGiftLimitReached(localUpdatedCartItem)) {
            if (actionManager.isSameId(cartItem.id)) {
                updateState { copy(cart = localUpdateCartItem(localUpdatedCartItem)) }
            }
            val delay = getDelay(localUpdatedCartItem)

            viewModelScope.launch {
                actionManager.launchAction(delay, actionId = cartItem.id) {
                    cartRepository.updateCartItemQuantity(
                        CartUpdateProductRequestModel(
                            options = localUpdatedCartItem.toOptionRequest(),
                            quantity = localUpdatedCartItem.quantity,
                            cartItemUid = cartItem.uid
                        )
                    ).either(
                        { failure ->
                            updateState {
                                copy(actionState = ActionState.Error()).apply {
                                    handleFailure(failure)
                                }
                            }
                        },
                        { cart ->
                            val cartData = processCartForGift(cart)
                            sendAnalytics(localUpdatedCartItem)
                            updateState {
                                copy(
                                    cart = cartData
                                )
                            }
                        }
                    )
                }
            }
        } else if (localUpdatedCartItem.quantity <= requireNotNull(currentStateValue.cart?.gift?.giftsMax)) {
            // Reached only when the gift limit is hit but the new quantity is still within
            // giftsMax, for example giftsMax 3 and a line going from 2 to 3. The pending action is
            // cancelled, the request goes out at once, and the local cart is updated without the
            // isSameId check.
            actionManager.cancelLastAction()
            instantAddToCart(localUpdatedCartItem)
            updateState { copy(cart = localUpdateCartItem(localUpdatedCartItem)) }
        }
    }

    /**
     * Sends the quantity without any delay and reports progress through addProduct instead of
     * actionState.
     */
    private fun instantAddToCart(cartItem: CartItemModel){
        viewModelScope.launch(dispatchers.io) {
            updateState { copy(addProduct = ActionState.Loading) }
            cartRepository.updateCartItemQuantity(
                CartUpdateProductRequestModel(
                    options = cartItem.toOptionRequest(),
                    quantity = cartItem.quantity,
                    cartItemUid = cartItem.uid
                )
            ).either(
                {
                    updateState {
                        copy(addProduct = ActionState.Error()).apply {
                            handleFailure(it)
                        }
                    }
                },
                {
                    val cartData = processCartForGift(it)
                    updateState {
                        copy(
                            cart = cartData,
                            addProduct = ActionState.Done()
                        )
                    }
                }
            )
        }
    }

    /**
     * Records each item's quantity under its product uid; items without a product or uid are
     * skipped.
     */
    internal fun setInitialAnalyticsValues(cartData: CartModel) {
        cartData.items.forEach { item ->
            item.product?.uid?.let { id ->
                updateAnalyticsQuantity(id, item.quantity)
            }
        }
    }

    private fun updateAnalyticsQuantity(id: String, qty: Int) {
        analyticsProductsQuantity[id] = qty
    }

    /**
     * Reports only the change since the recorded quantity. With 2 recorded, a new quantity of 5
     * calls addToCart with 3 and a new quantity of 1 calls removeFromCart with 1; the new quantity
     * is then stored. A product with no recorded quantity, or with no change, sends and stores
     * nothing.
     */
    internal fun sendAnalytics(productModel: CartItemModel) {
        val quantityFromAnalytics = analyticsProductsQuantity[productModel.product?.uid]
        if (quantityFromAnalytics != null) {
            val difference = productModel.quantity - quantityFromAnalytics
            if (difference != 0) {
                if (difference > 0) {
                    //addToCart if it was actually added
                    productModel.product?.let {
                        analyticsTool.addToCart(it, difference)
                    }
                } else {
                    //removeFromCart if it was removed from cart
                    productModel.product?.let {
                        analyticsTool.removeFromCart(it, abs(difference))
                    }
                }
                productModel.product?.uid?.let { id ->
                    updateAnalyticsQuantity(id, productModel.quantity)
                }
            }
        }
    }

    /**
     * Forwards to actionManager; no cart state is read or changed here.
     */
    fun executeLastCartUpdateAction() {
        actionManager.executeLastAction()
    }

    private fun getDelay(cartItem: CartItemModel): Long {
        return if (cartItem.quantity == 0) 0L else 1500L
    }

    /**
     * Non-gift items never hit the limit, and no item does when the cart has no gift settings. The
     * count takes the gift quantities already in the held cart plus the one being added. With
     * giftsMax 3, gift lines totalling 2 give 3 - (2 + 1) = 0, so the limit counts as reached; a
     * total of 1 gives 1, so it does not.
     */
    private fun isGiftLimitReached(newCartItem: CartItemModel): Boolean {
        return if (newCartItem.isGiftProduct) {
            val giftSettings = currentStateValue.cart?.gift ?: return false
            val cartQty = currentStateValue.cart?.items?.filter { it.isGiftProduct }?.sumOf { it.quantity } ?: 0
            val remainingQty = giftSettings.giftsMax!!.minus(cartQty.plus(1))

            return remainingQty <= 0
        } else false
    }

    private var giftAddJob: Job? = null

    /**
     * Builds the cart with one line replaced, without any request. It returns null when there is
     * no cart, and the unchanged cart when the line id is absent. The gift quantities of the
     * updated lines are subtracted from the held giftsMax: giftsMax 3 with gift lines totalling 2
     * after the change stores giftsMax 1.
     */
    private fun localUpdateCartItem(cartItem: CartItemModel): CartModel? {
        val cartData = currentStateValue.cart ?: return null
        val indexOfProduct = cartData.items.indexOfFirst { it.id == cartItem.id }
        if (indexOfProduct == -1) return cartData
        val itemsList = cartData.items.updated(indexOfProduct, cartItem).applyErrorSorting()
        val oldSelectedGiftsQty = itemsList.filter { it.isGiftProduct }.sumOf { it.quantity }
        val updatedGiftsList = updateGiftsList(cartItem, cartData)
        return cartData.copy(
            items = itemsList,
            gift = cartData.gift?.let { gift ->
                gift.copy(
                    gifts = updatedGiftsList,
                    giftsMax = gift.giftsMax!!.minus(oldSelectedGiftsQty)
                )
            }
        )
    }

    /**
     * Copies the gift line quantity, as a Double, into the gift entry with the same product id.
     * Non-gift items, and gifts missing from the list, leave the list unchanged. A cart without
     * gift settings gives an empty list.
     */
    private fun updateGiftsList(cartItem: CartItemModel, currentCart: CartModel): List<GiftItemModel> {
        val currentGiftsList = currentCart.gift?.gifts ?: return emptyList()
        return if (cartItem.isGiftProduct) {
            val itemIndex = currentGiftsList.indexOfFirst { it.productId == cartItem.product?.id }
            if (itemIndex != -1) {
                val item = currentGiftsList.find { it.productId == cartItem.product?.id }?.copy(productQty = cartItem.quantity.toDouble())
                currentGiftsList.updated(itemIndex, item).filterNotNull()
            } else currentGiftsList
        } else currentGiftsList
    }

    /**
     * Rejects a change below zero by returning the item as it was. For example, quantity 0 with
     * increment -1 gives -1, so the item stays at 0.
     */
    private fun localUpdateProductCount(cartItem: CartItemModel, increment: Int): CartItemModel {
        val newQty = cartItem.quantity + increment
        return if (newQty >= 0) cartItem.copy(quantity = newQty) else cartItem
    }

    /**
     * Sends the given request as it is, with no local update or delay, and reports through
     * actionState.
     */
    fun changeProductOptionQuantity(params: CartUpdateProductRequestModel) = viewModelScope.launch(dispatchers.io) {
        updateState { copy(actionState = ActionState.Loading) }
        cartRepository.updateCartItemQuantity(params).either(
            {
                updateState { copy(actionState = ActionState.Error()).apply { handleFailure(it) } }
            },
            {
                val cartData = processCartForGift(it)
                updateState { copy(actionState = ActionState.Done(), cart = cartData) }
            }
        )
    }

    fun onAddGiftToCart(giftItem: GiftItemModel) {
        // A gift with productQty 0.0 is not in the cart yet and is added by SKU; otherwise its
        // cart line is raised through plusCartProduct. The flag stops a second add by SKU while
        // one is running, and is released when it ends.
        if (giftItem.productQty == 0.0 && instantAddGiftLocked.not()) {
            instantAddGiftLocked = true
            updateState {
                copy(addGift = ActionState.Loading)
            }
            viewModelScope.launch(dispatchers.io) {
                // Uses the customer cart id when one is stored, and the anonymous cart id
                // otherwise.
                val cartId = appStorage.customerCartId ?: appStorage.anonymousCartId
                cartRepository.addSimpleToCart(
                    AddToCartRequestModel(
                        cartId = cartId,
                        parentSku = null,
                        sku = giftItem.productSku,
                        options = null
                    )
                ).either(
                    { failure ->
                        instantAddGiftLocked = false
                        updateState {
                            copy(
                                addGift = ActionState.Error().apply {
                                    handleFailure(failure)
                                }
                            )
                        }
                    },
                    {
                        val actualCartData = processCartForGift(it)
                        instantAddGiftLocked = false
                        updateState {
                            copy(
                                addGift = ActionState.Done(),
                                cart = actualCartData
                            )
                        }
                    }
                )
            }
        } else {
            // Finds the gift's cart line by product id and raises it through plusCartProduct,
            // which applies the gift limit. Nothing happens when no line matches.
            currentStateValue.cart?.items?.find {
                it.product?.id == giftItem.productId
            }?.also { plusCartProduct(it) }
        }
    }

    /**
     * Within this class it is set and cleared only by onAddGiftToCart, around the add-by-SKU
     * request, in both the failure and the success branch.
     */
    var instantAddGiftLocked = false

    /**
     * Finds the gift's cart line by product id and lowers it through minusCartProduct. If no line
     * matches, nothing changes.
     */
    fun onGiftMinus(giftItem: GiftItemModel) = viewModelScope.launch(dispatchers.io) {
        currentStateValue.cart?.items?.find {
            it.product?.id == giftItem.productId
        }?.also { minusCartProduct(it) }
    }

    /**
     * Returns the whole cart line for the gift, matched by product id, or null when none matches.
     */
    private fun findGiftCartUid(giftItem: GiftItemModel): CartItemModel? {
        return currentStateValue.cart?.items?.find { it.product?.id == giftItem.productId }
    }

    /**
     * Cancels any pending delayed update before the cart is cleared on the server.
     */
    fun clearCart() = viewModelScope.launch(dispatchers.io) {
        updateState { copy(clearCartAction = ActionState.Loading) }
        actionManager.cancelLastAction()
        cartRepository.clearCart().either(
            {
                updateState {
                    copy(clearCartAction = ActionState.Error()).apply {
                        handleFailure(it)
                    }
                }
            },
            {
                updateState {
                    // Setting cart to null makes the following loadCart take a new analytics
                    // baseline.
                    copy(clearCartAction = ActionState.Done(), cart = null)
                }
                // The emptied cart is fetched again so the screen shows its empty state.
                loadCart(false)
            }
        )
    }

    /**
     * Loads the popup content into state. On failure the popup is set to null along with the error
     * state.
     */
    private fun getInfoPopup() = viewModelScope.launch(dispatchers.io) {
        updateState {
            copy(infoPopupState = ActionState.Loading)
        }
        cartRepository.getInfoPopup().either(
            { failure ->
                updateState {
                    copy(
                        infoPopupState = ActionState.Error(),
                        infoPopup = null
                    ).apply {
                        handleFailure(failure)
                    }
                }
            },
            { body ->
                updateState {
                    copy(infoPopup = body.infoPopup, infoPopupState = ActionState.Done())
                }
            }
        )
    }

    /**
     * Persists the shown flag and hides the popup, so the next CartViewModel will not request it.
     */
    fun updateInfoPopupShown() {
        appStorage.isInfoPopupShown = true
        updateState { copy(infoPopupState = ActionState.Done(), infoPopup = null) }
    }

    /**
     * Sets cartIncludedGifts on the given model to the total quantity of gift lines, then returns
     * a copy whose items go through applyErrorSorting. For example, gift lines of 1 and 2 and a
     * regular line of 5 give 3.
     */
    internal fun processCartForGift(cartData: CartModel): CartModel {
        cartData.cartIncludedGifts = cartData.items.sumOf { if (it.isGiftProduct) it.quantity else 0 }
        return applyErrorSorting(cartData)
    }

    private fun applyErrorSorting(cart: CartModel): CartModel {
        val sortedItems = cart.items.applyErrorSorting()
        return cart.copy(items = sortedItems)
    }

    /**
     * Cancels pending delayed updates, finds the gift's cart line by product id and removes it by
     * its numeric id. When no line matches, -1 is sent as the id.
     */
    fun deleteGiftFromCart(giftItem: GiftItemModel) {
        actionManager.cancelLastAction()
        viewModelScope.launch(dispatchers.io) {
            updateState { copy(deleteGift = ActionState.Loading) }
            findGiftCartUid(giftItem)?.id?.toInt().let {
                cartRepository.removeItemFromCart(it ?: -1).either(
                    { failure ->
                        updateState {
                            copy(deleteGift = ActionState.Error()).apply {
                                handleFailure(failure)
                            }
                        }
                    },
                    { cartData ->
                        val cart = processCartForGift(cartData)
                        updateState { copy(deleteGift = ActionState.Done(), cart = cart) }
                    }
                )
            }
        }
    }

    /**
     * With no selected address stored, only the callback runs. Otherwise the stored address of the
     * selected mode is converted, the shipping method is set, and the pickup department or the
     * delivery address is written; the callback then runs. Each branch runs the callback on the
     * main dispatcher.
     */
    fun fixMissedShippingMethod(action: () -> Unit) = viewModelScope.launch(dispatchers.io) {
        if (appStorage.selectedAddress == null) {
            viewModelScope.launch(dispatchers.main) {
                action()
            }
        } else {
            updateState { copy(fixMissedInfoState = ActionState.Loading) }
            val isSelfGet = appStorage.selectedAddress?.isSelfGet == true
            // getAddressFromPrefs always builds the item with isSelfGet = false, so the real mode
            // is reapplied after conversion. Without a stored address of that mode, the cart is left
            // as it is and the callback runs at once.
            getAddressFromPrefs(isSelfGet)?.let { addressFromPrefs ->
                val address = addressFromPrefs.toLocationPicker2SelectedAddress(appStorage.selectedRegionHeader ?: "")
                    .copy(isSelfGet = isSelfGet)
                logUnlimited("====CartViewModel->fixMissedShippingMethod->address = ${address.convertToJson()}")
                // The profile is requested only when a token is stored. A missing token or a
                // failed request leaves the contact fields as empty strings.
                val customerData = if (appStorage.token.isNullOrEmpty()) null else customerRepository.getProfile().getRightOrNull()
                val shippingMethod = if (address.isSelfGet) ShippingMethodType.SelfGet else ShippingMethodType.Courier
                logUnlimited("====CartViewModel->fixMissedShippingMethod->" + shippingMethod.toStringCode())
                // The shipping method matches the address mode and is set on the cart before the
                // address is written.
                checkoutRepository.setShippingMethodsOnCart(shippingMethod.toStringCode())
                // A blank city falls back to the fixed name.
                val regionCity = if (address.city.isNotBlank()) address.city else "Kyiv"
                if (address.isSelfGet) {
                    // Pickup writes a department built from the stored restaurant id and location,
                    // using LatLng.empty() when no location is stored.
                    setDepartmentUseCase.invoke(
                        phone = customerData?.phone ?: "",
                        firstname = customerData?.firstName ?: "",
                        lastname = customerData?.lastName ?: "",
                        department = AddressItem(
                            id = address.restaurantId?.toString().orEmpty(),
                            address = address.address,
                            coordinates = address.location ?: LatLng.empty(),
                            deliveryZoneCode = address.deliveryZoneCode,
                            street = address.street,
                            house = address.house,
                            isSelfGet = true
                        ),
                        city = regionCity,
                        cityId = "51"
                    )
                } else {
                    // Delivery splits the full address with getStreetPart and getHousePart instead
                    // of using the stored street and house fields, and it passes
                    // replaceCustomAttributes = true.
                    setDeliveryAddressUseCase.invoke(
                        phone = customerData?.phone ?: "",
                        firstname = customerData?.firstName ?: "",
                        lastname = customerData?.lastName ?: "",
                        address = AddressDetailsItem(
                            street = address.address.getStreetPart(),
                            house = address.address.getHousePart(),
                            entrance = "",
                            location = address.location,
                            deliveryZoneCode = address.deliveryZoneCode,
                            comment = address.comment,
                            fullAddress = address.address,
                            isManualEnter = address.isManual
                        ),
                        city = regionCity,
                        cityId = "51",
                        replaceCustomAttributes = true
                    )
                }
                updateState { copy(fixMissedInfoState = ActionState.Done()) }
                viewModelScope.launch(dispatchers.main) {
                    action()
                }
            } ?: viewModelScope.launch(dispatchers.main) {
                // This branch runs when no stored address matches the selected mode. The loading
                // state is reset to null and the callback still runs.
                updateState { copy(fixMissedInfoState = null) }
                action()
            }
        }
    }

    /**
     * Reads the stored address for the requested mode. It returns null when that address is
     * missing or its own isSelfGet differs from the request. Entrance is always empty.
     */
    fun getAddressFromPrefs(isSelfGet: Boolean): AddressDetailsItem? {
        //location from user select
        val location = if (isSelfGet) appStorage.selectedSelfGetAddress else appStorage.selectedDeliveryGetAddress
        if (location == null) return null
        if (location.isSelfGet != isSelfGet) return null
        return AddressDetailsItem(
            street = location.street,
            house = location.house,
            entrance = "",
            location = location.location,
            deliveryZoneCode = location.deliveryZoneCode,
            comment = location.comment,
            fullAddress = location.address,
            isManualEnter = location.isManual
        )
    }

    /**
     * Initialized after the init block, so code called from init must not use it. Every delayed
     * quantity change goes through it, keyed by cart line id.
     */
    internal val actionManager = ActionManager(viewModelScope, dispatchers)
}
