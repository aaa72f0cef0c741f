/*
 * Builds GraphQL query text for the product catalogue and the main menu as plain Kotlin strings.
 * Constant blocks hold reusable field selections. getProductParameters and getConfigurableProduct
 * produce the per-product selection, and getConfigurableProduct nests the same product fields
 * inside each variant. generateFullProductList is the entry point for product search: it puts the
 * escaped search text, paging, an optional sort clause and a filter clause into one products
 * query, then adds the listing selection from getListingProduct, paging info, sort fields and
 * aggregations. The object keeps no mutable state, so each call returns a new string and calls can
 * come in any order.
 */
package ua.raldara.delivery.data.network.graph_ql

import ua.raldara.delivery.data.network.models.searchAndFilter.Aggregation
import ua.raldara.delivery.data.network.models.searchAndFilter.FilterOption

object CategoryGraphQlRequests {

    private const val CHILD_NODES_ATTRIBUTES = """
        children_count,
        entity_id,
        mobile_image, 
        name,
        target_data {
          data, 
          type,
        }
        level,
        description
    """

    /**
     * Requests the default sort and each available sort option. In the search query a comma
     * separates it from PAGE_INFO.
     */
    const val SORTING_FIELDS = """
        sort_fields{default, 
        options{label, value, direction}}
        """

    /**
     * Paging totals returned beside the items. In generateFullProductList it follows total_count
     * directly, and the leading newline of this string is what separates the two field names.
     */
    const val PAGE_INFO = """
        page_info{total_pages, page_size, current_page}
        """

    /**
     * Product field selection fixed at compile time: base fields, prices, labels and list
     * attributes. Inline fragments add extra fields only when a product implements
     * CustomizableProductInterface or an option is one of the two named option types, and
     * media_gallery splits images and videos the same way.
     */
    const val PRODUCT_PARAMETERS = """
        id
        uid
        stock_status
        sku
        product_amount
        description {
          html
        }
        image {
          url
          resolution {
            height
            width
          }
        }
        resized {
          image{
            url
          }
        }

        name
        special_price
        price_range {
          minimum_price {
            regular_price {
              currency
              value
            }
            final_price {
                currency
                value
            }
          }
        }
        product_labels {
            product_text
            product_image
            product_position
            product_round_value
            product_custom_style
            product_round_method
        }
        b2b_product_labels {
          product_id
          length
          labels {
            label
            product_id
            color
            sort_order
          }
        }
        attributes_on_product_list {
            attribute_label
            attribute_value
            attribute_uom
            attribute_code
        }
         ... on CustomizableProductInterface {
            options {
              title
              required
              sort_order
              option_id
               ... on CustomizableB2bOptionSimpleProductGroupOption {
                    required
                    title
                    uid
                    b2b_company_option_type
                    sort_order
                    option_id
                    default_option_title
                    value {
                      b2b_company_value_type
                      option_type_id
                      price
                      weight
                      price_type
                      sku
                      sort_order
                      title
                      uid
                    }
               }
               ... on CustomizableOptionCustomGroupOption {
                    required
                    is_static_option
                    title
                    uid
                    b2b_company_option_type
                    sort_order
                    option_id
                    value {
                      image
                      b2b_company_value_type
                      option_type_id
                      price
                      weight
                      price_type
                      sku
                      sort_order
                      title
                      uid
                    }
               }
            }
        }
        media_gallery {
          disabled
          ... on ProductImage {
            url
            resolution {
              height 
              width 
            }
          }
          ... on ProductVideo {
            url
            video_content {
              video_url
            }
          }
        }
    """


    /**
     * Inline fragment that applies only to ConfigurableProduct results. It requests preselected
     * option values, each variant's attributes with the full PRODUCT_PARAMETERS set for the
     * variant's own product, and the configurable options with their swatch data.
     */
    const val CONFIGURABLE_PRODUCT = """
        ... on ConfigurableProduct {
        configurable_product_options_selection {
          preselect {
            option_value_uid
            attribute_code
            option_value_label
            option_uid
          }
        }
        variants {
          attributes {
            uid
            label
            code
            value_index
          }
          product{$PRODUCT_PARAMETERS}
        }
        configurable_options {
          id
          attribute_id
          label
          position
          use_default
          attribute_code
          values {
            uid
            value_index
            label
             swatch_data{
                __typename
             	value
            }
          }
          product_id
        }
      }
    """

    /**
     * CONFIGURABLE_PRODUCT is declared above, since Kotlin 2 rejects a const val read before its
     * declaration.
     */
    const val FULL_PRODUCT = """
    {
        $PRODUCT_PARAMETERS
        $CONFIGURABLE_PRODUCT
    }
    """

    private const val EXCLUDE_ATTRIBUTES = """["product_name", "special_price", "special_from_date", "special_to_date",
            "news_from_date", "news_to_date",  "hit_from_date", "hit_to_date",
            "promotion_from_date", "promotion_to_date", "price", "mobile_description",
            "short_description"]"""

    /**
     * Backslashes are doubled before quotes are escaped, so a quote in the search text becomes a
     * backslash followed by a quote. In the reverse order that added backslash would itself be
     * doubled and end the literal early. With page 1, limit 20 and no sort or filters, the
     * arguments read currentPage: 1, pageSize: 20, category_child_all: true. The closing brace of
     * products comes from AGGREGATION, and the last brace here closes query.
     */
    fun generateFullProductList(
        q: String,
        page: Int,
        limit: Int,
        sortType: String?,
        direction: String?,
        selectedAggregations: List<Aggregation>?,
    ): String =
        // The search text is escaped so it stays inside the GraphQL string literal
        """query {products(search: "${q.replace("\\", "\\\\").replace("\"", "\\\"")}", currentPage: $page, pageSize: $limit${generateSort(sortType, direction)}${
            generateFilters(selectedAggregations)}, category_child_all: true) { min_price, max_price, items${getListingProduct(ImageResizeType.ImageMobile)}, total_count$PAGE_INFO,$SORTING_FIELDS,$AGGREGATION}"""

    /**
     * Returns an empty string unless both sortType and direction are non-blank, so a sort with
     * only one of them set is dropped. For example, sortType price and direction DESC give ",
     * sort: {price: DESC}". The leading comma joins it to pageSize, and the direction is written
     * unquoted, as a GraphQL enum value.
     */
    private fun generateSort(sortType: String?, direction: String?): String {
        var sortString = ""
        if (!sortType.isNullOrBlank() && !direction.isNullOrBlank()) {
            sortString += ", sort: {$sortType: $direction}"
        }
        return sortString
    }

    /**
     * Keeps only aggregations that have at least one selected option. If none remain, the result
     * is empty and the query gets no filter argument. Otherwise each clause from
     * optionToQueryString goes into one filter object. For example, color (select) with red and
     * blue, plus price with 10 and 50, gives ", filter: {color: {in: ["red", "blue"]}, price:
     * {from: "10", to: "50"}}".
     */
    private fun generateFilters(aggregations: List<Aggregation>?): String {
        val aggs = aggregations?.filter { it.selectedOptions.isNullOrEmpty().not() }
        var filterString = ""
        if (!aggs.isNullOrEmpty()) {
            filterString += ", filter: {"
            // Despite its name, isFirst is false before the first clause and true after it, so it
            // marks that a comma separator is needed.
            var isFirst = false
            aggs.forEach { aggregation ->
                aggregation.selectedOptions?.let { options ->
                    filterString += "${if (isFirst) ", " else ""}${optionToQueryString(aggregation, options)}"
                    isFirst = true
                }

            }
            filterString += "}"
        }
        return filterString
    }

    /**
     * Builds one attribute clause according to aggregation.type, and every value it writes is
     * wrapped in quotes. Any type not listed here yields an empty string.
     */
    private fun optionToQueryString(aggregation: Aggregation, options: List<FilterOption>): String {
        var queryString = ""
        when (aggregation.type) {
            "sku" -> {
                // Only the first selected option is used, as an exact match.
                val value = options[0].value
                queryString += "${aggregation.attributeCode}: {eq: \"$value\"}"
            }

            "boolean" -> {
                val value = options[0].value
                // Only a first value of "1" produces a clause, so any other boolean selection adds
                // nothing.
                if (value == "1") {
                    queryString += "${aggregation.attributeCode}: {eq: \"${value}\"}"
                }
            }

            "price" -> {
                // Needs at least two options: the first is the lower bound and the second the
                // upper. With fewer, options[1] throws IndexOutOfBoundsException.
                queryString += "${aggregation.attributeCode}: {from: \"${options[0].value}\", to: \"${options[1].value}\"}"
            }

            "multiselect", "select" -> {
                // All selected values go into one in list, for example ["red", "blue"]. As in
                // generateFilters, isFirst true means a separator is needed.
                queryString += "${aggregation.attributeCode}: {in: ["
                var isFirst = false
                options.forEach { option ->
                    queryString += "${if (isFirst) ", " else ""}\"${option.value}\""
                    isFirst = true
                }
                queryString += "]}"
            }

        }
        return queryString
    }

    /**
     * Values of the image_type argument of x_resizeable_image. They are inserted unquoted, as enum
     * literals.
     */
    enum class ImageResizeType(val type: String) {
        ImageMobile(type = "x_base_image_mobile"),
        ImageMobileMediaGallery(type = "x_base_image_mobile_media_gallery"),
        ImageMobileSmall(type = "x_base_image_mobile_small"),
    }

    /**
     * Aggregation buckets with their options. The second closing brace closes the products
     * selection opened in generateFullProductList, so this block has to stay last inside it.
     */
    const val AGGREGATION = """
        aggregations{attribute_code, count, label, type, 
        options{count, label, value} }}
        """

    /**
     * Listing selection used by generateFullProductList. It passes isFull = true, so description,
     * media_gallery and the custom group option fragment are included, and it adds
     * product_category_special_text. trimIndent changes only whitespace, which GraphQL ignores.
     */
    fun getListingProduct(imageResizeType: ImageResizeType) =
        """
        {
            ${getProductParameters(imageResizeType, isFull = true)} 
            ${getConfigurableProduct(imageResizeType, isFull = true)}
            product_category_special_text
        }
        """.trimIndent()

    /**
     * Same shape as getListingProduct but with isFull = false. This drops description,
     * media_gallery and the CustomizableOptionCustomGroupOption fragment from the product and from
     * every variant, and omits product_category_special_text.
     */
    fun getFullProduct(imageResizeType: ImageResizeType) =
        """
        {
            ${getProductParameters(imageResizeType, isFull = false)} 
            ${getConfigurableProduct(imageResizeType, isFull = false)}
        }
        """.trimIndent()

    /**
     * isFull adds description, the pdp_page media gallery and the
     * CustomizableOptionCustomGroupOption fragment. The aliases listingImage and productImage
     * request x_resizeable_image twice with the fixed types ImageMobile and
     * ImageMobileMediaGallery, which GraphQL allows only with aliases. __typename on options and
     * values shows which concrete type each returned entry is.
     */
    fun getProductParameters(imageResizeType: ImageResizeType, isFull: Boolean = true) =
        """
        id 
        uid 
        stock_status 
        sku 
        product_amount 
        ${if (isFull) """
        description {
          html
        }
        media_gallery(display_area: pdp_page) {
          disabled
          ... on ProductImage {
            x_resizeable_image(image_type: ${ImageResizeType.ImageMobileMediaGallery.type}) {
              resolution {
                height
                width
              }
              url
            }
          }
          ... on ProductVideo {
            url
            video_content {
              video_url
            }
          }
        }
        """.trimIndent() else ""}
        listingImage:x_resizeable_image(image_type: ${ImageResizeType.ImageMobile.type}) {
          resolution {
            height 
            width
          }
          url
        }
        productImage:x_resizeable_image(image_type: ${ImageResizeType.ImageMobileMediaGallery.type}) {
          resolution {
            height 
            width
          }
          url
        }
        name 
        categories {name} 
        special_price 
        price_range {
          minimum_price {
            regular_price {
              currency 
              value
            }
            final_price {
                currency 
                value
            }
          }
        }
        product_labels {
            product_text 
            product_image 
            product_position 
            product_round_value 
            product_custom_style 
            product_round_method 
        }
        b2b_product_labels {
          product_id 
          length 
          labels {
            label
            product_id
            color
            sort_order
          }
        }
        attributes_on_product_list {
            attribute_label
            attribute_value
            attribute_uom
            attribute_code
        }
         ... on CustomizableProductInterface {
            options {
              __typename
              title
              required
              sort_order
              option_id
               ... on CustomizableB2bOptionSimpleProductGroupOption {
                    required
                    title
                    uid
                    b2b_company_option_type
                    sort_order
                    option_id
                    default_option_title
                    value {
                      __typename
                      b2b_company_value_type
                      option_type_id
                      price
                      weight
                      price_type
                      sku
                      sort_order
                      title
                      uid
                    }
               }
               ${if (isFull) """... on CustomizableOptionCustomGroupOption {
        __typename
        required
        is_static_option
        title
        uid
        b2b_company_option_type
        sort_order
        option_id
        value {
          __typename
          image
          b2b_company_value_type
          option_type_id
          price
          weight
          price_type
          sku
          sort_order
          title
          subtitle
          uid
        }
   }""" else ""}
            }
        }
        """

    /**
     * Each variant's product repeats getProductParameters with the same isFull, so variants carry
     * the same fields as their parent product.
     */
    fun getConfigurableProduct(imageResizeType: ImageResizeType, isFull: Boolean = true) =
        """
        ... on ConfigurableProduct {
        configurable_product_options_selection {
          preselect {
            option_value_uid
            attribute_code
            option_value_label
            option_uid
          }
        }
        variants {
          attributes {
            uid
            label
            code
            value_index
          }
          product{${getProductParameters(imageResizeType, isFull)}}
        }
        configurable_options {
          id
          attribute_id
          label
          position
          use_default
          attribute_code
          values {
            uid
            value_index
            label
             swatch_data{
                __typename
             	value
            }
          }
          product_id
        }
      }
        """.trimIndent()

    /**
     * Fetches the menu tree to a fixed depth of three: the root, its child_nodes and their
     * child_nodes, each with the same fields as CHILD_NODES_ATTRIBUTES. Nodes deeper than that are
     * not requested.
     */
    fun getAdvancedMainMenuQuery() = """query {
  advancedMainMenuItemsTree {
    child_nodes {
      child_nodes {
        
children_count,
entity_id,
mobile_image, 
name,
target_data {
  data, 
  type,
}
level,
description

      }
      
children_count,
entity_id,
mobile_image, 
name,
target_data {
  data, 
  type,
}
level,
description

    }
    
children_count,
entity_id,
mobile_image, 
name,
target_data {
  data, 
  type,
}
level,
description

  }
}"""
}
