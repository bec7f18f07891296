/*
 * Stand-in for the driver API server that UrlBuilder's API_URL_BASE and AUTH_URL_BASE point at
 * (sign-in, account, password reset, door-to-door, earnings, schedule and pusher auth), so the
 * app's jobs run on this machine. Own code, written from the app's requests and parsers. State
 * lives in memory, seeded from stubs/data/api-seed.json; every reply is computed from it.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final String DEFAULT_SEED = "stubs/data/api-seed.json";

    interface Handler { Object handle(Call c) throws Exception; }

    /** An error reply: the status and a body that the app's APIError reads. */
    static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, String message) { this(status, obj("message", message)); }

        Fail(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    /** One request: path match, query, parsed body, the signed-in user and the reply status. */
    static final class Call {
        final String method;
        final Map<String, String> query = new HashMap<>();
        final JsonObject body;
        final HttpExchange ex;
        Matcher m;
        JsonObject user;
        int status = 200;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonObject b = new JsonObject();
            if (text.startsWith("{")) {
                b = JsonParser.parseString(text).getAsJsonObject();
            } else if (String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).contains("urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parseForm(text, form);
                form.forEach(b::addProperty);
            }
            body = b;
        }

        String str(String key) { return ApiServer.str(body, key); }

        String need(String key) {
            String v = str(key);
            if (v == null || v.isEmpty()) throw new Fail(422, key + " can't be blank");
            return v;
        }

        String q(String key) { return query.get(key); }

        String uid() { return user.get("id").getAsString(); }
    }

    /** The state; tests read and set it while holding the server's lock. */
    public final JsonObject db;
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> resetCodes = new HashMap<>();
    final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private long nextId = 10000;

    private ApiServer(int port, String seedPath) throws IOException {
        db = JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject();
        resolveTimes(db, Instant.now().truncatedTo(ChronoUnit.SECONDS));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        Accounts.register(this);
        new DoorToDoor(this);
        new Earnings(this);
    }

    /** Starts the stand-in on 127.0.0.1; port 0 takes a free port. */
    public static ApiServer start(int port, String seedPath) throws IOException {
        ApiServer server = new ApiServer(port, seedPath);
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base for both talmetec.api.url and talmetec.auth.url, ending with "/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { http.stop(0); }

    /** The last password-reset code made for this email (no mail goes out), or null. */
    public synchronized String lastResetCode(String email) {
        return email == null ? null : resetCodes.get(email.trim().toLowerCase());
    }

    /** Drops every access token, as if they had expired: the app must refresh to go on. */
    public synchronized void expireTokens() { tokens.clear(); }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("Driver API stand-in on " + server.baseUrl()
                + " (-Dtalmetec.api.url=" + server.baseUrl() + " -Dtalmetec.auth.url=" + server.baseUrl() + ")");
    }

    void on(String method, String path, boolean auth, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        Object out;
        try {
            synchronized (this) {
                Call c = new Call(ex);
                out = dispatch(c, ex.getRequestURI().getPath().replaceFirst("^/", ""));
                status = c.status;
            }
        } catch (Fail f) {
            status = f.status;
            out = f.body;
        } catch (Exception e) {
            status = 500;
            out = obj("message", String.valueOf(e));
        }
        byte[] bytes = out == null ? new byte[0]
                : (out instanceof String s ? s : GSON.toJson((JsonElement) out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private Object dispatch(Call c, String path) throws Exception {
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!r.method.equals(c.method) || !m.matches()) continue;
            c.m = m;
            if (r.auth) c.user = authorize(c.ex.getRequestHeaders().getFirst("Authorization"));
            return r.handler.handle(c);
        }
        throw new Fail(404, "Not found: " + c.method + " /" + path);
    }

    /** "Authorization: <type> <token>" must carry a live bearer token; else 401. */
    private JsonObject authorize(String header) {
        String[] parts = header == null ? new String[0] : header.trim().split("\\s+");
        String uid = parts.length == 2 && parts[0].equalsIgnoreCase("Bearer") ? tokens.get(parts[1]) : null;
        JsonObject user = uid == null ? null : find("users", uid);
        if (user == null) throw new Fail(401, oauthError("invalid_token", "The access token is invalid or has expired."));
        return user;
    }

    // ---- state helpers

    JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String id) {
        List<JsonObject> found = where(name, o -> String.valueOf(id).equals(str(o, "id")));
        return found.isEmpty() ? null : found.get(0);
    }

    JsonObject need(String name, String id) {
        JsonObject o = find(name, id);
        if (o == null) throw new Fail(404, "Couldn't find " + name + " " + id);
        return o;
    }

    JsonObject userByEmail(String email) {
        List<JsonObject> u = where("users", o -> email != null && email.trim().equalsIgnoreCase(str(o, "email")));
        return u.isEmpty() ? null : u.get(0);
    }

    long newId() { return nextId++; }

    /** Appends a record of what a driver sent or did to a list of the state. */
    JsonObject record(String name, Call c, JsonObject r) {
        r.addProperty("agent_id", c.uid());
        r.addProperty("created_at", iso(Instant.now()));
        list(name).add(r);
        return r;
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return java.util.HexFormat.of().formatHex(b);
    }

    // ---- JSON helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static byte[] base64(String value, String what) {
        try {
            return java.util.Base64.getMimeDecoder().decode(value);
        } catch (IllegalArgumentException e) {
            throw new Fail(422, what + " isn't valid base64");
        }
    }

    static JsonObject oauthError(String error, String description) {
        return obj("error", error, "error_description", description);
    }

    /** {"meta":{"user_messages":[...]}}, as GeneralUserMessageResponse reads it. */
    static JsonObject userMessage(String message) {
        return obj("meta", obj("user_messages", List.of(message)));
    }

    /** A JSON:API resource: the "_" keys are internal and stay out of the attributes. */
    static JsonObject resource(String type, Object id, JsonObject attributes) {
        JsonObject a = new JsonObject();
        attributes.entrySet().stream().filter(e -> !e.getKey().startsWith("_") && !e.getKey().equals("id"))
                .forEach(e -> a.add(e.getKey(), e.getValue()));
        return obj("type", type, "id", String.valueOf(id), "attributes", a);
    }

    /** A JSON:API document; data is one resource, a list of them, or null. */
    static JsonObject document(Object data) {
        JsonObject d = new JsonObject();
        d.add("data", data == null ? JsonNull.INSTANCE : data instanceof List<?> l ? GSON.toJsonTree(l) : (JsonElement) data);
        return d;
    }

    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static String hmac(String secret, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return java.util.HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    // ---- time

    static final ZoneId ZONE = ZoneId.systemDefault();
    private static final Pattern RELATIVE = Pattern.compile("(now|day)([+-]\\d+)([mhd]?)");

    static String iso(Instant t) { return t.truncatedTo(ChronoUnit.SECONDS).toString(); }

    static Instant instant(String iso) { return iso == null ? null : Instant.parse(iso); }

    static LocalDate localDate(Instant t) { return t.atZone(ZONE).toLocalDate(); }

    /** The date a query value starts with (yyyy-MM-dd...), or the fallback when it has none. */
    static LocalDate date(String value, LocalDate fallback) {
        return value != null && value.length() >= 10 && value.substring(0, 10).matches("\\d{4}-\\d\\d-\\d\\d")
                ? LocalDate.parse(value.substring(0, 10)) : fallback;
    }

    /** The seed's "now-30m" / "now+2h" / "now-3d" become ISO instants, "day-2" a local date. */
    private static void resolveTimes(JsonElement e, Instant now) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> resolveTimes(x, now));
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            Matcher m = v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? RELATIVE.matcher(v.getAsString()) : null;
            if (m != null && m.matches()) {
                long n = Long.parseLong(m.group(2));
                en.setValue(GSON.toJsonTree(m.group(1).equals("day") ? localDate(now).plusDays(n).toString()
                        : iso(now.plus(n, m.group(3).equals("m") ? ChronoUnit.MINUTES : m.group(3).equals("h") ? ChronoUnit.HOURS : ChronoUnit.DAYS))));
            } else {
                resolveTimes(v, now);
            }
        }
    }
}
