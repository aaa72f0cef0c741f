// Stand-in backend for tests and local runs: root fields of phone sign-in, registration and the customer profile.
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.same;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.GqlError;

final class SignInFields {
    private static final String NO_SESSION = "Сесія входу недійсна, введіть номер телефону ще раз";

    static void register(BackendServer s) {
        s.query("initPhoneLogin", SignInFields::initPhoneLogin);
        s.query("resendLoginSms", SignInFields::resendLoginSms);
        s.query("validatePhoneLogin", SignInFields::validatePhoneLogin);
        s.mutation("createNewCustomerWithSmsHash", SignInFields::createCustomer);
        s.mutation("newUpdateCustomer", SignInFields::updateCustomer);
        s.query("customer", Call::customer);
        s.mutation("firebaseSubscribe", SignInFields::firebaseSubscribe);
        s.mutation("firebaseUnsubscribe", SignInFields::firebaseUnsubscribe);
    }

    /** "+38(050)123-45-67" → "+380501234567". */
    static String normalizePhone(String phone) {
        return phone == null ? null : "+" + phone.replaceAll("\\D", "");
    }

    private static long resendTimeout(Store st) {
        return (long) Store.num(Store.at(st.data, "login", "resend_timeout"));
    }

    /** Starts a login session for a Ukrainian mobile number and "sends" its code. */
    private static Object initPhoneLogin(Call c) {
        String phone = normalizePhone(c.str("phone"));
        if (phone == null || !phone.matches("\\+380\\d{9}")) {
            return map("hash", null, "message", "Невірний номер телефону", "success", false,
                    "canShowResend", false, "resendTimeout", null);
        }
        String hash = c.store.hex(16);
        Map<String, Object> session = map("phone", phone, "verified", false);
        c.store.logins.put(hash, session);
        c.store.sendCode(session);
        return map("hash", hash, "message", "Код надіслано на " + phone, "success", true,
                "canShowResend", true, "resendTimeout", resendTimeout(c.store));
    }

    /** A new code for the same session once the resend timeout has passed. */
    private static Object resendLoginSms(Call c) {
        Map<String, Object> session = c.store.logins.get(c.str("hash"));
        if (session == null || Boolean.TRUE.equals(session.get("verified"))) {
            return map("message", NO_SESSION, "success", false, "canShowResend", false);
        }
        long wait = (long) session.get("sent_at") + resendTimeout(c.store) * 1000 - System.currentTimeMillis();
        if (wait > 0) {
            return map("message", "Повторно надіслати код можна через " + (wait + 999) / 1000 + " с",
                    "success", false, "canShowResend", false);
        }
        c.store.sendCode(session);
        return map("message", "Код надіслано повторно", "success", true, "canShowResend", true);
    }

    /** Right code: a token for a known phone, or is_new with the hash kept for one registration. */
    private static Object validatePhoneLogin(Call c) {
        String hash = c.str("hash");
        Map<String, Object> session = c.store.logins.get(hash);
        if (session == null || Boolean.TRUE.equals(session.get("verified"))) {
            return validation(false, false, false, hash, NO_SESSION, null);
        }
        if (!same(session.get("code"), c.str("otp_code"))) {
            return validation(false, true, false, hash, "Невірний код", null);
        }
        Map<String, Object> customer = c.store.find("customers", "phone", session.get("phone"));
        if (customer == null) {
            session.put("verified", true);
            return validation(true, false, true, hash, "Номер підтверджено", null);
        }
        c.store.logins.remove(hash);
        return validation(true, false, false, hash, "Вхід виконано", c.store.issueToken(customer));
    }

    private static Map<String, Object> validation(boolean success, boolean canShowResend, boolean isNew, String hash,
                                                  String message, Object token) {
        return map("customer_token", token, "success", success, "is_new", isNew, "hash", hash, "message", message,
                "canShowResend", canShowResend);
    }

    /** One customer per verified new-phone session. */
    private static Object createCustomer(Call c) {
        String hash = c.str("input", "hash");
        Map<String, Object> session = c.store.logins.get(hash);
        if (session == null || !Boolean.TRUE.equals(session.get("verified"))) {
            return map("customer", null, "customer_token", null, "message", NO_SESSION, "success", false);
        }
        c.store.logins.remove(hash);
        if (c.store.find("customers", "phone", session.get("phone")) != null) {
            return map("customer", null, "customer_token", null, "message", "Клієнт з цим номером уже існує", "success", false);
        }
        Object first = c.arg("input", "customer", "firstname"), last = c.arg("input", "customer", "lastname");
        if (first == null) first = c.arg("input", "customer", "firstName");
        if (last == null) last = c.arg("input", "customer", "lastName");
        Object email = c.arg("input", "customer", "email");
        Map<String, Object> customer = map("id", c.store.nextId("customers"), "phone", session.get("phone"),
                "firstname", first == null ? "" : first, "lastname", last == null ? "" : last,
                "email", email == null ? "" : email, "dob", null, "gender", 0, "is_subscribed", false,
                "addresses", new ArrayList<>());
        c.store.list("customers").add(customer);
        return map("customer", customer, "customer_token", c.store.issueToken(customer),
                "message", "Профіль створено", "success", true);
    }

    /** newUpdateCustomer(input: {firstname lastname} | {dob gender} | {email}). */
    @SuppressWarnings("unchecked")
    private static Object updateCustomer(Call c) {
        Map<String, Object> customer = c.customer();
        Object input = c.arg("input");
        if (!(input instanceof Map)) throw GqlError.input("Field \"input\" is required.");
        Map<String, Object> in = (Map<String, Object>) input;
        Object email = in.get("email");
        if (email != null && !String.valueOf(email).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw GqlError.input("\"" + email + "\" is not a valid email address.");
        }
        for (String key : new String[]{"firstname", "lastname", "email", "dob", "gender"}) {
            if (in.containsKey(key)) customer.put(key, in.get(key));
        }
        return map("customer", customer);
    }

    private static Object firebaseSubscribe(Call c) {
        Map<String, Object> customer = "customer".equals(c.str("type")) ? c.customer() : c.customerOrNull();
        String token = c.str("device_token");
        if (token == null || token.isBlank()) throw GqlError.input("Field \"device_token\" is required.");
        c.store.list("device_tokens").removeIf(t -> same(t.get("device_token"), token));
        c.store.list("device_tokens").add(map("device_token", token, "type", c.str("type"),
                "customer_id", customer == null ? null : customer.get("id")));
        return true;
    }

    /** Drops the customer's device token (all of them when none is named). */
    private static Object firebaseUnsubscribe(Call c) {
        Map<String, Object> customer = c.customer();
        String token = c.str("device_token");
        for (Iterator<Map<String, Object>> it = c.store.list("device_tokens").iterator(); it.hasNext(); ) {
            Map<String, Object> t = it.next();
            if (same(t.get("customer_id"), customer.get("id")) && (token == null || same(t.get("device_token"), token))) {
                it.remove();
            }
        }
        return true;
    }
}
