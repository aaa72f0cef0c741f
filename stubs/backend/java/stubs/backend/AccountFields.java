// Stand-in backend for tests and local runs: root fields of the customer account (bonuses, referral code, profile, address book, cities).
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.same;
import static stubs.backend.Store.with;

import java.util.*;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.GqlError;

final class AccountFields {

    static void register(BackendServer s) {
        s.query("getCustomerBonuses", AccountFields::bonuses);
        s.query("referralPage", AccountFields::referralPage);
        s.mutation("updateCustomer", AccountFields::updateCustomer);
        s.mutation("deleteCustomer", AccountFields::deleteCustomer);
        s.mutation("revokeCustomerAndDeviceToken", AccountFields::revokeTokens);
        s.mutation("createCustomerAddress", c -> saveAddress(c, null));
        s.mutation("updateCustomerAddress", c -> saveAddress(c, c.arg("id")));
        s.mutation("deleteCustomerAddress", AccountFields::deleteAddress);
        s.query("getShippingSettlements", AccountFields::settlements);
        s.query("getCityIdByRegionId", AccountFields::cityIdByRegion);
        s.query("getRegionByCityId", AccountFields::regionByCity);
    }

    /** The customer's bonus card; a customer without one gets a new card at the program's start percent. */
    private static Object bonuses(Call c) {
        Map<String, Object> customer = c.customer();
        Map<String, Object> card = c.store.find("bonus_cards", "customer_id", customer.get("id"));
        if (card == null) {
            card = map("customer_id", customer.get("id"), "bonus_card", String.format("29%011d", (long) Store.num(customer.get("id"))),
                    "bonus_collect", "0", "bonus_percent", Store.at(c.store.data, "bonus_program", "start_percent"),
                    "bonus_actual_time", null, "bonus_failures_num", "0", "bonus_lock_expires", null);
            c.store.list("bonus_cards").add(card);
        }
        return card;
    }

    /** The page's texts with the customer's own code (a new code for a customer without one). */
    private static Object referralPage(Call c) {
        Map<String, Object> customer = c.customer();
        Map<String, Object> code = c.store.find("referral_codes", "customer_id", customer.get("id"));
        if (code == null) {
            code = map("customer_id", customer.get("id"), "referral_code", "DLV" + customer.get("id") + c.store.hex(2).toUpperCase(Locale.ROOT));
            c.store.list("referral_codes").add(code);
        }
        return with(c.store.obj("referral_page"), "referral_code", code.get("referral_code"));
    }

    /** updateCustomer(input: {email firstname lastname}). */
    @SuppressWarnings("unchecked")
    private static Object updateCustomer(Call c) {
        Map<String, Object> customer = c.customer();
        if (!(c.arg("input") instanceof Map)) throw GqlError.input("Field \"input\" is required.");
        Map<String, Object> in = (Map<String, Object>) c.arg("input");
        Object email = in.get("email");
        if (email != null && !String.valueOf(email).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw GqlError.input("\"" + email + "\" is not a valid email address.");
        }
        for (String key : new String[]{"firstname", "lastname"}) {
            if (in.containsKey(key) && String.valueOf(in.get(key)).isBlank()) {
                throw GqlError.input("\"" + key + "\" is a required value.");
            }
        }
        for (String key : new String[]{"firstname", "lastname", "email"}) {
            if (in.containsKey(key)) customer.put(key, in.get(key));
        }
        return map("customer", customer);
    }

    /** The customer, its tokens and its device tokens are gone. */
    private static Object deleteCustomer(Call c) {
        Map<String, Object> customer = c.customer();
        Object id = customer.get("id");
        c.store.list("customers").remove(customer);
        c.store.list("customer_tokens").removeIf(t -> same(t.get("customer_id"), id));
        c.store.list("device_tokens").removeIf(t -> same(t.get("customer_id"), id));
        return map("result", true);
    }

    /** Sign-out: the device token is dropped, and the customer token sent with the request too. */
    private static Object revokeTokens(Call c) {
        String auth = c.header("Authorization");
        if (auth != null && c.customerOrNull() != null) {
            c.store.list("customer_tokens").removeIf(t -> same(t.get("token"), auth.substring(7).trim()));
        }
        String token = c.str("device_token");
        return map("result", c.store.list("device_tokens").removeIf(t -> same(t.get("device_token"), token)));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> addresses(Map<String, Object> customer) {
        return (List<Map<String, Object>>) customer.computeIfAbsent("addresses", k -> new ArrayList<>());
    }

    private static String attribute(List<Map<String, Object>> attributes, String code) {
        for (Map<String, Object> a : attributes) if (same(a.get("attribute_code"), code)) return (String) a.get("value");
        return null;
    }

    /** createCustomerAddress(input) or updateCustomerAddress(id, input); the title is the courier title attribute. */
    @SuppressWarnings("unchecked")
    private static Object saveAddress(Call c, Object id) {
        Map<String, Object> customer = c.customer();
        List<Map<String, Object>> book = addresses(customer);
        Map<String, Object> address = id == null ? null : book.stream().filter(a -> same(a.get("id"), id)).findFirst()
                .orElseThrow(() -> GqlError.notFound("Could not find a address with ID \"" + id + "\""));
        if (!(c.arg("input") instanceof Map)) throw GqlError.input("Field \"input\" is required.");
        Map<String, Object> in = (Map<String, Object>) c.arg("input");
        for (String key : new String[]{"telephone", "city"}) {
            if (in.get(key) == null || String.valueOf(in.get(key)).isBlank()) {
                throw GqlError.input("\"" + key + "\" is required. Enter and try again.");
            }
        }
        List<Map<String, Object>> attributes = new ArrayList<>();
        Object given = in.get("custom_attributes");
        for (Object a : given instanceof List ? (List<Object>) given : given == null ? List.of() : List.of(given)) {
            Map<String, Object> m = (Map<String, Object>) a;
            attributes.add(map("attribute_code", m.get("attribute_code"), "value", m.get("value") == null ? "" : String.valueOf(m.get("value"))));
        }
        if (address == null) {
            long next = 1;
            for (Map<String, Object> cu : c.store.list("customers")) {
                for (Map<String, Object> a : addresses(cu)) next = Math.max(next, (long) Store.num(a.get("id")) + 1);
            }
            address = map("id", next, "customer_id", customer.get("id"), "default_billing", false);
            book.add(address);
        }
        Object first = in.get("firstname");
        Map<String, Object> city = c.store.find("settlements", "id", attribute(attributes, "city_id"));
        address.putAll(map("address_title", attribute(attributes, "courier_title"), "city", in.get("city"),
                "country_code", in.getOrDefault("country_code", "UA"), "country_id", in.getOrDefault("country_code", "UA"),
                "firstname", first == null || String.valueOf(first).isBlank() ? customer.get("firstname") : first,
                "lastname", in.getOrDefault("lastname", customer.get("lastname")),
                "postcode", in.getOrDefault("postcode", "0"), "region_id", city == null ? 0 : city.get("region_id"),
                "street", in.getOrDefault("street", List.of("-")), "telephone", in.get("telephone"),
                "default_shipping", Boolean.TRUE.equals(in.get("default_shipping")), "custom_attributes", attributes));
        if (Boolean.TRUE.equals(address.get("default_shipping"))) {
            for (Map<String, Object> a : book) if (a != address) a.put("default_shipping", false);
        }
        return address;
    }

    private static Object deleteAddress(Call c) {
        Map<String, Object> customer = c.customer();
        Object id = c.arg("id");
        if (!addresses(customer).removeIf(a -> same(a.get("id"), id))) {
            throw GqlError.notFound("Could not find a address with ID \"" + id + "\"");
        }
        return true;
    }

    /** Cities whose name starts with the query (any word of it), case-insensitive; at most limit. */
    private static Object settlements(Call c) {
        String q = c.str("query") == null ? "" : c.str("query").trim().toLowerCase(Locale.ROOT);
        int limit = c.arg("limit") == null ? 20 : (int) Store.num(c.arg("limit"));
        List<Map<String, Object>> found = c.store.where("settlements",
                s -> q.isEmpty() || (" " + String.valueOf(s.get("value")).toLowerCase(Locale.ROOT)).contains(" " + q));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> s : found.subList(0, Math.min(limit, found.size()))) {
            Map<String, Object> region = c.store.find("regions", "entity_id", s.get("region_id"));
            items.add(with(s, "region", region));
        }
        return map("total_count", found.size(), "last_page_number", limit <= 0 ? 1 : Math.max(1, (found.size() + limit - 1) / limit),
                "items", items);
    }

    /** The region's own city (is_region_city), or null. */
    private static Object cityIdByRegion(Call c) {
        for (Map<String, Object> s : c.store.where("settlements", s -> same(s.get("region_id"), c.arg("region_id")))) {
            if (Boolean.TRUE.equals(s.get("is_region_city"))) return s.get("id");
        }
        return null;
    }

    private static Object regionByCity(Call c) {
        Map<String, Object> city = c.store.find("settlements", "id", c.arg("city_id"));
        Map<String, Object> region = city == null ? null : c.store.find("regions", "entity_id", city.get("region_id"));
        if (region == null) throw GqlError.notFound("No region for the city with ID \"" + c.arg("city_id") + "\"");
        return with(region, "region_calculated_type", "selected");
    }
}
