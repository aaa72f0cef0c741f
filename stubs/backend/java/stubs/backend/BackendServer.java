// Stand-in backend for tests and local runs: HTTP front, GraphQL reading, dispatch and field projection.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.language.*;
import graphql.parser.Parser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public final class BackendServer {

    /** Answers one root field from the store; returns a tree of Map/List/scalars/Fn. */
    interface Resolver {
        Object resolve(Call call);
    }

    /** A stored field that takes arguments (e.g. image(imageResizeConfig:)), evaluated while projecting. */
    interface Fn {
        Object apply(Map<String, Object> args);
    }

    static final class GqlError extends RuntimeException {
        final String category;
        final int code;

        GqlError(String message, String category, int code) {
            super(message);
            this.category = category;
            this.code = code;
        }

        static GqlError input(String message) {
            return new GqlError(message, "graphql-input", 422);
        }

        static GqlError notFound(String message) {
            return new GqlError(message, "graphql-no-such-entity", 404);
        }

        static GqlError unauthorized() {
            return new GqlError("The current customer isn't authorized.", "graphql-authorization", 506);
        }
    }

    /** One root field being answered: its arguments and the request headers. */
    static final class Call {
        final Store store;
        final Map<String, Object> args;
        private final Headers headers;

        Call(Store store, Map<String, Object> args, Headers headers) {
            this.store = store;
            this.args = args;
            this.headers = headers;
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null || v.isBlank() ? null : v.trim();
        }

        Object arg(String... path) {
            return Store.at(args, path);
        }

        String str(String... path) {
            Object v = arg(path);
            return v == null ? null : String.valueOf(v);
        }

        /** The signed-in customer (Authorization: Bearer token, Authorization-Secret checked when sent), or null. */
        Map<String, Object> customerOrNull() {
            String auth = header("Authorization");
            if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
            return store.customerByToken(auth.substring(7).trim(), header("Authorization-Secret"));
        }

        Map<String, Object> customer() {
            Map<String, Object> c = customerOrNull();
            if (c == null) throw GqlError.unauthorized();
            return c;
        }

        /** Region chosen by the app's headers, else the store's default region. */
        Map<String, Object> region() {
            Map<String, Object> r = store.region(header("selectedRegionCode"));
            if (r == null) r = store.region(header("currentRegionCodeHeader"));
            return r != null ? r : store.defaultRegion();
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** The seed's pictures: plain solid-colour placeholders, one picked by the picture's path. */
    private static final String[] PLACEHOLDERS = {"red", "green", "blue", "orange", "purple"};

    final Store store;
    private final Map<String, Resolver> resolvers = new HashMap<>();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        store = Store.load(port);
        StartupFields.register(this);
        SignInFields.register(this);
        ZoneFields.register(this);
        CatalogFields.register(this);
        CartFields.register(this);
        OrderFields.register(this);
        CheckoutFields.register(this);
        InfoFields.register(this);
        AccountFields.register(this);
        System.getProperties().putIfAbsent("sun.net.httpserver.maxReqHeaderSize", "393216");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/graphql", this::handle);
        http.createContext("/payment/", ex -> CheckoutFields.paymentResult(store, ex));
        http.createContext("/media/", BackendServer::media);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Backend stand-in cannot bind 127.0.0.1:" + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Last SMS code sent to a phone (the same one the log shows), for tests that sign in. */
    public String smsCode(String phone) {
        return store.smsCodes.get(SignInFields.normalizePhone(phone));
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in on http://127.0.0.1:" + s.port() + "/graphql/");
    }

    void query(String field, Resolver r) {
        resolvers.put("Query." + field, r);
    }

    void mutation(String field, Resolver r) {
        resolvers.put("Mutation." + field, r);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try (InputStream in = ex.getRequestBody()) {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (!path.equals("/graphql") && !path.equals("/graphql/")) {
                status = 404;
                body = requestError("No route for " + path, "graphql", 404);
            } else if (method.equals("GET")) {
                body = execute(param(ex.getRequestURI().getRawQuery(), "query"), ex.getRequestHeaders());
            } else if (method.equals("POST")) {
                JsonObject json = GSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
                boolean has = json != null && json.has("query") && !json.get("query").isJsonNull();
                // Only the body's "query" member is read; "variables" and "operationName", which
                // clients of a GraphQL server over HTTP may send, are ignored here, unlike a
                // spec-following GraphQL server, which uses them.
                body = execute(has ? json.get("query").getAsString() : null, ex.getRequestHeaders());
            } else {
                status = 405;
                body = requestError("Method " + method + " is not allowed", "graphql", 405);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = requestError("Internal server error: " + e, "internal", 500);
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void media(HttpExchange ex) throws IOException {
        String name = PLACEHOLDERS[Math.floorMod(ex.getRequestURI().getPath().hashCode(), PLACEHOLDERS.length)];
        byte[] png;
        try (InputStream in = BackendServer.class.getResourceAsStream("/placeholders/" + name + ".png")) {
            png = in.readAllBytes();
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(png);
        }
    }

    private static String param(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    Map<String, Object> execute(String text, Headers headers) {
        if (text == null || text.isBlank()) return requestError("GraphQL query is missing.", "graphql", 422);
        OperationDefinition op;
        try {
            Document doc = Parser.parse(text);
            List<OperationDefinition> ops = doc.getDefinitionsOfType(OperationDefinition.class);
            // A document with several operations is rejected here, whereas a GraphQL server
            // accepts it and runs the one named by operationName.
            if (ops.size() != 1) throw new IllegalArgumentException("Exactly one operation is expected.");
            op = ops.get(0);
        } catch (RuntimeException e) {
            System.out.println("GraphQL parse error: " + e.getMessage() + "\n  query: " + text);
            return requestError("Syntax Error: " + e.getMessage(), "graphql", 422);
        }
        String type = op.getOperation() == OperationDefinition.Operation.MUTATION ? "Mutation" : "Query";
        Map<String, Object> data = new LinkedHashMap<>();
        List<Object> errors = new ArrayList<>();
        for (Selection<?> s : op.getSelectionSet().getSelections()) {
            if (!(s instanceof Field)) return requestError("Only fields are allowed at the root.", "graphql", 422);
            Field f = (Field) s;
            Resolver r = resolvers.get(type + "." + f.getName());
            if (r == null) {
                return requestError("Cannot query field \"" + f.getName() + "\" on type \"" + type + "\".", "graphql", 422);
            }
            String key = f.getAlias() != null ? f.getAlias() : f.getName();
            try {
                data.put(key, project(r.resolve(new Call(store, args(f), headers)), f.getSelectionSet()));
            } catch (GqlError e) {
                data.put(key, null);
                errors.add(error(e.getMessage(), e.category, e.code, key));
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", data);
        if (!errors.isEmpty()) result.put("errors", errors);
        return result;
    }

    private static Map<String, Object> error(String message, String category, int code, String path) {
        Map<String, Object> e = Store.map("message", message, "extensions", Store.map("category", category, "code", code));
        if (path != null) e.put("path", List.of(path));
        return e;
    }

    private static Map<String, Object> requestError(String message, String category, int code) {
        return Store.map("errors", List.of(error(message, category, code, null)));
    }

    static Map<String, Object> args(Field f) {
        Map<String, Object> m = new LinkedHashMap<>();
        f.getArguments().forEach(a -> m.put(a.getName(), value(a.getValue())));
        return m;
    }

    private static Object value(Value<?> v) {
        if (v instanceof StringValue) return ((StringValue) v).getValue();
        if (v instanceof IntValue) return ((IntValue) v).getValue().longValue();
        if (v instanceof FloatValue) return ((FloatValue) v).getValue().doubleValue();
        if (v instanceof BooleanValue) return ((BooleanValue) v).isValue();
        if (v instanceof EnumValue) return ((EnumValue) v).getName();
        if (v instanceof NullValue) return null;
        if (v instanceof ArrayValue) {
            List<Object> l = new ArrayList<>();
            for (Value<?> x : ((ArrayValue) v).getValues()) l.add(value(x));
            return l;
        }
        if (v instanceof ObjectValue) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (ObjectField of : ((ObjectValue) v).getObjectFields()) m.put(of.getName(), value(of.getValue()));
            return m;
        }
        // A variable reference in an argument fails with this error in this stub, while a GraphQL
        // server replaces it with the value sent in the request's variables.
        throw new GqlError("Variables are not supported.", "graphql", 422);
    }

    /** Keeps exactly the selected fields of value (lists element by element). */
    @SuppressWarnings("unchecked")
    static Object project(Object value, SelectionSet ss) {
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) value) out.add(project(o, ss));
            return out;
        }
        if (ss == null || !(value instanceof Map)) return value;
        Map<String, Object> out = new LinkedHashMap<>();
        select((Map<String, Object>) value, ss, out);
        return out;
    }

    private static void select(Map<String, Object> obj, SelectionSet ss, Map<String, Object> out) {
        // Directives are not read here, so a field marked @skip or @include is projected as if it
        // had none, unlike a GraphQL server, which honours both.
        for (Selection<?> s : ss.getSelections()) {
            if (s instanceof InlineFragment) {
                InlineFragment fr = (InlineFragment) s;
                if (fr.getTypeCondition() == null || isA(obj, fr.getTypeCondition().getName())) {
                    select(obj, fr.getSelectionSet(), out);
                }
            } else if (s instanceof Field) {
                Field f = (Field) s;
                Object v = obj.get(f.getName());
                if (v instanceof Fn) v = ((Fn) v).apply(args(f));
                String key = f.getAlias() != null ? f.getAlias() : f.getName();
                Object p = project(v, f.getSelectionSet());
                out.put(key, merge(out.get(key), p));
            } else {
                // Named fragment spreads are refused here, while a GraphQL server expands them
                // from the document's fragment definitions.
                throw new GqlError("Named fragments are not supported.", "graphql", 422);
            }
        }
    }

    private static boolean isA(Map<String, Object> obj, String type) {
        Object impl = obj.get("__implements");
        return type.equals(obj.get("__typename")) || impl instanceof List && ((List<?>) impl).contains(type);
    }

    /** The same field selected twice (e.g. in and outside a fragment) gets both sub-selections. */
    @SuppressWarnings("unchecked")
    private static Object merge(Object a, Object b) {
        if (a instanceof Map && b instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) a);
            ((Map<String, Object>) b).forEach((k, v) -> m.put(k, merge(m.get(k), v)));
            return m;
        }
        if (a instanceof List && b instanceof List && ((List<?>) a).size() == ((List<?>) b).size()) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < ((List<?>) a).size(); i++) l.add(merge(((List<?>) a).get(i), ((List<?>) b).get(i)));
            return l;
        }
        return b;
    }
}
