/*
 * Wraps the checkout API calls for the cart and order flow. Each request method builds a call
 * through ApiWorker, hands its bound execute function to networkRequest, and maps the success
 * value of the returned Either into a presentation model, leaving the Failure side untouched.
 * Calls that return an updated cart go through processCart, which converts the cart and records
 * its id in AppPreferences, so the stored id follows the server's latest cart.
 * setShippingMethodsOnCart is the only method that chains two requests: it creates a guest cart
 * first when ApiWorker reports a blank cart id.
 */
package ua.raldara.delivery.data.network.repository

import java.math.BigDecimal

import ua.raldara.core.exception.Failure
import ua.raldara.core.functional.Either
import ua.raldara.core.functional.flatMap
import ua.raldara.core.functional.map
import ua.raldara.core.platform.NetworkHandler
import ua.raldara.delivery.core.base.repository.NetworkRepository
import ua.raldara.delivery.data.network.ApiWorker
import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.RejectVelvetecPaymentAndRestoreQuoteResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetCutleryOnCartRequestModel
import ua.raldara.delivery.data.network.models.checkout.SetShippingAddressOnCartRequestModel
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.model.cart.CartModel
import ua.raldara.delivery.presentation.model.checkout.CutleryItemsModel
import ua.raldara.delivery.presentation.model.checkout.DeliveryTimeModel
import ua.raldara.delivery.presentation.model.checkout.DeliveryZoneModel
import ua.raldara.delivery.presentation.model.checkout.OrderInformationModel
import ua.raldara.delivery.presentation.model.checkout.OrderModel
import ua.raldara.delivery.presentation.model.checkout.PromoCodeModel
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct
import ua.raldara.delivery.presentation.model.checkout.ShippingDepartmentSelfGetModel
import ua.raldara.delivery.presentation.model.checkout.ShippingSettlementModel
import ua.raldara.delivery.tools.location.LatLng

/**
 * Holds no mutable state of its own. The cart id lives in AppPreferences and is read back through
 * ApiWorker.cartId().
 */
class CheckoutRepository(
    private val networkHandler: NetworkHandler,
    private val apiWorker: ApiWorker,
    private val appPreferences: AppPreferences
) : NetworkRepository {

    /**
     * Satisfies NetworkRepository by reporting the handler's current connectivity flag unchanged.
     */
    override fun isConnected() = networkHandler.isConnected

    /**
     * The list is built from response.cutleryList only. The result type allows a null list on
     * success.
     */
    fun fetchCutleryItems(cartId: String): Either<Failure, List<CutleryItemsModel>?> =
        networkRequest(apiWorker.getCutleryList(cartId)::execute)
            .map { response -> CutleryItemsModel.convertFromNetworkResponse(response.cutleryList) }

    /**
     * Converts the returned cart directly instead of through processCart, so this call leaves the
     * cart id stored in preferences unchanged.
     */
    fun setCutleryItems(request: SetCutleryOnCartRequestModel): Either<Failure, CartModel?> =
        networkRequest(apiWorker.setCutleryList(request)::execute)
            .map { response -> CartModel.convertFromNetworkResponse(response) }

    /**
     * The query and limit are forwarded as given. The result is built from settlements.items and
     * is typed as a non-null list.
     */
    fun getShippingSettlements(q: String, limit: Int): Either<Failure, List<ShippingSettlementModel>> =
        networkRequest(apiWorker.getShippingSettlements(q, limit)::execute)
            .map { model -> ShippingSettlementModel.convertFromNetworkResponse(model.settlements.items) }

    // Converts the cart and stores its id in the preferences.
    private fun processCart(networkResponse: SimpleCartResponseModel?): CartModel? {
        return CartModel.convertFromNetworkResponse(networkResponse ?: return null)
            .also { appPreferences.updateCartId(it) }
    }

    /**
     * This method and the other cart setters below map through processCart. A null cart in the
     * response yields a successful null rather than a Failure, and the stored id is then not
     * touched.
     */
    fun setCityOnCart(
        cartId: String,
        cityId: Int,
        cityValue: String
    ): Either<Failure, CartModel?> =
        networkRequest(apiWorker.setCityOnCart(cartId, cityId, cityValue)::execute)
            .map { model -> processCart(model.cart) }

    fun setPaymentMethod(
        cartId: String,
        code: String
    ): Either<Failure, CartModel?> =
        networkRequest(apiWorker.setPaymentMethodOnCart(cartId, code)::execute)
            .map { model -> processCart(model.cart) }

    fun applyCoupon(cartId: String, code: String): Either<Failure, CartModel?> =
        networkRequest(apiWorker.applyCouponToCart(cartId, code)::execute)
            .map { model -> processCart(model.cart) }

    fun removeCoupon(cartId: String): Either<Failure, CartModel?> =
        networkRequest(apiWorker.removeCouponFromCart(cartId)::execute)
            .map { model -> processCart(model.cart) }

    /**
     * Converts the whole response into a PromoCodeModel rather than a cart, so the stored cart id
     * is not refreshed here.
     */
    fun applyPromoCode(cartId: String, code: String): Either<Failure, PromoCodeModel?> =
        networkRequest(apiWorker.applyPromoCodeToCart(cartId, code)::execute)
            .map { model -> PromoCodeModel.convertFromNetworkResponse(model) }

    /**
     * The default query is forwarded unchanged. The departments list may convert to null on
     * success.
     */
    fun getShippingDepartmentsSelfGet(
        q: String = ""
    ): Either<Failure, List<ShippingDepartmentSelfGetModel>?> =
        networkRequest(apiWorker.getShippingDepartmentsSelfGet(q)::execute)
            .map { model -> ShippingDepartmentSelfGetModel.convertFromNetworkResponse(model.departments) }

    fun setShippingAddressesOnCart(
        params: SetShippingAddressOnCartRequestModel
    ): Either<Failure, CartModel?> =
        networkRequest(apiWorker.setShippingAddressesOnCart(params)::execute)
            .map { model -> processCart(model.cart) }

    // A cart is created first when there is none yet.
    fun setShippingMethodsOnCart(methodCode: String): Either<Failure, CartModel?> =
        if (apiWorker.cartId().isBlank()) {
            // This must run before the shipping-method request, which is sent next in the same
            // branch and reads the new guest cart's id.
            networkRequest(apiWorker.createEmptyCart()::execute).map { appPreferences.anonymousCartId = it.id }
                .flatMap { networkRequest(apiWorker.setShippingMethodsOnCart(methodCode)::execute) }
                .map { model -> processCart(model.cart) }
        } else {
            // A non-blank cart id already exists, so only the shipping-method request is sent,
            // with the same processCart mapping as the create-first branch.
            networkRequest(apiWorker.setShippingMethodsOnCart(methodCode)::execute)
                .map { model -> processCart(model.cart) }
        }

    /**
     * A response without a delivery zone becomes a successful null rather than a Failure, so
     * callers must treat null as "no zone for this point".
     */
    fun resolveDeliveryZoneByGeoPoint(
        location: LatLng
    ): Either<Failure, DeliveryZoneModel?> =
        networkRequest(apiWorker.resolveDeliveryZoneByGeoPoint(location)::execute)
            .map { model ->
                model.deliveryZone?.let { DeliveryZoneModel.convertFromNetworkResponse(it) }
            }

    fun setDeliveryZoneCodeOnCart(zoneId: String): Either<Failure, CartModel?> =
        networkRequest(apiWorker.setDeliveryZoneCodeOnCart(zoneId)::execute)
            .map { model -> processCart(model.cart) }

    /**
     * Only the timetable part of the response is converted.
     */
    fun estimateDeliveryTime(): Either<Failure, DeliveryTimeModel?> =
        networkRequest(apiWorker.estimateDeliveryTime()::execute)
            .map { model -> DeliveryTimeModel.convertFromNetworkResponse(model.timetable) }

    /**
     * The day and time default to empty strings and are forwarded with the type exactly as given.
     * The returned cart is stored through processCart.
     */
    fun addQuoteDeliveryTime(
        type: String,
        day: String = "",
        time: String = ""
    ): Either<Failure, CartModel?> =
        networkRequest(apiWorker.addQuoteDeliveryTime(type, day, time)::execute)
            .map { model -> processCart(model.cart) }

    /**
     * Sends one request carrying the comment, the recall flag, the address and the optional change
     * amount. The order is unwrapped from the nested model.order.order, and the success type is
     * non-null.
     */
    fun saveCheckoutInformationAndPlaceOrder(
        comment: String,
        recall: Boolean,
        address: SetShippingAddressOnCartRequestModel,
        changeAmount: String?
    ): Either<Failure, OrderModel> =
        networkRequest(
            apiWorker.saveCheckoutInformationAndPlaceOrder(
                comment,
                recall,
                address,
                changeAmount
            )::execute
        ).map { model -> OrderModel.convertFromNetworkResponse(model.order.order) }

    /**
     * Looks up payment details for an order id returned by saveCheckoutInformationAndPlaceOrder
     * and converts model.order.
     */
    fun getPaymentInformationAfterPlaceOrder(
        orderId: String
    ): Either<Failure, OrderInformationModel> =
        networkRequest(apiWorker.getPaymentInformationAfterPlaceOrder(orderId)::execute)
            .map { model -> OrderInformationModel.convertFromNetworkResponse(model.order) }

    /**
     * The identity map keeps the network response model as the success value, so callers receive
     * that model itself rather than a presentation model.
     */
    fun rejectVelvetecPaymentAndRestoreQuote(
        orderId: String
    ): Either<Failure, RejectVelvetecPaymentAndRestoreQuoteResponseModel?> =
        networkRequest(apiWorker.rejectVelvetecPaymentAndRestoreQuote(orderId)::execute)
            .map { model -> model }

    /**
     * The success value is the response's setBonusAmount flag, which may be null. The BigDecimal
     * amount is forwarded without rounding or range checks here.
     */
    fun setBonusAmount(cartId: String, bonusAmount: BigDecimal): Either<Failure, Boolean?> =
        networkRequest(apiWorker.setBonusAmount(cartId, bonusAmount)::execute)
            .map { model -> model.setBonusAmount }

    /**
     * Mirrors setBonusAmount and returns the response's cancelBonusAmount flag.
     */
    fun cancelBonusAmount(cartId: String): Either<Failure, Boolean?> =
        networkRequest(apiWorker.cancelBonusAmount(cartId)::execute)
            .map { model -> model.cancelBonusAmount }

    /**
     * The response is returned unmapped as Any?, so callers can only act on success versus
     * Failure.
     */
    fun trackCheckoutEnter(): Either<Failure, Any?> =
        networkRequest(apiWorker.trackCheckoutEnter()::execute)

    /**
     * Same unmapped handling as trackCheckoutEnter.
     */
    fun trackCheckoutExit(): Either<Failure, Any?> =
        networkRequest(apiWorker.trackCheckoutExit()::execute)

    /**
     * The products list is forwarded as given and the response is not converted, so the cart is
     * not refreshed from this call.
     */
    fun addRecommendedProductsToCart(cartId: String, products: List<RecommendedProduct>): Either<Failure, Any?> =
        networkRequest(apiWorker.addRecommendedProductsToCart(cartId, products)::execute)
}
