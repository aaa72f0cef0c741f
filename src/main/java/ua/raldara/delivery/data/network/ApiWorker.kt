/*
 * Turns app-level requests into GraphQL network calls for a delivery shop. Each public method
 * produces query or mutation text, wraps it into a string map and hands that map to the matching
 * method of the injected Api. It returns the resulting Retrofit Call without running it. Most
 * methods go through graphQlCall, which flattens the text onto one line before building the map;
 * the sign-in and profile methods build their maps directly. Cart-bound methods either take a cart
 * id from the caller or read one from AppPreferences through cartId(), which chooses by the
 * current sign-in state.
 */
package ua.raldara.delivery.data.network

import java.math.BigDecimal

import org.apache.commons.lang3.StringUtils

import retrofit2.Call

import ua.raldara.delivery.core.extensions.logUnlimited
import ua.raldara.delivery.data.network.graph_ql.CartGraphQlRequests
import ua.raldara.delivery.data.network.graph_ql.CategoryGraphQlRequests
import ua.raldara.delivery.data.network.graph_ql.CheckoutGraphQlRequests
import ua.raldara.delivery.data.network.graph_ql.FastOperatorGraphQlRequests
import ua.raldara.delivery.data.network.graph_ql.GraphQlRequestBuilder
import ua.raldara.delivery.data.network.graph_ql.GraphQlRequests
import ua.raldara.delivery.data.network.graph_ql.MapZonesGraphQlRequests
import ua.raldara.delivery.data.network.graph_ql.ProductGraphQlRequests
import ua.raldara.delivery.data.network.models.BaseResponse
import ua.raldara.delivery.data.network.models.BonusPageNetworkModel
import ua.raldara.delivery.data.network.models.BonusesNetworkResponse
import ua.raldara.delivery.data.network.models.DeleteCustomerNetworkResponse
import ua.raldara.delivery.data.network.models.GetCityIdResponseModel
import ua.raldara.delivery.data.network.models.GetLinkInfoNetworkResponse
import ua.raldara.delivery.data.network.models.GetRegionCenterResponseModel
import ua.raldara.delivery.data.network.models.InfoPopupDataNetworkModel
import ua.raldara.delivery.data.network.models.InputRequestModel
import ua.raldara.delivery.data.network.models.IsCanRequestAppReviewResponseModel
import ua.raldara.delivery.data.network.models.MailingNetworkModel
import ua.raldara.delivery.data.network.models.PostNetworkResponse
import ua.raldara.delivery.data.network.models.PostNewAppReviewResponseModel
import ua.raldara.delivery.data.network.models.ReferralProgramNetworkModel
import ua.raldara.delivery.data.network.models.SocialLinksNetworkModel
import ua.raldara.delivery.data.network.models.banner.BannersNetworkResponse
import ua.raldara.delivery.data.network.models.cart.AddConfigurableToCartResponseModel
import ua.raldara.delivery.data.network.models.cart.AddSimpleToCartResponseModel
import ua.raldara.delivery.data.network.models.cart.AddToCartRequestModel
import ua.raldara.delivery.data.network.models.cart.CartUpdateProductRequestModel
import ua.raldara.delivery.data.network.models.cart.CreateEmptyCartResponseModel
import ua.raldara.delivery.data.network.models.cart.CustomerCartResponseModel
import ua.raldara.delivery.data.network.models.cart.MergeCartWithCleanResponseModel
import ua.raldara.delivery.data.network.models.cart.RemoveItemFromCartResponseModel
import ua.raldara.delivery.data.network.models.cart.ReorderItemsResponseModel
import ua.raldara.delivery.data.network.models.cart.SimpleCartResponseModel
import ua.raldara.delivery.data.network.models.cart.UpdateCartItemQuantityResponseModel
import ua.raldara.delivery.data.network.models.checkout.AddQuoteDeliveryTimeResponseModel
import ua.raldara.delivery.data.network.models.checkout.ApplyCouponToCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.ApplyPromoToCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.CancelBonusAmountResponseModel
import ua.raldara.delivery.data.network.models.checkout.CutleryListResponseModel
import ua.raldara.delivery.data.network.models.checkout.DeliveryZonesResponseModel
import ua.raldara.delivery.data.network.models.checkout.EstimateDeliveryTimeResponseModel
import ua.raldara.delivery.data.network.models.checkout.GetComputedDeliveryZoneDistributorConfigResponseModel
import ua.raldara.delivery.data.network.models.checkout.GetPaymentInformationAfterPlaceOrderResponseModel
import ua.raldara.delivery.data.network.models.checkout.GetShippingDepartmentsSelfGetResponseModel
import ua.raldara.delivery.data.network.models.checkout.GetShippingSettlementsResponseModel
import ua.raldara.delivery.data.network.models.checkout.RejectVelvetecPaymentAndRestoreQuoteResponseModel
import ua.raldara.delivery.data.network.models.checkout.RemoveCouponFromCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.ResolveDeliveryZoneByGeoPointResponseModel
import ua.raldara.delivery.data.network.models.checkout.SaveCheckoutInformationAndPlaceOrderResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetBonusAmountResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetCityOnCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetCutleryOnCartRequestModel
import ua.raldara.delivery.data.network.models.checkout.SetDeliveryZoneCodeOnCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetPaymentMethodOnCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetShippingAddressOnCartRequestModel
import ua.raldara.delivery.data.network.models.checkout.SetShippingAddressesOnCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetShippingMethodsOnCartResponseModel
import ua.raldara.delivery.data.network.models.cmsAdvanced.CmsAdvancedPageResponseModel
import ua.raldara.delivery.data.network.models.customer.AddressRequestModel
import ua.raldara.delivery.data.network.models.customer.CustomerProfileResponseModel
import ua.raldara.delivery.data.network.models.customer.CustomerResponseModel
import ua.raldara.delivery.data.network.models.customer.UpdateProfileRequestModel
import ua.raldara.delivery.data.network.models.customer.UpdatedCustomer
import ua.raldara.delivery.data.network.models.fastoperator.SyncFastOperatorSettingsResponseModel
import ua.raldara.delivery.data.network.models.geocode.GeocodeResponseModel
import ua.raldara.delivery.data.network.models.geocode.GeocodeReverseResponseModel
import ua.raldara.delivery.data.network.models.location.CurrentLocationDataNetworkResponse
import ua.raldara.delivery.data.network.models.location.CurrentLocationNetworkResponse
import ua.raldara.delivery.data.network.models.location.GetAllowedRegionsNetworkResponse
import ua.raldara.delivery.data.network.models.location.GetBoundsForRegionNetworkResponse
import ua.raldara.delivery.data.network.models.location.GetDeliveryZoneInfoNetworkResponse
import ua.raldara.delivery.data.network.models.location.GetDeliveryZoneRegionCenterPointNetworkResponse
import ua.raldara.delivery.data.network.models.location.GetRegionByCityIdNetworkResponse
import ua.raldara.delivery.data.network.models.location.RegionFindNetworkResponse
import ua.raldara.delivery.data.network.models.mainScreenCategory.AdvancedMainMenuResponseModel
import ua.raldara.delivery.data.network.models.mainScreenCategory.MainScreenCategoriesNetworkResponse
import ua.raldara.delivery.data.network.models.notifications.PushNotificationsCountResponseModel
import ua.raldara.delivery.data.network.models.notifications.PushNotificationsResponseModel
import ua.raldara.delivery.data.network.models.orders.CustomerOrderNetworkResponse
import ua.raldara.delivery.data.network.models.orders.CustomerOrdersNetworkResponse
import ua.raldara.delivery.data.network.models.orders.GetCourierLocationResponseModel
import ua.raldara.delivery.data.network.models.product.CatalogProductResponseModel
import ua.raldara.delivery.data.network.models.product.RelatedDataResponseModel
import ua.raldara.delivery.data.network.models.registration.CreateCustomerResponseModel
import ua.raldara.delivery.data.network.models.registration.CustomerWithHashRequestModel
import ua.raldara.delivery.data.network.models.registration.ResendSmsRequestModel
import ua.raldara.delivery.data.network.models.registration.ResendSmsResponse
import ua.raldara.delivery.data.network.models.registration.SendPhoneRequestModel
import ua.raldara.delivery.data.network.models.registration.SendPhoneResponse
import ua.raldara.delivery.data.network.models.registration.ValidateSmsCodeRequestModel
import ua.raldara.delivery.data.network.models.registration.ValidateSmsCodeResponse
import ua.raldara.delivery.data.network.models.registration.user_data.UserDataRequestModel
import ua.raldara.delivery.data.network.models.registration.user_data.UserEmailRequestModel
import ua.raldara.delivery.data.network.models.registration.user_data.UserNameRequestModel
import ua.raldara.delivery.data.network.models.restaurants.RestaurantRequestModel
import ua.raldara.delivery.data.network.models.restaurants.RestaurantsNetworkResponse
import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.data.network.models.searchAndFilter.ProductsSearchDataWrapper
import ua.raldara.delivery.data.network.models.store.StoreConfigNetworkResponse
import ua.raldara.delivery.data.storage.AppPreferences
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.delivery.tools.location.LatLng
import ua.raldara.delivery.tools.preference.isAuthenticated
import ua.raldara.shopapp.data.network.models.firebase.FirebaseUnsubscribeResponseModel
import ua.raldara.shopapp.data.network.models.firebase.RevokeCustomerAndDeviceToken
import ua.raldara.shopapp.data.network.models.firebase.SendFcmNetworkResponse

/**
 * Both constructor values are read-only properties. Every built request map goes to api, and
 * appPreferences is consulted only for sign-in state and stored cart ids, so the class holds no
 * mutable state of its own.
 */
class ApiWorker(
    private val api: Api,
    private val appPreferences: AppPreferences
) {

    /**
     * A getter rather than a stored value, so each read asks AppPreferences again. A sign-in or
     * sign-out between two calls is picked up by the next request built, with no refresh step
     * needed here.
     */
    private val isAuth: Boolean get() = appPreferences.isAuthenticated()

    /**
     * Chooses the cart a request targets: signed-in users get customerCartId, or an empty string
     * when that preference is null, and guests get anonymousCartId. Example: with isAuth true and
     * customerCartId "abc", the result is "abc"; after sign-out the same call returns the
     * anonymous id. The id is read when a query is built, not when its Call runs, so a Call
     * created before the cart changes still carries the old id.
     */
    fun cartId(): String {
        return if (isAuth) {
            appPreferences.customerCartId ?: ""
        } else {
            // This branch must already yield a non-null String to match the return type, so unlike
            // the signed-in branch it has no fallback.
            appPreferences.anonymousCartId
        }
    }

    /**
     * Helper function that compacts a GraphQL query string and passes it to the given API call.
     *
     * This function removes all newline characters (\n), normalizes any sequence of
     * whitespace (spaces, tabs) into a single space using StringUtils.normalizeSpace
     * and trims the result.
     *
     * @param query The raw GraphQL query string, typically with added indentation and newlines.
     * @param apiCall The API call that receives the built request map.
     * @return The result of [apiCall].
     */
    private fun <T> graphQlCall(query: String, apiCall: (Api, Map<String, String>) -> T): T {
        // Deleting newlines first and then collapsing whitespace turns an indented block into one
        // line. Example: "query {\n  customerCart {\n    id\n  }\n}" becomes "query {
        // customerCart {    id  }}" and then "query { customerCart { id }}". A newline is removed
        // rather than turned into a space, so words on adjacent lines stay apart only through the
        // indentation, trailing spaces or braces around them. Templates passed here need to keep
        // that spacing.
        val compactedQuery = StringUtils.normalizeSpace(query.replace("\n", "")).trim()
        // The flattened text is the only input to this builder overload, which receives no model,
        // so any argument values must already be written into the query string.
        val queryMap = GraphQlRequestBuilder.createBuilder(compactedQuery).build()

        // The lambda picks which Api endpoint receives the map. Every wrapper below shares this
        // flattening step while keeping its own typed return; T is whatever that endpoint returns,
        // and for all callers in this class that is a Call.
        return apiCall(api, queryMap)
    }

    /**
     * Starts phone sign-in. The template has a %s slot inside the initPhoneLogin parentheses and
     * goes to GraphQlRequestBuilder together with the model. Because this bypasses graphQlCall,
     * the text is not flattened here before the map is built.
     */
    fun sendPhone(sendPhoneRequestModel: SendPhoneRequestModel): Call<BaseResponse<SendPhoneResponse>> {
        val mutation: String =
            "query{\n        initPhoneLogin( %s ) {\n            hash\n            message\n            success\n            canShowResend\n            resendTimeout\n        }\n    }"
        val queryMap =
            GraphQlRequestBuilder.createBuilder(sendPhoneRequestModel, mutation)
                .build()
        // The Call comes back unexecuted, and the caller decides whether to execute it or enqueue
        // it. A Retrofit Call can run only once, so a retry needs a fresh call to this method or a
        // clone of the Call.
        return api.sendPhone(queryMap)
    }

    /**
     * Built like sendPhone, with the model and a %s template handed to the builder together. It is
     * sent through api.reSendCode, and its selection has no resendTimeout.
     */
    fun resendPhone(resendSmsRequestModel: ResendSmsRequestModel): Call<BaseResponse<ResendSmsResponse>> {
        val mutation: String = """query{
      resendLoginSms(
        %s
      ) {
          message
          success
          canShowResend
      }
    }"""
        val queryMap =
            GraphQlRequestBuilder.createBuilder(resendSmsRequestModel, mutation)
                .build()
        return api.reSendCode(queryMap)
    }

    /**
     * Builds the request map by hand instead of using the builder. String.format places hash and
     * otp_code inside the quoted arguments of validatePhoneLogin. Example: hash "h1" and code
     * "1234" yield validatePhoneLogin(hash: "h1", otp_code: "1234"). If either field were null, %s
     * would print the word null between the quotes.
     */
    fun validateOtp(validateSmsCodeRequest: ValidateSmsCodeRequestModel): Call<BaseResponse<ValidateSmsCodeResponse>> {
        val data = String.format("query{\n        validatePhoneLogin(hash: \"%s\", otp_code: \"%s\") {\n            customer_token {\n              token\n              secret\n            }\n            success\n            is_new\n            hash\n            message\n            canShowResend\n          }\n    }",
            validateSmsCodeRequest.hash, validateSmsCodeRequest.otp_code)
        // A fresh HashMap with a single "query" entry; only the formatted query text is sent in
        // the map, with no separate variables.
        val postData: MutableMap<String, String> = HashMap()
        postData["query"] = data
        return api.validateOtp(postData)
    }

    /**
     * Registers a customer from an SMS hash wrapped in InputRequestModel. The mutation's %s slot
     * and the model go to the builder together. The selection returns the new customer's fields
     * and a customer_token with secret and token.
     */
    fun createCustomer(requestModel: InputRequestModel<CustomerWithHashRequestModel>): Call<BaseResponse<CreateCustomerResponseModel>> {
        val mutation = """
        mutation {
            createNewCustomerWithSmsHash( %s ) {
                customer {
                    firstname
                    lastname
                    email
                    phone
                }
                customer_token {
                    secret
                    token
                }
                message
                success
            }
        }"""
        val queryMap =
            GraphQlRequestBuilder.createBuilder(requestModel, mutation).build()
        return api.createCustomerProfile(queryMap)
    }

    /**
     * Here the %s slot sits inside the braces of input, so the model supplies the body of the
     * input object, not the whole argument list as in sendPhone. Only firstname and lastname are
     * read back.
     */
    fun updateUserName(updateUserNameRequestModel: UserNameRequestModel): Call<BaseResponse<Map<String, Any>>> {
        val mutation: String = """mutation{
      newUpdateCustomer(
        input: {
          %s
        }
      ) {
        customer {
          firstname
          lastname
        }
      }}"""
        val queryMap =
            GraphQlRequestBuilder.createBuilder(updateUserNameRequestModel,
                mutation).build()
        // Name, birth date with gender, and email updates all go to api.updateUserData, and each
        // comes back as an untyped Map<String, Any> body.
        return api.updateUserData(queryMap)
    }

    /**
     * Formats dob and gender straight into the mutation instead of using the builder: dob is
     * quoted through %s and gender is left unquoted through %d. Example: date_of_birth
     * "1990-01-01" and gender 2 give dob:"1990-01-01" and gender:2. %d accepts only integral
     * values, and any other type makes String.format throw IllegalFormatConversionException before
     * a Call exists.
     */
    fun updateUserData(updateUserDataRequestModel: UserDataRequestModel): Call<BaseResponse<Map<String, Any>>> {
        val mutation: String = String.format("mutation{\n" +
                "      newUpdateCustomer(\n" +
                "        input: {\n" +
                "          dob:\"%s\"\n" +
                "          gender:%d\n" +
                "        }\n" +
                "      ) {\n" +
                "        customer {\n" +
                "          dob\n" +
                "          gender\n" +
                "    \n" +
                "        }\n" +
                "      }}",
            updateUserDataRequestModel.date_of_birth,
            updateUserDataRequestModel.gender)

        // Stored under the "query" key as in validateOtp, then sent to the same endpoint that
        // updateUserName and updateUserEmail use.
        val postData: MutableMap<String, String> = HashMap()
        postData["query"] = mutation
        return api.updateUserData(postData)
    }

    /**
     * Mirrors updateUserName: the model fills the body of the input object, and only email is read
     * back.
     */
    fun updateUserEmail(updateUserEmailRequestModel: UserEmailRequestModel): Call<BaseResponse<Map<String, Any>>> {
        val mutation: String = """mutation{
      newUpdateCustomer(
        input: {
          %s
        }
      ) {
        customer {
          email
        }
      }}"""
        val queryMap = GraphQlRequestBuilder.createBuilder(
            updateUserEmailRequestModel, mutation).build()
        return api.updateUserData(queryMap)
    }

    /**
     * Uses the updateCustomer mutation, not the newUpdateCustomer used above, with %s inside the
     * input braces. It reads back the whole profile field set, and the response nests
     * CustomerProfileResponseModel inside CustomerResponseModel inside UpdatedCustomer.
     */
    fun updateProfile(requestModel: UpdateProfileRequestModel): Call<BaseResponse<UpdatedCustomer<CustomerResponseModel<CustomerProfileResponseModel>>>> {
        val mutation: String = """mutation{
      updateCustomer (
        input: { %s }
     ) {
        customer{
        dob
        email
        firstname
        gender
        lastname
        phone
        }
      }
    }"""
        val queryMap =
            GraphQlRequestBuilder.createBuilder(requestModel, mutation).build()
        return api.updateProfile(queryMap)
    }

    /**
     * Fetches profile fields, the subscription flag and every address with its custom attributes.
     * The query takes no arguments, so the builder overload without a model is used, and unlike
     * graphQlCall the text is not flattened first.
     */
    fun getCustomerProfile(): Call<BaseResponse<CustomerResponseModel<CustomerProfileResponseModel>>> {
        val mutation: String = """query{
      customer{
        dob
        email
        firstname
        gender
        lastname
        phone
        is_subscribed
        addresses {
          address_title
          city
          country_code
          country_id
          custom_attributes {
            attribute_code
            value
          }
          customer_id
          default_billing
          default_shipping
          firstname
          id
          lastname
          region_id
          street
          telephone
        }
      }
    }"""
        val queryMap =
            GraphQlRequestBuilder.createBuilder(mutation).build()
        return api.getCustomerProfile(queryMap)
    }

    /**
     * The query text comes from GraphQlRequests for the given entityId. From here on, every
     * wrapper goes through graphQlCall and hands back the Call from the Api method named in its
     * lambda.
     */
    fun getCmsAdvancedPage(entityId: Int): Call<BaseResponse<CmsAdvancedPageResponseModel>> {
        val query = graphQlCall(
            GraphQlRequests.generateCmsAdvancedPageQuery(entityId)
        ) { api, queryMap -> api.getCmsAdvancedPage(queryMap) }

        return query
    }

    /**
     * Fetches only the id of customerCart. Nothing in this class writes the answer to
     * AppPreferences, so cartId() keeps returning the stored customerCartId until something else
     * updates it.
     */
    fun getCartId(): Call<BaseResponse<CustomerCartResponseModel>> {
        val query = graphQlCall(
            """
        query {
          customerCart {
            id
          }
        }
    """
        ) { api, queryMap -> api.getCartId(queryMap) }

        return query
    }

    /**
     * The mutation is already a single line, so flattening leaves it unchanged. The
     * return@graphQlCall label only makes the lambda's result explicit and behaves the same as a
     * bare expression.
     */
    fun createEmptyCart(): Call<BaseResponse<CreateEmptyCartResponseModel>> {
        val query = graphQlCall("""mutation{createEmptyCart}""") { api, map ->
            return@graphQlCall api.createEmptyCart(map)
        }

        return query
    }

    /**
     * Targets whichever cart cartId() picks at build time: the anonymous cart for a guest and the
     * customer cart for a signed-in user.
     */
    fun clearCart(): Call<BaseResponse<Any>> {
        val query = graphQlCall(GraphQlRequests.generateClearCartQuery(cartId())) { api, map ->
            return@graphQlCall api.clearCart(map)
        }

        return query
    }

    /**
     * Both ids come from the caller rather than from cartId(), so the current sign-in state has no
     * effect on which carts are named. Argument order alone decides which one is the source and
     * which the destination.
     */
    fun mergeCarts(sourceCartId: String, destinationCartId: String): Call<BaseResponse<Any>> {
        val query =
            graphQlCall(GraphQlRequests.mergeCarts(sourceCartId, destinationCartId)) { api, map ->
                return@graphQlCall api.mergeCarts(map)
            }

        return query
    }

    /**
     * Sign-in state is read twice here, once through isAuth and again inside cartId(), both taken
     * from the current preferences when the query is built.
     */
    fun getCartData(): Call<BaseResponse<SimpleCartResponseModel>> {
        val query = graphQlCall(
            CartGraphQlRequests.generateFullCartDataQuery(
                isAuth,
                cartId()
            )
        ) { api, queryMap -> api.getCartData(queryMap) }

        return query
    }

    /**
     * Unlike getCartData, the cart id is an argument and the request goes to api.fetchCart. isAuth
     * is still read from preferences, so the flag and the id can come from different sources.
     */
    fun fetchCheckoutCart(cartId: String): Call<BaseResponse<SimpleCartResponseModel>> {
        val query = graphQlCall(
            CartGraphQlRequests.generateCheckoutCartDataQuery(
                isAuth,
                cartId
            )
        ) { api, queryMap -> api.fetchCart(queryMap) }

        return query
    }

    /**
     * The fields are separated by commas, which GraphQL ignores, so flattening reduces the block
     * to currentRegion { code, entity_id, ... } without changing its meaning.
     */
    fun currentLocation(): Call<BaseResponse<CurrentLocationNetworkResponse>> {
        val query = graphQlCall(
            """
        query { 
            currentRegion { 
                code, 
                entity_id, 
                name, 
                region_type, 
                region_calculated_type 
            }
        }
    """
        ) { api, queryMap -> api.currentLocation(queryMap) }

        return query
    }

    /**
     * Coordinates and country code are forwarded unchanged; GraphQlRequests.currentLocationData
     * decides how the doubles are written into the query text.
     */
    fun currentLocationData(
        lat: Double,
        lng: Double,
        countryCode: String
    ): Call<BaseResponse<CurrentLocationDataNetworkResponse>> {
        val query = graphQlCall(
            GraphQlRequests.currentLocationData(
                lat,
                lng,
                countryCode
            )
        ) { api, queryMap -> api.currentLocationData(queryMap) }

        return query
    }

    /**
     * trimIndent is applied before the text reaches graphQlCall, which then removes the newlines
     * and collapses the remaining whitespace.
     */
    fun getAllowedRegions(): Call<BaseResponse<GetAllowedRegionsNetworkResponse>> {
        val query = graphQlCall(
            """query { 
      getAllowedRegions {
        region {
          entity_id 
          parent_id 
          code 
          name 
          region_type
        }
      }
    }""".trimIndent()
        ) { api, queryMap -> api.getAllowedRegions(queryMap) }

        return query
    }

    /**
     * The search text q reaches GraphQlRequests.regionFind as given; this class does no trimming
     * or length check.
     */
    fun regionFind(q: String): Call<BaseResponse<RegionFindNetworkResponse>> {
        val query = graphQlCall(GraphQlRequests.regionFind(q)) { api, queryMap ->
            api.regionFind(queryMap)
        }

        return query
    }

    /**
     * regionId defaults to null, so callers may omit it, and GraphQlRequests.mainScreenBanners
     * decides how a missing region shapes the query.
     */
    fun getHomeBanners(regionId: Int? = null): Call<BaseResponse<BannersNetworkResponse>> {
        val query =
            graphQlCall(GraphQlRequests.mainScreenBanners(regionId)) { api, queryMap ->
                api.getHomeBanners(queryMap)
            }

        return query
    }

    fun getHomeCategories(): Call<BaseResponse<MainScreenCategoriesNetworkResponse>> {
        val query =
            graphQlCall(GraphQlRequests.mainScreenCategories()) { api, queryMap ->
                api.getHomeCategories(queryMap)
            }

        return query
    }

    /**
     * Forwards paging, sorting and filter selections to the generator in the same order.
     * sortingType, direction and selectedAggregations are nullable and are passed through without
     * defaults. The typed lambda parameters are the same Api and Map<String, String> that
     * graphQlCall supplies.
     */
    fun searchFullProduct(
        q: String,
        page: Int,
        limit: Int,
        sortingType: String?,
        direction: String?,
        selectedAggregations: List<Aggregation>?
    ): Call<BaseResponse<ProductsSearchDataWrapper>> {
        val query = graphQlCall(
            CategoryGraphQlRequests.generateFullProductList(
                q,
                page,
                limit,
                sortingType,
                direction,
                selectedAggregations
            )
        ) { api: Api, queryMap: Map<String, String> ->
            return@graphQlCall api.searchFullProduct(queryMap)
        }

        return query
    }

    /**
     * The numeric product id is the only input; the product query text comes from
     * ProductGraphQlRequests.
     */
    fun fetchProductById(id: Int): Call<BaseResponse<CatalogProductResponseModel>> {
        val query =
            graphQlCall(ProductGraphQlRequests.generateProductQuery(id)) { api, queryMap ->
                api.fetchProductById(queryMap)
            }

        return query
    }

    /**
     * Related products are looked up by SKU string rather than by the numeric id used in
     * fetchProductById.
     */
    fun getRelatedProductBySku(sku: String): Call<BaseResponse<RelatedDataResponseModel>> {
        val query =
            graphQlCall(ProductGraphQlRequests.generateRelatedProducts(sku)) { api, queryMap ->
                api.getRelatedProductsBySku(queryMap)
            }

        return query
    }

    /**
     * Searches settlements by text, with a limit chosen by the caller. Neither value is checked
     * here, so a zero or negative limit reaches the query generator as given.
     */
    fun getShippingSettlements(
        q: String,
        limit: Int
    ): Call<BaseResponse<GetShippingSettlementsResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.getShippingSettlements(q, limit)) { api, map ->
                return@graphQlCall api.getShippingSettlements(map)
            }

        return query
    }

    /**
     * Sends both cityId and cityValue. The cart id is explicit, so the cart named can differ from
     * the one cartId() would pick.
     */
    fun setCityOnCart(
        cartId: String,
        cityId: Int,
        cityValue: String
    ): Call<BaseResponse<SetCityOnCartResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.setCityOnCart(cartId, cityId, cityValue)) { api, map ->
                return@graphQlCall api.setCityOnCart(map)
            }

        return query
    }

    /**
     * Reads the cutlery options for an explicitly given cart id.
     */
    fun getCutleryList(cartId: String): Call<BaseResponse<CutleryListResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.getCutleryList(cartId)) { api, map ->
                return@graphQlCall api.getCutleryList(map)
            }

        return query
    }

    /**
     * The whole request model goes to the generator. The reply is typed as
     * SimpleCartResponseModel, the same body type getCartData returns, and the endpoint is
     * api.addCutleryOnCart.
     */
    fun setCutleryList(request: SetCutleryOnCartRequestModel): Call<BaseResponse<SimpleCartResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.setCutleryOnCart(request)) { api, map ->
                return@graphQlCall api.addCutleryOnCart(map)
            }

        return query
    }

    /**
     * The payment method code and cart id both come from the caller; no check is made on either
     * here.
     */
    fun setPaymentMethodOnCart(
        cartId: String,
        code: String
    ): Call<BaseResponse<SetPaymentMethodOnCartResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.setPaymentMethodOnCart(cartId, code)) { api, map ->
                return@graphQlCall api.setPaymentMethodOnCart(map)
            }

        return query
    }

    /**
     * The amount is a BigDecimal, so no floating-point rounding happens in this class;
     * CheckoutGraphQlRequests.setBonusAmount decides its text form. cancelBonusAmount below needs
     * only the cart id.
     */
    fun setBonusAmount(
        cartId: String,
        bonusAmount: BigDecimal
    ): Call<BaseResponse<SetBonusAmountResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.setBonusAmount(cartId, bonusAmount)) { api, map ->
                return@graphQlCall api.setBonusAmount(map)
            }

        return query
    }

    fun cancelBonusAmount(cartId: String): Call<BaseResponse<CancelBonusAmountResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.cancelBonusAmount(cartId)) { api, map ->
                return@graphQlCall api.cancelBonusAmount(map)
            }

        return query
    }

    /**
     * Coupon codes and promo codes use separate generators and endpoints, so applying one does not
     * go through the other's path.
     */
    fun applyCouponToCart(
        cartId: String,
        code: String
    ): Call<BaseResponse<ApplyCouponToCartResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.applyCouponToCart(cartId, code)) { api, map ->
                return@graphQlCall api.applyCouponToCart(map)
            }

        return query
    }

    /**
     * Takes only the cart id; no code is passed, as opposed to applyCouponToCart.
     */
    fun removeCouponFromCart(cartId: String): Call<BaseResponse<RemoveCouponFromCartResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.removeCouponFromCart(cartId)) { api, map ->
                return@graphQlCall api.removeCouponFromCart(map)
            }

        return query
    }

    /**
     * Same argument shape as applyCouponToCart, but the text comes from
     * CheckoutGraphQlRequests.applyPromoCode and is sent to api.applyPromoToCart.
     */
    fun applyPromoCodeToCart(
        cartId: String,
        code: String
    ): Call<BaseResponse<ApplyPromoToCartResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.applyPromoCode(cartId, code)) { api, map ->
                return@graphQlCall api.applyPromoToCart(map)
            }

        return query
    }

    /**
     * q defaults to an empty string, so a call without arguments sends an empty search text along
     * with the cart from cartId().
     */
    fun getShippingDepartmentsSelfGet(
        q: String = ""
    ): Call<BaseResponse<GetShippingDepartmentsSelfGetResponseModel>> {
        val query =
            graphQlCall(
                CheckoutGraphQlRequests.getShippingDepartmentsSelfGet(
                    cartId(),
                    q
                )
            ) { api, map ->
                return@graphQlCall api.getShippingDepartmentsSelfGet(map)
            }

        return query
    }

    /**
     * The caller's address model is paired with cartId() at build time.
     * saveCheckoutInformationAndPlaceOrder takes the same model type.
     */
    fun setShippingAddressesOnCart(params: SetShippingAddressOnCartRequestModel): Call<BaseResponse<SetShippingAddressesOnCartResponseModel>> {
        val query = graphQlCall(
            CheckoutGraphQlRequests.setShippingAddressesOnCart(
                cartId(),
                params
            )
        ) { api, map ->
            return@graphQlCall api.setShippingAddressesOnCart(map)
        }

        return query
    }

    fun setShippingMethodsOnCart(methodCode: String): Call<BaseResponse<SetShippingMethodsOnCartResponseModel>> {
        // This log line reads cartId() separately from the query below, so the two show the same
        // id only if the preferences stay unchanged between the two reads.
        logUnlimited("===ApiWorker->setShippingMethodsOnCart->cartId() = ${cartId()} methodCode = $methodCode")
        val query =
            graphQlCall(CheckoutGraphQlRequests.setShippingMethodsOnCart(cartId(), methodCode)) { api, map ->
                return@graphQlCall api.setShippingMethodsOnCart(map)
            }

        return query
    }

    /**
     * Needs no cart id, because the generator receives only the location.
     * setDeliveryZoneCodeOnCart is the call that sends a zone id together with cartId().
     */
    fun resolveDeliveryZoneByGeoPoint(location: LatLng): Call<BaseResponse<ResolveDeliveryZoneByGeoPointResponseModel>> {
        val query = graphQlCall(
            CheckoutGraphQlRequests.resolveDeliveryZoneByGeoPoint(
                location
            )
        ) { api, map ->
            return@graphQlCall api.resolveDeliveryZoneByGeoPoint(map)
        }

        return query
    }

    /**
     * The zone id is a String here, and the cart comes from cartId() at build time.
     */
    fun setDeliveryZoneCodeOnCart(deliveryZoneId: String): Call<BaseResponse<SetDeliveryZoneCodeOnCartResponseModel>> {
        val query =
            graphQlCall(
                CheckoutGraphQlRequests.setDeliveryZoneCodeOnCart(
                    cartId(),
                    deliveryZoneId
                )
            ) { api, map ->
                return@graphQlCall api.setDeliveryZoneCodeOnCart(map)
            }

        return query
    }

    /**
     * Takes no arguments; the only input is the cart chosen by cartId() when this method runs.
     */
    fun estimateDeliveryTime(): Call<BaseResponse<EstimateDeliveryTimeResponseModel>> {
        val query = graphQlCall(CheckoutGraphQlRequests.estimateDeliveryTime(cartId())) { api, map ->
            return@graphQlCall api.estimateDeliveryTime(map)
        }

        return query
    }

    /**
     * day and time default to empty strings, so a call that passes only type sends both of them
     * empty.
     */
    fun addQuoteDeliveryTime(
        type: String,
        day: String = "",
        time: String = ""
    ): Call<BaseResponse<AddQuoteDeliveryTimeResponseModel>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.addQuoteDeliveryTime(cartId(), type, day, time)) { api, map ->
                return@graphQlCall api.addQuoteDeliveryTime(map)
            }

        return query
    }

    /**
     * Both filters are nullable with no defaults, so callers must pass null explicitly to leave
     * one out.
     */
    fun deliveryZones(
        zoneId: String?,
        regionId: String?
    ): Call<BaseResponse<DeliveryZonesResponseModel>> {
        val query =
            graphQlCall(MapZonesGraphQlRequests.deliveryZones(zoneId, regionId)) { api, map ->
                return@graphQlCall api.deliveryZones(map)
            }

        return query
    }

    /**
     * code and id both default to null. A call with neither still builds a query, and
     * MapZonesGraphQlRequests decides what that query contains.
     */
    fun getComputedDeliveryZoneDistributorConfig(
        code: String? = null,
        id: Int? = null
    ): Call<BaseResponse<GetComputedDeliveryZoneDistributorConfigResponseModel>> {
        val query = graphQlCall(
            MapZonesGraphQlRequests.getComputedDeliveryZoneDistributorConfig(code, id)
        ) { api, map -> return@graphQlCall api.getComputedDeliveryZoneDistributorConfig(map) }

        return query
    }

    /**
     * Shares AddToCartRequestModel with addSimpleToCart; the two differ only in generator and
     * endpoint. cartId() is not consulted by either method.
     */
    fun addConfigurableToCart(params: AddToCartRequestModel): Call<BaseResponse<AddConfigurableToCartResponseModel>> {
        val query = graphQlCall(
            CartGraphQlRequests.addConfigurableToCart(params)
        ) { api, map ->
            return@graphQlCall api.addConfigurableToCart(map)
        }

        return query
    }

    fun addSimpleToCart(params: AddToCartRequestModel): Call<BaseResponse<AddSimpleToCartResponseModel>> {
        val query =
            graphQlCall(CartGraphQlRequests.addSimpleToCart(params)) { api, map ->
                return@graphQlCall api.addSimpleToCart(map)
            }

        return query
    }

    /**
     * Every update made through this method uses generateUpdateConfigurableCartMutation, since
     * there is no branching on product kind, and the request goes to api.updateCartItemQuantity.
     */
    fun updateQuantityCartItem(
        cartId: String,
        params: CartUpdateProductRequestModel
    ): Call<BaseResponse<UpdateCartItemQuantityResponseModel>> {
        val query =
            graphQlCall(CartGraphQlRequests.generateUpdateConfigurableCartMutation(cartId, params)) { api, map ->
                return@graphQlCall api.updateCartItemQuantity(map)
            }

        return query
    }

    /**
     * Both the cart id and the Int cartItemId are explicit, so this method never reads the
     * preferences.
     */
    fun removeItemFromCart(
        cartId: String,
        cartItemId: Int
    ): Call<BaseResponse<RemoveItemFromCartResponseModel>> {
        val query =
            graphQlCall(CartGraphQlRequests.generateRemoveProductFromCartQuery(
                cartId,
                cartItemId
            )) { api, map ->
                return@graphQlCall api.removeItemFromCart(map)
            }

        return query
    }

    /**
     * Combines comment, recall flag, address model and optional changeAmount with cartId() into
     * one mutation. changeAmount is nullable, so null is how a caller leaves it out. The cart id
     * is read when this method runs, not when the Call executes.
     */
    fun saveCheckoutInformationAndPlaceOrder(
        comment: String,
        recall: Boolean,
        address: SetShippingAddressOnCartRequestModel,
        changeAmount: String?
    ): Call<BaseResponse<SaveCheckoutInformationAndPlaceOrderResponseModel>> {
        val query = graphQlCall(
            CheckoutGraphQlRequests.saveCheckoutInformationAndPlaceOrder(
                cartId(),
                comment,
                recall,
                address,
                changeAmount
            )
        ) { api, map ->
            return@graphQlCall api.saveCheckoutInformationAndPlaceOrder(map)
        }

        return query
    }

    /**
     * Keyed by orderId rather than by any cart id. rejectVelvetecPaymentAndRestoreQuote below
     * takes the same kind of key.
     */
    fun getPaymentInformationAfterPlaceOrder(orderId: String): Call<BaseResponse<GetPaymentInformationAfterPlaceOrderResponseModel>> {
        val query = graphQlCall(CheckoutGraphQlRequests.getPaymentInformationAfterPlaceOrder(orderId)) { api, map ->
            return@graphQlCall api.getPaymentInformationAfterPlaceOrder(map)
        }

        return query
    }

    fun rejectVelvetecPaymentAndRestoreQuote(orderId: String): Call<BaseResponse<RejectVelvetecPaymentAndRestoreQuoteResponseModel>> {
        val query = graphQlCall(CheckoutGraphQlRequests.rejectVelvetecPaymentAndRestoreQuote(orderId)) { api, map ->
            return@graphQlCall api.rejectVelvetecPaymentAndRestoreQuote(map)
        }

        return query
    }

    /**
     * The only input is the cart chosen by cartId() at build time.
     */
    fun syncFastOperatorSettings(): Call<BaseResponse<SyncFastOperatorSettingsResponseModel>> {
        val query = graphQlCall(FastOperatorGraphQlRequests.syncFastOperatorSettings(cartId())) { api, map ->
            return@graphQlCall api.syncFastOperatorSettings(map)
        }

        return query
    }

    /**
     * addNewAddress and updateAddress share AddressRequestModel and both declare
     * CustomerAddressModel, a presentation-layer type, as the response body.
     */
    fun addNewAddress(model: AddressRequestModel): Call<BaseResponse<CustomerAddressModel>> {
        val query = graphQlCall(GraphQlRequests.addNewAddress(model)) { api, map ->
            return@graphQlCall api.addNewAddress(map)
        }

        return query
    }

    fun updateAddress(model: AddressRequestModel): Call<BaseResponse<CustomerAddressModel>> {
        val query = graphQlCall(GraphQlRequests.updateAddress(model)) { api, map ->
            return@graphQlCall api.updateAddress(map)
        }

        return query
    }

    /**
     * Only the numeric address id is sent, and the body type is Unit.
     */
    fun deleteAddress(id: Int): Call<BaseResponse<Unit>> {
        val query = graphQlCall(GraphQlRequests.deleteAddress(id)) { api, map ->
            return@graphQlCall api.deleteAddress(map)
        }

        return query
    }

    /**
     * The field names are laid out one per line with indentation, so flattening separates them
     * with single spaces, for example "storeConfig { store_code general_store_phone ... }".
     */
    fun storeConfig(): Call<BaseResponse<StoreConfigNetworkResponse>> {
        val query = graphQlCall(
            """
        query {
            storeConfig {
                store_code
                general_store_phone
                general_store_email
                advanced_map_google_map_settings_default_map_lat
                advanced_map_google_map_settings_default_map_lng
                advanced_map_polygon_settings_polygon_fill_color
                advanced_map_polygon_settings_polygon_stroke_color
                advanced_map_region_polygon_settings_polygon_fill_color
                advanced_map_region_polygon_settings_polygon_polygon_stroke_color
                fastoperator_checkout_schedule_gap_time
            }
        }
    """
        ) { api, queryMap -> api.storeConfig(queryMap) }

        return query
    }

    /**
     * The Int cityId goes to CheckoutGraphQlRequests, although the response type is a location
     * model.
     */
    fun getRegionByCityId(cityId: Int): Call<BaseResponse<GetRegionByCityIdNetworkResponse>> {
        val query =
            graphQlCall(CheckoutGraphQlRequests.getRegionByCityId(cityId)) { api, map ->
                return@graphQlCall api.getRegionByCityId(map)
            }

        return query
    }

    /**
     * Método para consulta al endpoint getDeliveryZoneRegionCenterPoint
     * @param regionId ID de la región (opcional)
     * @param regionCode Código de la región (opcional)
     */
    fun getDeliveryZoneRegionCenterPoint(
        regionId: Int?,
        regionCode: String? = null
    ):
            Call<BaseResponse<GetDeliveryZoneRegionCenterPointNetworkResponse>> {
        // regionCode defaults to null, but regionId has no default, so callers must pass it,
        // possibly as null.
        val query = graphQlCall(
            CheckoutGraphQlRequests.getDeliveryZoneRegionCenterPoint(
                regionId, regionCode
            )
        ) { api, map -> return@graphQlCall api.getDeliveryZoneRegionCenterPoint(map) }

        return query
    }

    /**
     * Método para consulta al endpoint getDeliveryZonesInfo
     * @param regionId ID de la región como String
     */
    fun getDeliveryZonesInfo(regionId: String): Call<BaseResponse<GetDeliveryZoneInfoNetworkResponse>> {
        // regionId arrives as a String here, while getRegionByCityId and getCityIdByRegionId work
        // with Int values.
        val query = graphQlCall(GraphQlRequests.getDeliveryZonesInfo(regionId)) { api, map ->
            return@graphQlCall api.getDeliveryZonesInfo(map)
        }

        return query
    }

    /**
     * Método para consulta al endpoint getBoundsForRegion
     * @param regionCode Código de la región (requerido)
     * @param cityId ID de la ciudad como String (opcional)
     */
    fun getBoundsForRegion(
        regionCode: String,
        cityId: String?
    ):
            Call<BaseResponse<GetBoundsForRegionNetworkResponse>> {
        // cityId is a nullable String that this class forwards without converting it to a number.
        val query =
            graphQlCall(MapZonesGraphQlRequests.getBoundsForRegion(regionCode, cityId)) { api, map ->
                return@graphQlCall api.getBoundsForRegion(
                    map
                )
            }

        return query
    }

    /**
     * Takes an order number, not a cart id, and the cart query text comes from
     * CartGraphQlRequests.reorderItems.
     */
    fun reorderItems(orderNumber: String): Call<BaseResponse<ReorderItemsResponseModel>> {
        val query =
            graphQlCall(CartGraphQlRequests.reorderItems(orderNumber)) { api, map ->
                return@graphQlCall api.reorderItems(map)
            }

        return query
    }

    /**
     * Each call builds a fresh query and Call; since a Retrofit Call runs only once, repeated
     * lookups need a new call to this method each time.
     */
    fun getCourierLocation(orderNumber: String): Call<BaseResponse<GetCourierLocationResponseModel>> {
        val query =
            graphQlCall(GraphQlRequests.getCourierLocation(orderNumber)) { api, map ->
                return@graphQlCall api.getCourierLocation(map)
            }

        return query
    }

    /**
     * Método para obtener la lista de restaurantes
     * @param model Parámetros de la consulta
     * @param filterSelfGet Filtro adicional (opcional)
     */
    fun getRestaurants(
        model: RestaurantRequestModel,
        filterSelfGet: Boolean = true
    ):
            Call<BaseResponse<RestaurantsNetworkResponse>> {
        // filterSelfGet defaults to true, so callers must pass false to change how the list is
        // requested.
        val query = graphQlCall(GraphQlRequests.getRestaurants(model, filterSelfGet)) { api, map ->
            return@graphQlCall api.getRestaurants(map)
        }

        return query
    }

    /**
     * None of the next four wrappers takes an argument or reads preferences; each pairs one
     * generator with one endpoint.
     */
    fun getSpecialPosts(): Call<BaseResponse<PostNetworkResponse>> {
        val query = graphQlCall(GraphQlRequests.getSpecialPosts()) { api, map ->
            return@graphQlCall api.getSpecialPosts(map)
        }

        return query
    }

    fun getCustomerBonuses(): Call<BaseResponse<BonusesNetworkResponse>> {
        val query = graphQlCall(GraphQlRequests.getCustomerBonuses()) { api, map ->
            return@graphQlCall api.getCustomerBonuses(map)
        }

        return query
    }

    fun getBonusesPage(): Call<BaseResponse<BonusPageNetworkModel>> {
        val query = graphQlCall(GraphQlRequests.getBonusPage()) { api, map ->
            return@graphQlCall api.getBonusesPage(map)
        }

        return query
    }

    /**
     * The email string is forwarded unchanged; unsubscribeFromMailing takes no email at all.
     */
    fun subscribeToMailing(email: String): Call<BaseResponse<MailingNetworkModel>> {
        val query = graphQlCall(GraphQlRequests.subscribeToMailing(email)) { api, map ->
            return@graphQlCall api.subscribeToMailing(map)
        }

        return query
    }

    fun getSocialLinksList(): Call<BaseResponse<SocialLinksNetworkModel>> {
        val query = graphQlCall(GraphQlRequests.getSocialLinksList()) { api, map ->
            return@graphQlCall api.getSocialList(map)
        }

        return query
    }

    /**
     * page and pageSize pass straight to the generator with no bounds check here.
     */
    fun getCustomerOrders(
        page: Int,
        pageSize: Int
    ): Call<BaseResponse<CustomerOrdersNetworkResponse>> {
        val query = graphQlCall(GraphQlRequests.getCustomerOrders(page, pageSize)) { api, map ->
            return@graphQlCall api.getCustomerOrders(map)
        }

        return query
    }

    /**
     * isNeedToUpdateStatus is a nullable Boolean, so GraphQlRequests.getCustomerOrder receives one
     * of three states: true, false or null.
     */
    fun getCustomerOrder(
        number: String,
        isNeedToUpdateStatus: Boolean?
    ): Call<BaseResponse<CustomerOrderNetworkResponse>> {
        val query = graphQlCall(GraphQlRequests.getCustomerOrder(number, isNeedToUpdateStatus)) { api, map ->
            return@graphQlCall api.getCustomerOrder(map)
        }

        return query
    }

    fun unsubscribeFromMailing(): Call<BaseResponse<MailingNetworkModel>> {
        val query = graphQlCall(GraphQlRequests.unsubscribeFromMailing()) { api, map ->
            return@graphQlCall api.unsubscribeFromMailing(map)
        }

        return query
    }

    /**
     * Takes no arguments and reads no preferences; the request is built from
     * GraphQlRequests.deleteCustomer() alone.
     */
    fun deleteCustomer(): Call<BaseResponse<DeleteCustomerNetworkResponse>> {
        val query = graphQlCall(GraphQlRequests.deleteCustomer()) { api, map ->
            return@graphQlCall api.deleteCustomer(map)
        }

        return query
    }

    /**
     * The menu query comes from CategoryGraphQlRequests, not from GraphQlRequests.
     */
    fun getAdvancedMainMenu(): Call<BaseResponse<AdvancedMainMenuResponseModel>> {
        val query = graphQlCall(CategoryGraphQlRequests.getAdvancedMainMenuQuery()) { api, map ->
            return@graphQlCall api.getAdvancedMainMenu(map)
        }

        return query
    }

    /**
     * Only the guest cart id is passed. Its lambda returns the Api call as a bare expression,
     * which Kotlin treats the same as return@graphQlCall.
     */
    fun mergeCartWithClear(guestCartId: String): Call<BaseResponse<MergeCartWithCleanResponseModel>> {
        val query = graphQlCall(CartGraphQlRequests.mergeCartWithClear(guestCartId)) { api, map ->
            api.mergeCartWithClear(map)
        }

        return query
    }

    fun getReferralProgram(): Call<BaseResponse<ReferralProgramNetworkModel>> {
        val query = graphQlCall(GraphQlRequests.getReferralProgramData()) { api, map ->
            return@graphQlCall api.getReferralProgram(map)
        }

        return query
    }

    fun getInfoPopup(): Call<BaseResponse<InfoPopupDataNetworkModel>> {
        val query = graphQlCall(GraphQlRequests.getInfoPopup()) { api, map ->
            return@graphQlCall api.getInfoPopup(map)
        }

        return query
    }

    /**
     * The token string is forwarded unchanged to the generator.
     */
    fun sendFcmToken(token: String): Call<BaseResponse<SendFcmNetworkResponse>> {
        val query = graphQlCall(GraphQlRequests.sendFcmToken(token)) { api, map ->
            return@graphQlCall api.sendFcmToken(map)
        }

        return query
    }

    fun revokeFcmToken(token: String): Call<BaseResponse<RevokeCustomerAndDeviceToken>> {
        val query = graphQlCall(GraphQlRequests.revokeFcmToken(token)) { api, map ->
            return@graphQlCall api.revokeFcmToken(map)
        }

        return query
    }

    /**
     * Unlike sendFcmToken and revokeFcmToken, this accepts a null token.
     */
    fun firebaseUnsubscribe(token: String?): Call<BaseResponse<FirebaseUnsubscribeResponseModel>> {
        val query = graphQlCall(GraphQlRequests.firebaseUnsubscribe(token)) { api, map ->
            return@graphQlCall api.firebaseUnsubscribe(map)
        }

        return query
    }

    fun getCityIdByRegionId(regionId: Int): Call<BaseResponse<GetCityIdResponseModel>> {
        val query = graphQlCall(GraphQlRequests.getCityIdByRegionId(regionId)) { api, map ->
            return@graphQlCall api.getCityIdByRegionId(map)
        }

        return query
    }

    fun getRegionCenter(regionCode: String): Call<BaseResponse<GetRegionCenterResponseModel>> {
        val query = graphQlCall(GraphQlRequests.getRegionCenter(regionCode)) { api, map ->
            return@graphQlCall api.getRegionCenter(map)
        }

        return query
    }

    /**
     * Forward geocoding needs both the Int cityId and the address text.
     */
    fun geocode(cityId: Int, address: String): Call<BaseResponse<GeocodeResponseModel>> {
        val query = graphQlCall(GraphQlRequests.geocode(cityId, address)) { api, map ->
            return@graphQlCall api.geocode(map)
        }

        return query
    }

    /**
     * Reverse geocoding takes raw coordinates, not the LatLng type used by
     * resolveDeliveryZoneByGeoPoint.
     */
    fun geocodeReverse(lat: Double, lng: Double): Call<BaseResponse<GeocodeReverseResponseModel>> {
        val query = graphQlCall(GraphQlRequests.geocodeReverse(lat, lng)) { api, map ->
            return@graphQlCall api.geocodeReverse(map)
        }

        return query
    }

    /**
     * uuid is nullable; page is passed as given with no bounds check.
     */
    fun pushNotifications(
        page: Int,
        uuid: String?
    ): Call<BaseResponse<PushNotificationsResponseModel>> {
        val query = graphQlCall(GraphQlRequests.pushNotifications(page, uuid)) { api, map ->
            return@graphQlCall api.pushNotifications(map)
        }

        return query
    }

    fun pushNotificationsCount(): Call<BaseResponse<PushNotificationsCountResponseModel>> {
        val query = graphQlCall(GraphQlRequests.pushNotificationsCount()) { api, map ->
            return@graphQlCall api.pushNotificationsCount(map)
        }

        return query
    }

    /**
     * The whole uuid list goes into a single request, and an empty list still produces a Call.
     */
    fun setPushNotificationsAsRead(uuids: List<String>): Call<BaseResponse<Any>> {
        val query = graphQlCall(GraphQlRequests.setPushNotificationsAsRead(uuids)) { api, map ->
            return@graphQlCall api.setPushNotificationsAsRead(map)
        }

        return query
    }

    /**
     * review is nullable. rejected and rating are both sent whatever value rejected has.
     */
    fun postNewAppReview(
        rejected: Boolean,
        rating: Int,
        review: String?
    ): Call<BaseResponse<PostNewAppReviewResponseModel>> {
        val query =
            graphQlCall(GraphQlRequests.postNewAppReview(rejected, rating, review)) { api, map ->
                return@graphQlCall api.postNewAppReview(map)
            }

        return query
    }

    fun isCanRequestAppReview(): Call<BaseResponse<IsCanRequestAppReviewResponseModel>> {
        val query = graphQlCall(GraphQlRequests.isCanRequestAppReview()) { api, map ->
            return@graphQlCall api.isCanRequestAppReview(map)
        }

        return query
    }

    /**
     * Passes only the push-enabled flag; the body type is untyped Any.
     */
    fun notifyAppStatus(isPushEnabled: Boolean): Call<BaseResponse<Any>> {
        val query = graphQlCall(GraphQlRequests.notifyAppStatus(isPushEnabled)) { api, map ->
            return@graphQlCall api.notifyAppStatus(map)
        }

        return query
    }

    /**
     * trackCheckoutEnter and trackCheckoutExit each read cartId() at build time, so built at
     * different moments they can name different carts if the preferences change in between.
     */
    fun trackCheckoutEnter(): Call<BaseResponse<Any>> {
        val query = graphQlCall(GraphQlRequests.trackCheckoutEnter(cartId())) { api, map ->
            return@graphQlCall api.trackCheckoutEnter(map)
        }

        return query
    }

    fun trackCheckoutExit(): Call<BaseResponse<Any>> {
        val query = graphQlCall(GraphQlRequests.trackCheckoutExit(cartId())) { api, map ->
            return@graphQlCall api.trackCheckoutExit(map)
        }

        return query
    }

    fun getLinkInfo(link: String): Call<BaseResponse<GetLinkInfoNetworkResponse>> {
        val query = graphQlCall(GraphQlRequests.getLinkInfo(link)) { api, map ->
            return@graphQlCall api.getLinkInfo(map)
        }

        return query
    }

    /**
     * Takes an explicit cart id and a list of presentation-layer RecommendedProduct objects, which
     * GraphQlRequests turns into one query for the whole list.
     */
    fun addRecommendedProductsToCart(
        cartId: String,
        products: List<RecommendedProduct>
    ): Call<BaseResponse<Any>> {
        val query = graphQlCall(GraphQlRequests.addRecommendedProductsToCart(cartId, products)) { api, map ->
            return@graphQlCall api.addRecommendedProductsToCart(map)
        }

        return query
    }
}
