/*
 * Builds GraphQL query strings for delivery zones, a zone's computed distributor config and a
 * region's map bounds, writing the arguments straight into the text.
 */
package ua.raldara.delivery.data.network.graph_ql

object MapZonesGraphQlRequests {

    /**
     * Each filter is written only when its argument is non-null, otherwise a blank line remains;
     * only active zones are asked for, 100 per page, with no page number sent.
     */
    fun deliveryZones(zoneId : String?, regionId: String?): String {
        return """
    query {
      deliveryZones(
        filter: {
          ${
            if (zoneId != null) 
                """region_code: {eq:"$zoneId"}"""
            else ""
          }
          ${
            if (regionId != null)
                """region_id: {eq:"$regionId"}"""
            else ""
          }
          is_active: {eq: true}
        },
        pageSize:100
      ) {
        page_info {
          page_size
          current_page
          total_pages
        }
        total_count
        items {
          entity_id
          code
          name
          is_active
          region_id
          polygon_coordinates {
            latitude
            longitude
          }
          polygon_fill_color
          polygon_stroke_color
        }
      }
    }
        """.trimIndent()
    }

    fun getComputedDeliveryZoneDistributorConfig(
        code: String? = null, id: Int? = null
    ): String {
        // Unlike the code, id is always written unquoted, so a null id appears as
        // delivery_zone_id_filter: null.
        val codeFilter = if (code != null) "delivery_zone_code_filter: \"$code\"" else ""
        return """
    query {
      getComputedDeliveryZoneDistributorConfig(
        delivery_zone_id_filter: $id
        $codeFilter
      ) {
        minimal_total_for_free_shipping
        delivery_cost
        delivery_time
        entity_id
        working_hours_serialized
        is_separate_work_hours
      }
    }
        """.trimIndent()
    }

    /**
     * A non-null regionId wins and is sent unquoted as region_id, otherwise regionCode is quoted
     * as region_code, so region 7 gives region_id: 7.
     */
    fun getBoundsForRegion(regionCode : String, regionId: String?): String {
        return """
        query {
          getBoundsForRegion(${
              if (regionId != null)
                  "region_id: $regionId"
              else "region_code: \"${regionCode}\""
            }) {
            north_east {
              latitude
              longitude
            }

            south_west {
              latitude
              longitude
            }
          }
        }
        """.trimIndent()
    }
}
