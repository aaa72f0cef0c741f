/*
 * Returns a cart id for the current session, keeping separate cached ids in preferences for
 * signed-in and anonymous users. A cached id is reused. Otherwise the repository is asked for one
 * and the result is stored. Any failure yields null.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.functional.Either
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.tools.preference.isAuthenticated

class GetOrCreateCartUseCase(
    private val appPreferences: AppPreferences,
    private val cartRepository: CartRepository
) {
    operator fun invoke(): String? {
        return getOrCreateCartId()
    }

    private fun getOrCreateCartId(): String? {
        return if (appPreferences.isAuthenticated()) {
            getOrCreateCustomerCartId()
        } else {
            getOrCreateAnonymousCartId()
        }
    }

    private fun getOrCreateCustomerCartId(): String? {
        val customerCartId = appPreferences.customerCartId
        // The customer id is nullable, so both null and empty mean there is no cached cart. Logout
        // sets it to null, which forces a new fetch here.
        if (!customerCartId.isNullOrEmpty()) {
            return customerCartId
        }
        val cartIdEither = cartRepository.getCartId()
        if (cartIdEither.isRight) {
            val cartId = (cartIdEither as Either.Right<String>).b
            appPreferences.customerCartId = cartId
            return cartId
        }
        return null
    }

    private fun getOrCreateAnonymousCartId(): String? {
        val anonymousCartId = appPreferences.anonymousCartId
        // The anonymous id is a non-null string in which empty means none. Logout restores it to
        // empty.
        if (anonymousCartId.isNotEmpty()) {
            return anonymousCartId
        }
        val cartIdEither = cartRepository.createEmptyCart()
        if (cartIdEither.isRight) {
            val cartId = (cartIdEither as Either.Right<String>).b
            appPreferences.anonymousCartId = cartId
            return cartId
        }
        return null
    }
}
