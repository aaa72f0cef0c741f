/*
 * Builds the GraphQL query and mutation text the app sends for its cart: reading a signed-in or
 * guest cart, adding simple and configurable products, updating and removing items, reordering an
 * order and merging a guest cart. Small private constants for money, prices, shipping and payment
 * fields are spliced by string templates into larger selection sets. These sets are either exposed
 * as public constants for callers to append after a root field, or embedded in the builders'
 * output. generateCartQuery supplies the detailed item selection reused by the full-cart query and
 * the remove and update mutations. toQueryString renders custom options as the
 * customizable_options input shared by the add and update mutations.
 */
package ua.raldara.delivery.data.network.graph_ql

import ua.raldara.delivery.data.network.models.cart.AddToCartRequestModel
import ua.raldara.delivery.data.network.models.cart.CartUpdateProductRequestModel
import ua.raldara.delivery.data.network.models.cart.CustomOptionRequestModel

/**
 * Keeps no mutable state, so each builder returns a fresh String from its arguments and the
 * constants, and calls may come in any order.
 */
object CartGraphQlRequests {
    // Declared before PRICE: Kotlin 2 rejects a const val read before its declaration.
    private const val MONEY = "{value, currency}"
    /**
     * Price block of a cart. Totals, discounts and subtotal carry MONEY's value and currency,
     * while bonus_discount_amount and package_amount are bare scalars. It starts with the field
     * name, so it goes straight into a cart selection set.
     */
    private const val PRICE = """prices {
            grand_total $MONEY, 
            discounts {amount $MONEY, label}, 
            subtotal_excluding_tax $MONEY
            bonus_discount_amount
            package_amount
        }"""

    /**
     * Used for both available and selected payment methods; it carries its own braces, so it
     * follows the field name directly.
     */
    private const val PAYMENT_METHOD = "{code, title, tooltip}"
    /**
     * Fields for each available shipping method; it has no braces, so every use wraps it in {}.
     */
    private const val SHIPPING_FIELDS = """amount $MONEY, available, error_message,
            method_title, method_code, price_incl_tax $MONEY"""
    /**
     * Narrower set for the chosen shipping method, without availability, error or tax-inclusive
     * price.
     */
    private const val SELECTED_SHIPPING_FIELDS = """method_title, method_code, amount $MONEY"""

    /**
     * Full cart selection set that opens with its own brace, so a caller can append it after a
     * root field. Beyond prices, coupons, shipping and payment it adds bonus state, items with
     * image and errors, the applied gift and recommended products. The same body is written out
     * again in generateCheckoutCartDataQuery, reorderItems and mergeCartWithClear, so a change to
     * these fields must be made in all four.
     */
    const val CART = """{$PRICE,applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {$SHIPPING_FIELDS}, 
              selected_shipping_method {$SELECTED_SHIPPING_FIELDS}
            }
            available_payment_methods $PAYMENT_METHOD,
            selected_payment_method $PAYMENT_METHOD,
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
        }"""

    /**
     * Lighter cart selection with prices, coupons, shipping addresses, payment methods and id, but
     * no items, bonus or recommendations.
     */
    const val SIMPLE_CART = """
    {$PRICE,applied_coupons{code}, 
        shipping_addresses{
          custom_attributes {attribute_code, value},
          city, city_id, firstname, lastname, telephone, 
          available_shipping_methods {$SHIPPING_FIELDS}, 
          selected_shipping_method {$SELECTED_SHIPPING_FIELDS}
        }
        available_payment_methods $PAYMENT_METHOD,
        selected_payment_method $PAYMENT_METHOD,
        id
    }    
    """

    /**
     * Field list with no outer braces, meant to sit inside a cart selection. Besides the gift_data
     * block with gift products and limits, it also requests the cart-level total_quantity.
     */
    const val GIFT_CART_DATA = """
                gift_data {
                gifts {
                  product_id
                  x_resizeable_image(image_type: x_base_image_mobile_small) {
                    resolution {
                      height
                      width
                    }
                    url
                  }
                  product_name
                  product_type
                  product_price $MONEY
                  product_qty
                  product_sku
                  product_url
                  attributes_on_product_list {
                    attribute_label
                    attribute_value
                    attribute_uom
                  }
                }
                gifts_allowed
                gifts_exceeded
                gifts_max
              }
                total_quantity
        """

    /**
     * Builds addConfigurableProductsToCart for params.cartId and selects the returned items with
     * their configurable and custom options through CUSTOM_CART_OPTIONS.
     */
    fun addConfigurableToCart(params: AddToCartRequestModel): String {
        // An empty sku sends parentSku as the item's own sku with no parent_sku. Otherwise
        // parent_sku names the parent and sku the chosen child: parentSku "T1" with sku "T1-red"
        // gives parent_sku: "T1" and data sku "T1-red".
        val product = if (params.sku.isEmpty()) {
            """
                cart_items: [
            {
              data: { quantity: ${params.qty}, sku: "${params.parentSku}" }
              ${toQueryString(params.options)}
            }
          ]
            """.trimIndent()
        } else {
            """
               cart_items: [
            {
              parent_sku: "${params.parentSku}"
              data: { quantity: ${params.qty}, sku: "${params.sku}" }
              ${toQueryString(params.options)}
            }
          ]
            """.trimIndent()
        }
        // The inner block is trimmed on its own and then placed in the outer template, which
        // leaves uneven indentation; GraphQL ignores whitespace, so this does not change the
        // request.
        return """
    mutation {
      addConfigurableProductsToCart(
        input: {
          cart_id: "${params.cartId}"
          $product
        }
      ) {
        cart {
          id
          items {
            id
            uid
            quantity
            product {
              id
              uid
              name
              categories{name}
              sku
            }
            $CUSTOM_CART_OPTIONS
          }
        }
      }
    }
        """.trimIndent()
    }

    /**
     * Builds addSimpleProductsToCart for one item, with cart_items written as a single object that
     * GraphQL input coercion treats as a one-element list. The response selects only basic item
     * and product fields, without option fragments.
     */
    fun addSimpleToCart(params: AddToCartRequestModel): String {
        return """
    mutation {
      addSimpleProductsToCart(input: {
        cart_id: "${params.cartId}"
        cart_items: {
          data: {
            sku: "${params.sku}"
            quantity: ${params.qty}
          }
          ${toQueryString(params.options)}
        }
      }) {
        cart {
          id
          items {
            id
            uid
            quantity
            product {
              id
              uid
              name
              categories {name}
              sku
            }
          }
        }
      }
    }
    """.trimIndent()
    }

    /**
     * Renders custom options as the customizable_options argument, which is always present. For
     * each option the value ids are joined into value_string. qty_options is added only when every
     * value has a qty that is neither null nor 0.
     */
    private fun toQueryString(options: List<CustomOptionRequestModel>?): String {
        // Example: option 5 with values 11 (qty 2) and 12 (qty 1) gives {id: 5, value_string:"11,
        // 12" , qty_options:[{value_id: 11, qty: 2}, {value_id: 12, qty: 1}]}. If 12 had qty 0, it
        // gives {id: 5, value_string:"11, 12" }. Several options are joined with ", ".
        val result = options?.joinToString { CustomOption ->
            val values = CustomOption.values.joinToString {
                it.id
            }
            // Built for every option, but only used when the qty check in the template below
            // passes.
            val qtyOptions = CustomOption.values.joinToString {
                "{value_id: ${it.id}, qty: ${it.qty}}"
            }
            "{id: ${CustomOption.id}, value_string:\"${values}\" ${if (CustomOption.values.any { it.qty == null || it.qty == 0 }) "" else ", qty_options:[$qtyOptions]"}}"
        }
        // Both a null list (the ?. call gives null) and an empty one (joinToString gives "") end
        // up as customizable_options: [].
        return if (!result.isNullOrEmpty())
            "customizable_options: [${result}]"
        else "customizable_options: []"
    }

    /**
     * Uses customerCart for a signed-in user, or cart(cart_id) for a guest, then appends
     * generateCartQuery's selection. cartId is not used when isAuth is true, and a null cartId for
     * a guest is written as the text null.
     */
    fun generateFullCartDataQuery(isAuth: Boolean, cartId: String?): String =
        """query { ${if (isAuth) "customerCart" else """cart(cart_id: "$cartId")"""} ${generateCartQuery()}}"""

    /**
     * Same root choice as generateFullCartDataQuery, but the CART fields are written inline; the
     * final }} closes the cart selection and then the query.
     */
    fun generateCheckoutCartDataQuery(isAuth: Boolean, cartId: String?): String =
        """query { ${if (isAuth) "customerCart" else """cart(cart_id: "$cartId")"""} {${PRICE},applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {$SHIPPING_FIELDS}, 
              selected_shipping_method {$SELECTED_SHIPPING_FIELDS}
            }
            available_payment_methods $PAYMENT_METHOD,
            selected_payment_method $PAYMENT_METHOD,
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
        }}"""


    /**
     * Detailed cart selection set that opens with a brace. Per item it adds sauce and gift flags,
     * unit prices, option fragments and the product fields from
     * CategoryGraphQlRequests.getFullProduct with small mobile images. At cart level it adds grand
     * total, subtotal and GIFT_CART_DATA. Unlike CART, it has no shipping, payment or coupon
     * fields.
     */
    fun generateCartQuery(): String {
        return """
            {
            id
            items {
             errors { code, message }
             quantity
             id
             uid
             $CART_ITEM_SAUCE
             prices {
                price {
                    value
                }
                price_including_tax {
                    value
                }
            }
             $CUSTOM_CART_OPTIONS 
             product${CategoryGraphQlRequests.getFullProduct(CategoryGraphQlRequests.ImageResizeType.ImageMobileSmall)}
             ... on ConfigurableCartItem {
                configurable_options {
                  option_label
                  value_label
                  configurable_product_option_uid
                  configurable_product_option_value_uid
                }
                $CUSTOMIZABLE_OPTIONS
              }
            }
            prices {
                grand_total $MONEY
                subtotal_excluding_tax $MONEY
            }
            $GIFT_CART_DATA
            }
        """.trimIndent()
    }

    /**
     * Shared customizable_options selection, used only inside inline fragments on cart item types.
     */
    private const val CUSTOMIZABLE_OPTIONS = """
        customizable_options {
            id
            customizable_option_uid
            is_required
            label
            type
 
            values {
              id
              image
              quantity
              customizable_option_value_uid
              label
              value
              weight
              weight_uom
              price {
                value
              }
            }
          }
    """

    /**
     * Inline fragments request option fields per concrete item type: customizable options for
     * simple items, and configurable choices plus customizable options for configurable items.
     * Items of any other type get none of these fields.
     */
    const val CUSTOM_CART_OPTIONS = """
    ... on SimpleCartItem {
        $CUSTOMIZABLE_OPTIONS
      }
      ... on ConfigurableCartItem {
          configurable_options {
          option_label
          value_label
          configurable_product_option_uid
          configurable_product_option_value_uid
        }
       $CUSTOMIZABLE_OPTIONS
      }
    """

    /**
     * Variant of SIMPLE_CART that also lists items with sauce and gift flags and per-item errors,
     * but no product data.
     */
    const val SIMPLE_CART_WITH_ERRORS = """
    {$PRICE,applied_coupons{code}, 
        shipping_addresses{
          custom_attributes {attribute_code, value},
          city, city_id, firstname, lastname, telephone, 
          available_shipping_methods {$SHIPPING_FIELDS}, 
          selected_shipping_method {$SELECTED_SHIPPING_FIELDS}
        }
        available_payment_methods $PAYMENT_METHOD,
        selected_payment_method $PAYMENT_METHOD,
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
    """

    /**
     * Removes one item by its numeric cart item id, written without quotes, and selects the cart
     * with generateCartQuery so the refreshed cart comes back in the same request.
     */
    fun generateRemoveProductFromCartQuery(cartId: String, productId: Int): String {
        return """mutation {
            removeItemFromCart(
                input: { 
                cart_id: "$cartId", 
                cart_item_id: $productId 
                }
            ) {
            cart 
          ${generateCartQuery()}
      }
    }
        """.trimIndent()
    }

    /**
     * Calls reorderItems for the given order number and selects the returned cart with the same
     * fields as CART.
     */
    fun reorderItems(orderNumber: String): String {
        return """
    mutation {
        reorderItems(orderNumber: "$orderNumber") {
            cart {$PRICE,applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {$SHIPPING_FIELDS}, 
              selected_shipping_method {$SELECTED_SHIPPING_FIELDS}
            }
            available_payment_methods $PAYMENT_METHOD,
            selected_payment_method $PAYMENT_METHOD,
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
    }

    /**
     * Updates one item by its uid with a new quantity and options, then returns the cart through
     * generateCartQuery. toQueryString always adds customizable_options, as an empty list when
     * params.options is null or empty.
     */
    fun generateUpdateConfigurableCartMutation(cartId: String, params: CartUpdateProductRequestModel): String {
        return """
    mutation {
      updateCartItems(
        input: {
          cart_id: "$cartId"
          cart_items: [
            {
              cart_item_uid: "${params.cartItemUid}"
              quantity: ${params.quantity}
              ${toQueryString(params.options)}
            }
          ]
        }
      ) {
        cart 
          ${generateCartQuery()}
      }
    }
    """.trimIndent()
    }


    /**
     * Per-item sauce and gift fields for generateCartQuery's items. Function bodies may use it
     * even though it is declared further down.
     */
    private const val CART_ITEM_SAUCE = """
        is_sauce, sauce_free_qty, product_price $MONEY, is_gift
    """

    /**
     * Calls assignCustomerToGuestCartWithClear for the guest cart and selects the CART fields
     * directly on the result, with no cart wrapper as the other mutations use.
     */
    fun mergeCartWithClear(guestCartId: String): String {
        return """
        mutation {
        assignCustomerToGuestCartWithClear(cart_id: "$guestCartId") 
            {$PRICE,applied_coupons{code}, 
            shipping_addresses{
              custom_attributes {attribute_code, value},
              city, city_id, firstname, lastname, telephone, 
              available_shipping_methods {$SHIPPING_FIELDS}, 
              selected_shipping_method {$SELECTED_SHIPPING_FIELDS}
            }
            available_payment_methods $PAYMENT_METHOD,
            selected_payment_method $PAYMENT_METHOD,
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
    """.trimIndent()
    }
}
