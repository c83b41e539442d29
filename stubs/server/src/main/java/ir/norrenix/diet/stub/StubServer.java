// Stand-in for the app's backend, which can't be had: a small in-memory HTTP server that answers
// the endpoints the app calls, computed from what it was sent. Not the real service.
package ir.norrenix.diet.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

/**
 * The server: settings, routing, tokens and the in-memory store. The route table itself is in
 * {@link Routes} (main backend, v2/v3 and analytics) and {@link Tribune} (v1). Requests are handled
 * one at a time, so handlers need no locking.
 *
 * <p>Settings (system property, else environment variable): {@code stub.port}/{@code STUB_PORT}
 * (default 8089), {@code stub.code}/{@code STUB_CODE} (fixed verify code, else a random 4 digits,
 * printed), {@code stub.tokenTtl}/{@code STUB_TOKEN_TTL} (access-token life in seconds, default 3600);
 * read on each request: {@code stub.version}/{@code STUB_VERSION} and {@code stub.forceUpdate}/{@code STUB_FORCE_UPDATE}
 * (what the version check answers, default the app's own version, not forced).
 */
public final class StubServer {
    static final ObjectMapper M = new ObjectMapper();
    static final long DAY = 86_400_000L;
    static final SecureRandom RND = new SecureRandom();

    /** A request as the handlers see it. */
    static final class Req {
        String method, path, host;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<String>> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonNode body = M.createObjectNode();
        final Map<String, Part> parts = new LinkedHashMap<>();
        ObjectNode user;  // the main-backend user (Bearer token)
        ObjectNode tu;    // the tribune user (x-access-token), may be null on reads

        String p(String k) { return params.get(k); }
        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        int qi(String k, int def) { try { return Integer.parseInt(q(k)); } catch (Exception e) { return def; } }
        long ql(String k, long def) { try { return Long.parseLong(q(k)); } catch (Exception e) { return def; } }
        String f(String k) { JsonNode v = body.get(k); return v == null || v.isNull() ? null : v.asText(); }
        String uid() { return user.get("_id").asText(); }
        String tid() { return tu == null ? null : tu.get("_id").asText(); }
    }

    /** One part of a multipart body. */
    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    /** A response with a status other than 200, or raw bytes. */
    static final class Resp {
        final int status; final JsonNode json; final byte[] raw; final String type;
        final Map<String, String> headers = new HashMap<>();
        Resp(int status, JsonNode json) { this.status = status; this.json = json; raw = null; type = null; }
        Resp(byte[] raw, String type) { status = 200; json = null; this.raw = raw; this.type = type; }
    }

    /** An error answered as a BaseResponse body with the same statusCode (the app reads it). */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    interface Handler { Object on(Req r) throws Exception; }

    enum Auth { NONE, USER, TRIBUNE }

    private static final class Route {
        final String method; final String[] segs; final Auth auth; final Handler h;
        Route(String method, String path, Auth auth, Handler h) {
            this.method = method; this.segs = norm(path).split("/", -1); this.auth = auth; this.h = h;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Map<String, List<ObjectNode>> data = new HashMap<>();
    final Map<String, List<JsonNode>> recorded = new LinkedHashMap<>();
    final Map<String, Part> files = new HashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();      // token -> {userId, expiry}
    private final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> userId
    final Map<String, String> tribuneTokens = new HashMap<>();         // x-access-token -> tribune user id
    final Map<String, String> codes = new HashMap<>();                 // phone -> verify code
    final Map<String, Long> subscriptions = new HashMap<>();           // userId -> expireDate
    final ObjectNode catalogue;
    private final long tokenTtl = Long.parseLong(setting("stub.tokenTtl", "STUB_TOKEN_TTL", "3600")) * 1000;
    private long ids;
    private HttpServer http;

    private StubServer() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/catalogue.json")) {
            catalogue = (ObjectNode) M.readTree(in);
        }
        Catalogue.load(this);
        Routes.register(this);
        Tribune.register(this);
        // Fewer path parameters first, so a literal segment wins over {x}.
        routes.sort((a, b) -> Long.compare(params(a), params(b)));
    }

    private static long params(Route r) {
        return java.util.Arrays.stream(r.segs).filter(s -> s.startsWith("{")).count();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port (see {@link #port()}). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** The address the app's Keys should return for both base URLs. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    // ---- test hooks: what a test's own call may read or set ----

    /** The verify code last sent to this phone number (the stand-in for the SMS). */
    public synchronized String codeFor(String phone) { return codes.get(phone); }

    /** Lets every access token issued so far expire, so the next call gets 401. */
    public synchronized void expireTokens() { tokens.values().forEach(t -> t[1] = 0L); }

    /** Gives the user with this phone number a subscription; without it the check answers unpaid. */
    public synchronized void setSubscription(String phone, long expireDate) {
        ObjectNode u = coll("users").stream().filter(x -> phone.equals(x.path("phone").asText())).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no user " + phone));
        subscriptions.put(u.get("_id").asText(), expireDate);
    }

    /** Support answers the user's tickets (a test's own call, as support staff would): each gets the reply and is unread. */
    public synchronized void answerTickets(String phone, String reply) {
        String user = coll("users").stream().filter(x -> phone.equals(x.path("phone").asText())).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no user " + phone)).get("_id").asText();
        for (ObjectNode t : coll("tickets")) if (user.equals(t.path("user").asText())) {
            ((ArrayNode) t.get("messages")).addObject().put("_id", newId()).put("sender", "support").put("text", reply).put("dateTime", now());
            t.put("readByUser", false);
        }
    }

    /** What the analytics and other write-only endpoints were sent, by name (e.g. "logs", "klEvents"). */
    public synchronized List<JsonNode> recorded(String name) { return new ArrayList<>(recorded.getOrDefault(name, List.of())); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(Integer.parseInt(setting("stub.port", "STUB_PORT", "8089")));
        System.out.println("stub-server (stand-in backend) listening on " + s.baseUrl());
    }

    static String setting(String prop, String env, String def) {
        String v = System.getProperty(prop);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null || v.isEmpty() ? def : v;
    }

    // ---- routing ----

    void route(String method, String path, Handler h) {
        String p = norm(path);
        routes.add(new Route(method, p, p.startsWith("v1/") ? Auth.TRIBUNE
                : p.startsWith("v2/") || p.startsWith("v3/") || p.startsWith("home/") ? Auth.USER : Auth.NONE, h));
    }

    /** A route of the main backend that needs no token (sign-in, refresh, version). */
    void open(String method, String path, Handler h) { routes.add(new Route(method, path, Auth.NONE, h)); }

    static String norm(String path) { return path.replaceAll("^/+|/+$", ""); }

    private void exchange(HttpExchange ex) throws IOException {
        Object out;
        try {
            synchronized (this) { out = handle(ex); }
        } catch (Fail f) {
            out = new Resp(f.status, error(f.status, f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            out = new Resp(500, error(500, String.valueOf(e)));
        }
        Resp resp = out instanceof Resp ? (Resp) out : new Resp(200, (JsonNode) out);
        byte[] bytes;
        if (resp.raw != null) {
            bytes = resp.raw;
            ex.getResponseHeaders().set("Content-Type", resp.type);
        } else {
            JsonNode j = resp.json == null ? ok() : resp.json;
            if (j.isObject() && !j.has("success")) j = ((ObjectNode) j).deepCopy().put("success", true).put("statusCode", 200);
            bytes = M.writeValueAsBytes(j);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(resp.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object handle(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = norm(ex.getRequestURI().getRawPath());
        r.host = ex.getRequestHeaders().getFirst("Host");
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        parseQuery(ex.getRequestURI().getRawQuery(), r.query);
        String[] segs = r.path.split("/", -1);
        Route route = null;
        for (Route rt : routes) {
            if (rt.method.equals(r.method) && match(rt.segs, segs, r.params)) { route = rt; break; }
            r.params.clear();
        }
        if (route == null) throw new Fail(404, "no route " + r.method + " /" + r.path);
        readBody(ex, r);
        if (route.auth == Auth.USER) r.user = user(r);
        if (route.auth == Auth.TRIBUNE) {
            String t = r.headers.get("x-access-token");
            boolean none = t == null || t.isEmpty() || t.equals("null");
            if (!none && !tribuneTokens.containsKey(t)) throw new Fail(401, "invalid access token");
            if (none && !r.method.equals("GET")) throw new Fail(401, "access token required");
            r.tu = none ? null : find("tribuneUsers", tribuneTokens.get(t));
        }
        return route.h.on(r);
    }

    private static boolean match(String[] pat, String[] segs, Map<String, String> params) {
        if (pat.length != segs.length) return false;
        for (int i = 0; i < pat.length; i++) {
            String s = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
            if (pat[i].startsWith("{")) params.put(pat[i].substring(1, pat[i].length() - 1), s);
            else if (!pat[i].equals(s)) return false;
        }
        return true;
    }

    private static void parseQuery(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        if (bytes.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            Map<String, List<String>> form = new LinkedHashMap<>();
            parseQuery(new String(bytes, StandardCharsets.UTF_8), form);
            ObjectNode o = M.createObjectNode();
            form.forEach((k, v) -> o.set(k, scalar(v.get(0))));
            r.body = o;
        } else if (type.startsWith("multipart/")) {
            parseMultipart(bytes, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        } else {
            r.body = M.readTree(bytes);
        }
    }

    /** Form values become numbers or booleans where they plainly are (a leading 0, as in a phone number, stays text). */
    static JsonNode scalar(String v) {
        if (v.matches("-?(0|[1-9]\\d{0,14})(\\.\\d+)?")) return M.getNodeFactory().numberNode(new java.math.BigDecimal(v));
        if (v.equals("true") || v.equals("false")) return M.getNodeFactory().booleanNode(Boolean.parseBoolean(v));
        return M.getNodeFactory().textNode(v);
    }

    private static void parseMultipart(byte[] bytes, String boundary, Req r) {
        String all = new String(bytes, StandardCharsets.ISO_8859_1);
        ObjectNode fields = M.createObjectNode();
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = chunk.substring(0, head);
            String content = chunk.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Part p = new Part();
            p.name = headers.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
            p.filename = headers.contains("filename=") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            p.type = headers.toLowerCase().contains("content-type:")
                    ? headers.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1") : "application/octet-stream";
            p.data = content.getBytes(StandardCharsets.ISO_8859_1);
            r.parts.put(p.name, p);
            if (p.filename == null) fields.put(p.name, new String(p.data, StandardCharsets.UTF_8));
        }
        r.body = fields;
    }

    // ---- tokens ----

    private ObjectNode user(Req r) {
        String h = r.headers.getOrDefault("authorization", "");
        Object[] t = tokens.get(h.startsWith("Bearer ") ? h.substring(7).trim() : "");
        if (t == null) throw new Fail(401, "invalid token");
        if ((long) t[1] < System.currentTimeMillis()) throw new Fail(401, "token expired");
        return find("users", (String) t[0]);
    }

    /** A fresh access token (and refresh token) for this user. */
    ObjectNode issue(String userId) {
        String token = "t" + hex(16), refresh = "r" + hex(16);
        tokens.put(token, new Object[]{userId, System.currentTimeMillis() + tokenTtl});
        refreshTokens.put(refresh, userId);
        return M.createObjectNode().put("token", token).put("refreshToken", refresh);
    }

    /** A new access token for a known refresh token; the refresh token stays valid. */
    ObjectNode refresh(String refresh) {
        String userId = refresh == null ? null : refreshTokens.get(refresh);
        if (userId == null) throw new Fail(401, "invalid refresh token");
        String token = "t" + hex(16);
        tokens.put(token, new Object[]{userId, System.currentTimeMillis() + tokenTtl});
        return M.createObjectNode().put("token", token).put("refreshToken", refresh);
    }

    /** Ends the user's session: its access and refresh tokens stop working. */
    void revoke(String userId) {
        tokens.values().removeIf(t -> t[0].equals(userId));
        refreshTokens.values().removeIf(userId::equals);
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RND.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String basicUser(String header, int part) {
        if (header == null || !header.startsWith("Basic ")) return null;
        String[] up = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
        return up.length > part ? up[part] : null;
    }

    // ---- store ----

    List<ObjectNode> coll(String name) { return data.computeIfAbsent(name, k -> new ArrayList<>()); }

    /** An id in the backend's 24-hex style; it always holds letters, so it never reads as a number. */
    String newId() { return String.format("ab%022x", ++ids); }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString(); }

    ObjectNode find(String coll, String id) {
        if (id == null) return null;
        for (ObjectNode o : coll(coll)) if (id.equals(o.path("_id").asText())) return o;
        return null;
    }

    ObjectNode mine(String coll, Req r, String id) {
        ObjectNode o = find(coll, id);
        if (o == null || !r.uid().equals(o.path("user").asText())) throw new Fail(404, "not found: " + id);
        return o;
    }

    List<ObjectNode> mine(String coll, Req r) {
        return coll(coll).stream().filter(o -> r.uid().equals(o.path("user").asText())).collect(Collectors.toList());
    }

    /** Stores a copy of src with an assigned id and times; owned by user when user is not null. */
    ObjectNode store(String coll, ObjectNode src, String user) {
        ObjectNode o = src.deepCopy();
        o.put("_id", newId());
        if (user != null) o.put("user", user);
        o.put("createdAt", now()).put("updatedAt", now());
        coll(coll).add(o);
        return o;
    }

    /** Removes an item and remembers the id, so sync calls can report it as deleted. */
    boolean remove(String coll, String id, String user) {
        ObjectNode o = find(coll, id);
        if (o == null || (user != null && !user.equals(o.path("user").asText()))) return false;
        coll(coll).remove(o);
        coll("deleted").add(M.createObjectNode().put("coll", coll).put("_id", id).put("user", String.valueOf(user)).put("updatedAt", now()));
        return true;
    }

    List<String> deletedSince(String coll, String user, long since) {
        return coll("deleted").stream().filter(d -> d.path("coll").asText().equals(coll) && d.path("user").asText().equals(user)
                && ms(d.path("updatedAt").asText()) > since).map(d -> d.path("_id").asText()).collect(Collectors.toList());
    }

    void record(String name, Req r) {
        ObjectNode o = M.createObjectNode();
        o.set("body", r.body);
        o.set("query", M.valueToTree(r.query));
        o.set("params", M.valueToTree(r.params));
        recorded.computeIfAbsent(name, k -> new ArrayList<>()).add(o);
    }

    // ---- generic handlers over the store ----

    /** POST: stores the body (an object, a form or an array of objects) and answers {key: item(s)}. */
    Handler add(String coll, String key, BiFunction<Req, ObjectNode, ObjectNode> shape) {
        return r -> {
            if (r.body.isArray()) {
                ArrayNode out = M.createArrayNode();
                for (JsonNode b : r.body) out.add(store(coll, shape.apply(r, (ObjectNode) b), r.uid()));
                return obj(key, out);
            }
            return obj(key, store(coll, shape.apply(r, (ObjectNode) r.body), r.uid()));
        };
    }

    /** GET: the caller's items that pass the filter, as {key: [...]}, paged when page/limit are given. */
    Handler list(String coll, String key, BiPredicate<Req, ObjectNode> filter) {
        return r -> {
            List<ObjectNode> all = mine(coll, r).stream().filter(o -> filter.test(r, o)).collect(Collectors.toList());
            return obj(key, page(r, all)).put("count", all.size());
        };
    }

    /** PATCH/PUT {id}: merges the body into the caller's item; answers {key: item} or a BaseResponse. */
    Handler patch(String coll, String key) {
        return r -> {
            ObjectNode o = mine(coll, r, r.p("id"));
            r.body.fields().forEachRemaining(e -> {
                if (!e.getKey().matches("_id|id|user|createdAt")) o.set(e.getKey(), e.getValue());
            });
            o.put("updatedAt", now());
            return key == null ? ok() : obj(key, o);
        };
    }

    /** DELETE: by {id} in the path, or by a body of {ids: [...]} or a bare array of ids. */
    Handler del(String coll) {
        return r -> {
            List<String> ids = new ArrayList<>();
            if (r.p("id") != null) ids.add(r.p("id"));
            JsonNode arr = r.body.isArray() ? r.body : r.body.path("ids");
            arr.forEach(i -> ids.add(i.asText()));
            int n = 0;
            for (String id : ids) if (remove(coll, id, r.uid())) n++;
            return ok().put("message", n + " deleted");
        };
    }

    /** Write-only calls (analytics, reports, feedback): recorded and answered with success. */
    Handler record(String name) {
        return r -> { record(name, r); return ok(); };
    }

    // ---- JSON helpers ----

    static ObjectNode ok() { return M.createObjectNode().put("success", true).put("statusCode", 200); }

    static ObjectNode error(int status, String msg) {
        return M.createObjectNode().put("statusCode", status).put("success", false).put("message", msg);
    }

    static ObjectNode obj(String key, JsonNode v) { ObjectNode o = M.createObjectNode(); o.set(key, v); return o; }

    static ArrayNode arr(List<? extends JsonNode> items) { ArrayNode a = M.createArrayNode(); a.addAll(items); return a; }

    /** Zero-based page/limit paging (limit defaults to 20); without a page parameter, everything. */
    static ArrayNode page(Req r, List<? extends JsonNode> all) {
        if (r.q("page") == null && r.q("limit") == null) return arr(all);
        int limit = Math.max(1, r.qi("limit", 20)), from = Math.max(0, r.qi("page", 0)) * limit;
        return arr(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
    }

    /** A time from an ISO string or epoch milliseconds; empty, "0" or unreadable means the beginning. */
    static long ms(String v) {
        if (v == null || v.isEmpty()) return Long.MIN_VALUE;
        try { return Long.parseLong(v); } catch (NumberFormatException e) { /* ISO below */ }
        try { return Instant.parse(v).toEpochMilli(); } catch (Exception e) { return Long.MIN_VALUE; }
    }

    static boolean updatedSince(ObjectNode o, String since) {
        return ms(o.path("updatedAt").asText()) > ms(since);
    }

    static boolean contains(JsonNode text, String q) {
        return q == null || q.isEmpty() || text.asText("").toLowerCase().contains(q.toLowerCase());
    }
}
