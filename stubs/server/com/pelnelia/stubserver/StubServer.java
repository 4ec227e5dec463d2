/*
 * Stand-in for the app's shop server, which can't be had: a small in-process HTTP server (the JDK's
 * com.sun.net.httpserver) on a free loopback port. It answers the endpoints of the app's Retrofit
 * interfaces (app/api2) in the app's own JSON (BaseResponse: success, data, message,
 * meta.pagination, errors), computed from the catalog it loads from catalog.json and the state it
 * keeps in memory (Shop). Endpoints are registered per API area by the *Endpoints classes.
 */
package com.pelnelia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    /** The system property the app's config.ApiConfig reads its base URL from. */
    public static final String URL_PROPERTY = "pelnelia.api.url";

    private static StubServer instance;

    public final Shop shop;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Gson gson = new GsonBuilder().create();
    private final String baseUrl;

    public interface Handler {
        Reply handle(Request req);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    /**
     * Starts the server once per JVM; later calls return the same base URL. Sets the system
     * property pelnelia.api.url to it.
     */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException("stub server failed to start", e);
            }
        }
        System.setProperty(URL_PROPERTY, instance.baseUrl);
        ImageStore.start();
        return instance.baseUrl;
    }

    /** The running server (starts it if needed). */
    public static StubServer get() {
        start();
        return instance;
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
        shop = new Shop(baseUrl);
        AccountEndpoints.register(this);
        AccountSettingsEndpoints.register(this);
        AppConfigEndpoints.register(this);
        HomeEndpoints.register(this);
        CatalogEndpoints.register(this);
        StoreBrandEndpoints.register(this); // first: channels/sidebar_nav_items, not Campaign's {channelsId}
        CampaignEndpoints.register(this);
        ProductEndpoints.register(this);
        CartEndpoints.register(this);
        AddressEndpoints.register(this);
        OrderEndpoints.register(this);
        OrdersEndpoints.register(this);
        SearchEndpoints.register(this);
        NotificationEndpoints.register(this);
        BenefitsEndpoints.register(this);
        ImageStore.start();
        route("GET", "images/{name}", req -> Reply.image(Images.png(req.path("name"))));
        http.createContext("/api/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** Registers an endpoint; path as in app/api2 (e.g. "v3.9/catalogs/{catalog_id}"). */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal error: " + e);
        }
        byte[] out = reply.bytes != null ? reply.bytes : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().substring("/api/".length());
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(ex.getRequestMethod())) continue;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                vars.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            Request req = new Request(this, ex, vars, readBody(ex));
            synchronized (shop) {
                return route.handler.handle(req);
            }
        }
        return Reply.error(pathKnown ? 405 : 404, "Not found: " + ex.getRequestMethod() + " " + path);
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            JsonElement e = JsonParser.parseString(text);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw Reply.invalid("Malformed request body");
        }
    }

    /** One request: path variables, query, JSON body and the App-Token session. */
    public static final class Request {
        public final StubServer server;
        public final Shop shop;
        public final JsonObject body;
        private final HttpExchange ex;
        private final Map<String, String> vars;
        private final Map<String, List<String>> query = new LinkedHashMap<>();

        Request(StubServer server, HttpExchange ex, Map<String, String> vars, JsonObject body) {
            this.server = server;
            this.shop = server.shop;
            this.ex = ex;
            this.vars = vars;
            this.body = body;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int i = pair.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        public String path(String name) {
            return vars.get(name);
        }

        public int pathInt(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw Reply.error(404, "Not found");
            }
        }

        public String query(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** All values of a query key, also as "key[]". */
        public List<String> queryAll(String name) {
            List<String> all = new ArrayList<>(query.getOrDefault(name, List.of()));
            all.addAll(query.getOrDefault(name + "[]", List.of()));
            return all;
        }

        public int queryInt(String name, int fallback) {
            try {
                String v = query(name);
                return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw Reply.invalid(name + " must be a number");
            }
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A body string field, or null when absent or blank. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return null;
            String s = e.getAsString().trim();
            return s.isEmpty() ? null : s;
        }

        /** The body field, or an "errors" answer naming it when it is absent or blank. */
        public String required(String name, String label) {
            String s = str(name);
            if (s == null) throw Reply.invalid(label + " can't be blank");
            return s;
        }

        /** The signed-in customer of the App-Token header, or a 401 answer. */
        public Shop.Customer customer() {
            Shop.Customer c = optionalCustomer();
            if (c == null) throw Reply.error(401, "Please sign in");
            return c;
        }

        public Shop.Customer optionalCustomer() {
            String token = header("App-Token");
            return token == null ? null : shop.customerOf(token);
        }

        /**
         * Checks the "sign" of a signed body (login, register, SMS codes, logout, daily check-in):
         * the libJniUtils stand-in's digest of the other fields as sorted "k=v" pairs joined by
         * "&", as ApiEncryptUtils.getSign builds them.
         */
        public void requireSigned() {
            String sign = str("sign");
            TreeMap<String, String> sorted = new TreeMap<>();
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (!e.getKey().equals("sign") && e.getValue().isJsonPrimitive()) {
                    sorted.put(e.getKey(), e.getValue().getAsString());
                }
            }
            StringBuilder s = new StringBuilder();
            for (Map.Entry<String, String> e : sorted.entrySet()) {
                if (s.length() > 0) s.append('&');
                s.append(e.getKey()).append('=').append(e.getValue());
            }
            if (sign == null || !sign.equals(ShadowJniUtils.apiEncrypt(s.toString()))) {
                throw Reply.error(403, "Invalid signature");
            }
        }
    }

    /** An answer; thrown to end a handler early (errors). */
    public static final class Reply extends RuntimeException {
        final int status;
        final Object body;
        final byte[] bytes;
        final String contentType;

        private Reply(int status, Object body, byte[] bytes, String contentType) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        /** BaseResponse with data. */
        public static Reply ok(Object data) {
            return new Reply(200, Json.obj("success", "true", "data", data), null, "application/json");
        }

        /** BaseResponse with a success message and no data. */
        public static Reply message(String message) {
            return new Reply(200, Json.obj("success", message, "message", message), null, "application/json");
        }

        /** One page of items (page from 1) as BaseResponse data wrapped by wrap, with meta.pagination. */
        public static <T> Reply page(List<T> all, int page, int per, java.util.function.Function<List<T>, Object> wrap) {
            if (page < 1 || per < 1) throw invalid("page and per_page must be positive");
            int from = Math.min(all.size(), (page - 1) * per);
            int to = Math.min(all.size(), from + per);
            int pages = (all.size() + per - 1) / per;
            Map<String, Object> pagination = Json.obj("total", all.size(), "total_pages", pages,
                    "current_page", page, "has_next_page", page < pages, "next_page", page < pages ? page + 1 : 0,
                    "left", all.size() - to);
            return new Reply(200, Json.obj("success", "true", "data", wrap.apply(all.subList(from, to)),
                    "meta", Json.obj("pagination", pagination)), null, "application/json");
        }

        /** A body without the BaseResponse wrapper (endpoints whose models are read unwrapped). */
        public static Reply raw(Object body) {
            return new Reply(200, body, null, "application/json");
        }

        /** Bad input: HTTP 200 with "errors", read by the app's success path. */
        public static Reply invalid(String message) {
            return new Reply(200, Json.obj("errors", message), null, "application/json");
        }

        /** An HTTP error (401 no or wrong App-Token, 404 …) with "error" text. */
        public static Reply error(int status, String message) {
            return new Reply(status, Json.obj("error", message), null, "application/json");
        }

        /** A web page (a stand-in page the app opens in its web view). */
        static Reply html(byte[] page) {
            return new Reply(200, null, page, "text/html; charset=utf-8");
        }

        static Reply image(byte[] png) {
            return new Reply(200, null, png, "image/png");
        }
    }
}
