// Stand-in backend for tests and local runs: root fields of checkout (time table, cutlery, payment method, promo codes, bonuses, placing an order, payment information, app review) and the billing stand-in's payment page.
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Pattern;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.GqlError;

final class CheckoutFields {

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        // The seed's checkout customers (4 to 7, with their tokens, carts and bonus cards) join the store's lists.
        s.store.obj("checkout_customers").forEach((k, v) -> s.store.list(k).addAll((List<Map<String, Object>>) v));
        s.mutation("trackCheckoutEnter", c -> track(c, "entered"));
        s.mutation("trackCheckoutExit", c -> track(c, "exited"));
        s.query("estimateDeliveryTime", c -> timeTable(c.store, CartFields.cart(c, c.str("cart_id"))));
        s.mutation("syncFastOperatorSettings", CheckoutFields::syncSettings);
        s.query("getCutleryList", CheckoutFields::cutleryList);
        s.mutation("addCutleryToOrder", CheckoutFields::addCutlery);
        s.mutation("setPaymentMethodOnCart", CheckoutFields::setPaymentMethod);
        s.mutation("setCustomerBonusCode", CheckoutFields::applyPromoCode);
        s.mutation("applyCouponToCart", c -> map("cart", applyCoupon(c, inputCart(c), c.str("input", "coupon_code"))));
        s.mutation("removeCouponFromCart", CheckoutFields::removeCoupon);
        s.mutation("setBonusAmount", CheckoutFields::setBonusAmount);
        s.mutation("cancelBonusAmount", CheckoutFields::cancelBonusAmount);
        s.mutation("addQuoteDeliveryTime", CheckoutFields::addDeliveryTime);
        s.mutation("saveCheckoutInformationAndPlaceOrder", CheckoutFields::placeOrder);
        s.query("getPaymentInformationAfterPlaceOrder", CheckoutFields::paymentInformation);
        s.mutation("rejectVelvetecPaymentAndRestoreQuote", CheckoutFields::rejectAndRestore);
        s.query("isCanRequestAppReview", CheckoutFields::canRequestReview);
        s.mutation("postNewAppReview", CheckoutFields::postReview);
    }

    private static Map<String, Object> settings(Store st) {
        return st.obj("checkout");
    }

    private static Map<String, Object> inputCart(Call c) {
        return CartFields.cart(c, c.str("input", "cart_id"));
    }

    private static Object track(Call c, String event) {
        inputCart(c).put("checkout_" + event + "_at", System.currentTimeMillis());
        return map("status", true);
    }

    /** Today and the following days, each with the seed's intervals; today only the intervals still ahead. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> timeTable(Store st, Map<String, Object> cart) {
        Map<String, Object> s = settings(st);
        List<String> intervals = (List<String>) s.get("intervals");
        LocalDateTime now = LocalDateTime.now();
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < (int) num(s.get("days_ahead")); i++) {
            LocalDate day = now.toLocalDate().plusDays(i);
            List<String> open = new ArrayList<>();
            for (String interval : intervals) {
                if (i > 0 || interval.compareTo(String.format("%02d:%02d", now.getHour(), now.getMinute())) > 0) open.add(interval);
            }
            if (!open.isEmpty()) {
                days.add(map("intervals", open, "day", map("label", day.format(DateTimeFormatter.ofPattern("dd.MM")), "value", day.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))));
            }
        }
        return map("allowedShippingMethods", List.of("courier", "selfget"), "isNowAvailable", s.get("now_available"), "daysConfig", days);
    }

    /** The courier's cost and time for the cart with the cart itself. */
    private static Object syncSettings(Call c) {
        Map<String, Object> cart = inputCart(c);
        Map<String, Object> cs = c.store.obj("cart_settings");
        return map("delivery_settings", map("delivery_cost", map("value", cs.get("courier_price")),
                        "delivery_time", settings(c.store).get("delivery_time_minutes"),
                        "total_for_free_shipping", map("value", cs.get("free_shipping_from"))),
                "cart", CartFields.view(c.store, cart));
    }

    private static Object cutleryList(Call c) {
        CartFields.cart(c, c.str("cart_id"));
        return settings(c.store).get("cutlery");
    }

    /** Keeps the cutlery chosen (product id → quantity) on the cart; a quantity over the type's maximum is refused. */
    @SuppressWarnings("unchecked")
    private static Object addCutlery(Call c) {
        Map<String, Object> cart = inputCart(c);
        Map<String, Object> chosen = new LinkedHashMap<>();
        for (Object o : (List<Object>) c.arg("input", "items")) {
            Object id = Store.at(o, "cutlery_product_id");
            double qty = num(Store.at(o, "cutlery_qty"));
            Map<String, Object> type = null;
            for (Map<String, Object> t : (List<Map<String, Object>>) settings(c.store).get("cutlery")) {
                for (Map<String, Object> item : (List<Map<String, Object>>) t.get("items")) {
                    if (same(Store.at(item, "product", "id"), id)) type = t;
                }
            }
            if (type == null) throw GqlError.notFound("Could not find cutlery product " + id);
            if (qty > num(type.get("max_qty"))) throw GqlError.input("Не більше " + type.get("max_qty") + " шт.");
            chosen.put(String.valueOf(id), (long) qty);
        }
        cart.put("cutlery", chosen);
        return map("cart", CartFields.view(c.store, cart));
    }

    @SuppressWarnings("unchecked")
    private static Object setPaymentMethod(Call c) {
        Map<String, Object> cart = inputCart(c);
        String code = c.str("input", "payment_method", "code");
        List<Map<String, Object>> methods = (List<Map<String, Object>>) c.store.obj("cart_settings").get("payment_methods");
        if (methods.stream().noneMatch(m -> same(m.get("code"), code))) throw GqlError.input("The requested Payment Method is not available.");
        cart.put("payment_method", code);
        return map("cart", CartFields.view(c.store, cart));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> coupon(Store st, String code) {
        for (Map<String, Object> p : (List<Map<String, Object>>) settings(st).get("promo_codes")) {
            if (code != null && String.valueOf(p.get("code")).equalsIgnoreCase(code.trim())) return p;
        }
        return null;
    }

    private static Map<String, Object> applyCoupon(Call c, Map<String, Object> cart, String code) {
        Map<String, Object> coupon = coupon(c.store, code);
        if (coupon == null) throw GqlError.input("Промокод «" + code + "» не знайдено");
        cart.put("coupon", coupon.get("code"));
        return CartFields.view(c.store, cart);
    }

    private static Object applyPromoCode(Call c) {
        Map<String, Object> cart = applyCoupon(c, CartFields.cart(c, c.str("cartId")), c.str("bonusCode"));
        Map<String, Object> coupon = coupon(c.store, c.str("bonusCode"));
        return map("set_customer_bonus_code_data", map("error", false, "message", coupon.get("message"),
                "bonus_type", coupon.get("bonus_type"), "gift", null), "cart", cart);
    }

    private static Object removeCoupon(Call c) {
        Map<String, Object> cart = inputCart(c);
        cart.remove("coupon");
        return map("cart", CartFields.view(c.store, cart));
    }

    /** The discount of the cart's coupon on subtotal (percent or fixed), 0 without one. */
    static double couponDiscount(Store st, Map<String, Object> cart, double subtotal) {
        Map<String, Object> coupon = coupon(st, (String) cart.get("coupon"));
        if (coupon == null) return 0;
        return Math.min(subtotal, coupon.get("percent") != null ? Math.round(subtotal * num(coupon.get("percent"))) / 100.0 : num(coupon.get("amount")));
    }

    /** The signed-in customer's bonus balance (their bonus card), 0 without one. */
    static double bonusBalance(Store st, Object customerId) {
        Map<String, Object> card = st.find("bonus_cards", "customer_id", customerId);
        return card == null ? 0 : num(card.get("bonus_collect"));
    }

    private static Object setBonusAmount(Call c) {
        Map<String, Object> cart = CartFields.cart(c, c.str("cartId"));
        double amount = num(c.str("bonusAmount"));
        if (amount <= 0 || amount > bonusBalance(c.store, c.customer().get("id"))) throw GqlError.input("Недостатньо бонусів");
        cart.put("bonus_amount", amount);
        return true;
    }

    private static Object cancelBonusAmount(Call c) {
        CartFields.cart(c, c.str("cartId")).remove("bonus_amount");
        return true;
    }

    /** Delivery now, or a day and interval of the time table. */
    @SuppressWarnings("unchecked")
    private static Object addDeliveryTime(Call c) {
        Map<String, Object> cart = inputCart(c);
        String type = c.str("input", "delivery_time_type"), day = c.str("input", "delivery_time_day"), time = c.str("input", "delivery_time_time");
        if ("time".equals(type)) {
            boolean known = false;
            for (Object d : (List<Object>) timeTable(c.store, cart).get("daysConfig")) {
                known |= same(Store.at(d, "day", "value"), day) && ((List<Object>) ((Map<String, Object>) d).get("intervals")).contains(time);
            }
            if (!known) throw GqlError.input("Оберіть інший час доставки");
        } else if (!"now".equals(type)) {
            throw GqlError.input("Unknown delivery time type " + type);
        }
        cart.put("delivery_time", map("type", type, "day", day, "time", time));
        return map("cart", CartFields.view(c.store, cart));
    }

    /** The cart becomes the customer's new order (listed with their orders); the cart is closed, so the customer's cart is empty. */
    @SuppressWarnings("unchecked")
    private static Object placeOrder(Call c) {
        Map<String, Object> cart = inputCart(c);
        Map<String, Object> customer = c.customer();
        if (CartFields.items(cart).isEmpty()) throw GqlError.input("The cart is empty.");
        if (cart.get("shipping_method") == null) throw GqlError.input("The shipping method is missing. Select the shipping method and try again.");
        if (cart.get("payment_method") == null) throw GqlError.input("The payment method is missing. Select the payment method and try again.");
        Map<String, Object> view = CartFields.view(c.store, cart);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> i : CartFields.items(cart)) {
            items.add(map("sku", i.get("sku"), "product_name", CatalogFields.seedOfAnySku(c.store, i.get("sku")).get("name"),
                    "quantity_ordered", (long) num(i.get("quantity")), "attributes_on_product_list", List.of(),
                    "product_sale_price", map("value", CartFields.unitPrice(c.store, i), "currency", "UAH")));
        }
        long id = 0;
        for (Map<String, Object> o : c.store.list("orders")) id = Math.max(id, (long) num(o.get("order_id")));
        id++;
        boolean courier = "courier".equals(cart.get("shipping_method"));
        Map<String, Object> address = (Map<String, Object>) Store.at(c.args, "input", "shipping_address", "address");
        Object payment = cart.get("payment_method");
        Map<String, Object> method = null;
        for (Map<String, Object> m : (List<Map<String, Object>>) c.store.obj("cart_settings").get("payment_methods")) {
            if (same(m.get("code"), payment)) method = m;
        }
        boolean online = Boolean.TRUE.equals(method.get("online"));
        Map<String, Object> order = map("order_id", id, "customer_id", customer.get("id"), "order_number", String.format("%09d", id),
                "order_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "status", online ? "Очікує оплати" : "Нове", "status_label", online ? "Очікує оплати" : "Нове",
                "status_type", online ? "pending_payment" : "new", "store", map("code", "en", "locale", "en_US", "name", "English"),
                "shipping_amount", Store.at(((List<Object>) view.get("shipping_addresses")).get(0), "selected_shipping_method", "amount", "value"),
                "items", items, "payment_methods", List.of(map("name", method.get("title"), "type", payment)),
                "shipping_method", courier ? "Доставка кур'єром" : "Самовивіз", "shipping_method_type", cart.get("shipping_method"),
                "shipping_address", map("city", address.get("city"), "country_code", "UA", "firstname", address.get("firstname"),
                        "street", address.get("street"), "telephone", address.get("telephone"),
                        "custom_attributes", CartFields.shippingAddress(cart, (Map<String, Object>) Store.at(c.args, "input", "shipping_address")).get("custom_attributes")),
                "additional_information", Store.at(c.args, "input", "additional_information"), "delivery_time", cart.get("delivery_time"),
                "cutlery", cart.get("cutlery"), "coupon", cart.get("coupon"), "quote_id", cart.get("id"),
                "discount", couponDiscount(c.store, cart, num(Store.at(view, "prices", "subtotal_excluding_tax", "value"))),
                "bonus_amount", cart.getOrDefault("bonus_amount", 0L));
        c.store.list("orders").add(order);
        cart.put("active", false);
        return map("order", map("order_id", String.valueOf(id), "order_number", order.get("order_number")));
    }

    private static Map<String, Object> order(Call c, String number) {
        Map<String, Object> o = c.store.find("orders", "order_number", number);
        if (o == null || !same(o.get("customer_id"), c.customer().get("id"))) throw GqlError.notFound("Could not find the order \"" + number + "\".");
        return o;
    }

    /** Nothing to pay for cash; an online order gets the billing service's data and its success and failure addresses. */
    @SuppressWarnings("unchecked")
    private static Object paymentInformation(Call c) {
        Map<String, Object> order = order(c, c.str("orderIncrementId"));
        if (!"pending_payment".equals(order.get("status_type"))) {
            return map("type", null, "data", null, "form", null, "headers", null, "signature", null,
                    "payment_url", null, "back_url", null, "success_url", null, "failure_url", null);
        }
        String base = "http://" + c.header("Host") + "/payment/" + order.get("order_number");
        Object code = Store.at(((List<Object>) order.get("payment_methods")).get(0), "type");
        Map<String, Object> method = null;
        for (Map<String, Object> m : (List<Map<String, Object>>) c.store.obj("cart_settings").get("payment_methods")) {
            if (same(m.get("code"), code)) method = m;
        }
        // A method with a payment page (LiqPay) is paid on the billing stand-in's page, and so is the card of a customer
        // whose bank asks for its hosted page (`card_page`); the others through the SDK.
        String page = Boolean.TRUE.equals(method.get("payment_page")) || Boolean.TRUE.equals(c.customer().get("card_page")) ? base + "/pay" : null;
        String data = BackendServer.GSON.toJson(map("SHOPORDERID", order.get("order_number"), "AMOUNT", Store.at(OrderFields.view(order), "total", "grand_total", "value"),
                "CURRENCY", "UAH", "DESCRIPTION", "Замовлення #" + order.get("order_number")));
        return map("type", code, "data", data, "form", null, "headers", List.of(), "signature", null, "payment_url", page,
                "back_url", base + "/back", "success_url", base + "/success", "failure_url", base + "/failure");
    }

    /** The unpaid online order is cancelled and its cart opened again as the customer's cart. */
    private static Object rejectAndRestore(Call c) {
        Map<String, Object> order = order(c, c.str("input", "order_id"));
        if (!"pending_payment".equals(order.get("status_type")) && !"failed".equals(order.get("status_type"))) {
            throw GqlError.input("The order \"" + order.get("order_number") + "\" is not awaiting payment.");
        }
        order.put("status", "Скасовано");
        order.put("status_label", "Скасовано");
        order.put("status_type", "canceled");
        Map<String, Object> quote = c.store.find("carts", "id", order.get("quote_id"));
        for (Map<String, Object> cart : c.store.list("carts")) {
            if (cart != quote && same(cart.get("customer_id"), order.get("customer_id")) && Boolean.TRUE.equals(cart.get("active"))) {
                CartFields.items(quote).addAll(CartFields.items(cart));
                cart.put("active", false);
            }
        }
        quote.put("active", true);
        return map("cart", map("id", quote.get("id")));
    }

    /**
     * The billing service's result for an order (POST /payment/<number>/success or /failure, multipart with RESULT 0 when paid): paid or failed.
     * /payment/<number>/pay is the billing stand-in's payment page: it answers unpaid and sends the browser to the order's failure URL.
     */
    static void paymentResult(Store st, HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> order = path.length == 4 ? st.find("orders", "order_number", path[2]) : null;
        if (order != null && "pay".equals(path[3])) {
            paymentPage(order, ex);
            return;
        }
        int status = 404;
        if (order != null && "pending_payment".equals(order.get("status_type"))) {
            boolean paid = "success".equals(path[3]) && Pattern.compile("name=\"RESULT\"\r\n(?:[^\r\n]+\r\n)*\r\n0\r\n").matcher(body).find();
            order.put("status", paid ? "Оплачено" : "Оплата не пройшла");
            order.put("status_label", order.get("status"));
            order.put("status_type", paid ? "processing" : "failed");
            status = 200;
        }
        ex.sendResponseHeaders(status, -1);
        ex.close();
    }

    private static void paymentPage(Map<String, Object> order, HttpExchange ex) throws IOException {
        if ("pending_payment".equals(order.get("status_type"))) {
            order.put("status", "Оплата не пройшла");
            order.put("status_label", order.get("status"));
            order.put("status_type", "failed");
        }
        String failure = "http://" + ex.getRequestHeaders().getFirst("Host") + "/payment/" + order.get("order_number") + "/failure";
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Оплата</title></head><body>"
                + "<p>Оплату замовлення #" + order.get("order_number") + " не прийнято.</p>"
                + "<script>location.replace(\"" + failure + "\")</script></body></html>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, page.length);
        try (java.io.OutputStream os = ex.getResponseBody()) {
            os.write(page);
        }
    }

    /** Whether this customer (or this device, for a guest) has not yet left a review. */
    private static Object canRequestReview(Call c) {
        Map<String, Object> me = c.customerOrNull();
        Object who = me == null ? "guest" : me.get("id");
        return c.store.where("app_reviews", r -> same(r.get("who"), who) && Boolean.FALSE.equals(r.get("rejected"))).isEmpty();
    }

    private static Object postReview(Call c) {
        Map<String, Object> me = c.customerOrNull();
        boolean rejected = Boolean.TRUE.equals(c.arg("rejected"));
        Object rating = c.arg("input", "rating");
        if (!rejected && (rating == null || num(rating) < 1 || num(rating) > 5)) throw GqlError.input("Rating must be from 1 to 5.");
        c.store.list("app_reviews").add(map("who", me == null ? "guest" : me.get("id"), "rejected", rejected, "rating", rating,
                "review", c.arg("input", "review"), "platform", c.arg("input", "platform_identifier")));
        return true;
    }
}
