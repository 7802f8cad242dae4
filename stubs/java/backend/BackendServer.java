/**
 * Stand-in for the servers the app talks to, in one process on one address:
 * the gateway (BaseContent.mBaseUrl, global/Apis paths: api-m, api-car, api-or, api-n, api-f, sys/multiLogin),
 * the old api.php backend (routed by its "m" query parameter, envelope {errno:"0", errmsg, rst}),
 * the kindeditor and chat upload hosts, the shop/bank list (index.php?action=goods_list), the update hosts
 * (android_code.php and appVersion/getNewAppVersion), AMap's web search (v3/place/around, answered from the
 * parking points held here) and the parking-lock vendor's token service (ddtcSDK/queryAccessToken).
 * Everything is routed by path, so the app only needs its hosts pointed at one base address: the JVM system
 * property park.server, which start() sets to this server's base URL.
 * State is in memory; read-only content (ads, texts, settings, cities, parking points...) comes from /backend/data.json.
 * No SMS gateway exists: a code request stores a code for the phone, prints it and keeps it for lastCode(phone).
 * Payments stay unpaid until confirmPayment(payNo) is called (the stand-in for the payment provider's notice);
 * paying from the wallet balance (getPreparePay type "3"/"balance") moves money at once.
 * Start: BackendServer.start(0) / server.baseUrl() / server.stop(), or java backend.BackendServer [port] (8080).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class BackendServer {

    /** One request: path without leading/trailing slash, merged query/form/json parameters, uploaded files. */
    static final class Req {
        String method, path, body = "";
        final Map<String, String> p = new LinkedHashMap<>();
        final List<String[]> fileNames = new ArrayList<>(); // {field, filename}
        final List<byte[]> fileData = new ArrayList<>();
        JsonObject json;

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        String s(String... ks) { for (String k : ks) if (!s(k).isEmpty()) return s(k); return ""; }
        int i(String k, int d) { try { return (int) Double.parseDouble(s(k)); } catch (Exception e) { return d; } }
        double d(String k) { try { return Double.parseDouble(s(k)); } catch (Exception e) { return 0; } }
        boolean has(String k) { return p.containsKey(k); }
    }

    interface Route { Object handle(Req r) throws Exception; }

    /** A non-JSON answer (HTML page, file bytes) or JSON with another HTTP status. */
    static final class Raw {
        final int status; final String type; final byte[] bytes;
        Raw(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RND = new SecureRandom();

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private JsonObject data;
    private final Map<String, Integer> seq = new HashMap<>();

    // in-memory state
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();      // access_token -> user id
    private final Map<String, String[]> codeKeys = new HashMap<>();  // key -> {phone, code}
    private final Map<String, String> lastCodes = new HashMap<>();   // phone -> code
    private final List<JsonObject> spots = new ArrayList<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final ChatSocket chat = new ChatSocket();   // chat WebSocket (websocket/{sender}/{target}/{type}), address in park.ws

    private BackendServer(int port) throws Exception {
        load();
        registerGateway();
        registerMoneyAndOrders();
        registerOldApi();
        registerOtherHosts();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
    }

    private void load() throws Exception {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("spots")) spots.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : data.getAsJsonArray("settings")) t("settings").add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("problems")) t("problems").add(e.getAsJsonObject());
    }

    /** Back to the state of a fresh start (the tests call it before each test). */
    public synchronized void reset() throws Exception {
        users.clear(); tokens.clear(); codeKeys.clear(); lastCodes.clear(); spots.clear(); tables.clear(); files.clear(); seq.clear();
        load();
    }

    public static BackendServer start(int port) throws Exception {
        BackendServer s = new BackendServer(port);
        System.setProperty("park.server", s.baseUrl());
        System.setProperty("park.ws", s.chat.baseUrl());
        return s;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { chat.stop(); http.stop(0); ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow(); }

    /** The last code sent for this phone (there is no SMS gateway), or null. */
    public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

    /** Test hook: activity points earned by the user with this phone (as the app's own actions would add them). */
    public synchronized void addLiveness(String phone, int points, String title) { liveness(userByPhone(phone), points, title); }

    /** The payment provider's notice that payNo was paid: applies the recharge / order / lock-order payment. */
    public synchronized boolean confirmPayment(String payNo) { return settle(payNo, false); }

    /** What the server holds in one of its tables (e.g. "feedback"), as JSON. */
    public synchronized String table(String name) { return GSON.toJson(arr(t(name))); }

    /** The publisher's release of a new app version: both update addresses announce it from now on. */
    public synchronized void publishVersion(int versionCode, String downloadLink, String notes, boolean force) {
        JsonObject v = data.getAsJsonObject("version"), u = data.getAsJsonObject("appUpdate");
        v.addProperty("versionNumber", String.valueOf(versionCode));
        v.addProperty("downloadLink", downloadLink);
        v.addProperty("updateInstructions", notes);
        v.addProperty("updateType", force ? "1" : "0");
        u.addProperty("versionCode", String.valueOf(versionCode));
        u.addProperty("downurl", downloadLink);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on " + s.baseUrl() + "  (run the app with -Dpark.server=" + s.baseUrl() + ")");
    }

    // ------------------------------------------------------------------ http plumbing

    private void serve(HttpExchange ex) {
        try {
            Req r = parse(ex);
            Route route = routes.get(r.path);
            if (route == null && r.path.equals("api.php")) route = routes.get("api.php?m=" + r.s("m"));
            if (route == null && r.path.equals("index.php")) route = routes.get("index.php?" + (r.has("m") ? "m=" + r.s("m") : "action=" + r.s("action")));
            if (route == null && r.path.startsWith("files/")) route = this::file;
            Object out;
            if (route == null) out = new Raw(404, "application/json", ("{\"ret\":404,\"msg\":\"no such path: " + r.path + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8));
            else synchronized (this) { out = route.handle(r); }
            Raw raw = out instanceof Raw ? (Raw) out
                    : new Raw(200, "application/json; charset=utf-8", GSON.toJson(out instanceof JsonElement ? (JsonElement) out : GSON.toJsonTree(out)).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(raw.bytes); }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                byte[] b = ("{\"ret\":500,\"msg\":\"" + String.valueOf(t).replace("\"", "'") + "\",\"data\":null}").getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                try (OutputStream os = ex.getResponseBody()) { os.write(b); }
            } catch (Exception ignored) { }
        } finally { ex.close(); }
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
        r.path = URLDecoder.decode(path.replaceAll("^/|/$", ""), "UTF-8");
        form(ex.getRequestURI().getRawQuery(), r.p);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { byte[] b = new byte[8192]; int n; while ((n = in.read(b)) > 0) bo.write(b, 0, n); }
        byte[] body = bo.toByteArray();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
        else {
            r.body = new String(body, StandardCharsets.UTF_8).trim();
            if (r.body.startsWith("{")) {
                r.json = new JsonParser().parse(r.body).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.json.entrySet())
                    r.p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else if (!r.body.isEmpty()) form(r.body, r.p);
        }
        return r;
    }

    private static void form(String q, Map<String, String> p) throws Exception {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String contentType, Req r) {
        String boundary = contentType.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = head.replaceAll("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.toLowerCase(Locale.ROOT).contains("filename=")) {
                r.fileNames.add(new String[]{name, head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1")});
                r.fileData.add(content);
            } else r.p.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void on(String path, Route r) { routes.put(path, r); }

    // ------------------------------------------------------------------ envelopes and helpers

    static JsonObject ok(Object data) { return env(200, "成功", data); }

    static JsonObject env(int ret, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject php(Object rst) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", "0");
        o.addProperty("errmsg", "成功");
        if (rst != null) o.add("rst", rst instanceof JsonElement ? (JsonElement) rst : GSON.toJsonTree(rst));
        return o;
    }

    static JsonObject phpErr(String errno, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errno", errno);
        o.addProperty("errmsg", msg);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
    static int num(JsonObject o, String k) { try { return (int) Double.parseDouble(str(o, k)); } catch (Exception e) { return 0; } }
    static double dbl(JsonObject o, String k) { try { return Double.parseDouble(str(o, k)); } catch (Exception e) { return 0; } }
    static boolean flag(JsonObject o, String k) { return "true".equals(str(o, k)); }
    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return fmt(new Date()); }
    static String fmt(Date d) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(d); }
    static long time(String s) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"})
            try { return new SimpleDateFormat(f, Locale.ROOT).parse(s.trim()).getTime(); } catch (Exception ignored) { }
        return 0;
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    /** The app sends passwords plain (gateway) or as MD5 (old api.php); the stored form is whatever was last sent. */
    static boolean samePassword(String stored, String given) {
        return !given.isEmpty() && (stored.equalsIgnoreCase(given) || md5(stored).equalsIgnoreCase(given) || stored.equalsIgnoreCase(md5(given)));
    }

    private int next(String table) { int n = seq.getOrDefault(table, 0) + 1; seq.put(table, n); return n; }
    private String payNo(String prefix) { return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + String.format("%04d", next("payNo")); }
    private List<JsonObject> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }
    private static List<JsonObject> where(List<JsonObject> l, Predicate<JsonObject> f) { List<JsonObject> o = new ArrayList<>(); for (JsonObject x : l) if (f.test(x)) o.add(x); return o; }
    private static JsonObject first(List<JsonObject> l, Predicate<JsonObject> f) { for (JsonObject x : l) if (f.test(x)) return x; return null; }
    private static JsonObject byKey(List<JsonObject> l, String k, String v) { return v.isEmpty() ? null : first(l, x -> str(x, k).equals(v)); }

    /** {list, total, pageNum, pageSize} from pageNum/pageSize (or pageIndex/page_size, page/pagesize). */
    static JsonObject page(List<JsonObject> all, Req r) {
        int num = Math.max(1, r.i(r.has("pageNum") ? "pageNum" : r.has("pageIndex") ? "pageIndex" : "page", 1));
        int size = Math.max(1, r.i(r.has("pageSize") ? "pageSize" : r.has("page_size") ? "page_size" : "pagesize", 10));
        JsonArray a = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) a.add(all.get(i));
        return obj("list", a, "total", all.size(), "pageNum", num, "pageSize", size);
    }

    static JsonArray arr(List<JsonObject> l) { JsonArray a = new JsonArray(); for (JsonObject o : l) a.add(o); return a; }

    private JsonObject user(String id) { return byKey(users, "id", id); }
    private JsonObject userByPhone(String phone) { return first(users, u -> str(u, "username").equals(phone) && flag(u, "enabled")); }
    private JsonObject userOf(Req r) { JsonObject u = user(r.s("userId", "yoyoUserId", "inviterId", "id")); return u != null && flag(u, "enabled") ? u : null; }
    private JsonObject userByUuid(Req r) { JsonObject u = byKey(users, "uuid", r.s("uuid")); return u != null && flag(u, "enabled") ? u : null; }
    private JsonObject userByToken(Req r) { String id = tokens.get(r.s("access_token")); JsonObject u = id == null ? null : user(id); return u != null && flag(u, "enabled") ? u : null; }
    private JsonArray setting(String name) { return arr(where(t("settings"), s -> name.isEmpty() || str(s, "settingName").equals(name))); }
    private String settingValue(String name, String def) { JsonObject s = byKey(t("settings"), "settingName", name); return s == null ? def : str(s, "settingValue"); }
    private String text(String k) { return data.has(k) ? data.get(k).getAsString() : ""; }

    private void message(String userId, String title, String content, String oid) {
        t("news").add(obj("id", next("news"), "userId", userId, "title", title, "content", content, "oid", oid, "state", 0, "updateTime", now(), "inputtime", String.valueOf(System.currentTimeMillis() / 1000)));
    }

    private void award(JsonObject u, int type, double fee, String payNo, boolean paid) {
        t("awardLogs").add(obj("id", next("awardLogs"), "userId", str(u, "id"), "operationType", type, "awardFee", money(fee), "payNo", payNo, "paid", paid, "updateTime", now()));
    }

    private void liveness(JsonObject u, int points, String title) {
        u.addProperty("liveness", num(u, "liveness") + points);
        t("livenessLogs").add(obj("userId", str(u, "id"), "title", title, "liveness", points, "updateTime", now()));
    }

    private Raw html(String body) { return new Raw(200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8)); }

    private String storeFile(String name, byte[] bytes) {
        String path = "files/" + next("files") + "/" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, bytes);
        return path;
    }

    private Object file(Req r) {
        byte[] b = files.get(r.path);
        if (b == null) return new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        String n = r.path.toLowerCase(Locale.ROOT);
        return new Raw(200, n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream", b);
    }

    // ------------------------------------------------------------------ accounts, profile, content, cars, spaces, points

    private void registerGateway() {

        // codes: a code request stores a code for the phone (no SMS gateway: printed and kept for lastCode)
        on("api-n/notification-anon/codes", r -> {
            String phone = r.s("phone");
            if (phone.isEmpty()) return env(400, "手机号不能为空", null);
            String code = sendCode(phone);
            String key = UUID.randomUUID().toString().replace("-", "");
            codeKeys.put(key, new String[]{phone, code});
            return ok(obj("key", key));
        });
        on("api-n/notification-anon/checkPhone", r -> {
            String[] kc = codeKeys.get(r.s("key"));
            return kc != null && kc[1].equals(r.s("code")) ? ok(null) : env(400, "验证码错误", null);
        });

        // register: checks the code bound to the key and the phone
        on("api-m/multiuser-anon/insertOrUpdateAppUser", r -> {
            String phone = r.s("username"), pwd = r.s("password");
            String[] kc = codeKeys.get(r.s("key"));
            if (kc == null || !kc[0].equals(phone) || !kc[1].equals(r.s("code"))) return env(400, "验证码错误", false);
            if (pwd.isEmpty()) return env(400, "密码不能为空", false);
            if (userByPhone(phone) != null) return env(400, "该手机号已注册", false);
            codeKeys.remove(r.s("key"));
            newUser(phone, pwd);
            return ok(true);
        });

        // login: gateway form {username,password,type,siteId} -> {ret,data:{access_token}};
        // old forms: {mobile,password(md5)} and third-party {t,<t>Uid} -> {errno,rst:{access_token,...}}
        on("sys/multiLogin", r -> {
            if (r.has("t")) {
                JsonObject u = first(users, x -> flag(x, "enabled") && !r.s(r.s("t") + "Uid").isEmpty() && str(x, r.s("t") + "Uid").equals(r.s(r.s("t") + "Uid")));
                return u == null ? phpErr("4", "账号未绑定") : php(oldProfile(u));
            }
            if (r.has("mobile")) {
                JsonObject u = userByPhone(r.s("mobile"));
                return u == null || !samePassword(str(u, "password"), r.s("password")) ? phpErr("1", "账号或密码错误") : php(oldProfile(u));
            }
            JsonObject u = userByPhone(r.s("username"));
            if (u == null || !samePassword(str(u, "password"), r.s("password"))) return env(400, "账号或密码错误", null);
            String token = newToken(u);
            return ok(obj("access_token", token, "token_type", "bearer", "expires_in", 7 * 24 * 3600, "userId", str(u, "id")));
        });

        // the app sends the token back as the access_token parameter
        on("api-m/users/current", r -> {
            JsonObject u = userByToken(r);
            if (u == null) return new Raw(401, "application/json; charset=utf-8", GSON.toJson(env(401, "登录失效", null)).getBytes(StandardCharsets.UTF_8));
            return ok(obj("id", str(u, "id"), "username", str(u, "username"), "nickname", str(u, "nickName"), "headImgUrl", str(u, "headImgUrl"),
                    "sex", str(u, "sex"), "birthday", str(u, "birthday"), "certified", str(u, "certified"), "isdriver", str(u, "isdriver"),
                    "income", money(dbl(u, "money")), "uuid", str(u, "uuid"), "phone", str(u, "username")));
        });

        on("api-m/multiuser-anon/forgetPassword", r -> {
            String[] kc = codeKeys.get(r.s("key"));
            if (kc == null || !kc[0].equals(r.s("phone")) || !kc[1].equals(r.s("code"))) return env(400, "验证码错误", null);
            JsonObject u = userByPhone(r.s("phone"));
            if (u == null) return env(400, "该手机号未注册", null);
            if (r.s("password").isEmpty()) return env(400, "密码不能为空", null);
            codeKeys.remove(r.s("key"));
            u.addProperty("password", r.s("password"));
            logout(u);
            return ok(null);
        });

        on("api-m/multiuser-anon/getUserById", r -> {
            JsonObject u = userOf(r);
            return u == null ? env(404, "用户不存在", null) : ok(obj("id", str(u, "id"), "siteId", "1", "nickName", str(u, "nickName"),
                    "headImgUrl", str(u, "headImgUrl"), "phone", str(u, "username"), "sex", num(u, "sex"), "birthday", str(u, "birthday")));
        });

        // profile save (JSON) or the old third-party bind (form {t,<t>Uid,mobile,password})
        on("api-m/multiuser-anon/insertOrUpdateMultiUser", r -> {
            if (r.has("t")) {
                JsonObject u = userByPhone(r.s("mobile"));
                if (u == null) return phpErr("1", "该手机号未注册");
                if (!samePassword(str(u, "password"), r.s("password"))) return phpErr("1", "密码错误");
                u.addProperty(r.s("t") + "Uid", r.s(r.s("t") + "Uid"));
                return php(null);
            }
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", false);
            for (String k : new String[]{"headImgUrl", "nickName", "birthday"}) if (r.has(k)) u.addProperty(k, r.s(k));
            if (r.has("sex")) u.addProperty("sex", r.i("sex", 0));
            return ok(true);
        });

        on("api-m/multiuser-anon/statistics", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            String id = str(u, "id");
            return ok(obj("nickName", str(u, "nickName"), "money", money(dbl(u, "money")), "liveness", str(u, "liveness"),
                    "carNumber", String.valueOf(where(t("cars"), c -> str(c, "yoyoUserId").equals(id)).size()),
                    "spaceNumber", String.valueOf(where(t("spaces"), s -> str(s, "userId").equals(id)).size())));
        });

        on("api-m/multiuser-anon/updateJpush", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            u.addProperty("jpushRegistrationId", r.s("jpushRegistrationId"));
            return ok(null);
        });

        // delete account: {enabled:false,id}
        on("api-m/multiuser-anon/updateBlackList", r -> {
            JsonObject u = user(r.s("id"));
            if (u == null) return env(404, "用户不存在", null);
            u.addProperty("enabled", !"false".equals(r.s("enabled")));
            if (!flag(u, "enabled")) logout(u);
            return ok(null);
        });

        on("api-m/multiuser-anon/getByCoupon", r -> {
            JsonObject u = userOf(r);
            return u == null ? env(404, "用户不存在", null) : ok(obj("coupon", money(dbl(u, "coupon"))));
        });

        // uploads (multipart, part "files"): store the bytes, answer relative paths (BaseContent.getCompleteImageUrl adds the host)
        on("api-f/files/moreUploads", r -> {
            if (r.fileData.isEmpty()) return env(400, "没有文件", null);
            JsonArray a = new JsonArray();
            for (int i = 0; i < r.fileData.size(); i++) a.add(storeFile(r.fileNames.get(i)[1], r.fileData.get(i)));
            return ok(a);
        });

        // read-only content
        on("api-car/homePageSetting/getHomePageSettingList", r -> ok(data.get("ads")));
        on("api-m/yytcAbout/findBySiteId", r -> ok(obj("content", text("about"))));
        on("api-m/yytcAgreement/findBySiteId", r -> ok(obj("content", text("agreement"))));
        on("api-m/yytcDeviceAgreement/findBySiteId", r -> ok(obj("content", text("deviceAgreement"))));
        on("api-m/yytcCustomer/findBySiteId", r -> ok(data.get("customer")));
        on("api-m/yytcProblem/findBySiteId", r -> ok(page(t("problems"), r).get("list")));   // paged by "page", ten a page
        on("api-m/appVersion/getNewAppVersion", r -> ok(data.get("version")));
        on("api-car/systemSetting/getList", r -> ok(page(where(t("settings"), s -> r.s("settingName").isEmpty() || str(s, "settingName").equals(r.s("settingName"))), r)));
        on("api-car/systemSetting/selectByPrimaryKey", r -> {
            JsonObject s = byKey(t("settings"), "settingId", r.s("settingId"));
            return s == null ? env(404, "设置不存在", null) : ok(s);
        });

        // cars
        on("api-car/yoyoParkingCar/save", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            if (r.s("carPlateNumber").isEmpty()) return env(400, "车牌号不能为空", null);
            JsonObject c = first(t("cars"), x -> str(x, "yoyoUserId").equals(str(u, "id")) && str(x, "carPlateNumber").equalsIgnoreCase(r.s("carPlateNumber")));
            if (c == null) { c = obj("yoyoParkingCarId", next("cars"), "yoyoUserId", str(u, "id"), "siteId", "1"); t("cars").add(c); }
            for (String k : new String[]{"carPlateNumber", "ownerName", "ownerPhone", "villageName", "currentAddress", "homeName"}) c.addProperty(k, r.s(k));
            return env(200, "保存成功", null);
        });
        on("api-car/yoyoParkingCar/selectCarByUserId", r -> ok(page(where(t("cars"), c -> str(c, "yoyoUserId").equals(r.s("yoyoUserId", "userId"))), r)));
        on("api-car/yoyoParkingCar/deleteCarById", r -> {
            JsonObject c = byKey(t("cars"), "yoyoParkingCarId", r.s("yoyoParkingCarId"));
            if (c == null) return env(404, "车辆不存在", null);
            t("cars").remove(c);
            return env(200, "删除成功", null);
        });

        // parking spaces (owned) and their locks
        on("api-car/yoyoParkingspace/save", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            if (r.s("parkingLot").isEmpty()) return env(400, "车位号不能为空", null);
            JsonObject spot = first(spots, x -> str(x, "parkingSpotsName").equals(r.s("villageName")) || str(x, "parkingSpotsCommunity").equals(r.s("villageName")));
            JsonObject s = obj("parkingSpaceId", next("spaces"), "userId", str(u, "id"), "siteId", "1", "villageId", spot == null ? "0" : str(spot, "parkingSpotsId"),
                    "isSharedParking", 0, "isSharedParkingType", 0, "isIntelligentLock", 0, "controlParkingLock", 0, "device", 0, "pin", "",
                    "yoyoStartDate", "", "yoyoEndDate", "", "state", 0, "yoyoParkingDevice", null, "parkingSpaces", r.s("parkingSpacesImg"));
            for (String k : new String[]{"realName", "tel", "villageName", "currentAddress", "homeName", "parkingLot", "parkingSpacesImg"}) s.addProperty(k, r.s(k));
            t("spaces").add(s);
            return env(200, "提交成功", null);
        });
        on("api-car/yoyoParkingspace/selectUserParking", r -> ok(arr(where(t("spaces"), s -> str(s, "userId").equals(r.s("userId"))))));
        on("api-car/yoyoParkingspace/findUserParking", r -> ok(first(t("spaces"), s -> str(s, "userId").equals(r.s("userId"))) == null ? 0 : 1));
        on("api-car/yoyoParkingspace/getVillageNameList", r -> {
            JsonArray a = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject s : where(t("spaces"), s -> str(s, "userId").equals(r.s("userId"))))
                if (!seen.contains(str(s, "villageName"))) { seen.add(str(s, "villageName")); a.add(obj("villageName", str(s, "villageName"), "userId", num(s, "userId"), "siteId", 1, "pageNum", 1, "pageSize", 10)); }
            return ok(a);
        });
        on("api-car/yoyoParkingspace/deleteParking", r -> {
            JsonObject s = byKey(t("spaces"), "parkingSpaceId", r.s("parkingSpaceId"));
            if (s == null) return env(404, "车位不存在", null);
            if (activeOn(s) != null) return env(201, "车位使用中,不能删除", null);
            t("spaces").remove(s);
            return env(200, "删除成功", null);
        });
        // share / block / lock raise-lower: the body's fields say which
        on("api-car/yoyoParkingspace/controlTheParkingSpace", r -> {
            JsonObject s = byKey(t("spaces"), "parkingSpaceId", r.s("parkingSpaceId"));
            if (s == null) return env(404, "车位不存在", null);
            if (r.has("isSharedParking")) s.addProperty("isSharedParking", r.i("isSharedParking", 0));
            if (r.has("controlParkingLock")) s.addProperty("controlParkingLock", r.i("controlParkingLock", 0));
            if (r.has("status")) s.addProperty("state", r.i("status", 0));
            return env(200, "操作成功", null);
        });
        on("api-car/yoyoParkingspace/perfectinformation", r -> {
            JsonObject s = byKey(t("spaces"), "parkingSpaceId", r.s("parkingSpaceId"));
            if (s == null) return env(404, "车位不存在", null);
            s.addProperty("pin", r.s("pin"));
            s.add("yoyoParkingDevice", r.s("pin").isEmpty() ? JsonNull.INSTANCE : obj("pinNum", r.s("pin")));
            s.addProperty("isIntelligentLock", r.s("pin").isEmpty() ? 0 : 1);
            s.addProperty("device", r.s("pin").isEmpty() ? 0 : 1);
            s.addProperty("yoyoStartDate", r.s("yoyoStartDate"));
            s.addProperty("yoyoEndDate", r.s("yoyoEndDate"));
            s.addProperty("isSharedParkingType", r.i("isSharedParkingType", 0));
            return env(200, "保存成功", null);
        });
        // scanned lock QR code -> the space behind it
        on("api-car/yoyoParkingspace/findParkingSpace", r -> {
            JsonObject s = r.has("qrCode") ? byKey(t("spaces"), "pin", r.s("qrCode")) : byKey(t("spaces"), "parkingSpaceId", r.s("parkingSpaceId"));
            if (s == null) return env(404, "车位不存在", null);
            JsonObject o = s.deepCopy();
            o.addProperty("state", activeOn(s) != null ? 1 : 0);
            o.add("map", obj("firstStage", settingValue("共享车位单价", "6")));
            return ok(o);
        });
        on("api-car/yoyoParkingspace/getParkingSpaces", r -> {
            JsonObject s = byKey(t("spaces"), "parkingSpaceId", r.s("parkingSpaceId"));
            return s == null ? env(404, "车位不存在", null) : ok(obj("parkingSpaces", str(s, "parkingSpacesImg")));
        });

        // parking points with price and distance, nearest first within "distance" metres
        on("api-car/yoyoParkingSpots/selectSpotsAll", r -> {
            double lng = r.d("currentLongitude"), lat = r.d("currentLatitude"), max = r.has("distance") ? r.d("distance") : 1e9;
            String kw = r.s("keyword");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : spots) {
                JsonObject p = pointView(s, lng, lat);
                if (num(p, "distance") > max) continue;
                if (!kw.isEmpty() && !(str(s, "parkingSpotsName") + str(s, "parkingSpotsCommunity") + str(s, "address")).contains(kw)) continue;
                if (r.has("type") && !r.s("type").isEmpty() && !r.s("type").equals(str(s, "type"))) continue;
                l.add(p);
            }
            // orderBy distance/price/sales/comments; orderByDesc "1" (the app's) gives the useful end first: nearest,
            // cheapest, most sold, most commented; "0" the other way round
            String by = r.s("orderBy");
            Comparator<JsonObject> c = "price".equals(by) ? Comparator.comparingDouble(p -> dbl(p, "price"))
                    : "sales".equals(by) || "comments".equals(by) ? Comparator.comparingInt((JsonObject p) -> num(p, by)).reversed()
                    : Comparator.comparingInt(p -> num(p, "distance"));
            l.sort(c);
            if ("0".equals(r.s("orderByDesc"))) Collections.reverse(l);
            return ok(page(l, r));
        });
        on("api-car/yoyoParkingSpots/findById", r -> {
            JsonObject s = byKey(spots, "parkingSpotsId", r.s("parkingSpotsId", "spotsId"));
            if (s == null) return env(404, "停车点不存在", null);
            JsonObject v = pointView(s, r.d("currentLongitude"), r.d("currentLatitude"));
            return ok(obj("yoyoParkingSpots", v, "firstStage", num(s, "firstStage"), "firstStageCharge", dbl(s, "firstStageCharge"),
                    "esleStage", num(s, "esleStage"), "elseStageCharge", dbl(s, "elseStageCharge"),
                    "totalParkingSpace", num(s, "totalParkingSpace"), "freeParkingSpace", free(s)));
        });

        // messages with read state; the order-message list (paged by pageNum, NewsActivity) holds those about an order only
        on("api-m/yytcNews/selectAllByPaging", r -> {
            String uid = r.s("userId");
            List<JsonObject> l = where(t("news"), m -> str(m, "userId").equals(uid) && (!r.has("state") || str(m, "state").equals(r.s("state")))
                    && !(r.has("pageNum") && str(m, "oid").isEmpty()));
            Collections.reverse(l);
            return ok(page(l, r));
        });
        on("api-m/yytcNews/save", r -> {
            JsonObject m = byKey(t("news"), "id", r.s("id"));
            if (m == null || !str(m, "userId").equals(r.s("userId"))) return env(404, "消息不存在", null);
            m.addProperty("state", r.i("state", 1));
            return ok(null);
        });

        // invitations and activity score
        on("api-car/yytcInvitation/save", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            if (r.s("plateNumber").isEmpty()) return env(400, "车牌号不能为空", null);
            String code;
            do { code = String.format("%06d", RND.nextInt(1000000)); } while (byKey(t("invitations"), "invitationCode", code) != null);
            JsonObject inv = obj("id", next("invitations"), "inviterId", str(u, "id"), "inviter", r.s("inviter"), "address", r.s("address"), "name", r.s("name"),
                    "phone", r.s("phone"), "plateNumber", r.s("plateNumber"), "invitationCode", code, "used", false, "createTime", now());
            t("invitations").add(inv);
            return ok(inv);
        });
        on("api-car/yytcInvitation/usableList", r -> ok(page(where(t("invitations"), i -> str(i, "inviterId").equals(r.s("inviterId")) && !flag(i, "used")), r)));
        on("api-car/yytcLiveness/getUserLiveness", r -> {
            JsonObject u = userOf(r);
            return u == null ? env(404, "用户不存在", null) : ok(obj("liveness", num(u, "liveness"), "title", "活跃度", "updateTime", now()));
        });
        on("api-car/yytcLivenessLog/getUserLivenessLog", r -> {
            List<JsonObject> l = where(t("livenessLogs"), x -> str(x, "userId").equals(r.s("userId")));
            Collections.reverse(l);
            return ok(page(l, r));
        });
        // liveness -> red envelope (coupon) at the "红包比例" setting
        on("api-car/yytcCouponLog/saveExchangeLog", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            int points = r.i("liveness", 0);
            if (points <= 0 || points > num(u, "liveness")) return env(201, "活跃度不足", null);
            double coupon = round2(points * Double.parseDouble(settingValue("红包比例", "0.1")));
            liveness(u, -points, "兑换红包");
            u.addProperty("coupon", round2(dbl(u, "coupon") + coupon));
            t("couponLogs").add(obj("userId", str(u, "id"), "title", "兑换红包", "coupon", money(coupon), "liveness", String.valueOf(points), "createTime", now()));
            return ok(money(coupon));
        });
        on("api-car/yytcCouponLog/getUserCouponLog", r -> {
            List<JsonObject> l = where(t("couponLogs"), x -> str(x, "userId").equals(r.s("userId")));
            Collections.reverse(l);
            return ok(page(l, r));
        });

        // comments and feedback
        on("api-or/yoyoParkingComments/insertComments", r -> {
            JsonObject o = byKey(t("orders"), "parkingOrderId", r.s("parkingOrderId"));
            if (o != null && flag(o, "evaluated")) return env(201, "该订单已评价", null);
            JsonObject c = obj("parkingCommentsId", next("comments"), "parkingSpotsId", r.i("parkingSpotsId", 0), "parkingText", r.s("parkingText"),
                    "parkingUserId", r.i("parkingUserId", 0), "parkingUserName", r.s("parkingUserName"), "parkingUserImg", r.s("parkingUserImg"),
                    "parkingStar", r.i("parkingStar", 5), "siteId", 1, "parkingOrderId", r.i("parkingOrderId", 0), "parkingTime", now(), "parkingSort", 0);
            t("comments").add(c);
            if (o != null) {
                o.addProperty("evaluated", true);
                JsonObject u = user(str(o, "userId"));
                if (u != null) liveness(u, 2, "评价订单");
            }
            return env(200, "评价成功", null);
        });
        on("api-or/yoyoParkingComments/selectAllComments", r -> {
            List<JsonObject> l = where(t("comments"), c -> str(c, "parkingSpotsId").equals(r.s("parkingSpotsId")));
            Collections.reverse(l);
            return ok(page(l, r));
        });
        on("api-or/feedBack/save", r -> {
            if (r.s("complaintContent").isEmpty()) return env(400, "内容不能为空", null);
            JsonObject f = new JsonObject();
            for (Map.Entry<String, String> e : r.p.entrySet()) f.addProperty(e.getKey(), e.getValue());
            f.addProperty("createTime", now());
            t("feedback").add(f);
            return env(200, "反馈成功", null);
        });

        // rent / sell listings of own spaces
        on("api-car/yytcRentSell/save", r -> {
            JsonObject s = byKey(t("spaces"), "parkingSpaceId", r.s("spaceId"));
            if (s == null || !str(s, "userId").equals(r.s("userId"))) return env(404, "车位不存在", null);
            t("rentSell").add(obj("id", next("rentSell"), "userId", r.s("userId"), "spotsId", r.i("spotsId", 0), "spaceId", r.i("spaceId", 0), "price", r.i("price", 0),
                    "phone", r.s("phone"), "state", r.s("state"), "userName", r.s("userName"), "ended", false));
            return env(200, "发布成功", null);
        });
        on("api-car/yytcRentSell/findByUserId", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject x : where(t("rentSell"), x -> str(x, "userId").equals(r.s("userId")) && !flag(x, "ended"))) {
                JsonObject o = x.deepCopy();
                o.add("yoyoParkingspace", byKey(t("spaces"), "parkingSpaceId", str(x, "spaceId")));
                a.add(o);
            }
            return ok(a);
        });
        on("api-car/yytcRentSell/endRentSell", r -> {
            JsonObject x = byKey(t("rentSell"), "id", r.s("id"));
            if (x == null) return env(404, "信息不存在", null);
            x.addProperty("ended", true);
            return env(200, "删除成功", null);
        });
    }

    private String sendCode(String phone) {
        String code = String.format("%06d", RND.nextInt(1000000));
        lastCodes.put(phone, code);
        System.out.println("[backend] code for " + phone + ": " + code);
        return code;
    }

    private JsonObject newUser(String phone, String pwd) {
        JsonObject u = obj("id", String.valueOf(next("users")), "username", phone, "password", pwd, "nickName", phone, "headImgUrl", "", "sex", 0,
                "birthday", "", "uuid", UUID.randomUUID().toString().replace("-", ""), "money", 0.0, "liveness", 0, "coupon", 0.0,
                "realname", "", "cardID", "", "certified", "0", "isdriver", "0", "is_vip", "0", "enabled", true, "createTime", now());
        users.add(u);
        message(str(u, "id"), "注册成功", "欢迎使用", "");
        return u;
    }

    private void logout(JsonObject u) { tokens.values().removeIf(id -> id.equals(str(u, "id"))); }

    private String newToken(JsonObject u) { String token = UUID.randomUUID().toString(); tokens.put(token, str(u, "id")); return token; }

    /** The old login forms' answer: the user's profile with a new access token, as the gateway login gives. */
    private JsonObject oldProfile(JsonObject u) {
        return obj("access_token", newToken(u), "id", str(u, "id"), "uid", str(u, "id"), "is_vip", str(u, "is_vip"), "uuid", str(u, "uuid"), "avatar", str(u, "headImgUrl"),
                "nickname", str(u, "nickName"), "realName", str(u, "realname"), "realname", str(u, "realname"), "sex", str(u, "sex"),
                "birthday", str(u, "birthday"), "certified", str(u, "certified"), "isdriver", str(u, "isdriver"), "mobile", str(u, "username"));
    }

    static int distance(double lng1, double lat1, double lng2, double lat2) {
        double r = Math.PI / 180, dLat = (lat2 - lat1) * r, dLng = (lng2 - lng1) * r;
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1 * r) * Math.cos(lat2 * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private int free(JsonObject spot) {
        String id = str(spot, "parkingSpotsId");
        return Math.max(0, num(spot, "totalParkingSpace") - where(t("orders"), o -> str(o, "spotsId").equals(id) && num(o, "state") != 0).size());
    }

    /** ParkingPointEntity / YoyoParkingSpotsBean view of a parking point as seen from (lng,lat). */
    private JsonObject pointView(JsonObject s, double lng, double lat) {
        JsonObject p = s.deepCopy();
        String id = str(s, "parkingSpotsId");
        p.addProperty("distance", lng == 0 && lat == 0 ? 0 : distance(lng, lat, dbl(s, "parkingSpotsLongitude"), dbl(s, "parkingSpotsLatitude")));
        p.addProperty("currentLongitude", lng);
        p.addProperty("currentLatitude", lat);
        p.addProperty("price", money(dbl(s, "firstStageCharge")));
        p.addProperty("firstStage", str(s, "firstStage"));
        p.addProperty("esleStage", str(s, "esleStage"));
        p.addProperty("sales", where(t("orders"), o -> str(o, "spotsId").equals(id)).size());
        p.addProperty("comments", String.valueOf(where(t("comments"), c -> str(c, "parkingSpotsId").equals(id)).size()));
        p.addProperty("freeParkingSpace", free(s));
        p.addProperty("siteId", 1);
        p.addProperty("isDelete", 0);
        return p;
    }

    // ------------------------------------------------------------------ bookings, orders, money

    /** The booking occupying this space now, if any. */
    private JsonObject activeOn(JsonObject space) {
        String id = str(space, "parkingSpaceId");
        return first(t("orders"), o -> str(o, "parkingspaceId").equals(id) && num(o, "state") != 0);
    }

    /** Fee for minutes parked: points charge firstStage hours at firstStageCharge, then each esleStage hours at elseStageCharge; own spaces by the hour. */
    private double fee(JsonObject o, long minutes) {
        JsonObject spot = byKey(spots, "parkingSpotsId", str(o, "spotsId"));
        if (spot == null || num(o, "spotsType") != 3) return round2(Math.max(1, Math.ceil(minutes / 60.0)) * Double.parseDouble(settingValue("共享车位单价", "6")));
        long first = num(spot, "firstStage") * 60L, step = Math.max(1, num(spot, "esleStage")) * 60L;
        double f = dbl(spot, "firstStageCharge");
        if (minutes > first) f += Math.ceil((minutes - first) / (double) step) * dbl(spot, "elseStageCharge");
        return round2(f);
    }

    /** Booked orders whose start time has come are in progress. */
    private void tick() {
        long t = System.currentTimeMillis();
        for (JsonObject o : t("orders")) if (num(o, "state") == 2 && time(str(o, "startTime")) <= t) o.addProperty("state", 1);
    }

    private Object book(Req r, int spotsType) {
        JsonObject u = userOf(r);
        if (u == null) return env(404, "用户不存在", null);
        JsonObject car = byKey(t("cars"), "yoyoParkingCarId", r.s("carId"));
        if (car == null || !str(car, "yoyoUserId").equals(str(u, "id"))) return env(400, "请选择车辆", null);
        if (first(t("orders"), o -> str(o, "carId").equals(r.s("carId")) && num(o, "state") != 0) != null) return env(201, "该车辆已有进行中的订单", null);
        if (dbl(u, "money") < Double.parseDouble(settingValue("最低预约余额", "30"))) return env(202, "您的钱包余额不足" + settingValue("最低预约余额", "30") + "元", null);
        JsonObject spot = null, space = null;
        String start = now(), end = "";
        if (spotsType == 3) {               // public parking point: park now, end any time
            spot = byKey(spots, "parkingSpotsId", r.s("spaceId"));
            if (spot == null) return env(404, "停车点不存在", null);
            if (free(spot) <= 0) return env(201, "车位已满", null);
        } else if (spotsType == 1) {        // shared space in a community, for a time slot
            spot = byKey(spots, "parkingSpotsId", r.s("spaceId"));
            if (spot == null) return env(404, "停车点不存在", null);
            start = r.s("startTime"); end = r.s("endTime");
            if (time(start) == 0 || time(end) <= time(start) || time(end) <= System.currentTimeMillis()) return env(400, "请选择正确的时间", null);
            if (time(start) < System.currentTimeMillis()) start = now();
            String spotId = str(spot, "parkingSpotsId");
            JsonObject inv = r.s("invitation").isEmpty() ? null : byKey(t("invitations"), "invitationCode", r.s("invitation"));
            if (!r.s("invitation").isEmpty() && (inv == null || flag(inv, "used"))) return env(201, "邀请码无效", null);
            space = first(t("spaces"), s -> str(s, "villageId").equals(spotId) && num(s, "isSharedParking") == 1 && activeOn(s) == null
                    && !str(s, "userId").equals(str(u, "id")) && (inv == null || str(s, "userId").equals(str(inv, "inviterId"))));
            if (space == null) return env(201, "暂无可预约车位", null);
            if (inv != null) {
                inv.addProperty("used", true);
                JsonObject inviter = user(str(inv, "inviterId"));
                if (inviter != null) liveness(inviter, 10, "邀请停车");
            }
        } else {                            // scanned lock: this space, now
            space = byKey(t("spaces"), "parkingSpaceId", r.s("spaceId"));
            if (space == null) return env(404, "车位不存在", null);
            if (activeOn(space) != null) return env(201, "该车位正在使用中", null);
            spot = byKey(spots, "parkingSpotsId", str(space, "villageId"));
        }
        String sid = String.valueOf(next("orders"));
        JsonObject o = obj("subscribeId", sid, "parkingOrderId", sid, "payNo", payNo("P"), "userId", str(u, "id"), "carId", r.s("carId"),
                "plateNumber", str(car, "carPlateNumber"), "spotsId", spot == null ? "" : str(spot, "parkingSpotsId"),
                "spotsName", spot != null ? str(spot, "parkingSpotsName") : str(space, "villageName"), "spotsType", spotsType,
                "parkingspaceId", space == null ? "" : str(space, "parkingSpaceId"), "spaceLot", space == null ? "" : str(space, "parkingLot"),
                "ownerId", space == null ? "" : str(space, "userId"), "appointmentTime", now(), "startTime", start, "endTime", end,
                "state", time(start) > System.currentTimeMillis() ? 2 : 1, "payAmount", "0.00", "paid", false, "evaluated", false, "invitation", r.s("invitation"));
        t("orders").add(o);
        message(str(u, "id"), "预约成功", "您已成功预约" + str(o, "spotsName"), sid);
        if (space != null) message(str(space, "userId"), "车位被预约", "您的车位" + str(space, "parkingLot") + "已被预约", sid);
        return env(200, "预约成功", null);
    }

    private JsonObject spaceOf(JsonObject o) {
        JsonObject s = byKey(t("spaces"), "parkingSpaceId", str(o, "parkingspaceId"));
        if (s != null) return s;
        JsonObject spot = byKey(spots, "parkingSpotsId", str(o, "spotsId"));   // public point: no own space
        return obj("parkingSpaceId", 0, "villageId", str(o, "spotsId"), "userId", "", "siteId", "1", "villageName", str(o, "spotsName"),
                "currentAddress", spot == null ? "" : str(spot, "address"), "homeName", "", "parkingLot", "", "isSharedParking", 0,
                "isSharedParkingType", 1, "controlParkingLock", 0, "state", num(o, "state"), "yoyoParkingDevice", null);
    }

    /** yoyoParkingOrder view (ParkRevenueDetailEntity / ParkPointOrderEntity). */
    private JsonObject orderView(JsonObject o) {
        return obj("parkingOrderId", str(o, "parkingOrderId"), "parkingspaceId", str(o, "parkingspaceId").isEmpty() ? "0" : str(o, "parkingspaceId"),
                "subscribeId", str(o, "subscribeId"), "plateNumber", str(o, "plateNumber"), "spaceLot", str(o, "spaceLot"), "payNo", str(o, "payNo"),
                "payAmount", str(o, "payAmount"), "startTime", str(o, "startTime"), "endTime", str(o, "endTime"), "appointmentTime", str(o, "appointmentTime"),
                "state", num(o, "state"), "type", overtime(o) ? 1 : 0, "paid", flag(o, "paid"), "yoyoParkingspace", spaceOf(o));
    }

    /** OrderEntity view. */
    private JsonObject subscribeView(JsonObject o) {
        return obj("subscribeId", str(o, "subscribeId"), "spotsName", str(o, "spotsName"), "spotsType", num(o, "spotsType"), "startTime", str(o, "startTime"),
                "endTime", str(o, "endTime"), "yoyoParkingOrder", orderView(o));
    }

    /** Still parked after the booked end, or after today's share end (HH:mm; "00:00" is the day's end) of the space: the owner may complain. */
    private boolean overtime(JsonObject o) {
        if (num(o, "state") != 1) return false;
        if (!str(o, "endTime").isEmpty()) return time(str(o, "endTime")) < System.currentTimeMillis();
        JsonObject s = byKey(t("spaces"), "parkingSpaceId", str(o, "parkingspaceId"));
        String end = s == null ? "" : str(s, "yoyoEndDate");
        if (!end.matches("\\d{1,2}:\\d{2}") || end.equals("00:00")) return false;
        return time(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()) + " " + end) < System.currentTimeMillis();
    }

    private JsonObject orderByAnyId(String id) {
        return id.isEmpty() ? null : first(t("orders"), o -> str(o, "parkingOrderId").equals(id) || str(o, "payNo").equals(id));
    }

    /** Applies a payment for payNo (recharge, parking order or lock order); fromBalance has already been charged by the caller. */
    private boolean settle(String payNo, boolean fromBalance) {
        JsonObject rc = first(t("awardLogs"), a -> str(a, "payNo").equals(payNo) && num(a, "operationType") == 1 && !flag(a, "paid"));
        if (rc != null) {
            JsonObject u = user(str(rc, "userId"));
            rc.addProperty("paid", true);
            rc.addProperty("updateTime", now());
            u.addProperty("money", round2(dbl(u, "money") + dbl(rc, "awardFee")));
            message(str(u, "id"), "充值成功", "充值" + str(rc, "awardFee") + "元", "");
            return true;
        }
        JsonObject o = first(t("orders"), x -> str(x, "payNo").equals(payNo) && !flag(x, "paid"));
        if (o != null && num(o, "state") == 0) {
            o.addProperty("paid", true);
            JsonObject owner = user(str(o, "ownerId"));
            if (owner != null) {
                owner.addProperty("money", round2(dbl(owner, "money") + dbl(o, "payAmount")));
                award(owner, 4, dbl(o, "payAmount"), payNo, true);
                message(str(owner, "id"), "车位收益", "车位" + str(o, "spaceLot") + "收益" + str(o, "payAmount") + "元", str(o, "subscribeId"));
            }
            JsonObject u = user(str(o, "userId"));
            if (u != null) { liveness(u, 1, "完成停车"); message(str(u, "id"), "支付成功", "订单" + payNo + "已支付", str(o, "subscribeId")); }
            return true;
        }
        JsonObject lo = first(t("lockOrders"), x -> str(x, "orderSn").equals(payNo) && !flag(x, "paid"));
        if (lo != null) { lo.addProperty("paid", true); return true; }
        JsonObject dp = first(t("deposits"), x -> str(x, "payNo").equals(payNo) && !flag(x, "paid"));
        if (dp != null) { dp.addProperty("paid", true); return true; }
        return false;
    }

    private double amountDue(String payNo) {
        JsonObject o = first(t("orders"), x -> str(x, "payNo").equals(payNo));
        if (o != null) return num(o, "state") == 0 && !flag(o, "paid") ? dbl(o, "payAmount") : -1;
        JsonObject lo = byKey(t("lockOrders"), "orderSn", payNo);
        return lo != null && !flag(lo, "paid") ? dbl(lo, "payAmount") : -1;
    }

    /** Pay parameters for the payment SDKs; the order stays unpaid until the provider's notice (confirmPayment). */
    private Object payParams(String channel, String payNo, double amount) {
        if ("1".equals(channel) || "alipay".equals(channel))
            return ok("app_id=sample&method=alipay.trade.app.pay&out_trade_no=" + payNo + "&total_amount=" + money(amount) + "&timestamp=" + now().replace(' ', '+'));
        return ok(obj("appid", "sample", "partnerid", "sample", "prepayid", "wx" + payNo, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", md5(payNo + money(amount)).toUpperCase(Locale.ROOT)));
    }

    private void registerMoneyAndOrders() {
        on("api-car/yytcSubscribe/save", r -> book(r, 1));
        on("api-car/yytcSubscribe/saveType", r -> book(r, 3));
        on("api-car/yytcSubscribe/saveCode", r -> book(r, 2));

        on("api-car/yytcSubscribe/getUserYytcSubscribe", r -> {
            tick();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : t("orders")) if (str(o, "userId").equals(r.s("userId"))) l.add(0, subscribeView(o));
            return ok(page(l, r));
        });
        on("api-car/yytcSubscribe/fandBySubscribeId", r -> {
            tick();
            JsonObject o = byKey(t("orders"), "subscribeId", r.s("subscribeId"));
            if (o == null) return env(404, "订单不存在", null);
            JsonObject space = spaceOf(o), owner = user(str(o, "ownerId"));
            return ok(obj("phone", owner != null ? str(space, "tel") : str(data.getAsJsonObject("customer"), "phone"), "yoyoParkingSpotsType", num(o, "spotsType"),
                    "yoyoParkingspace", space, "yytcSubscribeVo", subscribeView(o)));
        });
        // "my spaces" on the home page: the spaces of the user's running bookings
        on("api-car/yytcSubscribe/getUserSpots", r -> {
            tick();
            JsonArray a = new JsonArray();
            for (JsonObject o : t("orders"))
                if (str(o, "userId").equals(r.s("userId")) && num(o, "state") != 0 && !str(o, "parkingspaceId").isEmpty()) {
                    JsonObject v = spaceOf(o).deepCopy();
                    v.addProperty("oid", str(o, "subscribeId"));
                    v.addProperty("state", num(o, "state"));
                    a.add(v);
                }
            return ok(a);
        });

        on("api-or/yoyoParkingOrder/updateState", r -> {
            tick();
            JsonObject o = orderByAnyId(r.s("parkingOrderId"));
            if (o == null) return env(404, "订单不存在", null);
            if (num(o, "state") != 1) return env(201, "订单未在进行中", null);
            long minutes = Math.max(0, (System.currentTimeMillis() - time(str(o, "startTime"))) / 60000);
            double f = fee(o, minutes);
            o.addProperty("state", 0);
            o.addProperty("endTime", now());
            o.addProperty("payAmount", money(f));
            JsonObject space = byKey(t("spaces"), "parkingSpaceId", str(o, "parkingspaceId"));
            if (space != null) space.addProperty("controlParkingLock", 1);
            message(str(o, "userId"), "停车结束", "本次停车费用" + money(f) + "元", str(o, "subscribeId"));
            return env(200, "结束成功", obj("payAmount", f, "payNo", str(o, "payNo")));
        });
        on("api-or/yoyoParkingOrder/cancelOrder", r -> {
            tick();
            JsonObject o = orderByAnyId(r.s("parkingOrderId"));
            if (o == null) return env(404, "订单不存在", null);
            if (num(o, "state") == 0) return env(201, "订单已结束", null);
            if (num(o, "state") == 1 && num(o, "spotsType") != 1) return env(201, "停车进行中,请结束订单", null);
            long mins = (System.currentTimeMillis() - time(str(o, "appointmentTime"))) / 60000;
            boolean freeCancel = mins <= Long.parseLong(settingValue("取消预约", "15"));
            double f = freeCancel ? 0 : Double.parseDouble(settingValue("取消预约费用", "5"));
            o.addProperty("state", 0);
            o.addProperty("cancelled", true);
            o.addProperty("endTime", now());
            o.addProperty("payAmount", money(f));
            if (f == 0) o.addProperty("paid", true);
            // status 0: a fee is due (the app goes on to pay it), 1: cancelled free of charge
            return env(200, "取消成功", obj("status", freeCancel ? 1 : 0, "payAmount", f, "payNo", str(o, "payNo")));
        });
        on("api-or/yoyoParkingOrder/cancelOrderStatus", r -> {
            JsonObject o = orderByAnyId(r.s("parkingOrderId"));
            if (o == null) return env(404, "订单不存在", null);
            return ok(obj("status", flag(o, "paid") ? 0 : 1, "payAmount", dbl(o, "payAmount"), "payNo", str(o, "payNo")));
        });
        on("api-or/yoyoParkingOrder/delayedOrder", r -> {
            JsonObject o = orderByAnyId(r.s("parkingOrderId"));
            if (o == null) return env(404, "订单不存在", null);
            if (num(o, "state") == 0) return env(201, "订单已结束", null);
            if (time(r.s("endTime")) <= Math.max(time(str(o, "endTime")), System.currentTimeMillis())) return env(201, "延长时间必须晚于结束时间", null);
            o.addProperty("endTime", r.s("endTime"));
            return env(200, "延长成功", null);
        });
        on("api-or/yoyoParkingOrder/selectOrderNeedEvaluate", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : t("orders"))
                if (str(o, "userId").equals(r.s("userId")) && num(o, "state") == 0 && !flag(o, "cancelled") && !flag(o, "evaluated"))
                    l.add(0, obj("parkingOrderId", str(o, "parkingOrderId"), "startTime", str(o, "startTime"), "endTime", str(o, "endTime"),
                            "payAmount", str(o, "payAmount"), "yoyoParkingspace", spaceOf(o)));
            return ok(page(l, r));
        });
        // orders on the spaces the user owns
        on("api-or/yoyoParkingOrder/selectOrderByUser", r -> {
            tick();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : t("orders")) if (str(o, "ownerId").equals(r.s("userId"))) l.add(0, orderView(o));
            return ok(page(l, r));
        });
        on("api-or/yoyoParkingOrder/parkingRevenueDetails", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject o : revenue(r.s("userId"), month(r.s("theDate")))) l.add(0, orderView(o));
            return ok(page(l, r));
        });
        on("api-m/yytcAwardLog/parkingRevenueDetailsInf", r -> {
            List<JsonObject> l = revenue(r.s("userId"), month(r.s("theDate")));
            return ok(obj("monOrderNum", l.size(), "monOrderMoney", (int) Math.round(sum(l))));
        });
        on("api-m/yytcAwardLog/parkingRevenue", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            String uid = str(u, "id");
            Date d = new Date();
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(d), mon = day.substring(0, 7);
            java.util.Calendar c = java.util.Calendar.getInstance(); c.add(java.util.Calendar.MONTH, -1);
            String last = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(c.getTime());
            List<JsonObject> all = revenue(uid, ""), today = revenue(uid, day), m = revenue(uid, mon), lm = revenue(uid, last);
            return ok(obj("dayOrderMoney", sum(today), "dayOrderNum", today.size(), "monOrderMoney", sum(m), "monOrderNum", m.size(),
                    "lastMonOrderMoney", sum(lm), "lastMonOrderNum", lm.size(), "sumOrderMoney", sum(all), "sumOrderNum", all.size(), "walletBalance", money(dbl(u, "money"))));
        });

        // wallet
        on("api-m/yytcAwardLog/findByUserIdAndOperationType", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            double tx = 0;
            for (JsonObject a : where(t("awardLogs"), a -> str(a, "userId").equals(str(u, "id")) && num(a, "operationType") == 2)) tx += dbl(a, "awardFee");
            return ok(obj("walletBalance", money(dbl(u, "money")), "txMoney", (int) Math.round(tx), "sumOrderMoney", money(sum(revenue(str(u, "id"), "")))));
        });
        // oldest first: the wallet details screen reverses the page to show the newest first
        on("api-m/yytcAwardLog/selectAllByPaging", r -> {
            List<JsonObject> l = where(t("awardLogs"), a -> str(a, "userId").equals(r.s("userId")) && flag(a, "paid"));
            return ok(page(l, r));
        });
        // recharge: a pending record; money arrives with the provider's notice (confirmPayment)
        on("api-m/yytcAwardLog/save", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            double fee = r.d("awardFee");
            if (fee <= 0) return env(400, "金额不正确", null);
            String no = payNo("R");
            award(u, 1, fee, no, false);
            return payParams(r.s("awardType"), no, fee);
        });
        on("api-m/yytcUserTx/save", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            double amt = r.d("txprice");
            if (amt <= 0) return env(400, "提现金额不正确", null);
            if (amt > dbl(u, "money")) return env(201, "余额不足", null);
            u.addProperty("money", round2(dbl(u, "money") - amt));
            String no = payNo("T");
            award(u, 2, amt, no, true);
            t("withdrawals").add(obj("userId", str(u, "id"), "payNo", no, "txprice", money(amt), "txname", r.s("txname"), "txmobile", r.s("txmobile"),
                    "txyh", r.s("txyh"), "bank", r.s("bank"), "createTime", now()));
            message(str(u, "id"), "提现申请", "提现" + money(amt) + "元已提交", "");
            return env(200, "提现申请已提交", null);
        });
        // lock application order (deposit), paid through getPreparePay orderType 0
        on("api-or/yytcParkingLockOrder/saveOrUpdate", r -> {
            JsonObject u = userOf(r);
            if (u == null) return env(404, "用户不存在", null);
            String sn = payNo("L");
            t("lockOrders").add(obj("orderSn", sn, "userId", str(u, "id"), "realName", r.s("realName"), "payAmount", money(r.d("payAmount")),
                    "paySource", r.s("paySource"), "spaceId", r.s("spaceId"), "spaceName", r.s("spaceName"), "type", r.s("type"), "paid", false, "createTime", now()));
            return ok(sn);
        });
        on("api-or/order/getPreparePay", r -> {
            String sn = r.s("orderSn");
            double due = amountDue(sn);
            if (due < 0) return env(404, "订单不存在或已支付", null);
            if ("3".equals(r.s("type")) || "balance".equals(r.s("type"))) {
                JsonObject o = orderByAnyId(sn);
                JsonObject lo = byKey(t("lockOrders"), "orderSn", sn);
                JsonObject u = user(o != null ? str(o, "userId") : str(lo, "userId"));
                if (dbl(u, "money") < due) return env(202, "余额不足", null);
                u.addProperty("money", round2(dbl(u, "money") - due));
                award(u, 3, due, sn, true);
                settle(sn, true);
                return env(200, "支付成功", null);
            }
            return payParams(r.s("type"), sn, due);
        });
    }

    private static String month(String theDate) {
        String[] p = theDate.trim().split("\\D+");
        return p.length >= 2 ? p[0] + "-" + (p[1].length() == 1 ? "0" + p[1] : p[1]) : theDate.trim();
    }

    /** Paid orders on the user's spaces whose end time starts with prefix ("" = all). */
    private List<JsonObject> revenue(String ownerId, String prefix) {
        return where(t("orders"), o -> str(o, "ownerId").equals(ownerId) && flag(o, "paid") && dbl(o, "payAmount") > 0 && str(o, "endTime").startsWith(prefix));
    }

    private static double sum(List<JsonObject> l) { double s = 0; for (JsonObject o : l) s += dbl(o, "payAmount"); return round2(s); }

    // ------------------------------------------------------------------ old api.php backend (routed by "m")

    private void registerOldApi() {
        on("api.php?m=login.send_pcode", r -> {
            if (r.s("mobile").isEmpty()) return phpErr("1", "请输入手机号");
            boolean exists = userByPhone(r.s("mobile")) != null;
            if ("2".equals(r.s("t")) && !exists) return phpErr("1", "该手机号未注册");
            if ("1".equals(r.s("t")) && exists) return phpErr("1", "该手机号已注册");
            return php(obj("code", sendCode(r.s("mobile"))));
        });
        on("api.php?m=login.resetPassword", r -> {
            JsonObject u = userByPhone(r.s("mobile"));
            if (u == null) return phpErr("1", "该手机号未注册");
            String code = lastCodes.remove(r.s("mobile"));
            if (code == null) return phpErr("1", "请先获取验证码");
            if (!code.equals(r.s("code"))) return phpErr("1", "验证码不正确");
            if (r.s("password").isEmpty()) return phpErr("1", "请输入密码");
            u.addProperty("password", r.s("password"));
            logout(u);
            return php(null);
        });
        // personal info fields or password change (the app sends MD5 of both passwords; stored as sent)
        on("api.php?m=my.updatePersonInfo", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            if (r.has("newpassword")) {
                if (!samePassword(str(u, "password"), r.s("oldpassword"))) return phpErr("1", "原密码错误");
                if (r.s("newpassword").isEmpty()) return phpErr("1", "请输入新密码");
                u.addProperty("password", r.s("newpassword"));
                return php(null);
            }
            if (r.has("realname")) { u.addProperty("realname", r.s("realname")); u.addProperty("nickName", r.s("realname")); }
            // old forms: sex "1" 男 / "2" 女, birthday in seconds; kept in the gateway's (sex 0 男 / 1 女, yyyy-MM-dd)
            if (r.has("sex")) u.addProperty("sex", "2".equals(r.s("sex")) ? 1 : 0);
            if (r.has("birthday")) u.addProperty("birthday", r.s("birthday").matches("\\d+") ? new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(Long.parseLong(r.s("birthday")) * 1000)) : r.s("birthday"));
            return php(null);
        });
        // real-name and driver verification: stored and left "2" (under review)
        on("api.php?m=my.identification", r -> verify(r, "certified", "cardimg"));
        on("api.php?m=my.driver", r -> verify(r, "isdriver", "dreverimg"));

        on("api.php?m=linkage.all", r -> {
            JsonObject c = data.getAsJsonObject("cities");
            if ("1".equals(r.s("keyid"))) return obj("hotlist", c.get("hotlist"), "list", c.get("list"));
            return c.get("hotwords");
        });
        on("api.php?m=news.service", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("services")) l.add(obj("sid", str(e.getAsJsonObject(), "sid"), "title", str(e.getAsJsonObject(), "title")));
            return php(page(l, r).get("list"));
        });
        on("api.php?m=news.servicedetail", r -> {
            for (JsonElement e : data.getAsJsonArray("services")) if (str(e.getAsJsonObject(), "sid").equals(r.s("sid"))) return php(e);
            return phpErr("1", "内容不存在");
        });
        Route articles = r -> {
            List<JsonObject> l = new ArrayList<>();
            String type = r.s("type"), kw = r.s("keyword");
            for (JsonElement e : data.getAsJsonArray("articles")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (!type.isEmpty() && !type.equals(str(a, "type"))) continue;
                if (!kw.isEmpty() && !(str(a, "title") + str(a, "keywords")).contains(kw)) continue;
                String id = str(a, "newsid");
                a.addProperty("commentnum", String.valueOf(where(t("articleComments"), c -> str(c, "proid").equals(id)).size()));
                l.add(a);
            }
            return php(page(l, r).get("list"));
        };
        on("api.php?m=news.more", articles);
        on("api.php?m=news.newsList", articles);
        on("api.php?m=news.contents", r -> "2".equals(r.s("format")) ? php(page(rentalCars(r.s("keyword")), r).get("list")) : articles.handle(r));
        on("api.php?m=news.commentList", r -> {
            List<JsonObject> l = where(t("articleComments"), c -> str(c, "proid").equals(r.s("proid")) && str(c, "souse").equals(r.s("souse")));
            Collections.reverse(l);
            JsonObject o = php(page(l, r).get("list"));
            o.addProperty("comnum", String.valueOf(l.size()));
            return o;
        });
        on("api.php?m=news.comment", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            if (r.s("contents").isEmpty()) return phpErr("1", "请输入评论内容");
            t("articleComments").add(obj("proid", r.s("proid"), "souse", r.s("souse"), "contents", r.s("contents"), "avatar", str(u, "headImgUrl"),
                    "realname", str(u, "realname"), "inputtime", String.valueOf(System.currentTimeMillis() / 1000)));
            return php(null);
        });
        on("api.php?m=h5", r -> html(str(data.getAsJsonObject("h5"), r.s("f"))));
        on("api.php?m=my.systems", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            List<JsonObject> l = where(t("news"), m -> str(m, "userId").equals(str(u, "id")));
            Collections.reverse(l);
            return php(page(l, r).get("list"));
        });
        on("api.php?m=my.systemsdetail", r -> {
            JsonObject u = userByUuid(r);
            JsonObject m = byKey(t("news"), "id", r.s("sysid"));
            if (u == null || m == null || !str(m, "userId").equals(str(u, "id"))) return phpErr("1", "消息不存在");
            m.addProperty("state", 1);
            return php(m);
        });

        // rental cars, favourites, member card (old-version screens)
        on("api.php?m=data.brand", r -> php(data.get("brands")));
        on("api.php?m=car.carlist", r -> {
            List<JsonObject> l = where(rentalCars(r.s("keyword")), c -> (r.s("city").isEmpty() || r.s("city").equals(str(c, "city")))
                    && (r.s("brandid").isEmpty() || r.s("brandid").equals(str(c, "brandid"))) && (r.s("cartype").isEmpty() || r.s("cartype").equals(str(c, "cartype"))));
            return php(page(l, r).get("list"));
        });
        on("api.php?m=car.cardetail", r -> {
            JsonObject c = byKey(rentalCars(""), "carid", r.s("carid"));
            if (c == null) return phpErr("1", "车辆不存在");
            JsonObject u = userByUuid(r);
            c.addProperty("is_com", u != null && first(t("collections"), x -> str(x, "userId").equals(str(u, "id")) && str(x, "carid").equals(r.s("carid"))) != null ? "1" : "0");
            return php(c);
        });
        on("api.php?m=my.iscollection", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            for (String id : r.s("carids").split(",")) {
                t("collections").removeIf(x -> str(x, "userId").equals(str(u, "id")) && str(x, "carid").equals(id.trim()));
                if ("1".equals(r.s("status")) && !id.trim().isEmpty()) t("collections").add(obj("userId", str(u, "id"), "carid", id.trim()));
            }
            return php(null);
        });
        on("api.php?m=my.collection", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : where(t("collections"), x -> str(x, "userId").equals(str(u, "id")))) { JsonObject c = byKey(rentalCars(""), "carid", str(x, "carid")); if (c != null) l.add(c); }
            return php(page(l, r).get("list"));
        });
        on("api.php?m=my.membercard", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            if (r.s("realname").isEmpty() || r.s("mobile").isEmpty()) return phpErr("1", "请填写姓名和手机号");
            t("cardApplications").add(obj("userId", str(u, "id"), "realname", r.s("realname"), "mobile", r.s("mobile"), "rename", r.s("rename"), "remobile", r.s("remobile"), "createTime", now()));
            return php(null);
        });
        on("api.php?m=my.bindcard", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            if (r.s("cardNo").isEmpty()) return phpErr("1", "请输入卡号");
            long nowS = System.currentTimeMillis() / 1000;
            u.addProperty("is_vip", "1");
            u.add("vip", obj("cardNo", r.s("cardNo"), "realname", r.s("realname"), "bindtime", String.valueOf(nowS), "expiretime", String.valueOf(nowS + 365L * 86400)));
            return php(null);
        });
        on("api.php?m=my.vipdetail", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            if (!u.has("vip")) return phpErr("1", "尚未绑定会员卡");
            JsonObject v = u.getAsJsonObject("vip").deepCopy();
            long days = Math.max(0, (Long.parseLong(str(v, "expiretime")) - System.currentTimeMillis() / 1000) / 86400);
            v.addProperty("number", String.valueOf(days));
            v.addProperty("vipexplain", "");
            return php(v);
        });

        // motor-home quote (next half hour, one day), rental deposit paid through Alipay/WeChat and refunded,
        // rental orders of the old shop (held per user; settlement marks them "20" = settlement requested)
        on("api.php?m=car.selectcar", r -> {
            JsonObject c = byKey(rentalCars(""), "carid", r.s("carid"));
            if (c == null) return phpErr("1", "车辆不存在");
            long start = (System.currentTimeMillis() / 1000 / 1800 + 1) * 1800;
            c.addProperty("starttime", String.valueOf(start));
            c.addProperty("endtime", String.valueOf(start + 86400));
            c.addProperty("orderamout", money(dbl(c, "price")));
            return php(c);
        });
        on("api.php?m=pay.alipay", r -> depositPay(r, true));
        on("api.php?m=pay.wechatPrepay", r -> depositPay(r, false));
        on("api.php?m=order.refund", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            JsonObject d = first(t("deposits"), x -> str(x, "userId").equals(str(u, "id")) && flag(x, "paid") && !flag(x, "refunded"));
            if (d == null) return phpErr("1", "没有可退的押金");
            d.addProperty("refunded", true);
            d.addProperty("refundTime", now());
            return phpErr("0", "退款申请已提交");
        });
        on("api.php?m=order.orderList", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            List<JsonObject> l = where(t("rentalOrders"), o -> str(o, "userId").equals(str(u, "id")));
            Collections.reverse(l);
            return php(page(l, r).get("list"));
        });
        on("api.php?m=order.orderDetail", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            JsonObject o = byKey(t("rentalOrders"), "oid", r.s("oid"));
            return o == null || !str(o, "userId").equals(str(u, "id")) ? phpErr("1", "订单不存在") : php(o);
        });
        on("api.php?m=order.settlement", r -> {
            JsonObject u = userByUuid(r);
            if (u == null) return phpErr("2", "请先登录");
            JsonObject o = byKey(t("rentalOrders"), "oid", r.s("oid"));
            if (o == null || !str(o, "userId").equals(str(u, "id"))) return phpErr("1", "订单不存在");
            o.addProperty("statue", "20");
            return php(null);
        });
    }

    /** A rental deposit payment, unpaid until the provider's notice (confirmPayment); Alipay or WeChat parameters. */
    private Object depositPay(Req r, boolean alipay) {
        JsonObject u = userByUuid(r);
        if (u == null) return phpErr("2", "请先登录");
        if (r.d("price") <= 0) return phpErr("1", "金额有误");
        String no = payNo("YJ");
        t("deposits").add(obj("payNo", no, "userId", str(u, "id"), "price", money(r.d("price")), "type", r.s("type"), "paid", false, "refunded", false, "createTime", now()));
        if (alipay) return php(obj("appid", "sample", "privateKey", "", "price", money(r.d("price")), "buyName", "租车押金", "orderNo", no, "callapiurl", baseUrl() + "api.php?m=pay.notify"));
        return php(obj("appid", "sample", "partnerid", "sample", "prepayid", "wx" + no, "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", md5(no + money(r.d("price"))).toUpperCase(Locale.ROOT)));
    }

    private List<JsonObject> rentalCars(String kw) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("rentalCars")) if (kw.isEmpty() || str(e.getAsJsonObject(), "title").contains(kw)) l.add(e.getAsJsonObject().deepCopy());
        return l;
    }

    private Object verify(Req r, String field, String imgKey) {
        JsonObject u = userByUuid(r);
        if (u == null) return phpErr("2", "请先登录");
        if (r.s("realname").isEmpty() || r.s("cardID").isEmpty()) return phpErr("1", "请填写姓名和身份证号");
        if (r.s(imgKey + "[0][url]").isEmpty() || r.s(imgKey + "[1][url]").isEmpty()) return phpErr("1", "请上传照片");
        t("verifications").add(obj("userId", str(u, "id"), "kind", field, "realname", r.s("realname"), "cardID", r.s("cardID"),
                "front", r.s(imgKey + "[0][url]"), "back", r.s(imgKey + "[1][url]"), "createTime", now()));
        u.addProperty("realname", r.s("realname"));
        u.addProperty("cardID", r.s("cardID"));
        u.addProperty(field, "2");
        return obj("errno", "0", "errmsg", "提交成功,请等待审核");
    }

    // ------------------------------------------------------------------ other hosts

    private void registerOtherHosts() {
        // kindeditor upload: part imgFile -> {errno, url}; mode=4 uploads a log file
        on("kindeditor/php/uploadApi.php", r -> {
            if (r.fileData.isEmpty()) return phpErr("1", "没有文件");
            JsonObject o = php(null);
            o.addProperty("url", storeFile(r.fileNames.get(0)[1], r.fileData.get(0)));
            return o;
        });
        // chat upload host: part named by message type -> {status, fileName}
        on("sixSpaceApp/uploadFileList", r -> {
            if (r.fileData.isEmpty()) return obj("status", "400", "mes", "没有文件");
            return obj("status", "200", "fileName", storeFile(r.fileNames.get(0)[1], r.fileData.get(0)), "mes", "上传成功");
        });
        // update hosts
        on("android/youyoutingche/android_code.php", r -> data.get("appUpdate"));
        // shop/bank list template endpoint
        on("index.php?action=goods_list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("banks")) l.add(e.getAsJsonObject());
            return obj("return_code", "success", "data", page(l, r).get("list"));
        });
        on("index.php?m=H5.newshand", r -> html(str(data.getAsJsonObject("h5"), "H5.newshand")));
        on("index.php?m=H5.vipcard", r -> html(str(data.getAsJsonObject("h5"), "H5.vipcard")));
        // AMap web geocoding, answered from the parking points held here: regeo names the nearest point within radius
        // (an empty [] address when none is), geo finds the points whose name or address holds the text
        on("v3/geocode/regeo", r -> {
            // No key is checked on this route, unlike AMap's web service, which refuses a request
            // without a valid key.
            String[] ll = r.s("location").split(",");
            if (ll.length != 2) return obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            double lng = Double.parseDouble(ll[0].trim()), lat = Double.parseDouble(ll[1].trim());
            int radius = r.has("radius") ? r.i("radius", 1000) : 1000;
            JsonObject near = null;
            int best = Integer.MAX_VALUE;
            for (JsonObject s : spots) {
                int d = distance(lng, lat, dbl(s, "parkingSpotsLongitude"), dbl(s, "parkingSpotsLatitude"));
                if (d <= radius && d < best) { best = d; near = s; }
            }
            // addressComponent is always an empty object in this stub, while AMap fills it with
            // province, city, district and more for a found location.
            return obj("status", "1", "info", "OK", "infocode", "10000", "regeocode", obj("formatted_address",
                    near == null ? new JsonArray() : new JsonPrimitive(str(near, "address")), "addressComponent", new JsonObject()));
        });
        on("v3/geocode/geo", r -> {
            // An empty address gives status 1 with no geocodes in this stub, unlike AMap, which
            // answers a missing address with an error; no key is checked either.
            String kw = r.s("address");
            JsonArray a = new JsonArray();
            // Each geocode carries only formatted_address, level and location here, while AMap's
            // also carry province, city, district and adcode.
            for (JsonObject s : spots)
                if (!kw.isEmpty() && (str(s, "parkingSpotsName") + str(s, "parkingSpotsCommunity") + str(s, "address")).contains(kw))
                    a.add(obj("formatted_address", str(s, "address"), "level", "兴趣点",
                            "location", str(s, "parkingSpotsLongitude") + "," + str(s, "parkingSpotsLatitude")));
            return obj("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(a.size()), "geocodes", a);
        });
        // AMap web driving route: one straight step from origin to destination (distance over the ground, 30 km/h);
        // no road network or fares are held here, so there are no road names and no taxi_cost
        on("v3/direction/driving", r -> {
            // The key parameter is ignored on this route, unlike AMap, which requires a valid key
            // for driving routes.
            String[] o = r.s("origin").split(","), d = r.s("destination").split(",");
            if (o.length != 2 || d.length != 2) return obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            int m = distance(Double.parseDouble(o[0].trim()), Double.parseDouble(o[1].trim()), Double.parseDouble(d[0].trim()), Double.parseDouble(d[1].trim()));
            String secs = String.valueOf(m * 3600L / 30000);
            JsonArray steps = new JsonArray();
            steps.add(obj("instruction", "", "road", "", "polyline", r.s("origin") + ";" + r.s("destination"), "distance", String.valueOf(m), "duration", secs));
            JsonArray paths = new JsonArray();
            paths.add(obj("distance", String.valueOf(m), "duration", secs, "strategy", "", "tolls", "0", "steps", steps));
            return obj("status", "1", "info", "OK", "infocode", "10000", "count", "1",
                    "route", obj("origin", r.s("origin"), "destination", r.s("destination"), "paths", paths));
        });
        // AMap web search around a point, answered from the parking points held here, nearest first within radius
        on("v3/place/around", r -> {
            // Any non-empty key passes this check, unlike AMap, which answers INVALID_USER_KEY for
            // a key it has not issued.
            if (r.s("key").isEmpty()) return obj("status", "0", "info", "INVALID_USER_KEY", "infocode", "10001", "count", "0", "pois", new JsonArray());
            String[] ll = r.s("location").split(",");
            if (ll.length != 2) return obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000", "count", "0", "pois", new JsonArray());
            double lng = Double.parseDouble(ll[0].trim()), lat = Double.parseDouble(ll[1].trim());
            int radius = r.has("radius") ? r.i("radius", 3000) : 3000;
            // The types parameter is ignored, so only radius and keywords filter, unlike AMap's
            // search, which also filters by POI type.
            String kw = r.s("keywords");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : spots) {
                int d = distance(lng, lat, dbl(s, "parkingSpotsLongitude"), dbl(s, "parkingSpotsLatitude"));
                if (d > radius) continue;
                if (!kw.isEmpty() && !("停车场" + str(s, "parkingSpotsName") + str(s, "address")).contains(kw)) continue;
                JsonArray photos = new JsonArray();
                if (!str(s, "parkingSpotsHome").isEmpty()) photos.add(obj("title", "", "url", str(s, "parkingSpotsHome")));
                l.add(obj("id", "P" + str(s, "parkingSpotsId"), "name", str(s, "parkingSpotsName"), "type", "交通设施服务;停车场;停车场",
                        "location", str(s, "parkingSpotsLongitude") + "," + str(s, "parkingSpotsLatitude"), "address", str(s, "address"),
                        "distance", String.valueOf(d), "photos", photos));
            }
            l.sort(Comparator.comparingInt(p -> num(p, "distance")));
            // Every match comes in one answer and page and offset are ignored, unlike AMap, which
            // returns one page of results per request.
            return obj("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(l.size()), "pois", arr(l));
        });
        // parking-lock vendor token
        on("ddtcSDK/queryAccessToken", r -> {
            if (r.s("appId").isEmpty() || r.s("appSecret").isEmpty()) return obj("code", 1, "msg", "appId/appSecret required", "accessToken", "");
            String token = md5(r.s("appId") + ":" + r.s("appSecret") + ":" + UUID.randomUUID());
            t("lockTokens").add(obj("appId", r.s("appId"), "accessToken", token, "createTime", now()));
            return obj("code", 0, "msg", "ok", "accessToken", token, "expiresIn", 7200);
        });
    }
}
