/*
 * Keeps the server cart, the local product table and the stored cart ids in step. Calls that
 * return a full cart go through processCartData. It converts the response, replaces every row in
 * productDao with the cart's items, and saves the cart id under the customer or anonymous key
 * depending on login state. A guest with no stored anonymous id first gets an empty cart created.
 * Item edits address the customer id when it is set, and the anonymous id otherwise.
 */
package ua.raldara.delivery.data.network.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.flatMap
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.InfoPopupDataNetworkModel
import ua.raldara.delivery.data.network.models.cart.AddToCartRequestModel
import ua.raldara.delivery.data.network.models.cart.CartUpdateProductRequestModel
import ua.raldara.delivery.data.network.models.cart.MergeCartWithCleanResponseModel
import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.data.storage.database.AppDatabase
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.cart.toProductEntity
import ua.raldara.delivery.tools.preference.isAuthenticated

/**
 * Saves the id under the key that matches the current login state. An empty id is ignored, so a
 * response without an id cannot wipe out a stored one.
 */
fun AppPreferences.updateCartId(cart: CartModel) {
    if (cart.id.isEmpty()) return
    if (isAuthenticated()) customerCartId = cart.id
    else anonymousCartId = cart.id
}

class CartRepository(
    private val networkHandler: NetworkHandler,
    private val apiWorker: ApiWorker,
    private val db: AppDatabase,
    private val appPreferences: AppPreferences
) : NetworkRepository {

    override fun isConnected(): Boolean = networkHandler.isConnected

    /**
     * Returns only the id from the response and changes no local state.
     */
    fun getCartId(): Either<Failure, String> =
        networkRequest(apiWorker.getCartId()::execute).map {
            it.cart.id
        }

    /**
     * The response is passed through as it is, and the database and stored ids stay unchanged.
     */
    fun mergeCarts(sourceCartId: String, destinationCartId: String): Either<Failure, Any> =
        networkRequest(
            apiWorker.mergeCarts(sourceCartId, destinationCartId)::execute
        )

    fun addConfigurableToCart(params: AddToCartRequestModel): Either<Failure, CartModel> =
        networkRequest(apiWorker.addConfigurableToCart(params)::execute).map {
            processCartData(it.cart)
        }

    fun addSimpleToCart(params: AddToCartRequestModel): Either<Failure, CartModel> =
        networkRequest(apiWorker.addSimpleToCart(params)::execute).map {
            processCartData(it.cart)
        }

    fun getCartData(): Either<Failure, CartModel> {
        // A guest without a cart gets an empty one created before fetching
        return if (!appPreferences.isAuthenticated() && appPreferences.anonymousCartId.isBlank()) {
            // flatMap stops at a creation Failure. So fetchCartData runs only after a new
            // anonymous id has been stored.
            createEmptyCart().flatMap { fetchCartData() }
        } else {
            fetchCartData()
        }
    }

    private fun fetchCartData(): Either<Failure, CartModel> =
        networkRequest(apiWorker.getCartData()::execute).map {
            processCartData(it)
        }

    /**
     * Every successful cart response mapped through here rewrites both the product table and the
     * stored cart id as a side effect.
     */
    private fun processCartData(cartResponseModel: SimpleCartResponseModel): CartModel {
        val cartModel = CartModel.convertFromNetworkResponse(cartResponseModel)
        updateProductDb(cartModel)
        appPreferences.updateCartId(cartModel)
        return cartModel
    }

    /**
     * Replaces the table instead of merging it. Clearing before inserting makes items removed on
     * the server disappear locally, and an empty cart leaves the table empty.
     */
    private fun updateProductDb(cart: CartModel) {
        with(db.productDao) {
            val productRoomEntities = cart.items.map {
                it.toProductEntity()
            }
            clear()
            insertItems(productRoomEntities)
        }
    }

    fun fetchCheckoutCart(cartId: String): Either<Failure, CartModel> =
        networkRequest(apiWorker.fetchCheckoutCart(cartId)::execute).map {
            processCartData(it)
        }

    /**
     * Stores the new id as the anonymous cart id and empties the product table, since a fresh cart
     * has no items.
     */
    fun createEmptyCart(): Either<Failure, String> = networkRequest(
        apiWorker.createEmptyCart()::execute
    ).map {
        appPreferences.anonymousCartId = it.id
        db.productDao.clear()
        it.id
    }

    /**
     * A null count from the DAO is reported as 0.
     */
    fun getLocalQuantity(): LiveData<Int> = db.productDao.cartCount.map {
        it ?: 0
    }

    /**
     * The table is cleared only when the server call succeeds. On Failure the local rows stay, and
     * the stored ids are kept in either case.
     */
    fun clearCart(): Either<Failure, Any> {
        return networkRequest(apiWorker.clearCart()::execute)
            .also {
                if (it.isRight) db.productDao.clear()
            }
    }

    /**
     * Resets local state only, with no network call. When clearPrefs is true, the anonymous id
     * becomes blank and the customer id null. The next guest getCartData then creates a new cart.
     * When it is false, both ids survive.
     */
    fun clearCartDb(clearPrefs: Boolean = true) {
        db.productDao.clear()
        if(clearPrefs) {
            appPreferences.anonymousCartId = ""
            appPreferences.customerCartId = null
        }
    }

    /**
     * A non-null customer id wins. Otherwise the anonymous id is used, which may be blank.
     */
    fun updateCartItemQuantity(params: CartUpdateProductRequestModel): Either<Failure, CartModel> =
        networkRequest(
            apiWorker.updateQuantityCartItem(
                appPreferences.customerCartId ?: appPreferences.anonymousCartId,
                params
            )::execute
        ).map {
            processCartData(it.cart)
        }

    fun removeItemFromCart(cartItemId: Int): Either<Failure, CartModel> =
        networkRequest(
            apiWorker.removeItemFromCart(
                appPreferences.customerCartId ?: appPreferences.anonymousCartId,
                cartItemId
            )::execute
        ).map {
            processCartData(it.cart)
        }

    /**
     * Unlike the other cart-returning calls, this skips processCartData. The product table and
     * stored ids are left as they were.
     */
    fun reorderItems(orderNumber: String): Either<Failure, CartModel> =
        networkRequest(
            apiWorker.reorderItems(orderNumber)::execute
        ).map {
            CartModel.convertFromNetworkResponse(it.cart)
        }

    /**
     * Returns the raw response and updates no local state.
     */
    fun mergeCartWithClearCustomerCart(guestCartId: String): Either<Failure, MergeCartWithCleanResponseModel> =
        networkRequest(
            apiWorker.mergeCartWithClear(guestCartId)::execute
        )

    fun getInfoPopup(): Either<Failure, InfoPopupDataNetworkModel> =
        networkRequest(
            apiWorker.getInfoPopup()::execute
        )
}
