/*
 * Stores the token and secret of a newly received customer token and reconciles any anonymous cart
 * with the customer's cart. Cart data is read once before the credentials are saved and once at
 * the end; any Left from the repository is returned at once, leaving later steps undone.
 */
package ua.raldara.delivery.interactors

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.data.network.repository.CartRepository
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.model.CustomerTokenModel
import ua.raldara.delivery.presentation.model.cart.CartModel

internal class UpdateCustomerDataUseCase(
    private val appPreferences: AppPreferences,
    private val cartRepository: CartRepository
) {
    operator fun invoke(customerToken: CustomerTokenModel): Either<Failure, Any> {

        val anonymousCartId = appPreferences.anonymousCartId

        val cartData = cartRepository.getCartData()
        // Null when no anonymous cart id is stored, which skips merging; otherwise tells whether
        // the cart read above has items.
        val isAnonymousCartNonEmpty = when {
            cartData.isLeft -> return cartData
            // The cast holds because a Left has already returned.
            anonymousCartId.isNotBlank() -> (cartData as Either.Right<CartModel>).b.items.isNotEmpty()
            else -> null
        }

        logUnlimited("===UpdateCustomerDataUseCase->invoke->customerToken received")

        // Force-unwrapping means a token without either value throws here.
        appPreferences.apply {
            token = customerToken.token!!
            secret = customerToken.secret!!
        }

        val customerCartIdResult = cartRepository.getCartId()
        if (customerCartIdResult.isLeft) return customerCartIdResult
        val customerCartId = (customerCartIdResult as Either.Right<String>).b
        if (isAnonymousCartNonEmpty != null) {
            if (isAnonymousCartNonEmpty) {
                // A non-empty anonymous cart is merged and the cart id is fetched again rather
                // than reusing customerCartId.
                val mergeCartResult  = cartRepository.mergeCartWithClearCustomerCart(anonymousCartId)
                if (mergeCartResult.isLeft) return mergeCartResult
                val cartIdResult = cartRepository.getCartId()
                if (cartIdResult.isLeft) return cartIdResult
                appPreferences.customerCartId = (cartIdResult as Either.Right<String>).b
            } else {
                // An empty anonymous cart is still merged, keeping the customer's own id.
                val mergeCartResult = cartRepository.mergeCarts(anonymousCartId, customerCartId)
                if (mergeCartResult.isLeft) return mergeCartResult
                appPreferences.customerCartId = customerCartId
            }
        } else {
            appPreferences.customerCartId = customerCartId
        }

        val resultData = cartRepository.getCartData()
        if (resultData.isLeft) return resultData

        return resultData
    }

}
