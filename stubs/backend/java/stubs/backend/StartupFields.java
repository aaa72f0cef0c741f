// Stand-in backend for tests and local runs: root fields the app reads at start-up (config, regions, home, restaurants, content).
package stubs.backend;

import static stubs.backend.Store.by;
import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;
import static stubs.backend.Store.with;

import java.nio.charset.StandardCharsets;
import java.util.*;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Fn;
import stubs.backend.BackendServer.GqlError;

final class StartupFields {
    static final String[] DAYS = {"Пн", "Вт", "Ср", "Чт", "Пт", "Сб", "Нд"};
    private static final int PAGE_SIZE = 20;

    static void register(BackendServer s) {
        s.query("storeConfig", c -> c.store.obj("store_config"));
        s.mutation("notifyAppStatus", StartupFields::notifyAppStatus);
        s.query("getEntityLinkingData", StartupFields::linkInfo);
        s.query("getAllowedRegions", c -> map("region", allowedRegions(c.store)));
        s.query("currentRegion", StartupFields::currentRegion);
        s.query("currentLocationData", StartupFields::currentLocationData);
        s.query("regionFind", StartupFields::regionFind);
        s.query("mainScreenBanners", StartupFields::banners);
        s.query("advancedMainMenuItemsTree", c -> menu(c.store, null, 1));
        s.query("mainScreenCategories", StartupFields::mainScreenCategories);
        s.query("pushNotifications", StartupFields::pushNotifications);
        s.query("shopsList", StartupFields::shops);
        s.query("infoPopup", c -> c.store.obj("info_popup"));
        s.query("shopSocialLinks", StartupFields::socialLinks);
        s.query("cmsAdvancedPage", StartupFields::cmsPage);
    }

    private static Object notifyAppStatus(Call c) {
        Map<String, Object> customer = c.customerOrNull();
        c.store.list("app_status").add(with(c.args, "customer_id", customer == null ? null : customer.get("id")));
        return true;
    }

    /** A site URL: language prefix, then category / CMS page url keys, then the rewrite table. */
    @SuppressWarnings("unchecked")
    private static Object linkInfo(Call c) {
        String link = c.str("link");
        if (link == null) throw GqlError.input("Field \"link\" is required.");
        String[] pathAndQuery = link.trim().replaceFirst("^[a-zA-Z][\\w+.-]*://[^/?#]*", "").split("[?#]", 2);
        String query = pathAndQuery.length > 1 ? pathAndQuery[1] : null;
        List<String> segments = new ArrayList<>(Arrays.asList(pathAndQuery[0].replaceAll("^/+|/+$|\\.html$", "").split("/+")));
        String lang = (String) Store.at(c.store.data, "site", "default_lang");
        if (((List<String>) Store.at(c.store.data, "site", "langs")).contains(segments.get(0))) lang = segments.remove(0);
        String key = String.join("/", segments);
        if (key.isEmpty()) return link(null, "home", null, lang, query);
        Map<String, Object> e = c.store.find("categories", "url_key", key);
        if (e != null) return link(e.get("entity_id"), "category", e.get("name"), lang, query);
        if ((e = c.store.find("cms_pages", "url_key", key)) != null) return link(e.get("entity_id"), "web_view", e.get("name"), lang, key);
        if ((e = c.store.find("url_rewrites", "request_path", key)) != null) {
            return link(e.get("entity_id"), e.get("entity_type"), e.get("name"), lang, e.get("params") != null ? e.get("params") : query);
        }
        throw GqlError.notFound("No entity is linked to \"" + link + "\".");
    }

    private static Map<String, Object> link(Object id, Object type, Object name, String lang, Object params) {
        return map("entity_id", id, "entity_type", type, "name", name, "lang", lang, "params", params);
    }

    private static List<Map<String, Object>> allowedRegions(Store st) {
        return st.where("regions", r -> Boolean.TRUE.equals(r.get("allowed")));
    }

    private static Object currentRegion(Call c) {
        boolean chosen = c.store.region(c.header("selectedRegionCode")) != null
                || c.store.region(c.header("currentRegionCodeHeader")) != null;
        return with(c.region(), "region_calculated_type", chosen ? "selected" : "default");
    }

    /** Region of the point: inside one of its zones, near its centre, or else the default region. */
    private static Object currentLocationData(Call c) {
        String latText = c.str("current_lat"), lngText = c.str("current_lng"), country = c.str("country");
        double lat, lng;
        try {
            lat = num(latText);
            lng = num(lngText);
        } catch (RuntimeException e) {
            throw GqlError.input("Invalid coordinates: " + latText + ", " + lngText);
        }
        boolean served = "UA".equalsIgnoreCase(country);
        Map<String, Object> region = null, zone = served ? zoneAt(c.store, lat, lng) : null;
        String type = "default";
        if (zone != null) {
            region = c.store.find("regions", "entity_id", zone.get("region_id"));
            type = "inside_polygon";
        } else if (served) {
            double best = Double.MAX_VALUE;
            for (Map<String, Object> r : allowedRegions(c.store)) {
                double d = meters(lat, lng, num(Store.at(r, "center", "lat")), num(Store.at(r, "center", "lng")));
                if (d < best && d <= num(r.get("near_radius_km")) * 1000) {
                    best = d;
                    region = r;
                    type = "near_polygon";
                }
            }
        }
        if (region == null) region = c.store.defaultRegion();
        String message = type.equals("inside_polygon") ? "Ви в зоні доставки: " : type.equals("near_polygon")
                ? "Найближче місто доставки: " : "Ви поза зонами доставки, обрано місто ";
        Map<String, Object> address = null;
        double nearest = 300;
        for (Map<String, Object> a : c.store.list("addresses")) {
            double d = meters(lat, lng, num(a.get("lat")), num(a.get("lng")));
            if (d <= nearest) {
                nearest = d;
                address = with(a, "delivery_zone", zoneAt(c.store, num(a.get("lat")), num(a.get("lng"))));
            }
        }
        return map("country", country, "current_lat", latText, "current_lng", lngText,
                "current_location_data_header", lat + "," + lng,
                "formatted_address", address == null ? null : address.get("name"), "message", message + region.get("name"),
                "result", !type.equals("default"), "current_region_data", with(region, "region_calculated_type", type),
                "current_address", address, "current_region_code_header", region.get("code"));
    }

    static Map<String, Object> zoneAt(Store st, double lat, double lng) {
        for (Map<String, Object> z : st.list("delivery_zones")) {
            if (Boolean.TRUE.equals(z.get("is_active")) && inside((List<?>) z.get("polygon_coordinates"), lat, lng)) return z;
        }
        return null;
    }

    private static boolean inside(List<?> p, double lat, double lng) {
        boolean in = false;
        for (int i = 0, j = p.size() - 1; i < p.size(); j = i++) {
            double yi = num(Store.at(p.get(i), "latitude")), xi = num(Store.at(p.get(i), "longitude"));
            double yj = num(Store.at(p.get(j), "latitude")), xj = num(Store.at(p.get(j), "longitude"));
            if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
        }
        return in;
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Object regionFind(Call c) {
        String q = c.str("query") == null ? "" : c.str("query").trim().toLowerCase();
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> r : allowedRegions(c.store)) {
            if (String.valueOf(r.get("name")).toLowerCase().contains(q) || String.valueOf(r.get("code")).contains(q)) {
                found.add(map("label", r.get("name"), "id", String.valueOf(r.get("entity_id")), "data", r));
            }
        }
        return map("regions", found);
    }

    /** Banners of the filtered region (else the headers' region); inactive ones are sent too, the app drops them. */
    private static Object banners(Call c) {
        Object filtered = c.arg("filters", "region_id", "eq");
        Object regionId = filtered != null ? filtered : c.region().get("entity_id");
        List<Map<String, Object>> out = c.store.where("banners", b -> ((List<?>) b.get("region_ids")).isEmpty()
                || ((List<?>) b.get("region_ids")).stream().anyMatch(r -> same(r, regionId)));
        return map("banners", out, "total_count", out.size(),
                "page_info", map("page_size", PAGE_SIZE, "current_page", 1, "total_pages", 1));
    }

    private static List<Object> menu(Store st, Object parentId, int level) {
        List<Map<String, Object>> children = st.where("categories",
                cat -> parentId == null ? cat.get("parent_id") == null : same(cat.get("parent_id"), parentId));
        children.sort(by("position"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> cat : children) {
            List<Object> nodes = menu(st, cat.get("entity_id"), level + 1);
            out.add(with(cat, "child_nodes", nodes, "children_count", nodes.size(), "level", level,
                    "target_data", map("type", "category", "data", String.valueOf(cat.get("entity_id")))));
        }
        return out;
    }

    private static Object mainScreenCategories(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cat : c.store.where("categories", cat -> cat.get("main_screen") != null)) {
            Object ms = cat.get("main_screen");
            String id = String.valueOf(cat.get("entity_id"));
            out.add(map("id", id, "uid", Base64.getEncoder().encodeToString(id.getBytes(StandardCharsets.UTF_8)),
                    "name", cat.get("name"), "mobile_main_screen_name", Store.at(ms, "name"),
                    "mobile_main_screen_image", Store.at(ms, "image"), "mobile_order", Store.at(ms, "order"),
                    "mobile_main_screen_type_position", Store.at(ms, "type")));
        }
        out.sort(by("mobile_order"));
        return out;
    }

    /** The signed-in customer's notifications, newest first, filtered by is_read / uuid, 20 a page. */
    private static Object pushNotifications(Call c) {
        Object id = c.customer().get("id"), isRead = c.arg("filter", "is_read"), uuid = c.arg("filter", "uuid");
        List<Map<String, Object>> all = c.store.where("notifications", n -> same(n.get("customer_id"), id)
                && (isRead == null || same(n.get("is_read"), isRead)) && (uuid == null || same(n.get("uuid"), uuid)));
        all.sort(Comparator.comparing((Map<String, Object> n) -> String.valueOf(n.get("created_at"))).reversed());
        int page = c.arg("current_page") == null ? 1 : (int) num(c.arg("current_page"));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        return map("items", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)), "total_count", all.size(),
                "page_info", map("page_size", PAGE_SIZE, "current_page", page, "total_pages", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
    }

    /** Restaurants of a region, filtered by self-pickup, nearest first when coordinates are given. */
    @SuppressWarnings("unchecked")
    private static Object shops(Call c) {
        Object region = c.arg("filters", "region", "eq"), selfGet = c.arg("filters", "available_to_selfget", "eq");
        Object lat = c.arg("filters", "coordinates", "lat"), lng = c.arg("filters", "coordinates", "lng");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : c.store.where("restaurants", r -> (region == null || same(r.get("region"), region))
                && (selfGet == null || same(r.get("available_to_selfget"), selfGet)))) {
            List<String> hours = (List<String>) r.get("hours");
            List<Object> workTime = new ArrayList<>();
            for (int i = 0; i < DAYS.length; i++) {
                String[] h = (hours.get(i) + "-").split("-");
                workTime.add(map("day_id", i + 1, "day_label", DAYS[i], "work_from", h.length > 0 ? h[0] : "",
                        "work_to", h.length > 1 ? h[1] : "", "is_active", hours.get(i).isEmpty() ? 0 : 1));
            }
            Map<String, Object> regionEntity = c.store.find("regions", "code", r.get("region"));
            out.add(with(r, "work_time", BackendServer.GSON.toJson(workTime), "work_time_formatted", formatHours(hours),
                    "gallery_images", BackendServer.GSON.toJson(r.get("gallery_images")), "image", resized(r.get("image")),
                    "region_label", regionEntity == null ? null : regionEntity.get("name"),
                    "distance", lat == null || lng == null ? 0
                            : (int) Math.round(meters(num(lat), num(lng), num(r.get("latitude")), num(r.get("longitude")))),
                    "delivery_zone", c.store.find("delivery_zones", "code", r.get("delivery_zone_code"))));
        }
        out.sort(by("distance"));
        return out;
    }

    /** "Пн-Пт 10:00-22:00, Сб-Нд 11:00-23:00" from seven "HH:MM-HH:MM" entries ("" = closed). */
    static String formatHours(List<String> hours) {
        StringJoiner sj = new StringJoiner(", ");
        for (int i = 0, j; i < hours.size(); i = j + 1) {
            for (j = i; j + 1 < hours.size() && hours.get(j + 1).equals(hours.get(i)); ) j++;
            if (!hours.get(i).isEmpty()) sj.add((i == j ? DAYS[i] : DAYS[i] + "-" + DAYS[j]) + " " + hours.get(i));
        }
        return sj.toString();
    }

    /** image(imageResizeConfig: {width: 700}) → the stored URL with the resize parameters. */
    static Fn resized(Object url) {
        return a -> {
            StringJoiner q = new StringJoiner("&", "?", "").setEmptyValue("");
            if (a.get("imageResizeConfig") instanceof Map) ((Map<?, ?>) a.get("imageResizeConfig")).forEach((k, v) -> q.add(k + "=" + v));
            return url == null ? null : url + q.toString();
        };
    }

    private static Object socialLinks(Call c) {
        Object region = c.region().get("code");
        List<Map<String, Object>> out = c.store.where("social_links", l -> l.get("allowed_regions") == null
                || String.valueOf(l.get("allowed_regions")).isBlank()
                || Arrays.asList(String.valueOf(l.get("allowed_regions")).split("\\s*,\\s*")).contains(region));
        out.sort(by("position"));
        return out;
    }

    private static Object cmsPage(Call c) {
        Map<String, Object> page = c.store.find("cms_pages", "entity_id", c.arg("entityId"));
        if (page == null || !Boolean.TRUE.equals(page.get("is_active"))) {
            throw GqlError.notFound("The CMS page with the \"" + c.arg("entityId") + "\" ID doesn't exist.");
        }
        return page;
    }
}
