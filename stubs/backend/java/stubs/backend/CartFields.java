// Stand-in backend for tests and local runs: root fields of guest and customer carts (create, read, add, update, remove, clear, merge, shipping).
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;

import java.util.*;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.GqlError;

final class CartFields {
    static void register(BackendServer s) {
        s.mutation("createEmptyCart", c -> newCart(c.store, null).get("id"));
        s.query("customerCart", c -> view(c.store, customerCart(c)));
        s.query("cart", c -> view(c.store, cart(c, c.str("cart_id"))));
        s.mutation("addSimpleProductsToCart", c -> map("cart", view(c.store, add(c))));
        s.mutation("addConfigurableProductsToCart", c -> map("cart", view(c.store, add(c))));
        s.mutation("addProductsToCart", CartFields::addProducts);
        s.mutation("updateCartItems", CartFields::updateItems);
        s.mutation("removeItemFromCart", CartFields::removeItem);
        s.mutation("removeItemsFromCart", CartFields::clear);
        s.mutation("mergeCarts", CartFields::merge);
        s.mutation("assignCustomerToGuestCartWithClear", CartFields::assignWithClear);
        s.mutation("setShippingMethodsOnCart", CartFields::setShippingMethods);
        s.mutation("setShippingAddressesOnCart", CartFields::setShippingAddresses);
    }

    static Map<String, Object> newCart(Store st, Object customerId) {
        Map<String, Object> cart = map("id", st.hex(16), "customer_id", customerId, "active", true, "items", new ArrayList<>());
        st.list("carts").add(cart);
        return cart;
    }

    /** The signed-in customer's active cart, made when there is none. */
    static Map<String, Object> customerCart(Call c) {
        Object id = c.customer().get("id");
        for (Map<String, Object> cart : c.store.list("carts")) {
            if (same(cart.get("customer_id"), id) && Boolean.TRUE.equals(cart.get("active"))) return cart;
        }
        return newCart(c.store, id);
    }

    /** An active cart by id: a guest cart for anyone, a customer's cart only for that customer. */
    static Map<String, Object> cart(Call c, String cartId) {
        Map<String, Object> cart = c.store.find("carts", "id", cartId);
        if (cart == null || !Boolean.TRUE.equals(cart.get("active"))) {
            throw GqlError.notFound("Could not find a cart with ID \"" + cartId + "\"");
        }
        if (cart.get("customer_id") != null) {
            Map<String, Object> me = c.customerOrNull();
            if (me == null || !same(me.get("id"), cart.get("customer_id"))) {
                throw new GqlError("The current user cannot perform operations on cart \"" + cartId + "\"", "graphql-authorization", 506);
            }
        }
        return cart;
    }

    private static Map<String, Object> inputCart(Call c) {
        return cart(c, c.str("input", "cart_id"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> items(Map<String, Object> cart) {
        List<Map<String, Object>> items = (List<Map<String, Object>>) cart.get("items");
        for (Map<String, Object> item : items) {
            if (item.get("id") == null) item.put("id", nextItemId(items));
            item.putIfAbsent("options", new ArrayList<>());
            item.putIfAbsent("is_gift", false);
        }
        return items;
    }

    private static long nextItemId(List<Map<String, Object>> items) {
        long max = 0;
        for (Map<String, Object> i : items) if (i.get("id") != null) max = Math.max(max, (long) num(i.get("id")));
        return max + 1;
    }

    /** customizable_options: [{id, value_string: "1, 2", qty_options: [{value_id, qty}]}] → [{id, values: [{id, qty}]}]. */
    @SuppressWarnings("unchecked")
    private static List<Object> options(Object in) {
        List<Object> out = new ArrayList<>();
        if (!(in instanceof List)) return out;
        for (Object o : (List<Object>) in) {
            Map<String, Object> opt = (Map<String, Object>) o;
            Map<String, Object> qty = new HashMap<>();
            if (opt.get("qty_options") instanceof List) {
                for (Object q : (List<Object>) opt.get("qty_options")) qty.put(String.valueOf(Store.at(q, "value_id")), Store.at(q, "qty"));
            }
            List<Object> values = new ArrayList<>();
            for (String v : String.valueOf(opt.getOrDefault("value_string", "")).split("\\s*,\\s*")) {
                if (!v.isBlank()) values.add(map("id", (long) num(v), "qty", (long) num(qty.getOrDefault(v.trim(), 1L))));
            }
            if (!values.isEmpty()) out.add(map("id", (long) num(opt.get("id")), "values", values));
        }
        return out;
    }

    /** Adds quantity of sku (a variant under parentSku) with options; the same sku with the same options adds up. */
    static void addItem(Store st, Map<String, Object> cart, Object parentSku, Object sku, double quantity, List<Object> options) {
        Map<String, Object> seed = CatalogFields.seedOfAnySku(st, sku);
        if (seed == null || parentSku != null && !same(seed.get("sku"), parentSku)) {
            throw GqlError.input("Could not find a product with SKU \"" + sku + "\"");
        }
        if ("OUT_OF_STOCK".equals(seed.get("stock_status"))) throw GqlError.input("Product that you are trying to add is not available.");
        if (quantity <= 0) throw GqlError.input("The product quantity should be greater than 0");
        put(cart, sku, quantity, options, giftSkus(st).contains(String.valueOf(sku)) && giftMax(st, cart) > giftCount(st, cart));
    }

    private static void put(Map<String, Object> cart, Object sku, double quantity, List<Object> options, boolean gift) {
        List<Map<String, Object>> items = items(cart);
        for (Map<String, Object> item : items) {
            if (same(item.get("sku"), sku) && Objects.equals(item.get("options"), options) && Objects.equals(item.get("is_gift"), gift)) {
                item.put("quantity", num(item.get("quantity")) + quantity);
                return;
            }
        }
        items.add(map("id", nextItemId(items), "sku", sku, "quantity", quantity, "options", options, "is_gift", gift));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> add(Call c) {
        Map<String, Object> cart = inputCart(c);
        Object list = c.arg("input", "cart_items");
        for (Object o : list instanceof List ? (List<Object>) list : Collections.singletonList(list)) {
            Map<String, Object> item = (Map<String, Object>) o;
            Object quantity = Store.at(item, "data", "quantity");
            addItem(c.store, cart, item.get("parent_sku"), Store.at(item, "data", "sku"), quantity == null ? 1 : num(quantity),
                    options(item.get("customizable_options")));
        }
        return cart;
    }

    @SuppressWarnings("unchecked")
    private static Object addProducts(Call c) {
        Map<String, Object> cart = cart(c, c.str("cartId"));
        for (Object o : (List<Object>) c.arg("cartItems")) {
            Object q = Store.at(o, "quantity");
            addItem(c.store, cart, null, Store.at(o, "sku"), q == null ? 1 : num(q), new ArrayList<>());
        }
        return map("cart", view(c.store, cart), "user_errors", List.of());
    }

    @SuppressWarnings("unchecked")
    private static Object updateItems(Call c) {
        Map<String, Object> cart = inputCart(c);
        for (Object o : (List<Object>) c.arg("input", "cart_items")) {
            Map<String, Object> in = (Map<String, Object>) o;
            Map<String, Object> item = null;
            for (Map<String, Object> i : items(cart)) if (same(itemUid(i), in.get("cart_item_uid")) || same(i.get("id"), in.get("cart_item_id"))) item = i;
            if (item == null) throw GqlError.notFound("Could not find cart item with id: " + in.get("cart_item_uid"));
            double quantity = num(in.get("quantity"));
            if (quantity < 0) throw GqlError.input("The product quantity should be greater than 0");
            if (quantity == 0) {
                items(cart).remove(item);
            } else {
                item.put("quantity", quantity);
                if (in.containsKey("customizable_options")) item.put("options", options(in.get("customizable_options")));
            }
        }
        return map("cart", view(c.store, cart));
    }

    private static Object removeItem(Call c) {
        Map<String, Object> cart = inputCart(c);
        if (!items(cart).removeIf(i -> same(i.get("id"), c.arg("input", "cart_item_id")))) {
            throw GqlError.notFound("The cart doesn't contain the item");
        }
        return map("cart", view(c.store, cart));
    }

    private static Object clear(Call c) {
        Map<String, Object> cart = cart(c, c.str("cart_id"));
        items(cart).clear();
        return map("cart", view(c.store, cart));
    }

    /** Moves the guest cart's items into the customer's cart; the guest cart is closed. */
    private static Object merge(Call c) {
        Map<String, Object> source = cart(c, c.str("source_cart_id"));
        Map<String, Object> destination = c.str("destination_cart_id") == null ? customerCart(c) : cart(c, c.str("destination_cart_id"));
        if (source.get("customer_id") != null) throw GqlError.input("The source cart is not a guest cart.");
        for (Map<String, Object> i : items(source)) {
            put(destination, i.get("sku"), num(i.get("quantity")), copyOptions(i.get("options")), Boolean.TRUE.equals(i.get("is_gift")));
        }
        source.put("active", false);
        return view(c.store, destination);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> copyOptions(Object options) {
        return options == null ? new ArrayList<>() : new ArrayList<>((List<Object>) options);
    }

    /** The guest cart becomes the customer's cart; the customer's old cart is emptied and closed. */
    private static Object assignWithClear(Call c) {
        Map<String, Object> guest = cart(c, c.str("cart_id"));
        Object customerId = c.customer().get("id");
        for (Map<String, Object> cart : c.store.list("carts")) {
            if (cart != guest && same(cart.get("customer_id"), customerId) && Boolean.TRUE.equals(cart.get("active"))) {
                items(cart).clear();
                cart.put("active", false);
            }
        }
        guest.put("customer_id", customerId);
        return view(c.store, guest);
    }

    @SuppressWarnings("unchecked")
    private static Object setShippingMethods(Call c) {
        Map<String, Object> cart = inputCart(c);
        List<Object> methods = (List<Object>) c.arg("input", "shipping_methods");
        Object code = methods == null || methods.isEmpty() ? null : Store.at(methods.get(0), "method_code");
        if (!"courier".equals(code) && !"selfget".equals(code)) throw GqlError.input("Carrier with such method not found: " + code);
        cart.put("shipping_method", code);
        return map("cart", view(c.store, cart));
    }

    /** Stores the address; custom attributes replace or merge (replace_custom_attributes), values kept as strings. */
    @SuppressWarnings("unchecked")
    private static Object setShippingAddresses(Call c) {
        Map<String, Object> cart = inputCart(c);
        List<Object> list = (List<Object>) c.arg("input", "shipping_addresses");
        if (list == null || list.isEmpty()) throw GqlError.input("The shipping address must contain either \"customer_address_id\" or \"address\".");
        Map<String, Object> in = (Map<String, Object>) list.get(0);
        // Only the first entry is used, and an entry that gives customer_address_id without
        // address is refused here, while the imitated backend also accepts a saved address id, as
        // this message says.
        if (in.get("address") == null) throw GqlError.input("The shipping address must contain either \"customer_address_id\" or \"address\".");
        cart.put("shipping_address", shippingAddress(cart, in));
        return map("cart", view(c.store, cart));
    }

    /** The cart's address as a shipping address input sets it (placing an order reads it too). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> shippingAddress(Map<String, Object> cart, Map<String, Object> in) {
        Map<String, Object> address = (Map<String, Object>) in.get("address");
        Map<String, Object> old = (Map<String, Object>) cart.get("shipping_address");
        Map<String, String> attributes = new LinkedHashMap<>();
        if (old != null && !Boolean.TRUE.equals(address.get("replace_custom_attributes"))) {
            for (Map<String, Object> a : (List<Map<String, Object>>) old.get("custom_attributes")) {
                attributes.put(String.valueOf(a.get("attribute_code")), String.valueOf(a.get("value")));
            }
        }
        Object custom = in.containsKey("custom_attributes") ? in.get("custom_attributes") : address.get("custom_attributes");
        if (custom instanceof List) {
            for (Object a : (List<Object>) custom) {
                Object v = Store.at(a, "value");
                attributes.put(String.valueOf(Store.at(a, "attribute_code")), v == null ? null : v instanceof Double && (Double) v % 1 == 0
                        ? String.valueOf(((Double) v).longValue()) : String.valueOf(v));
            }
        }
        List<Object> stored = new ArrayList<>();
        attributes.forEach((k, v) -> stored.add(map("attribute_code", k, "value", v)));
        return map("city", address.get("city"), "firstname", address.get("firstname"),
                "lastname", address.get("lastname"), "telephone", address.get("telephone"), "custom_attributes", stored);
    }

    static String itemUid(Map<String, Object> item) {
        return CatalogFields.uid("cart-item/" + item.get("id"));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> giftSkus(Store st) {
        Set<String> out = new HashSet<>();
        Object skus = Store.at(st.data, "cart_settings", "gift", "skus");
        if (skus instanceof List) for (Object s : (List<Object>) skus) out.add(String.valueOf(s));
        return out;
    }

    private static int giftMax(Store st, Map<String, Object> cart) {
        return subtotal(st, cart) >= num(Store.at(st.data, "cart_settings", "gift", "from_subtotal"))
                ? (int) num(Store.at(st.data, "cart_settings", "gift", "max")) : 0;
    }

    private static int giftCount(Store st, Map<String, Object> cart) {
        int n = 0;
        for (Map<String, Object> i : items(cart)) if (Boolean.TRUE.equals(i.get("is_gift"))) n += (int) num(i.get("quantity"));
        return n;
    }

    private static double subtotal(Store st, Map<String, Object> cart) {
        double sum = 0;
        for (Map<String, Object> i : items(cart)) if (!Boolean.TRUE.equals(i.get("is_gift"))) sum += unitPrice(st, i) * num(i.get("quantity"));
        return sum;
    }

    /** The sku's price plus each chosen option value's price times its quantity; gifts cost nothing. */
    @SuppressWarnings("unchecked")
    static double unitPrice(Store st, Map<String, Object> item) {
        if (Boolean.TRUE.equals(item.get("is_gift"))) return 0;
        Map<String, Object> seed = CatalogFields.seedOfAnySku(st, item.get("sku"));
        double price = seed == null ? 0 : CatalogFields.price(seed, item.get("sku"));
        for (Map<String, Object> o : (List<Map<String, Object>>) item.getOrDefault("options", List.of())) {
            Map<String, Object> option = findOption(st, item, o.get("id"));
            for (Map<String, Object> v : (List<Map<String, Object>>) o.get("values")) {
                Map<String, Object> value = option == null ? null : findValue(option, v.get("id"));
                if (value != null) price += num(value.get("price")) * num(v.get("qty"));
            }
        }
        return price;
    }

    /** The item's product and, for a variant, the variant itself as the app selects them. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> products(Store st, Map<String, Object> item) {
        Map<String, Object> seed = CatalogFields.seedOfAnySku(st, item.get("sku"));
        if (seed == null) return List.of();
        Map<String, Object> parent = CatalogFields.product(st, seed);
        List<Map<String, Object>> out = new ArrayList<>(List.of(parent));
        for (Object v : (List<Object>) parent.getOrDefault("variants", List.of())) {
            Map<String, Object> p = (Map<String, Object>) ((Map<String, Object>) v).get("product");
            if (same(p.get("sku"), item.get("sku"))) out.add(0, p);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> findOption(Store st, Map<String, Object> item, Object optionId) {
        for (Map<String, Object> p : products(st, item)) {
            for (Map<String, Object> o : (List<Map<String, Object>>) p.get("options")) if (same(o.get("option_id"), optionId)) return o;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> findValue(Map<String, Object> option, Object valueId) {
        for (Map<String, Object> v : (List<Map<String, Object>>) option.get("value")) if (same(v.get("option_type_id"), valueId)) return v;
        return null;
    }

    private static Map<String, Object> money(Store st, double value) {
        return map("value", value % 1 == 0 ? (Object) (long) value : value, "currency", Store.at(st.data, "cart_settings", "currency"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> itemView(Store st, Map<String, Object> item) {
        Map<String, Object> seed = CatalogFields.seedOfAnySku(st, item.get("sku"));
        Map<String, Object> product = CatalogFields.product(st, seed);
        boolean configurable = !same(seed.get("sku"), item.get("sku"));
        List<Object> customizable = new ArrayList<>();
        for (Map<String, Object> o : (List<Map<String, Object>>) item.getOrDefault("options", List.of())) {
            Map<String, Object> option = findOption(st, item, o.get("id"));
            if (option == null) continue;
            List<Object> values = new ArrayList<>();
            for (Map<String, Object> v : (List<Map<String, Object>>) o.get("values")) {
                Map<String, Object> value = findValue(option, v.get("id"));
                if (value == null) continue;
                values.add(map("id", value.get("option_type_id"), "value", value.get("option_type_id"), "quantity", v.get("qty"),
                        "customizable_option_value_uid", value.get("uid"), "label", value.get("title"), "image", value.get("image"),
                        "weight", String.valueOf(value.get("weight")), "weight_uom", "г", "price", map("value", num(value.get("price")))));
            }
            customizable.add(map("id", option.get("option_id"), "customizable_option_uid", option.get("uid"), "is_required", option.get("required"),
                    "label", option.get("title"), "type", option.get("b2b_company_option_type"), "values", values));
        }
        List<Object> configurableOptions = new ArrayList<>();
        if (configurable) {
            for (Object v : (List<Object>) product.get("variants")) {
                Map<String, Object> variant = (Map<String, Object>) v;
                if (!same(Store.at(variant, "product", "sku"), item.get("sku"))) continue;
                Map<String, Object> attr = ((List<Map<String, Object>>) variant.get("attributes")).get(0);
                Map<String, Object> option = ((List<Map<String, Object>>) product.get("configurable_options")).get(0);
                configurableOptions.add(map("option_label", option.get("label"), "value_label", attr.get("label"),
                        "configurable_product_option_uid", CatalogFields.uid("configurable/" + option.get("attribute_code")),
                        "configurable_product_option_value_uid", attr.get("uid")));
            }
        }
        double unit = unitPrice(st, item);
        List<Object> errors = new ArrayList<>();
        if ("OUT_OF_STOCK".equals(seed.get("stock_status"))) {
            errors.add(map("code", "ITEM_QTY", "message", "Товару «" + seed.get("name") + "» зараз немає в наявності"));
        }
        return map("__typename", configurable ? "ConfigurableCartItem" : "SimpleCartItem", "id", String.valueOf(item.get("id")),
                "uid", itemUid(item), "quantity", (long) num(item.get("quantity")), "product", product, "errors", errors,
                "prices", map("price", money(st, unit), "price_including_tax", money(st, unit)),
                "configurable_options", configurableOptions, "customizable_options", customizable,
                "is_sauce", false, "sauce_free_qty", 0, "product_price", money(st, CatalogFields.price(seed, item.get("sku"))),
                "is_gift", Boolean.TRUE.equals(item.get("is_gift")));
    }

    /** The cart as the app selects it: items, prices from the seed's prices, gifts, shipping and payment. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> view(Store st, Map<String, Object> cart) {
        List<Object> items = new ArrayList<>();
        long quantity = 0;
        for (Map<String, Object> i : items(cart)) {
            items.add(itemView(st, i));
            quantity += (long) num(i.get("quantity"));
        }
        double subtotal = subtotal(st, cart);
        Object method = cart.get("shipping_method");
        Map<String, Object> settings = st.obj("cart_settings");
        double courier = subtotal >= num(settings.get("free_shipping_from")) ? 0 : num(settings.get("courier_price"));
        double shipping = "courier".equals(method) ? courier : 0;
        List<Object> addresses = new ArrayList<>();
        Map<String, Object> address = (Map<String, Object>) cart.get("shipping_address");
        // Every cart has its shipping address slot with the methods available; unset, it is in the default region's city.
        Map<String, Object> city = st.find("settlements", "region_id", Store.at(st.defaultRegion(), "entity_id"));
        Map<String, Object> a = new LinkedHashMap<>(address != null ? address : map("city", city.get("value"), "firstname", null,
                "lastname", null, "telephone", null, "custom_attributes", List.of(map("attribute_code", "city_id", "value", city.get("id")))));
        String cityId = null;
        for (Map<String, Object> attr : (List<Map<String, Object>>) a.get("custom_attributes")) {
            if ("city_id".equals(attr.get("attribute_code"))) cityId = String.valueOf(attr.get("value"));
        }
        a.put("city_id", cityId);
        a.put("available_shipping_methods", List.of(
                shippingMethod(st, "courier", "Кур'єр", courier), shippingMethod(st, "selfget", "Самовивіз", 0)));
        a.put("selected_shipping_method", method == null ? null : map("method_code", method, "method_title",
                "courier".equals(method) ? "Кур'єр" : "Самовивіз", "amount", money(st, shipping)));
        addresses.add(a);
        List<Map<String, Object>> payments = (List<Map<String, Object>>) settings.get("payment_methods");
        Map<String, Object> selectedPayment = null;
        for (Map<String, Object> p : payments) if (same(p.get("code"), cart.get("payment_method"))) selectedPayment = p;
        List<Object> gifts = new ArrayList<>();
        int max = giftMax(st, cart);
        if (max > 0) {
            for (String sku : giftSkus(st)) {
                Map<String, Object> seed = CatalogFields.seedBySku(st, sku);
                if (seed == null) continue;
                Map<String, Object> p = CatalogFields.product(st, seed);
                double taken = 0;
                for (Map<String, Object> i : items(cart)) if (Boolean.TRUE.equals(i.get("is_gift")) && same(i.get("sku"), sku)) taken += num(i.get("quantity"));
                gifts.add(map("product_id", p.get("id"), "x_resizeable_image", p.get("x_resizeable_image"), "product_name", p.get("name"),
                        "product_type", "simple", "product_price", money(st, CatalogFields.price(seed, sku)), "product_qty", taken,
                        "product_sku", sku, "product_url", "https://delivery.example/" + sku + ".html",
                        "attributes_on_product_list", p.get("attributes_on_product_list")));
            }
        }
        List<Object> recommended = new ArrayList<>();
        for (Map<String, Object> p : st.list("products")) {
            boolean inCart = items(cart).stream().anyMatch(i -> same(i.get("sku"), p.get("sku")));
            if (!inCart && !"OUT_OF_STOCK".equals(p.get("stock_status")) && p.get("configurable") == null && recommended.size() < 3) {
                recommended.add(CatalogFields.product(st, p));
            }
        }
        boolean customer = cart.get("customer_id") != null;
        // Checkout's coupon and bonuses paid (CheckoutFields).
        double discount = CheckoutFields.couponDiscount(st, cart, subtotal), bonus = num(cart.getOrDefault("bonus_amount", 0L));
        return map("id", cart.get("id"), "items", items, "total_quantity", quantity,
                "prices", map("grand_total", money(st, subtotal + shipping - discount - bonus), "subtotal_excluding_tax", money(st, subtotal),
                        "discounts", discount == 0 ? List.of() : List.of(map("amount", money(st, discount), "label", cart.get("coupon"))),
                        "bonus_discount_amount", bonus == 0 ? 0 : -bonus, "package_amount", 0),
                "gift_data", map("gifts", gifts, "gifts_allowed", max, "gifts_exceeded", giftCount(st, cart) > max, "gifts_max", max),
                "available_payment_methods", payments, "selected_payment_method", selectedPayment,
                "applied_coupons", cart.get("coupon") == null ? null : map("code", cart.get("coupon")), "applied_gift", null, "shipping_addresses", addresses,
                "bonus", customer ? bonus(st, cart.get("customer_id")) : null,
                "recommended_products", recommended);
    }

    private static Map<String, Object> bonus(Store st, Object customerId) {
        double balance = CheckoutFields.bonusBalance(st, customerId);
        String text = String.valueOf((long) balance);
        return map("allowed_to_apply", text, "bonus_collect", text, "bonus_collect_formatted", text, "has_bonuses", balance > 0);
    }

    private static Map<String, Object> shippingMethod(Store st, String code, String title, double amount) {
        return map("method_code", code, "carrier_code", code, "method_title", title, "available", true, "error_message", null,
                "amount", money(st, amount), "price_incl_tax", money(st, amount));
    }
}
