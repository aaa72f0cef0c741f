/*
 * Declares the Retrofit interface the app uses for its backend operations, all of which go to the
 * one relative path "graphql/", resolved against the base URL of whichever Retrofit instance
 * builds the implementation. Because every method shares that path, the operation that runs is
 * decided only by the string map the caller passes. GET methods spread the map over the URL query
 * string, and POST methods hand it to the Retrofit converter as the request body. Each method
 * returns an unexecuted Call, so nothing is sent until the caller runs execute() or enqueue(), and
 * one Call can be run only once. The type argument inside BaseResponse only picks the model the
 * body is parsed into; it does not check that the map matches the method.
 */
package ua.raldara.delivery.data.network

import kotlin.Unit

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

import ua.raldara.delivery.data.network.models.BaseResponse
import ua.raldara.delivery.data.network.models.BonusPageNetworkModel
import ua.raldara.delivery.data.network.models.BonusesNetworkResponse
import ua.raldara.delivery.data.network.models.DeleteCustomerNetworkResponse
import ua.raldara.delivery.data.network.models.GetCityIdResponseModel
import ua.raldara.delivery.data.network.models.GetLinkInfoNetworkResponse
import ua.raldara.delivery.data.network.models.GetRegionCenterResponseModel
import ua.raldara.delivery.data.network.models.InfoPopupDataNetworkModel
import ua.raldara.delivery.data.network.models.IsCanRequestAppReviewResponseModel
import ua.raldara.delivery.data.network.models.MailingNetworkModel
import ua.raldara.delivery.data.network.models.PostNetworkResponse
import ua.raldara.delivery.data.network.models.PostNewAppReviewResponseModel
import ua.raldara.delivery.data.network.models.ReferralProgramNetworkModel
import ua.raldara.delivery.data.network.models.SocialLinksNetworkModel
import ua.raldara.delivery.data.network.models.banner.BannersNetworkResponse
import ua.raldara.delivery.data.network.models.cart.AddConfigurableToCartResponseModel
import ua.raldara.delivery.data.network.models.cart.AddSimpleToCartResponseModel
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
import ua.raldara.delivery.data.network.models.checkout.SetDeliveryZoneCodeOnCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetPaymentMethodOnCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetShippingAddressesOnCartResponseModel
import ua.raldara.delivery.data.network.models.checkout.SetShippingMethodsOnCartResponseModel
import ua.raldara.delivery.data.network.models.cmsAdvanced.CmsAdvancedPageResponseModel
import ua.raldara.delivery.data.network.models.customer.CustomerProfileResponseModel
import ua.raldara.delivery.data.network.models.customer.CustomerResponseModel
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
import ua.raldara.delivery.data.network.models.registration.ResendSmsResponse
import ua.raldara.delivery.data.network.models.registration.SendPhoneResponse
import ua.raldara.delivery.data.network.models.registration.ValidateSmsCodeResponse
import ua.raldara.delivery.data.network.models.restaurants.RestaurantsNetworkResponse
import ua.raldara.delivery.data.network.models.searchAndFilter.ProductsSearchDataWrapper
import ua.raldara.delivery.data.network.models.store.StoreConfigNetworkResponse
import ua.raldara.delivery.presentation.model.customer.CustomerAddressModel
import ua.raldara.shopapp.data.network.models.firebase.FirebaseUnsubscribeResponseModel
import ua.raldara.shopapp.data.network.models.firebase.RevokeCustomerAndDeviceToken
import ua.raldara.shopapp.data.network.models.firebase.SendFcmNetworkResponse

interface Api {

    /**
     * Sent as POST, so the map is serialized into the request body rather than the URL, and which
     * notifications come back depends entirely on that map.
     */
    @POST("graphql/")
    fun pushNotifications(@Body body: Map<String, String>): Call<BaseResponse<PushNotificationsResponseModel>>

    /**
     * Same verb, path and argument type as pushNotifications; only the map and the parsed model
     * differ, so passing one method's map to the other still compiles and is sent unchanged.
     */
    @POST("graphql/")
    fun pushNotificationsCount(@Body body: Map<String, String>): Call<BaseResponse<PushNotificationsCountResponseModel>>

    /**
     * GET, so Retrofit turns each map entry into a URL-encoded query parameter and the whole
     * operation text ends up in the request URL.
     */
    @GET("graphql/")
    fun getBonusesPage(@QueryMap params: Map<String, String>): Call<BaseResponse<BonusPageNetworkModel>>

    /**
     * Parsed into BonusesNetworkResponse, not the page model of getBonusesPage, although both are
     * plain GETs on the same path.
     */
    @GET("graphql/")
    fun getCustomerBonuses(@QueryMap params: Map<String, String>): Call<BaseResponse<BonusesNetworkResponse>>

    /**
     * An empty map sends a request to the bare path with no query string, because the map is the
     * only input.
     */
    @GET("graphql/")
    fun getSpecialPosts(@QueryMap params: Map<String, String>): Call<BaseResponse<PostNetworkResponse>>

    /**
     * The interface offers no separate search or filter parameters, so search terms and filters
     * travel only inside this map.
     */
    @GET("graphql/")
    fun searchFullProduct(@QueryMap params: Map<String, String>): Call<BaseResponse<ProductsSearchDataWrapper>>

    @GET("graphql/")
    fun getCmsAdvancedPage(@QueryMap params: Map<String, String>): Call<BaseResponse<CmsAdvancedPageResponseModel>>

    /**
     * getCartData and fetchCart have identical signatures and the same SimpleCartResponseModel, so
     * they differ only in the map each caller builds.
     */
    @GET("graphql/")
    fun getCartData(@QueryMap params: Map<String, String>): Call<BaseResponse<SimpleCartResponseModel>>

    /**
     * Its result uses the same model as getCartData and addCutleryOnCart, so code that reads one
     * cart response can read all three.
     */
    @GET("graphql/")
    fun fetchCart(@QueryMap params: Map<String, String>): Call<BaseResponse<SimpleCartResponseModel>>

    /**
     * The payload is declared as Any, so no model class describes it.
     */
    @POST("graphql/")
    fun setPushNotificationsAsRead(@Body body: Map<String, String>): Call<BaseResponse<Any>>

    /**
     * Returns the order list model; getCustomerOrder below returns a single order, and any order
     * identifier has to be placed in its map.
     */
    @GET("graphql/")
    fun getCustomerOrders(@QueryMap params: Map<String, String>): Call<BaseResponse<CustomerOrdersNetworkResponse>>

    @GET("graphql/")
    fun getCustomerOrder(@QueryMap params: Map<String, String>): Call<BaseResponse<CustomerOrderNetworkResponse>>

    @GET("graphql/")
    fun getLinkInfo(@QueryMap params: Map<String, String>): Call<BaseResponse<GetLinkInfoNetworkResponse>>

    /**
     * No cart method here takes a separate cart argument, so any cart identifier obtained from
     * this call has to be put into the maps of later cart calls.
     */
    @POST("graphql/")
    fun createEmptyCart(@Body body: Map<String, String>): Call<BaseResponse<CreateEmptyCartResponseModel>>

    /**
     * Removing and updating a cart line each return their own response model rather than
     * SimpleCartResponseModel.
     */
    @POST("graphql/")
    fun removeItemFromCart(@Body body: Map<String, String>): Call<BaseResponse<RemoveItemFromCartResponseModel>>

    @POST("graphql/")
    fun updateCartItemQuantity(@Body body: Map<String, String>): Call<BaseResponse<UpdateCartItemQuantityResponseModel>>


    /**
     * isCanRequestAppReview further down is an independent GET; nothing in this interface requires
     * calling it before posting a review.
     */
    @POST("graphql/")
    fun postNewAppReview(@Body params: Map<String, String>): Call<BaseResponse<PostNewAppReviewResponseModel>>

    /**
     * GET, so the menu request is carried in the URL query string.
     */
    @GET("graphql/")
    fun getAdvancedMainMenu(
        @QueryMap params: Map<String, String>
    ): Call<BaseResponse<AdvancedMainMenuResponseModel>>

    @GET("graphql/")
    fun getInfoPopup(@QueryMap params: Map<String, String>): Call<BaseResponse<InfoPopupDataNetworkModel>>

    /**
     * Unsubscribe and subscribe share MailingNetworkModel, so the parsed response alone does not
     * tell which of the two ran.
     */
    @POST("graphql/")
    fun unsubscribeFromMailing(@Body body: Map<String, String>): Call<BaseResponse<MailingNetworkModel>>

    @POST("graphql/")
    fun subscribeToMailing(@Body body: Map<String, String>): Call<BaseResponse<MailingNetworkModel>>

    /**
     * POST with the settings to sync carried in the body map.
     */
    @POST("graphql/")
    fun syncFastOperatorSettings(
        @Body body: Map<String, String>
    ): Call<BaseResponse<SyncFastOperatorSettingsResponseModel>>

    /**
     * The parameter is named params, but the Body annotation, not the name, puts the map into the
     * request body.
     */
    @POST("graphql/")
    fun deleteCustomer(@Body params: Map<String, String>): Call<BaseResponse<DeleteCustomerNetworkResponse>>

    @GET("graphql/")
    fun getSocialList(@QueryMap params: Map<String, String>): Call<BaseResponse<SocialLinksNetworkModel>>

    @GET("graphql/")
    fun getReferralProgram(@QueryMap params: Map<String, String>): Call<BaseResponse<ReferralProgramNetworkModel>>

    /**
     * geocode and geocodeReverse go through this backend path, separately from the GeocoderApi
     * interface, which calls the geocoding service directly.
     */
    @GET("graphql/")
    fun geocode(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<GeocodeResponseModel>>

    @GET("graphql/")
    fun geocodeReverse(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<GeocodeReverseResponseModel>>

    /**
     * Store configuration is parsed into StoreConfigNetworkResponse; any store selection has to be
     * in the map.
     */
    @GET("graphql/")
    fun storeConfig(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<StoreConfigNetworkResponse>>

    @GET("graphql/")
    fun getRegionCenter(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<GetRegionCenterResponseModel>>

    /**
     * Home categories and home banners are separate GETs, so a screen that needs both issues two
     * requests.
     */
    @GET("graphql/")
    fun getHomeCategories(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<MainScreenCategoriesNetworkResponse>>

    @GET("graphql/")
    fun getHomeBanners(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<BannersNetworkResponse>>

    /**
     * getAllowedRegions, regionFind and getRegionByCityId each return their own region model, even
     * though all read region data.
     */
    @GET("graphql/")
    fun getAllowedRegions(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<GetAllowedRegionsNetworkResponse>>

    @GET("graphql/")
    fun regionFind(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<RegionFindNetworkResponse>>

    @GET("graphql/")
    fun getRegionByCityId(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<GetRegionByCityIdNetworkResponse>>


    /**
     * sendFcmToken, firebaseUnsubscribe and revokeFcmToken are three separate POSTs with distinct
     * response models; the interface leaves their order to the callers.
     */
    @POST("graphql/")
    fun sendFcmToken(@Body body: Map<String, String>): Call<BaseResponse<SendFcmNetworkResponse>>

    @POST("graphql/")
    fun firebaseUnsubscribe(@Body body: Map<String, String>): Call<BaseResponse<FirebaseUnsubscribeResponseModel>>


    /**
     * The body parameter is named queryMap, but it is sent as the request body because of the Body
     * annotation.
     */
    @POST("graphql/")
    fun revokeFcmToken(@Body queryMap: Map<String, String>): Call<BaseResponse<RevokeCustomerAndDeviceToken>>


    /**
     * The product identifier travels only in the map; the method has no typed id parameter.
     */
    @GET("graphql/")
    fun fetchProductById(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<CatalogProductResponseModel>>


    /**
     * A Retrofit Call runs once, so polling the courier position needs a new call to this method
     * or clone() of a previous Call for each poll.
     */
    @GET("graphql/")
    fun getCourierLocation(@QueryMap queryMap: Map<String, String>):
            Call<BaseResponse<GetCourierLocationResponseModel>>


    /**
     * currentLocation and currentLocationData are separate GETs parsed into different models.
     */
    @GET("graphql/")
    fun currentLocation(@QueryMap queryMap: Map<String, String>):
            Call<BaseResponse<CurrentLocationNetworkResponse>>

    @GET("graphql/")
    fun currentLocationData(@QueryMap queryMap: Map<String, String>):
            Call<BaseResponse<CurrentLocationDataNetworkResponse>>


    /**
     * Delivery zone info, the zone's region center point and region bounds are three independent
     * GETs.
     */
    @GET("graphql/")
    fun getDeliveryZonesInfo(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<GetDeliveryZoneInfoNetworkResponse>>

    @GET("graphql/")
    fun getDeliveryZoneRegionCenterPoint(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<GetDeliveryZoneRegionCenterPointNetworkResponse>>

    @GET("graphql/")
    fun getBoundsForRegion(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<GetBoundsForRegionNetworkResponse>>


    /**
     * Restaurants are parsed into RestaurantsNetworkResponse; any region or city filter has to be
     * in the map.
     */
    @GET("graphql/")
    fun getRestaurants(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<RestaurantsNetworkResponse>>


    //LOG IN BLOCK START
    @GET("graphql/")
    fun sendPhone(
        @QueryMap body: Map<String, String>
    ): Call<BaseResponse<SendPhoneResponse>>

    /**
     * Like sendPhone, a GET, so its map travels in the URL query string.
     */
    @GET("graphql/")
    fun reSendCode(@QueryMap body: Map<String, String>): Call<BaseResponse<ResendSmsResponse>>

    /**
     * The code to check goes into the query map; the result is parsed into
     * ValidateSmsCodeResponse.
     */
    @GET("graphql/")
    fun validateOtp(@QueryMap body: Map<String, String>): Call<BaseResponse<ValidateSmsCodeResponse>>
    //LOG IN BLOCK END

    //REGISTRATION BLOCK START
    @POST("graphql/")
    fun createCustomerProfile(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<CreateCustomerResponseModel>>
    //REGISTRATION BLOCK END

    @GET("graphql/")
    fun getCustomerProfile(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<CustomerResponseModel<CustomerProfileResponseModel>>>

    /**
     * The response nests UpdatedCustomer around CustomerResponseModel around the profile model,
     * and Retrofit reads this full parameterized return type to tell the converter how to parse.
     */
    @POST("graphql/")
    fun updateProfile(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<UpdatedCustomer<CustomerResponseModel<CustomerProfileResponseModel>>>>

    /**
     * Parsed into a map of String to Any, so fields are read by key instead of through a model
     * class.
     */
    @POST("graphql/")
    fun updateUserData(
        @Body body: Map<String, String>
    ): Call<BaseResponse<Map<String, Any>>>


    //ADDRESSES BLOCK START
    @POST("graphql/")
    fun addNewAddress(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<CustomerAddressModel>>

    /**
     * Shares CustomerAddressModel, from the presentation package, with addNewAddress as its parsed
     * result.
     */
    @POST("graphql/")
    fun updateAddress(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<CustomerAddressModel>>

    /**
     * Unit is the payload type, so no payload model is read from the response.
     */
    @POST("graphql/")
    fun deleteAddress(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<Unit>>
    //ADDRESSES BLOCK END


    //CART BLOCK START
    @POST("graphql/")
    fun addConfigurableToCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<AddConfigurableToCartResponseModel>>

    /**
     * Returns SimpleCartResponseModel, the same model as getCartData, so the updated cart can be
     * handled like a fetched one.
     */
    @POST("graphql/")
    fun addCutleryOnCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<SimpleCartResponseModel>>

    /**
     * Payload typed as Any, like clearCart and mergeCarts, so no model describes what comes back.
     */
    @POST("graphql/")
    fun addRecommendedProductsToCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<Any>>

    @POST("graphql/")
    fun addSimpleToCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<AddSimpleToCartResponseModel>>

    /**
     * Reorder returns ReorderItemsResponseModel.
     */
    @POST("graphql/")
    fun reorderItems(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<ReorderItemsResponseModel>>

    /**
     * Shipping methods, shipping addresses, city, delivery zone code and payment method are each
     * set on the cart by separate POSTs, and the interface does not fix their order.
     */
    @POST("graphql/")
    fun setShippingMethodsOnCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<SetShippingMethodsOnCartResponseModel>>

    @POST("graphql/")
    fun clearCart(
        @Body body: Map<String, String>
    ): Call<BaseResponse<Any>>

    /**
     * mergeCarts parses into Any, while mergeCartWithClear below has its own response model.
     */
    @POST("graphql/")
    fun mergeCarts(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<Any>>

    @POST("graphql/")
    fun mergeCartWithClear(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<MergeCartWithCleanResponseModel>>

    /**
     * GET parsed into CustomerCartResponseModel.
     */
    @GET("graphql/")
    fun getCartId(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<CustomerCartResponseModel>>

    /**
     * Coupon, promo and coupon removal are separate POSTs, each with its own response model.
     */
    @POST("graphql/")
    fun applyCouponToCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<ApplyCouponToCartResponseModel>>

    @POST("graphql/")
    fun applyPromoToCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<ApplyPromoToCartResponseModel>>

    /**
     * setBonusAmount and cancelBonusAmount are separate POSTs, each with its own response model.
     */
    @POST("graphql/")
    fun setBonusAmount(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<SetBonusAmountResponseModel>>

    @POST("graphql/")
    fun cancelBonusAmount(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<CancelBonusAmountResponseModel>>

    /**
     * Declared as POST although it fetches a list, so its map goes into the body like the cart
     * mutations around it.
     */
    @POST("graphql/")
    fun getCutleryList(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<CutleryListResponseModel>>

    @POST("graphql/")
    fun setPaymentMethodOnCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<SetPaymentMethodOnCartResponseModel>>

    @POST("graphql/")
    fun removeCouponFromCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<RemoveCouponFromCartResponseModel>>

    /**
     * The SKU is carried only inside the query map.
     */
    @GET("graphql/")
    fun getRelatedProductsBySku(@QueryMap queryMap: Map<String, String>): Call<BaseResponse<RelatedDataResponseModel>>


    @POST("graphql/")
    fun setShippingAddressesOnCart(
        @Body body: Map<String, String>
    ): Call<BaseResponse<SetShippingAddressesOnCartResponseModel>>

    /**
     * Settlements and self-pickup departments are separate GETs.
     */
    @GET("graphql/")
    fun getShippingSettlements(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<GetShippingSettlementsResponseModel>>

    @GET("graphql/")
    fun getShippingDepartmentsSelfGet(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<GetShippingDepartmentsSelfGetResponseModel>>

    /**
     * GET, so the parameters for the estimate go into the URL query string.
     */
    @GET("graphql/")
    fun estimateDeliveryTime(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<EstimateDeliveryTimeResponseModel>>

    /**
     * Zone resolution by point, the zone's distributor configuration and the zone list are three
     * independent GETs.
     */
    @GET("graphql/")
    fun resolveDeliveryZoneByGeoPoint(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<ResolveDeliveryZoneByGeoPointResponseModel>>

    /**
     * The parameter is named body, but QueryMap places its entries in the URL, not a request body.
     */
    @GET("graphql/")
    fun getComputedDeliveryZoneDistributorConfig(
        @QueryMap body: Map<String, String>
    ): Call<BaseResponse<GetComputedDeliveryZoneDistributorConfigResponseModel>>

    @GET("graphql/")
    fun deliveryZones(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<DeliveryZonesResponseModel>>

    /**
     * The region id goes into the map; the result is parsed into GetCityIdResponseModel.
     */
    @GET("graphql/")
    fun getCityIdByRegionId(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<GetCityIdResponseModel>>

    @POST("graphql/")
    fun setCityOnCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<SetCityOnCartResponseModel>>

    @POST("graphql/")
    fun setDeliveryZoneCodeOnCart(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<SetDeliveryZoneCodeOnCartResponseModel>>


    /**
     * Only a GET check; posting the review is the separate postNewAppReview.
     */
    @GET("graphql/")
    fun isCanRequestAppReview(
        @QueryMap params: Map<String, String>
    ): Call<BaseResponse<IsCanRequestAppReviewResponseModel>>


    /**
     * Delivery time is added through its own POST, apart from the other cart setters.
     */
    @POST("graphql/")
    fun addQuoteDeliveryTime(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<AddQuoteDeliveryTimeResponseModel>>


    /**
     * Places the order; the result is parsed into
     * SaveCheckoutInformationAndPlaceOrderResponseModel.
     */
    @POST("graphql/")
    fun saveCheckoutInformationAndPlaceOrder(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<SaveCheckoutInformationAndPlaceOrderResponseModel>>


    /**
     * Separate GET not tied to saveCheckoutInformationAndPlaceOrder by the interface, so any order
     * reference it needs has to be put into the map.
     */
    @GET("graphql/")
    fun getPaymentInformationAfterPlaceOrder(
        @QueryMap queryMap: Map<String, String>
    ): Call<BaseResponse<GetPaymentInformationAfterPlaceOrderResponseModel>>


    /**
     * POST that returns RejectVelvetecPaymentAndRestoreQuoteResponseModel.
     */
    @POST("graphql/")
    fun rejectVelvetecPaymentAndRestoreQuote(
        @Body queryMap: Map<String, String>
    ): Call<BaseResponse<RejectVelvetecPaymentAndRestoreQuoteResponseModel>>

    //analytics
    @POST("graphql/")
    fun trackCheckoutEnter(@Body body: Map<String, String>): Call<BaseResponse<Any>>

    /**
     * Enter and exit tracking are separate POSTs with Any payloads, so the response body content
     * is not modelled.
     */
    @POST("graphql/")
    fun trackCheckoutExit(@Body body: Map<String, String>): Call<BaseResponse<Any>>

    /**
     * The last of the analytics POSTs; like the two above, its payload is typed as Any.
     */
    @POST("graphql/")
    fun notifyAppStatus(@Body body: Map<String, String>): Call<BaseResponse<Any>>
}
