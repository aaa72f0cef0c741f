// Stand-in backend for tests and local runs: root fields of the customer's orders, reorder and courier tracking.
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;
import static stubs.backend.Store.with;

import java.util.*;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Fn;
import stubs.backend.BackendServer.GqlError;

final class OrderFields {

    static void register(BackendServer s) {
        // The customer as SignInFields answers it, plus orders(currentPage, pageSize).
        s.query("customer", c -> with(c.customer(), "orders", orders(c)));
        s.query("customerOrder", c -> view(order(c, c.str("increment_id"))));
        s.mutation("reorderItems", OrderFields::reorderItems);
        s.query("getCourierLocation", OrderFields::courierLocation);
    }

    /** The customer's orders, newest first, one page of pageSize. */
    private static Fn orders(Call c) {
        Object customerId = c.customer().get("id");
        return a -> {
            List<Map<String, Object>> all = c.store.where("orders", o -> same(o.get("customer_id"), customerId));
            all.sort(Comparator.comparing((Map<String, Object> o) -> String.valueOf(o.get("order_date"))).reversed());
            int size = a.get("pageSize") == null ? 20 : (int) num(a.get("pageSize"));
            int page = a.get("currentPage") == null ? 1 : (int) num(a.get("currentPage"));
            List<Object> items = new ArrayList<>();
            for (int i = (page - 1) * size; i >= 0 && i < Math.min(all.size(), page * size); i++) items.add(view(all.get(i)));
            return map("items", items, "total_count", all.size(),
                    "page_info", map("current_page", page, "page_size", size, "total_pages", Math.max(1, (all.size() + size - 1) / size)));
        };
    }

    private static Map<String, Object> order(Call c, String number) {
        Object customerId = c.customer().get("id");
        for (Map<String, Object> o : c.store.list("orders")) {
            if (same(o.get("order_number"), number) && same(o.get("customer_id"), customerId)) return o;
        }
        throw GqlError.notFound("Could not find the order \"" + number + "\".");
    }

    /** The stored order with its totals: items at their sale price plus the shipping amount, less the coupon's discount and the bonuses paid (as the cart's grand total). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> view(Map<String, Object> o) {
        double subtotal = 0;
        for (Map<String, Object> item : (List<Map<String, Object>>) o.get("items")) {
            subtotal += num(Store.at(item, "product_sale_price", "value")) * num(item.get("quantity_ordered"));
        }
        double shipping = num(o.get("shipping_amount")), discount = num(o.getOrDefault("discount", 0L)) + num(o.getOrDefault("bonus_amount", 0L));
        return with(o, "total", map("subtotal", money(subtotal), "total_shipping", money(shipping),
                "grand_total", money(subtotal + shipping - discount)));
    }

    private static Map<String, Object> money(double value) {
        return map("value", value, "currency", "UAH");
    }

    /** Copies a finished order's items into the customer's cart. */
    @SuppressWarnings("unchecked")
    private static Object reorderItems(Call c) {
        Map<String, Object> order = order(c, c.str("orderNumber"));
        Map<String, Object> cart = CartFields.customerCart(c);
        for (Map<String, Object> item : (List<Map<String, Object>>) order.get("items")) {
            CartFields.addItem(c.store, cart, null, item.get("sku"), num(item.get("quantity_ordered")), new ArrayList<>());
        }
        return map("cart", CartFields.view(c.store, cart));
    }

    /** The courier of an order on its way: each call moves one step further along the stored route. */
    @SuppressWarnings("unchecked")
    private static Object courierLocation(Call c) {
        Map<String, Object> order = order(c, c.str("order_id"));
        List<Map<String, Object>> route = (List<Map<String, Object>>) order.get("courier_route");
        if (route == null || route.isEmpty()) {
            throw GqlError.notFound("The order \"" + order.get("order_number") + "\" has no courier on the way.");
        }
        int step = order.get("courier_step") == null ? 0 : (int) num(order.get("courier_step"));
        order.put("courier_step", Math.min(step + 1, route.size() - 1));
        return route.get(step);
    }
}
