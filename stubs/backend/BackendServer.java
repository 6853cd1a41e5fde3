/*
 * Stand-in for the app's back end, which can't be had. A small HTTP server (JDK com.sun.net.httpserver
 * + Gson) that answers the calls of network/ApiService under "/portal/api/" in the JSON shapes of the
 * app's response models, working for real over in-memory data loaded from seed.json: the news feed
 * (paged, guest or per subscriber), specialities, subscribers (register, login, view, update,
 * passwords, subscriptions), and it records full-text requests, device tokens, user history and
 * dislikes so tests can read them back. It binds to 127.0.0.1 only, on a free port.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final String BASE_PATH = "/portal/api/";
    public static final int PAGE_SIZE = 10;
    private static final String[] PROFILE = {"firstname", "lastname", "gender", "address", "country",
            "state", "city", "mobile", "email"};
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<JsonObject> news = new ArrayList<>();
    private final Map<String, JsonObject> specialities = new LinkedHashMap<>();
    private final JsonObject sponsor;
    private final Map<String, Map<String, String>> subscribers = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> subscriptions = new LinkedHashMap<>(); // id -> speciality id -> date
    private final Map<String, String> codes = new HashMap<>();
    private final List<String[]> fullText = new ArrayList<>();
    private final List<String> deviceTokens = new ArrayList<>();
    private final Map<Integer, Map<String, List<String>>> history = new HashMap<>();
    private final Map<String, List<String>> dislikes = new LinkedHashMap<>();
    private final List<String> calls = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found next to backend.BackendServer");
            JsonObject seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
            for (JsonElement e : seed.getAsJsonArray("specialities")) {
                JsonObject s = e.getAsJsonObject();
                specialities.put(s.get("id").getAsString(), s);
            }
            for (JsonElement e : seed.getAsJsonArray("news")) news.add(e.getAsJsonObject());
            sponsor = seed.getAsJsonObject("sponsor");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext(BASE_PATH, this::handle);
        server.setExecutor(pool);
    }

    /** Starts a fresh instance (its own copy of the seed data) on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer b = new BackendServer();
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("could not start the stand-in back end", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer b = start();
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + BASE_PATH; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // ---- read-back and set-up for tests ----

    /** Registers a subscriber directly; specialityIds is comma-separated (or null). Returns the id. */
    public synchronized String addSubscriber(String email, String password, String specialityIds) {
        Map<String, String> f = new HashMap<>();
        f.put("email", email);
        f.put("password", password);
        return register(f, specialityIds);
    }

    /** A copy of a subscriber's stored fields (id, profile, password, admin_id, speciality_ids), or null. */
    public synchronized Map<String, String> subscriber(String id) {
        Map<String, String> s = subscribers.get(id);
        if (s == null) return null;
        Map<String, String> copy = new LinkedHashMap<>(s);
        copy.put("speciality_ids", String.join(",", subscriptions.get(id).keySet()));
        return copy;
    }

    public synchronized String subscriberIdByEmail(String email) {
        Map<String, String> s = byEmail(email);
        return s == null ? null : s.get("id");
    }

    /** admin_id "0" (the default) means summary only; anything else lets the app show full text. */
    public synchronized void setAdminId(String id, String adminId) { subscribers.get(id).put("admin_id", adminId); }

    /** The last verification code made for email by forgetpwd, or null. */
    public synchronized String verificationCode(String email) { return codes.get(email); }

    /** Each full-text request as {subscriber_id, news_id}. */
    public synchronized List<String[]> fullTextRequests() { return new ArrayList<>(fullText); }

    public synchronized List<String> deviceTokens() { return new ArrayList<>(deviceTokens); }

    /** News ids recorded by adduserhistory for type (1 like, 2 share, 3 read), per subscriber id. */
    public synchronized Map<String, List<String>> history(int type) {
        return copy(history.getOrDefault(type, Collections.emptyMap()));
    }

    /** News ids recorded by dislike, per subscriber id. */
    public synchronized Map<String, List<String>> dislikes() { return copy(dislikes); }

    /** Every request served, as "METHOD /path" (query and body left out). */
    public synchronized List<String> calls() { return new ArrayList<>(calls); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(BASE_PATH.length());
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String method = ex.getRequestMethod();
            Map<String, String> form = "POST".equals(method) ? parseForm(ex) : Collections.emptyMap();
            JsonElement body;
            synchronized (this) {
                calls.add(method + " " + ex.getRequestURI().getPath());
                body = route(method, path, form);
            }
            if (body == null) {
                send(ex, 404, "{\"error\":1,\"message\":\"Not found\"}");
            } else {
                send(ex, 200, GSON.toJson(body));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "{\"error\":1,\"message\":\"Server error\"}");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    /** Returns the JSON answer, or null for an unknown path or a path asked with another method. */
    private JsonElement route(String method, String path, Map<String, String> f) {
        String[] p = path.split("/");
        if ("GET".equals(method)) {
            if (path.matches("news/all/p/[^/]+/format/json")) return feed(null, p[3]);
            if (path.matches("news/all/id/[^/]+/p/[^/]+/format/json")) return feed(p[3], p[5]);
            if (path.equals("specialities/all/format/json")) return specialityList();
            if (path.matches("subscribers/view/id/[^/]+/format/json")) return view(p[3]);
            return null;
        }
        if (!"POST".equals(method)) return null;
        switch (path) {
            case "subscribers/add/format/json": return add(f);
            case "subscribers/login/format/json": return login(f);
            case "subscribers/update/format/json": return update(f);
            case "subscribers/forgetpwd/format/json": return forget(f);
            case "subscribers/newpwd/format/json": return newPassword(f);
            case "subscribers/changepwd/format/json": return changePassword(f);
            case "subscribers/subscribe/format/json": return subscribe(f);
            case "subscribers/adduserhistory/format/json": return addHistory(f);
            case "subscribers/dislike/format/json": return dislike(f);
            case "notification/sendemailtoadmin/format/json": return fullTextRequest(f);
            case "notification/adddeviceinfo/format/json": return deviceInfo(f);
            default: return null;
        }
    }

    // ---- endpoints ----

    private JsonObject feed(String subscriberId, String page) {
        int pageNo = toInt(page);
        Set<String> wanted = null;
        if (subscriberId != null) {
            if (!subscribers.containsKey(subscriberId)) return page(1, new JsonArray());
            wanted = subscriptions.get(subscriberId).keySet();
        }
        if (pageNo < 1) return page(1, new JsonArray());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : news) {
            if (!"1".equals(n.get("is_published").getAsString())) continue;
            if (wanted == null || !Collections.disjoint(wanted, ids(n.get("speciality_ids").getAsString()))) list.add(n);
        }
        list.sort(Comparator.comparing((JsonObject n) -> n.get("created_at").getAsString())
                .thenComparing(n -> Integer.parseInt(n.get("id").getAsString())).reversed());
        JsonArray items = new JsonArray();
        for (int i = (pageNo - 1) * PAGE_SIZE; i < Math.min(list.size(), pageNo * PAGE_SIZE); i++) {
            items.add(newsJson(list.get(i)));
        }
        return page(0, items);
    }

    /** FeedsGson's shape: error, news, base_url (where the app may look for images; this server has none). */
    private JsonObject page(int error, JsonArray items) {
        JsonObject r = new JsonObject();
        r.addProperty("error", error);
        r.add("news", items);
        r.addProperty("base_url", baseUrl() + "images/");
        return r;
    }

    private JsonObject newsJson(JsonObject n) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "title", "description", "image_url", "more_info", "is_published",
                "updated_at", "created_at", "speciality_ids", "view_count", "status"}) {
            o.add(k, n.get(k));
        }
        List<String> names = new ArrayList<>();
        for (String id : ids(n.get("speciality_ids").getAsString())) {
            if (specialities.containsKey(id)) names.add(specialities.get(id).get("name").getAsString());
        }
        o.addProperty("speciality_name", String.join(", ", names));
        o.addProperty("like", "0");
        return o;
    }

    private JsonArray specialityList() {
        JsonArray a = new JsonArray();
        for (JsonObject s : specialities.values()) a.add(s.deepCopy());
        return a;
    }

    private JsonArray view(String id) {
        JsonArray a = new JsonArray();
        Map<String, String> s = subscribers.get(id);
        if (s == null) return a;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        for (String k : PROFILE) o.addProperty(k, s.get(k));
        o.addProperty("speciality_ids", String.join(",", subscriptions.get(id).keySet()));
        JsonArray subs = new JsonArray();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, String> e : subscriptions.get(id).entrySet()) {
            JsonObject sub = new JsonObject();
            long since = parseDate(e.getValue());
            long expires = since + 365L * 24 * 3600 * 1000;
            sub.addProperty("remaining_days", String.valueOf(Math.max(0, (expires - now) / (24L * 3600 * 1000))));
            sub.addProperty("subscription_date", e.getValue());
            sub.addProperty("subscription_exp_date", formatDate(expires));
            for (String k : new String[]{"company_logo", "company_name"}) sub.add(k, sponsor.get(k));
            // The app loads the advertisement image from this URL as it is.
            sub.addProperty("advertisement_image", baseUrl() + "images/" + sponsor.get("advertisement_image").getAsString());
            sub.addProperty("speciality_id", e.getKey());
            sub.add("speciality_name", specialities.get(e.getKey()).get("name"));
            subs.add(sub);
        }
        o.add("subscriptions", subs);
        a.add(o);
        return a;
    }

    private JsonObject add(Map<String, String> f) {
        if (blank(f.get("email")) || blank(f.get("password"))) return fail("Email and password are required");
        if (byEmail(f.get("email")) != null) return fail("This email is already registered");
        String bad = unknownSpeciality(f.get("speciality_ids"));
        if (bad != null) return fail("Unknown speciality " + bad);
        String id = register(f, f.get("speciality_ids"));
        return loginResponse(subscribers.get(id), "Registered successfully");
    }

    private JsonObject login(Map<String, String> f) {
        Map<String, String> s = byEmail(f.get("email"));
        if (s == null || !Objects.equals(s.get("password"), f.get("password"))) return fail("Invalid email or password");
        return loginResponse(s, "Login successful");
    }

    private JsonObject update(Map<String, String> f) {
        Map<String, String> s = subscribers.get(f.get("id"));
        if (s == null) return fail("Subscriber not found");
        Map<String, String> other = byEmail(f.get("email"));
        if (other != null && other != s) return fail("This email is already registered");
        String bad = unknownSpeciality(f.get("speciality_ids"));
        if (bad != null) return fail("Unknown speciality " + bad);
        for (String k : PROFILE) {
            if (f.containsKey(k) && !(k.equals("email") && blank(f.get(k)))) s.put(k, f.get(k));
        }
        if (!blank(f.get("speciality_ids"))) {
            Map<String, String> old = subscriptions.get(s.get("id")), subs = new LinkedHashMap<>();
            for (String sid : ids(f.get("speciality_ids"))) subs.put(sid, old.getOrDefault(sid, formatDate(System.currentTimeMillis())));
            subscriptions.put(s.get("id"), subs);
        }
        return loginResponse(s, "Profile updated");
    }

    private JsonObject forget(Map<String, String> f) {
        if (byEmail(f.get("email")) == null) return fail("This email is not registered");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(f.get("email"), code);
        JsonObject r = ok("A verification code has been sent to your email");
        r.addProperty("verification_code", code);
        return r;
    }

    private JsonObject newPassword(Map<String, String> f) {
        Map<String, String> s = byEmail(f.get("email"));
        if (s == null) return fail("This email is not registered");
        if (blank(f.get("new_password")) || !f.get("new_password").equals(f.get("new_conf_password"))) {
            return fail("Passwords do not match");
        }
        s.put("password", f.get("new_password"));
        return ok("Password changed successfully");
    }

    private JsonObject changePassword(Map<String, String> f) {
        Map<String, String> s = subscribers.get(f.get("id"));
        if (s == null) return fail("Subscriber not found");
        if (!Objects.equals(s.get("password"), f.get("current_password"))) return fail("Current password is wrong");
        if (blank(f.get("new_password")) || !f.get("new_password").equals(f.get("new_conf_password"))) {
            return fail("Passwords do not match");
        }
        s.put("password", f.get("new_password"));
        return ok("Password changed successfully");
    }

    /** type "1" (the only value the app sends) subscribes to the comma-separated speciality_id list. */
    private JsonObject subscribe(Map<String, String> f) {
        if (!subscribers.containsKey(f.get("subscriber_id"))) return fail("Subscriber not found");
        if (!"1".equals(f.get("type"))) return fail("Unknown type");
        if (blank(f.get("speciality_id"))) return fail("No speciality given");
        String bad = unknownSpeciality(f.get("speciality_id"));
        if (bad != null) return fail("Unknown speciality " + bad);
        for (String sid : ids(f.get("speciality_id"))) {
            subscriptions.get(f.get("subscriber_id")).putIfAbsent(sid, formatDate(System.currentTimeMillis()));
        }
        return ok("Subscribed successfully");
    }

    private JsonObject addHistory(Map<String, String> f) {
        int type = toInt(f.get("type"));
        if (type < 1 || type > 3) return fail("Unknown type");
        if (blank(f.get("news_ids"))) return fail("No news given");
        List<String> l = history.computeIfAbsent(type, t -> new LinkedHashMap<>())
                .computeIfAbsent(String.valueOf(f.get("subscriber_id")), k -> new ArrayList<>());
        l.addAll(ids(f.get("news_ids")));
        return ok("History saved");
    }

    private JsonObject dislike(Map<String, String> f) {
        if (blank(f.get("news_ids"))) return fail("No news given");
        dislikes.computeIfAbsent(String.valueOf(f.get("subscriber_id")), k -> new ArrayList<>()).addAll(ids(f.get("news_ids")));
        return ok("Dislikes saved");
    }

    private JsonObject fullTextRequest(Map<String, String> f) {
        if (!subscribers.containsKey(f.get("subscriber_id"))) return fail("Subscriber not found");
        boolean known = false;
        for (JsonObject n : news) known |= n.get("id").getAsString().equals(f.get("news_id"));
        if (!known) return fail("News not found");
        fullText.add(new String[]{f.get("subscriber_id"), f.get("news_id")});
        return ok("Your request has been sent to the admin");
    }

    private JsonObject deviceInfo(Map<String, String> f) {
        if (blank(f.get("device"))) return fail("No device given");
        deviceTokens.add(f.get("device"));
        JsonObject r = new JsonObject(); // DeviceUpdateResponse has only "error"
        r.addProperty("error", 0);
        return r;
    }

    // ---- helpers ----

    private String register(Map<String, String> f, String specialityIds) {
        String id = String.valueOf(nextId++);
        Map<String, String> s = new LinkedHashMap<>();
        s.put("id", id);
        for (String k : PROFILE) s.put(k, f.getOrDefault(k, ""));
        s.put("password", f.get("password"));
        s.put("admin_id", "0");
        subscribers.put(id, s);
        Map<String, String> subs = new LinkedHashMap<>();
        for (String sid : ids(specialityIds)) subs.put(sid, formatDate(System.currentTimeMillis()));
        subscriptions.put(id, subs);
        return id;
    }

    private JsonObject loginResponse(Map<String, String> s, String message) {
        JsonObject r = ok(message);
        r.addProperty("id", s.get("id"));
        for (String k : PROFILE) r.addProperty(k, s.get(k));
        r.addProperty("password", s.get("password"));
        r.addProperty("admin_id", s.get("admin_id"));
        return r;
    }

    private Map<String, String> byEmail(String email) {
        for (Map<String, String> s : subscribers.values()) {
            if (email != null && email.equalsIgnoreCase(s.get("email"))) return s;
        }
        return null;
    }

    private String unknownSpeciality(String list) {
        for (String id : ids(list)) if (!specialities.containsKey(id)) return id;
        return null;
    }

    private static List<String> ids(String list) {
        List<String> l = new ArrayList<>();
        if (list != null) for (String s : list.split(",")) if (!s.trim().isEmpty()) l.add(s.trim());
        return l;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static JsonObject ok(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error", 0);
        r.addProperty("message", message);
        return r;
    }

    private static JsonObject fail(String message) {
        JsonObject r = new JsonObject();
        r.addProperty("error", 1);
        r.addProperty("message", message);
        return r;
    }

    private static Map<String, List<String>> copy(Map<String, List<String>> m) {
        Map<String, List<String>> c = new LinkedHashMap<>();
        m.forEach((k, v) -> c.put(k, new ArrayList<>(v)));
        return c;
    }

    private static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    private static long parseDate(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(text).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
