// Stand-in backend for tests and local runs: the cart fields of sign-in (a guest cart, a customer's cart, their merge).
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.same;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.GqlError;

final class CartFields {
    static void register(BackendServer s) {
        s.mutation("createEmptyCart", CartFields::createEmptyCart);
        s.query("customerCart", c -> customerCart(c.store, c.customer()));
        s.query("cart", CartFields::guestCart);
        s.mutation("mergeCarts", CartFields::mergeCarts);
        s.mutation("assignCustomerToGuestCartWithClear", CartFields::assignWithClear);
    }

    /** A new empty active cart; customer_id null for a guest. */
    private static Map<String, Object> newCart(Store st, Object customerId) {
        Map<String, Object> cart = map("id", st.hex(16), "customer_id", customerId, "active", true,
                "items", new ArrayList<>(), "prices", map("grand_total", money(0), "subtotal_excluding_tax", money(0),
                        "discounts", new ArrayList<>(), "bonus_discount_amount", 0, "package_amount", 0));
        st.list("carts").add(cart);
        return cart;
    }

    private static Map<String, Object> money(double value) {
        return map("value", value, "currency", "UAH");
    }

    private static Object createEmptyCart(Call c) {
        return newCart(c.store, null).get("id");
    }

    /** The customer's active cart, made when there is none. */
    static Map<String, Object> customerCart(Store st, Map<String, Object> customer) {
        for (Map<String, Object> cart : st.list("carts")) {
            if (same(cart.get("customer_id"), customer.get("id")) && Boolean.TRUE.equals(cart.get("active"))) return cart;
        }
        return newCart(st, customer.get("id"));
    }

    /** An active cart by id: a guest cart, or the caller's own. */
    static Map<String, Object> cart(Call c, String id) {
        Map<String, Object> cart = c.store.find("carts", "id", id);
        Object owner = cart == null ? null : cart.get("customer_id");
        if (cart == null || !Boolean.TRUE.equals(cart.get("active"))
                || owner != null && (c.customerOrNull() == null || !same(owner, c.customerOrNull().get("id")))) {
            throw GqlError.notFound("Could not find a cart with ID \"" + id + "\"");
        }
        return cart;
    }

    private static Object guestCart(Call c) {
        return cart(c, c.str("cart_id"));
    }

    /** Moves the guest cart's items into the customer's cart; the guest cart is closed. */
    @SuppressWarnings("unchecked")
    private static Object mergeCarts(Call c) {
        Map<String, Object> customer = c.customer();
        Map<String, Object> source = cart(c, c.str("source_cart_id"));
        Map<String, Object> destination = cart(c, c.str("destination_cart_id"));
        if (!same(destination.get("customer_id"), customer.get("id"))) throw GqlError.unauthorized();
        ((List<Object>) destination.get("items")).addAll((List<Object>) source.get("items"));
        ((List<Object>) source.get("items")).clear();
        source.put("active", false);
        return destination;
    }

    /** The guest cart becomes the customer's active cart; the customer's former cart is closed. */
    private static Object assignWithClear(Call c) {
        Map<String, Object> customer = c.customer();
        Map<String, Object> guest = cart(c, c.str("cart_id"));
        customerCart(c.store, customer).put("active", false);
        guest.put("customer_id", customer.get("id"));
        return guest;
    }
}
