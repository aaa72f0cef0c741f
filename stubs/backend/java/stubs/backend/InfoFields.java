// Stand-in backend for tests and local runs: root fields of the information screens (special offers, bonus page, notifications read, mailing, region centre).
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.same;
import static stubs.backend.Store.with;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.GqlError;

final class InfoFields {

    static void register(BackendServer s) {
        s.query("blogPostList", InfoFields::blogPosts);
        s.query("bonusPage", c -> with(c.store.obj("bonus_page"), "main_image", StartupFields.resized(Store.at(c.store.data, "bonus_page", "main_image")),
                "main_mobile_image", StartupFields.resized(Store.at(c.store.data, "bonus_page", "main_mobile_image"))));
        s.mutation("setPushNotificationsAsRead", InfoFields::setRead);
        s.mutation("subscribeEmailToNewsletter", InfoFields::subscribe);
        s.mutation("unsubscribeCustomerFromNewsletter", InfoFields::unsubscribe);
        s.query("getRegionCenterCoords", InfoFields::regionCenter);
    }

    /** Posts of the filtered category (all when none is given), newest first. */
    private static Object blogPosts(Call c) {
        Object category = c.arg("filters", "category_ids", "eq");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : c.store.where("blog_posts", post -> category == null
                || ((List<?>) post.get("category_ids")).stream().anyMatch(id -> same(id, category)))) {
            out.add(with(p, "preview_image", StartupFields.resized(p.get("preview_image"))));
        }
        out.sort((a, b) -> String.valueOf(b.get("created_at")).compareTo(String.valueOf(a.get("created_at"))));
        return out;
    }

    /** Marks the signed-in customer's listed notifications (or all of them) read. */
    private static Object setRead(Call c) {
        Object id = c.customer().get("id");
        Object uuids = c.arg("uuids");
        boolean all = Boolean.TRUE.equals(c.arg("all_for_customer"));
        List<?> listed = uuids instanceof List ? (List<?>) uuids : uuids == null ? List.of() : List.of(uuids);
        for (Map<String, Object> n : c.store.where("notifications", n -> same(n.get("customer_id"), id))) {
            if (all || listed.stream().anyMatch(u -> same(u, n.get("uuid")))) n.put("is_read", true);
        }
        return true;
    }

    /** The customer with that email is subscribed; any other address joins the guest subscribers. */
    private static Object subscribe(Call c) {
        String email = c.str("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw GqlError.input("Enter a valid email address.");
        }
        Map<String, Object> customer = c.customerOrNull();
        if (customer == null || !email.equalsIgnoreCase(String.valueOf(customer.get("email")))) {
            customer = c.store.find("customers", "email", email);
        }
        if (customer != null) {
            customer.put("is_subscribed", true);
        } else if (c.store.find("newsletter_subscribers", "email", email) == null) {
            c.store.list("newsletter_subscribers").add(map("email", email));
        }
        return map("status", "SUBSCRIBED");
    }

    private static Object unsubscribe(Call c) {
        c.customer().put("is_subscribed", false);
        return map("status", "UNSUBSCRIBED");
    }

    private static Object regionCenter(Call c) {
        Map<String, Object> region = c.store.region(c.str("code"));
        if (region == null) throw GqlError.notFound("The region \"" + c.str("code") + "\" doesn't exist.");
        return map("current_lat", String.valueOf(Store.at(region, "center", "lat")),
                "current_lng", String.valueOf(Store.at(region, "center", "lng")));
    }
}
