/*
 * Builds the text of GraphQL queries and mutations as plain strings for the app's network layer.
 * Functions put their arguments straight into raw string templates. Some free-text values pass
 * through StringEscapeUtils.escapeJava or the escape extension first, while ids, tokens and codes
 * go in as given. Constants that contain %s or %d must be filled positionally, for example with
 * String.format, before they are sent. Shared pieces are spliced into larger operations:
 * DELIVERY_ZONE_PART goes into the location and geocoding queries, and getAddressSubQuery goes
 * into both address mutations.
 */
package ua.raldara.delivery.data.network.graph_ql

import android.os.Build
import org.apache.commons.text.StringEscapeUtils
import ua.raldara.delivery.core.extensions.escape
import ua.raldara.delivery.core.extensions.toInt
import ua.raldara.delivery.data.network.models.customer.AddressRequestModel
import ua.raldara.delivery.data.network.models.restaurants.RestaurantRequestModel
import ua.raldara.delivery.presentation.model.checkout.RecommendedProduct

/**
 * Holds no state. Each function builds a new string on every call and the constants are fixed, so
 * the members can be used in any order.
 */
object GraphQlRequests {

    /**
     * Selection set for a delivery zone, including its polygon points and colours. It is a const,
     * so templates can splice it in at compile time. getRestaurants writes its own shorter
     * delivery_zone block without the polygon fields.
     */
    private const val DELIVERY_ZONE_PART = """
delivery_zone {
  code 
  entity_id 
  region_id 
  name 
  is_active 
  polygon_coordinates { latitude, longitude } 
  polygon_fill_color 
  polygon_stroke_color 
}
"""

    /**
     * With a null regionId the elvis operator yields an empty string, so the field has no argument
     * list. With regionId 5 the line becomes mainScreenBanners (filters: {region_id: {eq: 5}}).
     * trimIndent strips the common leading indent.
     */
    fun mainScreenBanners(regionId: Int? = null) = """
        query{
          mainScreenBanners ${regionId?.let { "(filters: {region_id: {eq: $it}})" } ?: ""} {
            banners {
              title
              mobile_banner
              position
              is_active
              url_type
              url_value
              category_size
              category_name
            }
            page_info {
              page_size
              current_page
            }
            total_count
          }
        }
        """.trimIndent()

    /**
     * Not trimmed. The leading spaces stay in the string, which GraphQL treats as insignificant
     * whitespace.
     */
    fun mainScreenCategories() = """query {
  mainScreenCategories {
    id
    uid
    name
    mobile_main_screen_name
    mobile_main_screen_image
    mobile_order
    mobile_main_screen_type_position
  }
}"""

    /**
     * Places the shared address fields inside createCustomerAddress input and asks only for the id
     * of the new address.
     */
    fun addNewAddress(request: AddressRequestModel) = """
            mutation {
  createCustomerAddress(input: {
            ${getAddressSubQuery(request)}
  })
  {
      id
    }
  }
        """.trimIndent()

    /**
     * request.id is inserted without quotes, so its string form must be a valid GraphQL literal
     * for the id argument.
     */
    fun updateAddress(request: AddressRequestModel) = """
            mutation {
            updateCustomerAddress(
            id: ${request.id}, input: {
    ${getAddressSubQuery(request)}
  })
  {
      id
    }
  }
        """.trimIndent()

    /**
     * GraphQL only allows a field without a selection set when it returns a scalar, so
     * deleteCustomerAddress is requested with nothing selected.
     */
    fun deleteAddress(id: Int) = """
            mutation {
              deleteCustomerAddress(id: $id)
        }
        """.trimIndent()

    /**
     * phone, city and firstName go through escapeJava, so quotes or backslashes in user input
     * cannot end the string literal early. street, postcode and region are fixed values, and UA is
     * an unquoted enum literal. isDefaultShipping prints as true or false. run brings the
     * toJsonString extension from CheckoutGraphQlRequests into scope so it can serialise
     * customAttributes.
     */
    private fun getAddressSubQuery(request: AddressRequestModel) = """country_code: UA
        street: ["-"]
        telephone: "${StringEscapeUtils.escapeJava(request.phone)}"
        postcode: "0"
        region: { region_id: null } 
        city: "${StringEscapeUtils.escapeJava(request.city)}"
        firstname: "${StringEscapeUtils.escapeJava(request.firstName)}"
        default_shipping: ${request.isDefaultShipping}
        custom_attributes: ${CheckoutGraphQlRequests.run { request.customAttributes.toJsonString() }}
       """

    /**
     * Builds a shopsList filter. The region is quoted without escaping, and filterSelfGet is
     * passed through toInt so the eq filter gets a number.
     */
    fun getRestaurants(
        request: RestaurantRequestModel,
        filterSelfGet: Boolean
    ): String {
        // A location of lat 50.45 and lng 30.52 gives coordinates:{lat: 50.45, lng: 30.52}, and
        // the trailing comma lets the next filter follow. A null location gives an empty string
        // and leaves only a blank line.
        val coordinates = request
            .location?.let {
                "coordinates:{lat: ${it.lat}, lng: ${it.lng}},"
            } ?: ""
        // Images are requested resized to width 700. The delivery_zone block here selects only the
        // identifying fields, not the polygon data from DELIVERY_ZONE_PART.
        return """
            {
            shopsList(filters:{
                region:{eq:"${request.region}"},
                $coordinates
                available_to_selfget: {eq: ${filterSelfGet.toInt()}}
            })
            {
              entity_id,
              name,
              address,
              latitude,
              longitude,
              work_time,
              work_time_formatted,
              phone,
              description,
              region,
              region_label,
              image(imageResizeConfig: {width: 700}),
              distance,
              gallery_images,
              nearest_metro,
              short_description
              
              delivery_zone {
                code 
                entity_id 
                region_id 
                name 
                is_active 
              }
            }
            }
        """.trimIndent()
    }

    /**
     * Built by concatenating two literals. The category filter value is fixed inside the string,
     * and the embedded newline and spaces are insignificant whitespace to GraphQL.
     */
    fun getSpecialPosts(): String =
        "{blogPostList(filters:{category_ids:{eq:\"4\"}}) \n            " +
                "{title,full_url,url_key,preview_image(imageResizeConfig: {width: 700}),created_at,updated_at,content}}"

    /**
     * Fields are separated by commas and newlines, and GraphQL ignores both the same way.
     */
    fun getCustomerBonuses(): String = """{getCustomerBonuses {
    bonus_actual_time, bonus_card, bonus_collect, bonus_failures_num, bonus_lock_expires
    bonus_percent}}""".trimIndent()

    /**
     * Built by concatenation rather than a raw string. The missing newline after is_enable, does
     * no harm because the comma already separates the fields. The empty imageResizeConfig passes
     * no size options.
     */
    fun getBonusPage(): String =
        "{\n" +
                "bonusPage {\n" +
                "bonus_button_description, \n" +
                "bonus_lock_message, \n" +
                "bonus_update_attempts, \n" +
                "bonus_update_lock_time, \n" +
                "discount_description, \n" +
                "discount_percents {\n" +
                "    percent\n" +
                "    price\n" +
                "},\n" +
                "is_enable," +
                "main_image(imageResizeConfig: {}),\n" +
                "main_mobile_image(imageResizeConfig: {}),\n" +
                "month_valid_label,\n" +
                "price_coefficient,\n" +
                "price_coefficient_label,\n" +
                "redirect_registration_info" +
                "\n" +
                "}\n" +
                "}"

    /**
     * The email is escaped with escapeJava before quoting, so quotes in it stay inside the
     * literal.
     */
    fun subscribeToMailing(email: String): String = """
        mutation {
          subscribeEmailToNewsletter(email: "${StringEscapeUtils.escapeJava(email)}") {
            status
          }
        }
    """.trimIndent()

    /**
     * Has no arguments. trimIndent has little effect here because the first and last lines start
     * at column zero.
     */
    fun getSocialLinksList(): String = """{
  shopSocialLinks {
    allowed_regions,
    icon_id,
    icon_image,
    icon_svg,
    icon_type_id,
    id,
    is_only_for_mobile,
    name,
    position,
    type_id,
    type_name,
    url,
    is_support_link
  }
}""".trimIndent()

    /**
     * page and pageSize are inserted as integer literals. total_pages in page_info lets the caller
     * know when to stop asking for further pages.
     */
    fun getCustomerOrders(page: Int, pageSize: Int) = """
        {
          customer {
            orders(currentPage: $page, pageSize: $pageSize) {
              page_info {
                current_page
                page_size
                total_pages
              }
              items {
                store {
                  code
                  locale
                  name
                }
                order_number
                status_type 
                status_label
                status
                order_date
                total {
                  grand_total {
                    value
                    currency
                  }
                  total_shipping {
                    value
                    currency
                  }
                  subtotal {
                    value
                    currency
                  }
                }
                items {
                  attributes_on_product_list {
                    attribute_label
                    attribute_value
                    attribute_uom
                    attribute_code
                  }
                  product_name
                  quantity_ordered
                  product_sale_price {
                    value
                    currency
                  }
                }
                payment_methods {
                  name
                  type
                } 
                shipping_method
                shipping_method_type
                shipping_address {
                  city
                  company
                  country_code
                  fax
                  firstname
                  middlename
                  postcode
                  prefix
                  region
                  region_id
                  street
                  suffix
                  telephone
                  vat_id
                  custom_attributes { attribute_code, value }
                }
              }
            }
          }
        }
    """.trimIndent()

    /**
     * The order number is quoted without escaping. update_status: true is added only when the flag
     * is exactly true, and both null and false leave it out. For example, "123" with true gives
     * customerOrder(increment_id: "123" update_status: true). No comma is needed between arguments
     * in GraphQL. The item attributes here do not include attribute_code, unlike
     * getCustomerOrders.
     */
    fun getCustomerOrder(number: String, isNeedToUpdateStatus: Boolean?): String {
        return """
    {
        customerOrder(increment_id: "$number" ${
            if (isNeedToUpdateStatus == true) "update_status: true"
            else ""
        }) {
            order_number
            status_label
            status_type 
            order_date
            store {
              code
              locale
              name
            }
              
            total {
              grand_total {
                value
                currency
              }
              total_shipping {
                value
                currency
              }
              subtotal {
                value
                currency
              }
            }
            items {
              attributes_on_product_list {
                attribute_label
                attribute_value
                attribute_uom
              }
              product_name
              quantity_ordered
              product_sale_price {
                value
                currency
              }
            }
            payment_methods {
              name
              type
            } 
            shipping_method
            shipping_method_type
            shipping_address {
              city
              company
              country_code
              fax
              firstname
              middlename
              postcode
              prefix
              region
              region_id
              street
              suffix
              telephone
              vat_id
              custom_attributes { attribute_code, value }
            }
        }
    }
    """.trimIndent()
    }

    /**
     * Takes no customer argument and selects only status. The string is not trimmed.
     */
    fun unsubscribeFromMailing() = """mutation {
  unsubscribeCustomerFromNewsletter {
    status
  }
}"""

    /**
     * Like unsubscribeFromMailing, it takes no arguments and selects only result.
     */
    fun deleteCustomer() = """mutation {
  deleteCustomer {
    result
  }
}"""

    /**
     * orderId is quoted as given, with no escaping.
     */
    fun getCourierLocation(orderId: String) = """
    {
      getCourierLocation(order_id: "$orderId") {
        lat
        lng
      }
    }
    """.trimIndent()

    /**
     * Concatenated line by line. social_share selects an icon and a message pattern for each of
     * two messengers.
     */
    fun getReferralProgramData() = "{\n" +
            " referralPage {\n" +
            "is_enable,\n" +
            "show_icons,\n" +
            "referral_code,\n" +
            "description,\n" +
            "referral_program_message,\n" +
            "banner_image,\n" +
            "banner_image_mobile,\n" +
            "social_share {\n" +
            "icon_telegram,\n" +
            "message_pattern_telegram,\n" +
            "icon_viber,\n" +
            "message_pattern_viber" +
            "\n" +
            "}\n" +
            "}\n" +
            "}"

    /**
     * Selects separate content and image fields for mobile alongside the general ones.
     */
    fun getInfoPopup() = "{\n" +
            "infoPopup {\n" +
            "title,\n" +
            "content,\n" +
            "image,\n" +
            "content_mobile,\n" +
            "image_mobile\n" +
            "}" +
            "\n" +
            "}"

    /**
     * The token is quoted without escaping and type is fixed to customer. Nothing is selected, so
     * firebaseSubscribe must return a scalar.
     */
    fun sendFcmToken(token: String) = """
        mutation{
          firebaseSubscribe(device_token: "$token", type: "customer")
        }
    """.trimIndent()

    /**
     * Uses the same unescaped token quoting as sendFcmToken.
     */
    fun revokeFcmToken(token: String) = """
        mutation {
          revokeCustomerAndDeviceToken(device_token: "$token") {
            result
          }
        }
    """.trimIndent()

    /**
     * A null token gives firebaseUnsubscribe(unsubscribe_from_all_stores: true, ). That trailing
     * comma is legal because GraphQL treats commas as whitespace.
     */
    fun firebaseUnsubscribe(token: String?) = """
        mutation {
          firebaseUnsubscribe(unsubscribe_from_all_stores: true, ${token?.let { "device_token: \"$it\"" } ?: ""})
        }
        """.trimIndent()

    /**
     * regionCode is quoted as given. The query selects display texts, supplement flags,
     * conditions, payment methods and working hours for one region.
     */
    fun getDeliveryZonesInfo(regionCode: String) = """
            query {
              GetDeliveryZonesRegionInfo(region_code: "$regionCode") {
                delivery_zone_description_for_free_supplements
                delivery_zone_free_supplements_types {
                  ginger
                  soy_sauce
                  wasabi
                }
                delivery_zone_is_supplements_enabled
                delivery_zone_main_image_name
                delivery_zone_main_mobile_image_name
                delivery_zone_page_conditions {
                  full_description
                  short_description
                  title
                }
                delivery_zone_possible_payment_methods {
                  description
                  title
                } 
                delivery_zone_title_for_free_supplements
                delivery_zone_working_hours
              } 
            }
        """.trimIndent()

    /**
     * The single %s stands for the whole argument list. These constants cannot call trimIndent
     * because a const val must be a compile-time constant, so their indentation is sent unchanged.
     */
    const val RESEND_SMS = """query{
      resendLoginSms(
        %s
      ) {
          message
          success
          canShowResend
      }
    }"""

    /**
     * The whole argument list is one %s. The response's hash has the same shape as the first
     * placeholder of VALIDATE_SMS_CODE.
     */
    const val SEND_PHONE = """query{
        initPhoneLogin( %s ) {
            hash
            message
            success
            canShowResend
            resendTimeout
        }
    }"""

    /**
     * The placeholders are positional: the first %s fills hash and the second fills otp_code, and
     * both already sit inside quotes.
     */
    const val VALIDATE_SMS_CODE = """query{
        validatePhoneLogin(hash: "%s", otp_code: "%s") {
            customer_token {
              token
              secret
            }
            success
            is_new
            hash
            message
            canShowResend
          }
    }"""

    /**
     * The arguments come from one %s. The response carries both the customer fields and a
     * customer_token.
     */
    const val CREATE_CUSTOMER = """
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

    /**
     * A complete query with no placeholders, so it can be sent as is.
     */
    const val CURRENT_LOCATION = """query { currentRegion { code, entity_id, name, region_type, region_calculated_type } }"""

    /**
     * lat and lng are Doubles written inside quotes, so 50.45 goes over the wire as the string
     * "50.45". countryCode is not escaped. DELIVERY_ZONE_PART is spliced into current_address.
     */
    fun currentLocationData(
        lat: Double,
        lng: Double,
        countryCode: String
    ): String {
        return """
        query {
         currentLocationData(
            current_lat: "$lat"
            current_lng: "$lng"
            country: "$countryCode"
          ) {
           country
            current_lat
            current_lng
            current_location_data_header
            formatted_address
            message
            result
            current_region_data {
              name
              code
              entity_id
              region_calculated_type
              region_type
            }
            current_address {
              lat
              lng
              name
              categories
              $DELIVERY_ZONE_PART
            }
            current_region_code_header
         } 
        }
    """.trimIndent()
    }

    /**
     * The %s must hold the complete input field list, such as firstname and lastname entries.
     */
    const val CHANGE_NAME = """mutation{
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

    /**
     * The first placeholder is dob, already quoted. The second, %d, is gender as an integer, and
     * String.format throws IllegalFormatConversionException if it gets a non-integer argument
     * there.
     */
    const val CHANGE_GENDER_BIRTH = """mutation{
      newUpdateCustomer(
        input: {
          dob:"%s"
          gender:%d
        }
      ) {
        customer {
          dob
          gender
    
        }
      }}"""


    /**
     * Shares the newUpdateCustomer shape with CHANGE_NAME but selects only email back.
     */
    const val CHANGE_EMAIL = """mutation{
      newUpdateCustomer(
        input: {
          %s
        }
      ) {
        customer {
          email
        }
      }}"""

    /**
     * Has no placeholders. It reads the profile together with every saved address and that
     * address's custom attributes.
     */
    const val GET_PROFILE_DATA = """query{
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


    /**
     * Calls updateCustomer rather than the newUpdateCustomer used by the CHANGE_ constants. The %s
     * fills the whole input object body.
     */
    const val UPDATE_PROFILE = """mutation{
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

    /**
     * The search text is escaped with escapeJava, so quotes typed by the user stay inside the
     * literal.
     */
    fun regionFind(
        q: String
    ): String {
        return """
        query {
          regionFind(query: "${StringEscapeUtils.escapeJava(q)}") {
            regions {
              label
              id
              data {
                entity_id
                parent_id
                 code
                 name  
              }
            }
          }
        }
    """.trimIndent()
    }

    /**
     * Has no placeholders. It reads store contacts, default map coordinates, polygon colours and
     * the checkout schedule gap.
     */
    const val STORE_CONFIG = """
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

    /**
     * regionCode is quoted as given. The query returns the centre coordinates of that region.
     */
    fun getRegionCenter(
        regionCode: String
    ): String {
        return """
        {
          getRegionCenterCoords(code: "$regionCode"){
            current_lat
            current_lng
          }
        }
    """.trimIndent()
    }

    /**
     * regionId is an unquoted integer. Nothing is selected, so the field must return a scalar.
     */
    fun getCityIdByRegionId(
        regionId: Int
    ): String {
        return """
        {
        getCityIdByRegionId(region_id: $regionId)
        }
    """.trimIndent()
    }

    /**
     * cityId is inserted unquoted. The address passes through the escape extension before quoting,
     * not through escapeJava.
     */
    fun geocode(
        cityId: Int,
        address: String,
    ): String {
        return """
        query {
          geocode(cityId: $cityId, address: "${address.escape()}") {
            id
            categories
            name
            lat
            lng
            $DELIVERY_ZONE_PART
          }
        }
    """.trimIndent()
    }

    /**
     * Unlike currentLocationData, lat and lng are unquoted here, so they are sent as numeric
     * literals.
     */
    fun geocodeReverse(lat: Double, lng: Double): String {
        return """
        query {
          geocodeReverse(lat: $lat, lng: $lng) {
            id
            categories
            name
            lat
            lng
            $DELIVERY_ZONE_PART
          }
        }

    """.trimIndent()
    }

    /**
     * With uuid "ab" and page 2 the call becomes pushNotifications(filter:{uuid:"ab"},
     * current_page: 2). A null uuid drops the filter completely. The inline fragment adds
     * image_url only for payloads of type PushNotificationWithImagePayload.
     */
    fun pushNotifications(
        currentPage: Int,
        uuid: String?,
    ): String {
        return """
        query {
          pushNotifications(${uuid?.let { "filter:{uuid:\"$it\"}," } ?: ""} current_page: $currentPage) {
            items {
              uuid
              is_read
              created_at
              sent_at
              sending_status
              notification_request {
                payload {
                  message_text
                  message_title
                  ... on PushNotificationWithImagePayload {
                    image_url
                  }
                }
              }
            }
            page_info {
              page_size
              current_page
              total_pages
            }
            total_count
          }
        }
        """.trimIndent()
    }

    /**
     * Filters unread items on page 1 and reads only total_count, so the count covers every unread
     * item, not just one page.
     */
    fun pushNotificationsCount(): String {
        return """
        query {
          pushNotifications(filter: { is_read: false }, current_page: 1) {
            total_count
          }
        }
        """.trimIndent()
    }

    /**
     * joinToString uses ", " by default, so ["a","b"] becomes ["a", "b"] and an empty list becomes
     * []. Because all_for_customer is false, only the listed uuids are affected.
     */
    fun setPushNotificationsAsRead(uuids: List<String>): String {
        return """
        mutation {
          setPushNotificationsAsRead(
           uuids: [${uuids.joinToString { "\"$it\"" }}]
           all_for_customer: false
          )
        }
    """.trimIndent()
    }

    /**
     * When rejected is true the input object is left out, so rating and review are ignored. For
     * example, rejected false, rating 5 and a null review gives input: { platform_identifier:
     * ANDROID, rating: 5,  }, where the trailing comma is harmless in GraphQL. A non-null review
     * is escaped with escapeJava.
     */
    fun postNewAppReview(rejected: Boolean, rating: Int, review: String?): String {
        val inputReview = review?.let { "review: \"${StringEscapeUtils.escapeJava(it)}\"" } ?: ""
        return """
    mutation {
      postNewAppReview(
        rejected: $rejected
        ${if (!rejected) "input: { platform_identifier: ANDROID, rating: $rating, $inputReview }" else ""} 
      )
    }
        """.trimIndent()
    }

    /**
     * Passes ANDROID as an unquoted enum value and selects nothing, so the field returns a scalar.
     */
    fun isCanRequestAppReview(): String {
        return """query { isCanRequestAppReview(platform_identifier: ANDROID) }"""
    }

    /**
     * is_app_installed is always sent as true. Only the notifications flag changes from call to
     * call.
     */
    fun notifyAppStatus(isPushEnabled: Boolean): String {
        return """
        mutation {notifyAppStatus(
        app_type: ANDROID,
        is_app_installed: true,
        is_notifications_enabled: $isPushEnabled
        )}
    """.trimIndent()
    }

    /**
     * device_info is read from Build at call time, giving manufacturer, model and Android release,
     * and app_version is a literal in the string. The missing comma after cart_id is allowed
     * because GraphQL commas are optional.
     */
    fun trackCheckoutEnter(cartId: String): String {
        return """
        mutation {
          trackCheckoutEnter(input: { cart_id: "${cartId}" device_info: "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}", app_version: "5.0.23"}) {
            status
          }
        }
    """.trimIndent()
    }

    /**
     * Has the same input shape as trackCheckoutEnter but calls the exit field.
     */
    fun trackCheckoutExit(cartId: String): String {
        return """
        mutation {
          trackCheckoutExit(input: { cart_id: "${cartId}" device_info: "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}", app_version: "5.0.23"}) {
            status
          }
        }
    """.trimIndent()
    }

    /**
     * The link is escaped with escapeJava before quoting. The response identifies the linked
     * entity, its type, language and params.
     */
    fun getLinkInfo(
        link: String
    ): String {
        return """
        query {
          getEntityLinkingData(
            link: "${StringEscapeUtils.escapeJava(link)}"
          ) {
            entity_id
            entity_type
            name
            lang
            params
          }
        }
    """.trimIndent()
    }

    /**
     * Each product becomes an entry such as { sku: "X1", quantity: 2 }, and entries are joined
     * with a comma and newline. sku and cartId are not escaped. An empty list sends an empty
     * cartItems array.
     */
    fun addRecommendedProductsToCart(
        cartId: String,
        products: List<RecommendedProduct>
    ): String {
        return """
        mutation {
          addProductsToCart(
            cartId: "$cartId"
            cartItems: [
              ${products.joinToString(",\n") { product -> "{ sku: \"${product.sku}\", quantity: ${product.quantity} }" }}
            ]
          ) {
            cart {
              id
            }
          }
        }
    """.trimIndent()
    }

    /**
     * Both cart ids are quoted as given. Only the id of the resulting cart is selected.
     */
    fun mergeCarts(
        sourceCartId: String,
        destinationCartId: String
    ): String {
        return """
        mutation {
          mergeCarts(source_cart_id: "$sourceCartId", destination_cart_id: "$destinationCartId"){
            id
          }
        }
    """.trimIndent()
    }

    /**
     * Written as a single-line literal, so no trimming is needed.
     */
    fun generateClearCartQuery(cartId: String) =
        "mutation {removeItemsFromCart(cart_id: \"$cartId\"){cart{id}}}"

    /**
     * entityId is an unquoted integer. The query reads the page name, description and URL key.
     */
    fun generateCmsAdvancedPageQuery(entityId: Int) =
        """
        query {
          cmsAdvancedPage(entityId: $entityId) {
            name
            description
            url_key
          }
        }
        """.trimIndent()

    /**
     * Has no placeholders. It lists every allowed region with its parent and type.
     */
    const val GET_ALLOWED_REGIONS = """query {
      getAllowedRegions {
        region {
          entity_id
          parent_id
          code
          name
          region_type
        }
      }
    }"""

    /**
     * A selection fragment with no enclosing operation, so it only forms valid GraphQL once it is
     * embedded inside a cart query. It covers the addresses, the available shipping methods with
     * prices, and the selected method.
     */
    const val GET_CART_SHIPPING_ADDRESSES = """
        shipping_addresses {
            country {
                code
                label
            }
            firstname
            lastname
            company
            street
            city
            postcode
            telephone
            region {
              code
              label
            }
            telephone
            available_shipping_methods {
              amount {
                currency
                value
              }
              available
              carrier_code
              carrier_title
              error_message
              method_code
              method_title
              price_excl_tax {
                value
                currency
              }
              price_incl_tax {
                value
                currency
              }
            }
            selected_shipping_method {
              amount {
                value
                currency
              }
              carrier_code
              carrier_title
              method_code
              method_title
            }
    }

    """

    /**
     * Has no arguments. It returns the id of the current customer's cart.
     */
    const val QUERY_CART_ID = """
        query {
          customerCart {
            id
          }
        }
    """

    /**
     * createEmptyCart has no selection set, so it returns a scalar.
     */
    const val MUTATION_CREATE_EMPTY_CART = "mutation{createEmptyCart}"

    /**
     * A plain word with no GraphQL syntax, unlike the other constants.
     */
    const val QUERY_KEY = "query"
}
