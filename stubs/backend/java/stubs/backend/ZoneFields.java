// Stand-in backend for tests and local runs: map, delivery-zone and geocoding root fields (regions, zones, addresses, pickup points).
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;
import static stubs.backend.Store.with;

import java.util.*;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.GqlError;

final class ZoneFields {
    private static final double NEAR_ADDRESS_M = 300;

    static void register(BackendServer s) {
        s.query("geocodeReverse", ZoneFields::geocodeReverse);
        s.query("geocode", ZoneFields::geocode);
        s.query("resolveDeliveryZoneByGeoPoint", ZoneFields::resolveZone);
        s.query("getComputedDeliveryZoneDistributorConfig", ZoneFields::zoneConfig);
        s.query("getDeliveryZoneRegionCenterPoint", ZoneFields::regionCenter);
        s.query("getBoundsForRegion", ZoneFields::regionBounds);
        s.query("GetDeliveryZonesRegionInfo", ZoneFields::regionInfo);
        s.query("deliveryZones", ZoneFields::deliveryZones);
        s.query("getShippingDepartmentsSelfGet", ZoneFields::selfGetDepartments);
    }

    /** A gazetteer address with the active zone that holds its point. */
    private static Map<String, Object> address(Store st, Map<String, Object> a) {
        return with(a, "delivery_zone", StartupFields.zoneAt(st, num(a.get("lat")), num(a.get("lng"))));
    }

    /**
     * The nearest known address within 300 m; else, inside a zone, the nearest known address's street (no house) at the
     * point, as a geocoder names a spot between buildings; else the bare point (no id or name) with no zone.
     */
    private static Object geocodeReverse(Call c) {
        double lat = num(c.arg("lat")), lng = num(c.arg("lng"));
        Map<String, Object> best = null;
        double nearest = Double.MAX_VALUE;
        for (Map<String, Object> a : c.store.list("addresses")) {
            double d = StartupFields.meters(lat, lng, num(a.get("lat")), num(a.get("lng")));
            if (d <= nearest) {
                nearest = d;
                best = a;
            }
        }
        if (nearest <= NEAR_ADDRESS_M) return address(c.store, best);
        Map<String, Object> zone = StartupFields.zoneAt(c.store, lat, lng);
        if (zone == null) return map("id", null, "categories", null, "name", null, "lat", lat, "lng", lng, "delivery_zone", null);
        String id = String.valueOf(best.get("id")), name = String.valueOf(best.get("name"));
        boolean building = "building".equals(best.get("categories"));
        return map("id", building ? id.substring(0, id.lastIndexOf('-')) : id, "categories", "street",
                "name", building ? name.substring(0, name.lastIndexOf(',')) : name, "lat", lat, "lng", lng, "delivery_zone", zone);
    }

    /** Addresses whose name holds every word of the query, in the city's region when the city is known. */
    private static Object geocode(Call c) {
        String query = c.str("address") == null ? "" : c.str("address").toLowerCase();
        Map<String, Object> region = c.store.find("regions", "city_id", c.arg("cityId"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : c.store.list("addresses")) {
            String name = String.valueOf(a.get("name")).toLowerCase();
            if (region != null && !name.startsWith(String.valueOf(region.get("name")).toLowerCase())) continue;
            boolean all = true;
            for (String w : query.split("[\\s,]+")) all &= name.contains(w);
            if (all) out.add(address(c.store, a));
        }
        return out;
    }

    private static Object resolveZone(Call c) {
        double lat = num(c.arg("geo_point", "latitude")), lng = num(c.arg("geo_point", "longitude"));
        Map<String, Object> zone = StartupFields.zoneAt(c.store, lat, lng);
        if (zone != null && Boolean.TRUE.equals(c.arg("filter_by_region")) && !same(zone.get("region_id"), c.region().get("entity_id"))) {
            return null;
        }
        return zone;
    }

    private static Object zoneConfig(Call c) {
        Object id = c.arg("delivery_zone_id_filter"), code = c.arg("delivery_zone_code_filter");
        Map<String, Object> zone = id != null ? c.store.find("delivery_zones", "entity_id", id) : c.store.find("delivery_zones", "code", code);
        Map<String, Object> config = zone == null ? null : c.store.find("delivery_zone_configs", "zone_code", zone.get("code"));
        if (config == null) throw GqlError.notFound("No delivery zone config for zone " + (id != null ? id : code) + ".");
        @SuppressWarnings("unchecked")
        List<String> hours = (List<String>) config.get("hours");
        return map("minimal_total_for_free_shipping", config.get("minimal_total_for_free_shipping"),
                "delivery_cost", config.get("delivery_cost"), "delivery_time", config.get("delivery_time"),
                "entity_id", String.valueOf(zone.get("entity_id")), "working_hours_serialized", workTime(hours),
                "is_separate_work_hours", config.get("is_separate_work_hours"));
    }

    /** The region by id (region_id, region_id_filter) or code (region_code, region_code_filter). */
    private static Map<String, Object> region(Call c, String idArg, String codeArg) {
        Map<String, Object> r = c.arg(idArg) != null ? c.store.find("regions", "entity_id", c.arg(idArg))
                : c.store.find("regions", "code", c.arg(codeArg));
        if (r == null) throw GqlError.notFound("No region " + (c.arg(idArg) != null ? c.arg(idArg) : c.arg(codeArg)) + ".");
        return r;
    }

    private static Object regionCenter(Call c) {
        Map<String, Object> r = region(c, "region_id_filter", "region_code_filter");
        return map("latitude", Store.at(r, "center", "lat"), "longitude", Store.at(r, "center", "lng"));
    }

    /** The box around the region's zones (the centre alone when it has none). */
    private static Object regionBounds(Call c) {
        Map<String, Object> r = region(c, "region_id", "region_code");
        double n = num(Store.at(r, "center", "lat")), s = n, e = num(Store.at(r, "center", "lng")), w = e;
        boolean first = true;
        for (Map<String, Object> z : c.store.where("delivery_zones", z -> same(z.get("region_id"), r.get("entity_id")))) {
            for (Object p : (List<?>) z.get("polygon_coordinates")) {
                double lat = num(Store.at(p, "latitude")), lng = num(Store.at(p, "longitude"));
                if (first) {
                    n = s = lat;
                    e = w = lng;
                    first = false;
                }
                n = Math.max(n, lat);
                s = Math.min(s, lat);
                e = Math.max(e, lng);
                w = Math.min(w, lng);
            }
        }
        return map("north_east", map("latitude", n, "longitude", e), "south_west", map("latitude", s, "longitude", w));
    }

    private static Object regionInfo(Call c) {
        Map<String, Object> info = c.store.find("delivery_zone_region_info", "region_code", c.arg("region_code"));
        if (info == null) throw GqlError.notFound("No delivery information for region \"" + c.arg("region_code") + "\".");
        return info;
    }

    /** Zones filtered by region code or id and activity, one page. */
    private static Object deliveryZones(Call c) {
        Object code = c.arg("filter", "region_code", "eq"), regionId = c.arg("filter", "region_id", "eq");
        Object active = c.arg("filter", "is_active", "eq");
        Map<String, Object> byCode = code == null ? null : c.store.find("regions", "code", code);
        List<Map<String, Object>> all = c.store.where("delivery_zones", z -> (code == null || byCode != null && same(z.get("region_id"), byCode.get("entity_id")))
                && (regionId == null || same(z.get("region_id"), regionId)) && (active == null || same(z.get("is_active"), active)));
        int size = c.arg("pageSize") == null ? 20 : (int) num(c.arg("pageSize"));
        int page = c.arg("currentPage") == null ? 1 : (int) num(c.arg("currentPage"));
        List<Map<String, Object>> items = all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size));
        return map("items", items, "total_count", all.size(),
                "page_info", map("page_size", size, "current_page", page, "total_pages", Math.max(1, (all.size() + size - 1) / size)));
    }

    /** Self-pickup restaurants of the request's region whose name or address holds the query. */
    @SuppressWarnings("unchecked")
    private static Object selfGetDepartments(Call c) {
        String q = c.str("input", "query") == null ? "" : c.str("input", "query").trim().toLowerCase();
        Object region = c.region().get("code");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : c.store.where("restaurants", r -> same(r.get("region"), region) && same(r.get("available_to_selfget"), 1))) {
            if (!(r.get("name") + " " + r.get("address")).toLowerCase().contains(q)) continue;
            List<String> hours = (List<String>) r.get("hours");
            out.add(map("id", String.valueOf(r.get("entity_id")), "label", r.get("name"), "value", r.get("address"),
                    "latitude", String.valueOf(r.get("latitude")), "longitude", String.valueOf(r.get("longitude")),
                    "work_time", workTime(hours), "work_time_formatted", StartupFields.formatHours(hours),
                    "delivery_zone", c.store.find("delivery_zones", "code", r.get("delivery_zone_code"))));
        }
        return out;
    }

    /** Seven "HH:MM-HH:MM" entries ("" = closed) as the JSON text the app parses. */
    private static String workTime(List<String> hours) {
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < hours.size(); i++) {
            String[] h = (hours.get(i) + "-").split("-");
            days.add(map("day_id", i + 1, "day_label", StartupFields.DAYS[i], "work_from", h.length > 0 ? h[0] : "",
                    "work_to", h.length > 1 ? h[1] : "", "is_active", hours.get(i).isEmpty() ? 0 : 1));
        }
        return BackendServer.GSON.toJson(days);
    }
}
