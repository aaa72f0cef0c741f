// Stand-in backend for tests and local runs: root fields of the catalog (product search with filters, sort, paging and aggregations, a product, related products).
package stubs.backend;

import static stubs.backend.Store.map;
import static stubs.backend.Store.num;
import static stubs.backend.Store.same;
import static stubs.backend.Store.with;

import java.nio.charset.StandardCharsets;
import java.util.*;
import stubs.backend.BackendServer.Call;
import stubs.backend.BackendServer.Fn;
import stubs.backend.BackendServer.GqlError;

final class CatalogFields {
    static void register(BackendServer s) {
        s.query("products", CatalogFields::products);
        s.query("catalogProduct", CatalogFields::catalogProduct);
        s.query("relatedProducts", CatalogFields::relatedProducts);
    }

    static String uid(Object id) {
        return Base64.getEncoder().encodeToString(String.valueOf(id).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, Object> seedBySku(Store st, Object sku) {
        return st.find("products", "sku", sku);
    }

    /** The seed entry of a sku, a variant's sku included (its parent entry with the variant's price). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> seedOfAnySku(Store st, Object sku) {
        for (Map<String, Object> p : st.list("products")) {
            if (same(p.get("sku"), sku)) return p;
            for (Map<String, Object> v : variants(p)) if (same(v.get("sku"), sku)) return p;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> variants(Map<String, Object> seed) {
        Object conf = seed.get("configurable");
        return conf == null ? List.of() : (List<Map<String, Object>>) ((Map<String, Object>) conf).get("values");
    }

    /** Price of a sku: the variant's price, else the product's special or regular price. */
    static double price(Map<String, Object> seed, Object sku) {
        for (Map<String, Object> v : variants(seed)) if (same(v.get("sku"), sku)) return num(v.get("price"));
        return num(seed.get("special_price") != null ? seed.get("special_price") : seed.get("price"));
    }

    private static Fn image(String url) {
        return a -> map("url", url + "?image_type=" + a.get("image_type"), "resolution", map("height", 600, "width", 600));
    }

    private static Map<String, Object> money(Store st, double value) {
        return map("currency", Store.at(st.data, "cart_settings", "currency"), "value", value % 1 == 0 ? (Object) (long) value : value);
    }

    private static Map<String, Object> optionValue(String typename, long typeId, String title, Object price, String type) {
        return map("__typename", typename, "option_type_id", typeId, "uid", uid("custom-option/" + typeId), "title", title,
                "subtitle", "", "price", String.valueOf(price), "price_type", "FIXED", "weight", 0, "sku", "", "sort_order", 0,
                "image", null, "b2b_company_value_type", type);
    }

    /** A custom group option (composition, additions or boards) with option_id id and values id*10+j. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> group(long id, String title, String type, boolean isStatic, List<?> values) {
        List<Object> out = new ArrayList<>();
        for (int j = 0; j < values.size(); j++) {
            Object v = values.get(j);
            String t = v instanceof List ? String.valueOf(((List<Object>) v).get(0)) : String.valueOf(v);
            Object price = v instanceof List ? ((List<Object>) v).get(1) : 0;
            out.add(optionValue("CustomizableOptionCustomGroupValue", id * 10 + j + 1, t, price, type));
        }
        return map("__typename", "CustomizableOptionCustomGroupOption", "title", title, "required", false, "sort_order", 0,
                "option_id", id, "uid", uid("custom-option/" + id), "is_static_option", isStatic,
                "b2b_company_option_type", type, "default_option_title", null, "value", out);
    }

    /** The product as the app selects it, built from its seed entry (variant: that variant's sku, price and boards). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> product(Store st, Map<String, Object> seed, Map<String, Object> variant, int variantIndex) {
        long id = (long) num(seed.get("id")) * (variant == null ? 1 : 10) + (variant == null ? 0 : variantIndex + 1);
        Object sku = variant == null ? seed.get("sku") : variant.get("sku");
        double regular = num(variant == null ? seed.get("price") : variant.get("price"));
        Object special = variant == null ? seed.get("special_price") : null;
        String base = st.media + sku;
        List<Object> options = new ArrayList<>();
        long optionId = id * 10;
        if (variant != null && seed.get("boards") != null) {
            options.add(group(++optionId, "Подача", "boards", false, (List<?>) seed.get("boards")));
        }
        if (variant == null && seed.get("consist") != null) {
            options.add(group(++optionId, "Склад", "consist", true, (List<?>) seed.get("consist")));
        }
        if (variant == null && seed.get("additions") != null) {
            options.add(group(++optionId, "Додатки", "additions", false, (List<?>) seed.get("additions")));
        }
        Map<String, Object> b2b = (Map<String, Object>) seed.get("b2b");
        if (variant == null && b2b != null) {
            long oid = ++optionId;
            List<Object> values = new ArrayList<>();
            List<Object> titles = (List<Object>) b2b.get("values");
            for (int j = 0; j < titles.size(); j++) {
                values.add(optionValue("CustomizableB2bOptionSimpleProductGroupValue", oid * 10 + j + 1, String.valueOf(titles.get(j)), 0,
                        "b2b_custom_option_simple_product"));
            }
            options.add(map("__typename", "CustomizableB2bOptionSimpleProductGroupOption", "title", b2b.get("title"),
                    "required", b2b.get("required"), "sort_order", 0, "option_id", oid, "uid", uid("custom-option/" + oid),
                    "is_static_option", false, "b2b_company_option_type", "b2b_custom_option_simple_product",
                    "default_option_title", b2b.get("default"), "value", values));
        }
        List<Object> gallery = new ArrayList<>();
        for (Object url : (List<Object>) seed.getOrDefault("media", List.of(base + ".jpg"))) {
            gallery.add(map("__typename", "ProductImage", "disabled", false, "url", url, "x_resizeable_image", image(String.valueOf(url))));
        }
        List<Object> categories = new ArrayList<>();
        for (Object c : (List<Object>) seed.get("category_ids")) {
            Map<String, Object> cat = st.find("categories", "entity_id", c);
            if (cat != null) categories.add(map("name", cat.get("name")));
        }
        Map<String, Object> p = map("__typename", variant == null && seed.get("configurable") != null ? "ConfigurableProduct" : "SimpleProduct",
                "__implements", List.of("CustomizableProductInterface"), "id", id, "uid", uid(id), "sku", sku,
                "stock_status", seed.getOrDefault("stock_status", "IN_STOCK"), "product_amount", null, "name", seed.get("name"),
                "description", map("html", seed.getOrDefault("description", "<p>" + seed.get("text") + "</p>")),
                "media_gallery", gallery, "x_resizeable_image", image(base + ".jpg"),
                "image", map("url", base + ".jpg", "resolution", map("height", 600, "width", 600)),
                "categories", categories, "special_price", special == null ? null : String.valueOf(special),
                "price_range", map("minimum_price", map("regular_price", money(st, regular),
                        "final_price", money(st, special == null ? regular : num(special)))),
                "product_labels", List.of(), "b2b_product_labels", List.of(),
                "attributes_on_product_list", List.of(map("attribute_label", "Вага", "attribute_value", String.valueOf(seed.get("weight")),
                        "attribute_uom", "г", "attribute_code", "weight")),
                "product_category_special_text", seed.get("text"), "options", options);
        if (variant == null && seed.get("configurable") != null) addConfigurable(st, seed, p);
        return p;
    }

    @SuppressWarnings("unchecked")
    private static void addConfigurable(Store st, Map<String, Object> seed, Map<String, Object> p) {
        Map<String, Object> conf = (Map<String, Object>) seed.get("configurable");
        String code = String.valueOf(conf.get("code"));
        List<Object> values = new ArrayList<>(), variants = new ArrayList<>();
        List<Map<String, Object>> vs = variants(seed);
        for (int i = 0; i < vs.size(); i++) {
            String valueUid = uid("configurable/" + seed.get("id") + "/" + (i + 1));
            Map<String, Object> value = map("uid", valueUid, "value_index", i + 1, "label", vs.get(i).get("label"), "swatch_data", null);
            values.add(value);
            variants.add(map("attributes", List.of(map("uid", valueUid, "label", vs.get(i).get("label"), "code", code, "value_index", i + 1)),
                    "product", product(st, seed, vs.get(i), i)));
        }
        Map<String, Object> pre = (Map<String, Object>) values.get((int) num(conf.get("preselect")));
        p.put("configurable_product_options_selection", map("preselect", List.of(map("option_value_uid", pre.get("uid"),
                "attribute_code", code, "option_value_label", pre.get("label"), "option_uid", uid("configurable/" + code)))));
        p.put("variants", variants);
        p.put("configurable_options", List.of(map("id", num(seed.get("id")), "attribute_id", code, "label", conf.get("label"),
                "position", 0, "use_default", false, "attribute_code", code, "values", values, "product_id", seed.get("id"))));
    }

    static Map<String, Object> product(Store st, Map<String, Object> seed) {
        return product(st, seed, null, 0);
    }

    /** The category and all categories under it. */
    private static Set<String> withChildren(Store st, Collection<?> ids) {
        Set<String> out = new LinkedHashSet<>();
        Deque<Object> todo = new ArrayDeque<>(ids);
        while (!todo.isEmpty()) {
            Object id = todo.pop();
            if (!out.add(String.valueOf(id))) continue;
            for (Map<String, Object> c : st.where("categories", c -> same(c.get("parent_id"), id))) todo.add(c.get("entity_id"));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static boolean matches(Store st, Map<String, Object> p, String code, Map<String, Object> cond, boolean childAll) {
        if (code.equals("category_id") || code.equals("category_uid")) {
            List<Object> ids = cond.get("in") instanceof List ? (List<Object>) cond.get("in") : Collections.singletonList(cond.get("eq"));
            Set<String> cats = childAll ? withChildren(st, ids) : new HashSet<>(ids.stream().map(String::valueOf).toList());
            return ((List<Object>) p.get("category_ids")).stream().anyMatch(c -> cats.contains(String.valueOf(c)));
        }
        if (code.equals("price")) {
            double price = price(p, p.get("sku"));
            return (cond.get("from") == null || price >= num(cond.get("from"))) && (cond.get("to") == null || price <= num(cond.get("to")));
        }
        Object v = code.equals("sku") ? p.get("sku") : p.get(code);
        if (cond.get("in") instanceof List) return ((List<Object>) cond.get("in")).stream().anyMatch(x -> same(x, v));
        if (cond.containsKey("eq")) return same(cond.get("eq"), v);
        if (cond.containsKey("match")) return v != null && String.valueOf(v).toLowerCase().contains(String.valueOf(cond.get("match")).toLowerCase());
        throw GqlError.input("Unsupported filter on \"" + code + "\": " + cond);
    }

    @SuppressWarnings("unchecked")
    private static Object products(Call c) {
        String search = c.str("search") == null ? "" : c.str("search").trim().toLowerCase();
        Map<String, Object> filter = c.arg("filter") instanceof Map ? (Map<String, Object>) c.arg("filter") : Map.of();
        boolean childAll = Boolean.TRUE.equals(c.arg("category_child_all"));
        int pageSize = c.arg("pageSize") == null ? 20 : (int) num(c.arg("pageSize"));
        int page = c.arg("currentPage") == null ? 1 : (int) num(c.arg("currentPage"));
        if (pageSize < 1 || page < 1) throw GqlError.input("currentPage and pageSize must be greater than 0.");
        // The category filter alone: what the chips and the filter sheet offer.
        List<Map<String, Object>> inCategory = new ArrayList<>(), found = new ArrayList<>();
        for (Map<String, Object> p : c.store.list("products")) {
            if (!search.isEmpty() && !String.valueOf(p.get("name")).toLowerCase().contains(search)) continue;
            boolean category = true, all = true;
            for (Map.Entry<String, Object> f : filter.entrySet()) {
                boolean ok = matches(c.store, p, f.getKey(), (Map<String, Object>) f.getValue(), childAll);
                if (f.getKey().startsWith("category_")) category &= ok;
                all &= ok;
            }
            if (category) inCategory.add(p);
            if (all) found.add(p);
        }
        Map<String, Object> sort = (Map<String, Object>) c.arg("sort");
        String field = sort == null || sort.isEmpty() ? "position" : sort.keySet().iterator().next();
        Comparator<Map<String, Object>> order = field.equals("name")
                ? Comparator.comparing(p -> String.valueOf(p.get("name")))
                : field.equals("price") ? Comparator.comparingDouble(p -> price(p, p.get("sku")))
                : Comparator.comparingDouble((Map<String, Object> p) -> num(((List<?>) p.get("category_ids")).get(0)))
                        .thenComparingDouble(p -> num(p.get("position")));
        if (sort != null && "DESC".equals(sort.get(field))) order = order.reversed();
        found.sort(order);
        int from = Math.min(found.size(), (page - 1) * pageSize);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> p : found.subList(from, Math.min(found.size(), from + pageSize))) items.add(product(c.store, p));
        double min = found.stream().mapToDouble(p -> price(p, p.get("sku"))).min().orElse(0);
        double max = found.stream().mapToDouble(p -> price(p, p.get("sku"))).max().orElse(0);
        return map("items", items, "total_count", found.size(), "min_price", (int) Math.floor(min), "max_price", (int) Math.ceil(max),
                "page_info", map("total_pages", Math.max(1, (found.size() + pageSize - 1) / pageSize), "page_size", pageSize, "current_page", page),
                "sort_fields", c.store.obj("product_sort"), "aggregations", aggregations(c.store, filter, inCategory));
    }

    /** category_uid: the filtered category and its sub-categories holding products; then each seeded filter's values present. */
    @SuppressWarnings("unchecked")
    private static List<Object> aggregations(Store st, Map<String, Object> filter, List<Map<String, Object>> products) {
        List<Object> out = new ArrayList<>(), cats = new ArrayList<>();
        Object cond = filter.get("category_id");
        List<Object> roots = cond instanceof Map && ((Map<String, Object>) cond).get("in") instanceof List
                ? (List<Object>) ((Map<String, Object>) cond).get("in") : List.of();
        for (String id : withChildren(st, roots)) {
            Set<String> under = withChildren(st, List.of(id));
            long n = products.stream().filter(p -> ((List<Object>) p.get("category_ids")).stream().anyMatch(x -> under.contains(String.valueOf(x)))).count();
            Map<String, Object> cat = st.find("categories", "entity_id", id);
            if (cat != null && n > 0) cats.add(map("count", n, "label", cat.get("name"), "value", id));
        }
        out.add(map("attribute_code", "category_uid", "count", cats.size(), "label", "Категорія", "type", "select", "options", cats));
        for (Map<String, Object> f : st.list("product_filters")) {
            List<Object> options = new ArrayList<>();
            for (Map<String, Object> o : (List<Map<String, Object>>) f.get("options")) {
                long n = products.stream().filter(p -> same(p.get(f.get("attribute_code")), o.get("value"))).count();
                if (n > 0) options.add(with(o, "count", n));
            }
            if (!options.isEmpty()) out.add(with(f, "count", options.size(), "options", options));
        }
        return out;
    }

    private static Object catalogProduct(Call c) {
        Map<String, Object> seed = c.store.find("products", "id", c.arg("entityId"));
        if (seed == null) throw GqlError.notFound("The product that was requested doesn't exist. Verify the product and try again.");
        return product(c.store, seed);
    }

    @SuppressWarnings("unchecked")
    private static Object relatedProducts(Call c) {
        Map<String, Object> seed = seedBySku(c.store, c.str("related_product_sku"));
        if (seed == null) throw GqlError.notFound("The product that was requested doesn't exist. Verify the product and try again.");
        List<Object> items = new ArrayList<>();
        for (Object sku : (List<Object>) seed.getOrDefault("related", List.of())) {
            Map<String, Object> r = seedBySku(c.store, sku);
            if (r != null) items.add(product(c.store, r));
        }
        return map("items", items, "product_is_set", false, "total_count", items.size());
    }
}
