// Stand-in backend for tests and local runs: the in-memory store seeded from /backend-seed.json.
package stubs.backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Store {
    final Map<String, Object> data;
    /** This server's picture path ("http://127.0.0.1:<port>/media/"), where the seed's "/media/..." pictures point. */
    final String media;
    /** Login sessions by hash: phone, code, sent_at, verified. */
    final Map<String, Map<String, Object>> logins = new HashMap<>();
    /** Last code sent per phone. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private Store(Map<String, Object> data, String media) {
        this.data = data;
        this.media = media;
    }

    @SuppressWarnings("unchecked")
    static Store load(int port) {
        String media = "http://127.0.0.1:" + port + "/media/";
        try (InputStream in = Objects.requireNonNull(Store.class.getResourceAsStream("/backend-seed.json"), "/backend-seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("\"/media/", "\"" + media);
            return new Store(BackendServer.GSON.fromJson(seed, LinkedHashMap.class), media);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.computeIfAbsent(key, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String key) {
        return (Map<String, Object>) data.get(key);
    }

    Map<String, Object> find(String listKey, String field, Object value) {
        for (Map<String, Object> m : list(listKey)) if (same(m.get(field), value)) return m;
        return null;
    }

    List<Map<String, Object>> where(String listKey, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list(listKey)) if (test.test(m)) out.add(m);
        return out;
    }

    static Comparator<Map<String, Object>> by(String numericField) {
        return Comparator.comparingDouble(m -> num(m.get(numericField)));
    }

    long nextId(String listKey) {
        long max = 0;
        for (Map<String, Object> m : list(listKey)) max = Math.max(max, ((Number) m.get("id")).longValue());
        return max + 1;
    }

    Map<String, Object> region(String code) {
        Map<String, Object> r = code == null ? null : find("regions", "code", code);
        return r != null && Boolean.TRUE.equals(r.get("allowed")) ? r : null;
    }

    Map<String, Object> defaultRegion() {
        return find("regions", "code", data.get("default_region"));
    }

    Map<String, Object> customerByToken(String token, String secret) {
        Map<String, Object> t = find("customer_tokens", "token", token);
        if (t == null || secret != null && !secret.equals(t.get("secret"))) return null;
        return find("customers", "id", t.get("customer_id"));
    }

    Map<String, Object> issueToken(Map<String, Object> customer) {
        Map<String, Object> t = map("token", hex(16), "secret", hex(16), "customer_id", customer.get("id"));
        list("customer_tokens").add(t);
        return map("token", t.get("token"), "secret", t.get("secret"));
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    /** A new random 4-digit code for the session, "sent" by writing it to the log. */
    void sendCode(Map<String, Object> session) {
        String code = String.format("%04d", random.nextInt(10000));
        session.put("code", code);
        session.put("sent_at", System.currentTimeMillis());
        smsCodes.put((String) session.get("phone"), code);
        System.out.println("SMS code for " + session.get("phone") + ": " + code);
    }

    /** Follows map keys from root; null when any step is missing. */
    static Object at(Object root, String... path) {
        Object o = root;
        for (String p : path) o = o instanceof Map ? ((Map<?, ?>) o).get(p) : null;
        return o;
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static double num(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o).trim());
    }

    /** An ordered map from key/value pairs (values may be null). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A copy of src with the given pairs added, so stored objects stay untouched. */
    static Map<String, Object> with(Map<String, Object> src, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>(src);
        m.putAll(map(kv));
        return m;
    }
}
