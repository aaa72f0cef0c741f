/*
 * Builds the mutation that syncs delivery settings for one cart, identified by cartId, and reads
 * back the resulting state in the same request. The reply covers delivery cost, delivery time and
 * the free-shipping total. It also returns the cart's prices, coupons, shipping addresses with
 * available and selected methods, payment methods, bonus state, items, applied gift and
 * recommended products. The object keeps no state.
 */
package ua.raldara.delivery.data.network.graph_ql

object FastOperatorGraphQlRequests {
    /**
     * cartId is placed inside quotes, so it is sent as a GraphQL string. Item and recommendation
     * images use x_resizeable_image with type x_base_image_mobile_small under the aliases
     * productImage and image. Each item also returns its errors with code and message, and
     * trimIndent strips only whitespace.
     */
    fun syncFastOperatorSettings(cartId: String): String =
        """
        mutation {
          syncFastOperatorSettings(input: {cart_id: "$cartId"}) {
            delivery_settings {
              delivery_cost {value}
              delivery_time
              total_for_free_shipping {
                value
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
}
