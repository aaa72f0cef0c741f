/*
 * Builds GraphQL query and mutation documents as plain strings for checkout: settlement and
 * pickup-point search, delivery-zone lookups, cart updates (city, address, shipping, payment,
 * coupon, promo and bonus, cutlery, delivery time), order placement and payment data after the
 * order. Each public function puts its arguments into a raw string template and calls trimIndent,
 * so callers get a complete request text with every value written inline. Free-text values go
 * through StringEscapeUtils.escapeJson before they are placed inside quotes, while ids, codes and
 * numbers are inserted as given. A private helper builds the address blocks used by the
 * shipping-address and place-order builders, and two list extensions write cutlery items and
 * custom attributes as GraphQL list literals. Most cart mutations repeat one of two cart selection
 * sets word for word, so a change to the expected cart shape has to be made in every copy.
 */
package ua.raldara.delivery.data.network.graph_ql

import android.text.TextUtils
import java.math.BigDecimal
import org.apache.commons.text.StringEscapeUtils
import ua.raldara.delivery.core.extensions.escape
import ua.raldara.delivery.data.network.models.checkout.CustomAttributeNetworkModel
import ua.raldara.delivery.data.network.models.checkout.CutleryItemRequestModel
import ua.raldara.delivery.data.network.models.checkout.SetCutleryOnCartRequestModel
import ua.raldara.delivery.data.network.models.checkout.SetShippingAddressOnCartRequestModel
import ua.raldara.delivery.tools.location.LatLng

/**
 * Holds no mutable state, so each builder's output depends only on its arguments and the builders
 * can be called in any order.
 */
object CheckoutGraphQlRequests {

    private const val CHECKOUT_CART = ""

    /**
     * q is JSON-escaped so a double quote or backslash typed by the user stays inside the string
     * literal, while limit is an Int written as a bare number; for example q = Lviv and limit = 20
     * give query: "Lviv", limit: 20. total_count and last_page_number are requested with the items
     * so a caller can tell whether more results exist.
     */
    fun getShippingSettlements(q: String, limit: Int) = """
        query  {
          getShippingSettlements(
            query: "${StringEscapeUtils.escapeJson(q)}",
            limit: $limit
          ) {
            total_count
            last_page_number
            items {
              label
              value
              id
              latitude
              longitude
              region {
                entity_id
                code
                name
                region_type
              }
            }
          }
        }
    """.trimIndent()

    /**
     * cityId is written as a bare integer and cityValue is escaped. The response uses the full
     * cart selection: prices, coupons, shipping addresses with available methods, payment methods,
     * bonus, items with product details, applied_gift and recommended_products. applyCouponToCart,
     * applyPromoCode, setCutleryOnCart, removeCouponFromCart and setDeliveryZoneCodeOnCart request
     * the same cart selection.
     */
    fun setCityOnCart(
        cartId: String,
        cityId: Int,
        cityValue: String
    ) = """
    mutation {
      setCityOnCart(
        input: { 
          cart_id: "$cartId" 
          shipping_city: { 
            city_id: $cityId
            city_value: "${StringEscapeUtils.escapeJson(cityValue)}" 
          } 
        }
      ) {
        cart {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
              selected_shipping_method {method_title, method_code, amount {value, currency}}
            }
            available_payment_methods {code, title, tooltip},
            selected_payment_method {code, title, tooltip},
            bonus {
              allowed_to_apply
              bonus_collect
              bonus_collect_formatted
              has_bonuses
            }
            id
            items { id, uid, quantity, product { sku, uid, name, categories {name}, productImage:x_resizeable_image(image_type: x_base_image_mobile_small) { url } }, is_sauce, errors { code, message } }
            applied_gift {name sku}
            recommended_products {
                name
                sku
                price_range {
                    minimum_price {
                        final_price {
                            value
                            currency
                        }
                    }         
                }
                image:x_resizeable_image(image_type: x_base_image_mobile_small) { url }
                stock_status
                attributes_on_product_list {
                    attribute_label
                    attribute_value
                    attribute_uom
                    attribute_code
                }
            }
        }
      }
    }
    """.trimIndent()

    /**
     * Asks for the cutlery options of a cart: top-level max_qty and type, plus items that each
     * carry a product and a default_count. The cart id is placed inside quotes as given.
     */
    fun getCutleryList(
        cartId: String
    ) = """query {
      getCutleryList(cart_id: "${cartId}") {
        max_qty
        type
        items {
          entity_id
          cutlery_type
          status
          product {
            id
            uid
            name
            categories {name}
            sku
          }
          default_count
        }
      }
    }
    """.trimIndent()

    /**
     * The cutlery list is written by toRequestString, so an empty list is sent as items: []. The
     * response is the full cart selection, the same as setCityOnCart.
     */
    fun setCutleryOnCart(
        request: SetCutleryOnCartRequestModel
    ) = """mutation {
      addCutleryToOrder(
        input: { 
          cart_id: "${request.cartId}"
          items: ${request.cutlery.toRequestString()} 
        }) 
      {
        cart {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
              selected_shipping_method {method_title, method_code, amount {value, currency}}
            }
            available_payment_methods {code, title, tooltip},
            selected_payment_method {code, title, tooltip},
            bonus {
              allowed_to_apply
              bonus_collect
              bonus_collect_formatted
              has_bonuses
            }
            id
            items { id, uid, quantity, product { sku, uid, name, categories {name}, productImage:x_resizeable_image(image_type: x_base_image_mobile_small) { url } }, is_sauce, errors { code, message } }
            applied_gift {name sku}
            recommended_products {
                name
                sku
                price_range {
                    minimum_price {
                        final_price {
                            value
                            currency
                        }
                    }         
                }
                image:x_resizeable_image(image_type: x_base_image_mobile_small) { url }
                stock_status
                attributes_on_product_list {
                    attribute_label
                    attribute_value
                    attribute_uom
                    attribute_code
                }
            }
        }
      }
    }
    """.trimIndent()

    /**
     * Uses the shorter cart selection that is also used by setShippingAddressesOnCart,
     * setShippingMethodsOnCart and addQuoteDeliveryTime. Its items carry uid, quantity, id,
     * is_sauce, is_gift and errors, but no product data, and there is no bonus, applied_gift or
     * recommended_products. paymentCode is inserted as given.
     */
    fun setPaymentMethodOnCart(
        cartId: String,
        paymentCode: String
    ) = """
    mutation {
      setPaymentMethodOnCart(
        input: { cart_id: "$cartId", payment_method: { code: "$paymentCode" } }
      ) {
        cart 
    {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
        shipping_addresses{
          custom_attributes {attribute_code, value},
          city, city_id, firstname, lastname, telephone, 
          available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
          selected_shipping_method {method_title, method_code, amount {value, currency}}
        }
        available_payment_methods {code, title, tooltip},
        selected_payment_method {code, title, tooltip},
        id
        items {
            uid
            quantity
            id
            is_sauce
            is_gift
            errors {
                message
                code
            }
        }
    }    
    
      }
    }
    """.trimIndent()

    /**
     * Only the coupon text is escaped. applied_coupons is part of the returned cart selection, so
     * the reply contains the coupon codes applied to the cart after this mutation.
     */
    fun applyCouponToCart(
        cartId: String,
        coupon: String
    ) = """
    mutation {
      applyCouponToCart(input: { cart_id: "$cartId", coupon_code: "${StringEscapeUtils.escapeJson(coupon)}" }) {
        cart {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
              selected_shipping_method {method_title, method_code, amount {value, currency}}
            }
            available_payment_methods {code, title, tooltip},
            selected_payment_method {code, title, tooltip},
            bonus {
              allowed_to_apply
              bonus_collect
              bonus_collect_formatted
              has_bonuses
            }
            id
            items { id, uid, quantity, product { sku, uid, name, categories {name}, productImage:x_resizeable_image(image_type: x_base_image_mobile_small) { url } }, is_sauce, errors { code, message } }
            applied_gift {name sku}
            recommended_products {
                name
                sku
                price_range {
                    minimum_price {
                        final_price {
                            value
                            currency
                        }
                    }         
                }
                image:x_resizeable_image(image_type: x_base_image_mobile_small) { url }
                stock_status
                attributes_on_product_list {
                    attribute_label
                    attribute_value
                    attribute_uom
                    attribute_code
                }
            }
        }
      }
    }
    """.trimIndent()

    /**
     * Unlike the input-object mutations, cartId and bonusCode are passed as top-level arguments.
     * The payload has two parts read from one reply: set_customer_bonus_code_data (error, message,
     * bonus_type and any gift) and the full cart selection.
     */
    fun applyPromoCode(
        cartId: String,
        code: String
    ) = """
        mutation {
          setCustomerBonusCode(cartId: "$cartId", bonusCode: "${StringEscapeUtils.escapeJson(code)}") {
           set_customer_bonus_code_data {
              error
              message
              bonus_type
              gift {
                    name
                    sku
              }
            }
            cart {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
              selected_shipping_method {method_title, method_code, amount {value, currency}}
            }
            available_payment_methods {code, title, tooltip},
            selected_payment_method {code, title, tooltip},
            bonus {
              allowed_to_apply
              bonus_collect
              bonus_collect_formatted
              has_bonuses
            }
            id
            items { id, uid, quantity, product { sku, uid, name, categories {name}, productImage:x_resizeable_image(image_type: x_base_image_mobile_small) { url } }, is_sauce, errors { code, message } }
            applied_gift {name sku}
            recommended_products {
                name
                sku
                price_range {
                    minimum_price {
                        final_price {
                            value
                            currency
                        }
                    }         
                }
                image:x_resizeable_image(image_type: x_base_image_mobile_small) { url }
                stock_status
                attributes_on_product_list {
                    attribute_label
                    attribute_value
                    attribute_uom
                    attribute_code
                }
            }
        }
          }
        }
    """.trimIndent()

    /**
     * No selection set follows the field, which GraphQL allows only for a scalar or enum result.
     * bonusAmount is written with BigDecimal.toString inside quotes, so it is sent as a string and
     * its scale is kept, e.g. BigDecimal("120.50") becomes bonusAmount: "120.50" rather than
     * 120.5.
     */
    fun setBonusAmount(
        cartId: String,
        bonusAmount: BigDecimal
    ) = """
    mutation {
      setBonusAmount(
        cartId:"${cartId}",
        bonusAmount: "$bonusAmount"
      ) 
    }
    """.trimIndent()

    /**
     * Like setBonusAmount, this requests no fields back, so the mutation result must be a scalar.
     */
    fun cancelBonusAmount(
        cartId: String
    ) = """
    mutation {
       cancelBonusAmount(
        cartId: "${cartId}",
      ) 
    }
    """.trimIndent()

    /**
     * The cart id is the only input. The reply is the full cart selection, which includes
     * applied_coupons after the removal.
     */
    fun removeCouponFromCart(
        cartId: String
    ) = """
    mutation {
      removeCouponFromCart(input: { cart_id: "$cartId" }) {
        cart {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
              selected_shipping_method {method_title, method_code, amount {value, currency}}
            }
            available_payment_methods {code, title, tooltip},
            selected_payment_method {code, title, tooltip},
            bonus {
              allowed_to_apply
              bonus_collect
              bonus_collect_formatted
              has_bonuses
            }
            id
            items { id, uid, quantity, product { sku, uid, name, categories {name}, productImage:x_resizeable_image(image_type: x_base_image_mobile_small) { url } }, is_sauce, errors { code, message } }
            applied_gift {name sku}
            recommended_products {
                name
                sku
                price_range {
                    minimum_price {
                        final_price {
                            value
                            currency
                        }
                    }         
                }
                image:x_resizeable_image(image_type: x_base_image_mobile_small) { url }
                stock_status
                attributes_on_product_list {
                    attribute_label
                    attribute_value
                    attribute_uom
                    attribute_code
                }
            }
        }
      }
    }
    """.trimIndent()

    /**
     * Searches pickup departments for a cart using the escaped query text. Each result carries
     * coordinates, raw and formatted working hours and its delivery_zone.
     */
    fun getShippingDepartmentsSelfGet(
        cartId: String,
        q: String
    ) = """
    query{
      getShippingDepartmentsSelfGet(
        input: {cart_id: "$cartId", query:"${StringEscapeUtils.escapeJson(q)}"}
      ) {
        id,
        label,
        value,
        latitude,
        longitude,
        work_time,
        work_time_formatted,
        delivery_zone {
          code
          entity_id
          is_active
          name
        }
      }
    }
    """.trimIndent()

    /**
     * The address object comes from getAddressSubQuery with custom attributes included and is
     * wrapped in [ ] because shipping_addresses takes a list; here it is a list of one element.
     * The reply uses the shorter cart selection.
     */
    fun setShippingAddressesOnCart(
        cartId: String,
        request: SetShippingAddressOnCartRequestModel
    ) = """
    mutation {
      setShippingAddressesOnCart(
        input: {
          cart_id: "$cartId"
          shipping_addresses: [
            ${getAddressSubQuery(request, withCustomAttributes = true)}
          ]
        }
      ) {
        cart 
    {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
        shipping_addresses{
          custom_attributes {attribute_code, value},
          city, city_id, firstname, lastname, telephone, 
          available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
          selected_shipping_method {method_title, method_code, amount {value, currency}}
        }
        available_payment_methods {code, title, tooltip},
        selected_payment_method {code, title, tooltip},
        id
        items {
            uid
            quantity
            id
            is_sauce
            is_gift
            errors {
                message
                code
            }
        }
    }    
    
      }
    }
    """.trimIndent()

    /**
     * The same code is written as both method_code and carrier_code in a one-element list, so the
     * caller passes one value that serves as both.
     */
    fun setShippingMethodsOnCart(
        cartId: String,
        code: String
    ) = """
    mutation {
      setShippingMethodsOnCart(
        input: {
          cart_id: "$cartId"
          shipping_methods: [{ method_code: "$code", carrier_code: "$code" }]
        }
      ) {
        cart 
    {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
        shipping_addresses{
          custom_attributes {attribute_code, value},
          city, city_id, firstname, lastname, telephone, 
          available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
          selected_shipping_method {method_title, method_code, amount {value, currency}}
        }
        available_payment_methods {code, title, tooltip},
        selected_payment_method {code, title, tooltip},
        id
        items {
            uid
            quantity
            id
            is_sauce
            is_gift
            errors {
                message
                code
            }
        }
    }    
    
      }
    }
    """.trimIndent()

    /**
     * The coordinates are inserted unquoted through their string form, so they reach the server as
     * numeric literals. filter_by_region is always false here, and region_id is part of the
     * result.
     */
    fun resolveDeliveryZoneByGeoPoint(
        location: LatLng
    ) = """
    query {
      resolveDeliveryZoneByGeoPoint(
        geo_point: { latitude: ${location.lat}, longitude: ${location.lng} }
        filter_by_region: false
      ) {
        entity_id
        code
        name
        is_active
        region_id
      }
    }
    """.trimIndent()

    /**
     * cityId is a bare Int. The result describes the region, including region_calculated_type.
     */
    fun getRegionByCityId(
        cityId: Int
    ) = """
        query { getRegionByCityId(city_id: $cityId){
        entity_id 
        code 
        name 
        region_calculated_type
        } }
    """.trimIndent()

    /**
     * Exactly one filter is written. A non-null regionId takes precedence and regionCode is then
     * ignored: (7, "west") gives region_id_filter: 7, and (null, "west") gives region_code_filter:
     * "west".
     */
    fun getDeliveryZoneRegionCenterPoint(
        regionId: Int?,
        regionCode: String? = null
    ) = """
        query {
        getDeliveryZoneRegionCenterPoint(${
            if (regionId != null) {
                "region_id_filter: $regionId"
            } else {
                "region_code_filter: \"$regionCode\" "
            }
        }) {
          latitude
          longitude
        }
        }
    """.trimIndent()

    /**
     * The zoneId argument is sent as delivery_zone_code inside quotes as given. The reply is the
     * full cart selection.
     */
    fun setDeliveryZoneCodeOnCart(
        cartId: String,
        zoneId: String
    ) = """
    mutation {
      setDeliveryZoneCodeOnCart(
        input: {
          cart_id: "$cartId"
          delivery_zone_code: "$zoneId"
        }
      ) {
        cart {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
              selected_shipping_method {method_title, method_code, amount {value, currency}}
            }
            available_payment_methods {code, title, tooltip},
            selected_payment_method {code, title, tooltip},
            bonus {
              allowed_to_apply
              bonus_collect
              bonus_collect_formatted
              has_bonuses
            }
            id
            items { id, uid, quantity, product { sku, uid, name, categories {name}, productImage:x_resizeable_image(image_type: x_base_image_mobile_small) { url } }, is_sauce, errors { code, message } }
            applied_gift {name sku}
            recommended_products {
                name
                sku
                price_range {
                    minimum_price {
                        final_price {
                            value
                            currency
                        }
                    }         
                }
                image:x_resizeable_image(image_type: x_base_image_mobile_small) { url }
                stock_status
                attributes_on_product_list {
                    attribute_label
                    attribute_value
                    attribute_uom
                    attribute_code
                }
            }
        }
      }
    }
    """.trimIndent()

    /**
     * Returns the allowed shipping methods, whether delivery is available now, and a daysConfig
     * list in which each day has a label, a value and its intervals. These field names are
     * camelCase, unlike most others in this object.
     */
    fun estimateDeliveryTime(cartId: String) = """
    query {
      estimateDeliveryTime(cart_id: "$cartId") {
        allowedShippingMethods
        isNowAvailable
        daysConfig {
          intervals
          day {
            label
            value
          }
        }
      }
    }
    """.trimIndent()

    /**
     * type is written without quotes, so GraphQL reads it as an enum or other bare literal and the
     * caller must pass a valid token. day and time are quoted strings and default to empty when
     * omitted. The reply uses the shorter cart selection.
     */
    fun addQuoteDeliveryTime(
        cartId: String,
        type: String,
        day: String = "",
        time: String = ""
    ) = """
    mutation {
      addQuoteDeliveryTime(
        input: {
          cart_id: "$cartId"
          delivery_time_day: "$day"
          delivery_time_time: "$time"
          delivery_time_type: $type
        }
      ) {
        cart 
    {prices {
            grand_total {value, currency}, 
            discounts {amount {value, currency}, label}, 
            subtotal_excluding_tax {value, currency}
            bonus_discount_amount
            package_amount
        },applied_coupons{code}, 
        shipping_addresses{
          custom_attributes {attribute_code, value},
          city, city_id, firstname, lastname, telephone, 
          available_shipping_methods {amount {value, currency}, available, error_message,
            method_title, method_code, price_incl_tax {value, currency}}, 
          selected_shipping_method {method_title, method_code, amount {value, currency}}
        }
        available_payment_methods {code, title, tooltip},
        selected_payment_method {code, title, tooltip},
        id
        items {
            uid
            quantity
            id
            is_sauce
            is_gift
            errors {
                message
                code
            }
        }
    }    
    
      }
    }
        """.trimIndent()

    /**
     * let gives the expression body a block, so local values can be prepared before the last
     * expression, the template, becomes the result. The inserted address blocks put their closing
     * braces at column zero, so the outer trimIndent strips only the leading and trailing blank
     * lines; GraphQL ignores the leftover indentation. Only the order id and number are requested
     * back.
     */
    fun saveCheckoutInformationAndPlaceOrder(
        cartId: String,
        comment: String,
        recall: Boolean,
        address: SetShippingAddressOnCartRequestModel,
        changeAmount: String?,
    ) = let {
        // The shipping address includes custom_attributes.
        val shippingAddressSubQ = getAddressSubQuery(
            address,
            skipSaveFlag = false,
            withCustomAttributes = true
        )
        // The billing address uses the helper defaults, so it carries the same contact fields but
        // no custom_attributes.
        val billingAddressSubQ = getAddressSubQuery(address)
        // A null changeAmount becomes an empty string through orEmpty, leaving a blank line in
        // additional_information. "500" gives pay_cash_change: "500". GraphQL treats commas as
        // whitespace, so the comma after order_recall is valid in both cases.
        val payCashChangeSubQ = changeAmount?.let { "pay_cash_change: \"${StringEscapeUtils.escapeJson(it)}\" " }.orEmpty()
        """
    mutation {
      saveCheckoutInformationAndPlaceOrder(
        input: {
          cart_id: "$cartId"
          additional_information: {
            order_comment: "${StringEscapeUtils.escapeJson(comment)}"
            order_recall: $recall,
            $payCashChangeSubQ
          }
          shipping_address: $shippingAddressSubQ
          billing_address: $billingAddressSubQ
        }
      ){
        order {
          order_id
          order_number
        } 
      }
    }
        """.trimIndent()
    }

    /**
     * Joins the non-blank comments with " | ", order comment first: ("Ring twice", null) gives
     * "Ring twice", ("A", "B") gives "A | B", and two blank or null inputs give an empty string.
     */
    private fun combineComments(orderComment: String?, courierComment: String?): String {
        val comments = mutableListOf<String>()

        // takeIf with isNotBlank drops whitespace-only text as well as empty text, so no stray
        // separator appears.
        orderComment?.takeIf { it.isNotBlank() }?.let { comments.add(it) }
        courierComment?.takeIf { it.isNotBlank() }?.let { comments.add(it) }

        return comments.joinToString(" | ")
    }


    /**
     * Returns an address object literal, braces included, for embedding as a value in another
     * request. Phone, city and firstname are escaped, while country_code, street, postcode and
     * save_in_address_book are fixed literals. replace_custom_attributes is written bare from the
     * request. custom_attributes is appended after the address only when withCustomAttributes is
     * true; otherwise that line is left blank.
     */
    private fun getAddressSubQuery(
        request: SetShippingAddressOnCartRequestModel,
        skipSaveFlag: Boolean = true,
        withCustomAttributes: Boolean = false
    ) = """
        {
          address: {
            country_code: "UA"
            street: ["-"]
            telephone: "${StringEscapeUtils.escapeJson(request.phone)}"
            postcode: "0"
            city: "${StringEscapeUtils.escapeJson(request.city)}"
            firstname: "${StringEscapeUtils.escapeJson(request.firstname)}" 
            replace_custom_attributes: ${request.replaceCustomAttributes} 
            save_in_address_book: true
          }
          ${if (withCustomAttributes) {
        "custom_attributes: ${request.customAttributes.toJsonString()}"
    } else ""}
        }
        """.trimIndent()


    /**
     * orderId is sent as orderIncrementId. The reply carries what a client needs for an external
     * payment step: type, data, form, headers, signature, and the payment, back, success and
     * failure URLs.
     */
    fun getPaymentInformationAfterPlaceOrder(
        orderId: String
    ) = """
    query{
      getPaymentInformationAfterPlaceOrder(orderIncrementId: "$orderId") {
        type
        data
        form
        headers {
          name
          value
        }
        signature
        payment_url
        back_url
        success_url
        failure_url
      }
    }
    """.trimIndent()

    /**
     * Returns only the id of the restored cart, which a caller can use to carry on with checkout.
     */
    fun rejectVelvetecPaymentAndRestoreQuote(
        orderId: String
    ) = """
    mutation {
      rejectVelvetecPaymentAndRestoreQuote(input: { order_id: "$orderId" }) {
        cart { id }
      }
    }
    """.trimIndent()

    /**
     * Because this extension is declared inside the object, callers can use it only where
     * CheckoutGraphQlRequests is in scope as a receiver, for example inside
     * with(CheckoutGraphQlRequests) { ... }, or from code within the object.
     */
    fun List<CustomAttributeNetworkModel>.toJsonString(): String {
        // joinToString uses the default ", " separator, and an empty list gives "[]". The
        // isNotEmpty check is needed because TextUtils.isDigitsOnly returns true for an empty
        // string, so without it toLong would throw. In the numeric branch, toLong drops leading
        // zeros ("007" becomes 7), and a digit string beyond the Long range makes it throw
        // NumberFormatException. For example, code floor with value "3" gives
        // {attribute_code:"floor", value: 3}.
        return joinToString(prefix = "[", postfix = "]") {
            // Purely numeric values are sent unquoted as numbers
            if (TextUtils.isDigitsOnly(it.value) && it.value.isNotEmpty()) {
                "{attribute_code:\"${it.attributeCode}\", value: ${it.value.toLong()}}"
            } else {
                // A non-numeric value passes through the project's escape() extension before it is
                // quoted, while attributeCode is inserted as given in both branches.
                val value = it.value.escape()
                "{attribute_code:\"${it.attributeCode}\", value: \"$value\"}"
            }
        }
    }

    /**
     * Writes each cutlery item as an object literal inside one list, e.g. ids 3 and 7 with
     * quantities 2 and 1 give [{ cutlery_product_id: 3, cutlery_qty: 2 }, { cutlery_product_id: 7,
     * cutlery_qty: 1 }]. An empty list gives "[]".
     */
    private fun List<CutleryItemRequestModel>.toRequestString(): String {
        // The mapped strings are already complete, so the identity transform in joinToString only
        // adds the brackets and ", " separators.
        return this.map { "{ cutlery_product_id: ${it.id}, cutlery_qty: ${it.qty} }" }
            .joinToString(prefix = "[", postfix = "]") { it }
    }

}
