/*
 * Stand-in for the app's backend: the server behind com.melnobex.qifo.net.NetService (net/NetApi.kt)
 * and com.melnobex.qifo.net.PayService. A small JDK HttpServer that answers every call of those
 * interfaces on the same paths, methods and parameter names with {"code":200,"msg":"ok","data":...}
 * (field names as the app's model classes declare them). State lives in memory, seeded from
 * stubs/server/data/seed.json (on the test classpath as /seed.json): roles, categories, packages,
 * pay types, intimacy rules. Users are known by the "token" header (device login makes one).
 * It really pages lists, stores sent messages, created roles, uploaded images, identity settings,
 * night mode, feedback, favourites, intimacy and diamond records, and answers the errors the app
 * handles (40021 when the diamonds run out). A role's reply is a plain text made from the user's
 * message (no model). Orders are never paid. The images it names are its own /img/<name>.png
 * placeholders (solid colour PNGs).
 *
 * Tests: StubServer.startShared() starts one server per JVM (class loader) on a free loopback port
 * and returns its base URL; StubServer.shared() gives the running instance's state.
 * By hand: java stubserver.StubServer [port]  (default 8080).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    // ------------------------------------------------------------------ start

    private static StubServer sharedInstance;

    /** Starts the one in-process server the first time (127.0.0.1, free port); returns its base URL. */
    public static synchronized String startShared() {
        if (sharedInstance == null) {
            StubServer s = new StubServer();
            try {
                s.start(0, true);
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
            sharedInstance = s;
        }
        return sharedInstance.baseUrl();
    }

    /** The running instance (null before startShared/main). */
    public static StubServer shared() {
        return sharedInstance;
    }

    /** Runs the server on port args[0] (default 8080) until the process is killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer();
        s.start(port, false);
        synchronized (StubServer.class) {
            sharedInstance = s;
        }
        System.out.println("qifo stand-in backend at " + s.baseUrl());
    }

    private HttpServer http;
    private String baseUrl;

    private void start(int port, boolean daemon) throws Exception {
        System.setProperty("java.awt.headless", "true");
        HttpServer srv = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        srv.createContext("/", this::handle);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(daemon);
            return t;
        });
        srv.setExecutor(pool);
        if (daemon) {
            // The dispatcher thread inherits daemon status from the thread that starts it, so a test
            // JVM is not kept alive by it.
            Thread starter = new Thread(srv::start, "stub-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } else {
            srv.start();
        }
        http = srv;
        baseUrl = "http://127.0.0.1:" + srv.getAddress().getPort() + "/";
    }

    /** "http://127.0.0.1:<port>/". */
    public String baseUrl() {
        return baseUrl;
    }

    // ------------------------------------------------------------------ state

    /** A role (seeded, or made by a user through api/script/save). */
    public static final class Role {
        public String id, uid, name, title, intro, img, smallImg, headImg, author, openRemark, tag, categoryId;
        public int fans, msgNum, chatDay, chatWeek, chatMonth;
        public long created;
        /** Made by a user: the form fields it was saved with (ScriptSaveModel names). */
        public boolean userMade, draft;
        public String statusName;
        public final Map<String, String> saveFields = new LinkedHashMap<>();
    }

    /** One chat row: type "intro", "open_remark" (text in normalMsg) or "msg" (user text + reply). */
    public static final class Msg {
        public String id, type, normalMsg, aiMsg;
    }

    /** The identity a user set for a role (ScriptUserInfoBean). */
    public static final class Identity {
        public String roleId, name, gender, setting, userBg;
    }

    /** One feedback of a user; images are the stored upload urls (paths under this server). */
    public static final class Feedback {
        public String id, content, phone, createTime, reply;
        public final List<String> images = new ArrayList<>();
    }

    private static final class CoinLog {
        String id, title;
        int coin;
        long time;
    }

    private static final class User {
        String uid, token, nickname, headImg, modelName, modelCode;
        int coin;
        final Set<String> favourites = new LinkedHashSet<>();
        final Map<String, Identity> identities = new HashMap<>();
        final Map<String, Integer> intimacy = new HashMap<>();
        final Map<String, Integer> nightMode = new HashMap<>();
        final Map<String, List<Msg>> chats = new HashMap<>();
        final List<Feedback> feedback = new ArrayList<>();
        final List<CoinLog> coinLog = new ArrayList<>();
        final Map<String, Long> offerDeadlines = new HashMap<>();
        long entryDeadline;
        boolean entryClosed;
    }

    private static final class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private JsonObject seed;
    private final Map<String, Role> roles = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByUid = new LinkedHashMap<>();
    private final List<String> failedDomains = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, byte[]> imageCache = new HashMap<>();
    private int activationCount, loginReportCount;
    private String loginReportUid;
    private long nextId = 1;
    private int nextUid = 10001;
    private int nextRoleId = 2001;
    private long nextCreated = 1000;

    private StubServer() {
        reset();
    }

    /** Forgets every user and change and goes back to the seed. */
    public synchronized void reset() {
        seed = loadSeed();
        roles.clear();
        usersByToken.clear();
        usersByUid.clear();
        failedDomains.clear();
        uploads.clear();
        activationCount = 0;
        loginReportCount = 0;
        loginReportUid = null;
        nextUid = 10001;
        nextRoleId = 2001;
        nextCreated = 1000;
        for (JsonElement e : seed.getAsJsonArray("roles")) {
            JsonObject o = e.getAsJsonObject();
            Role r = new Role();
            r.id = str(o, "id");
            r.uid = str(o, "uid");
            r.name = str(o, "name");
            r.title = str(o, "title");
            r.intro = str(o, "intro");
            r.openRemark = str(o, "open_remark");
            r.tag = str(o, "tag");
            r.author = str(o, "author");
            r.categoryId = str(o, "category_id");
            r.img = "img/" + str(o, "img") + ".png";
            r.smallImg = "img/" + str(o, "img") + "_s.png";
            r.headImg = "img/author_" + r.uid + ".png";
            r.fans = o.get("fans").getAsInt();
            r.msgNum = o.get("msg").getAsInt();
            r.chatDay = o.get("chat_day").getAsInt();
            r.chatWeek = o.get("chat_week").getAsInt();
            r.chatMonth = o.get("chat_month").getAsInt();
            r.created = o.get("created").getAsLong();
            roles.put(r.id, r);
        }
    }

    private static JsonObject loadSeed() {
        try {
            InputStream in = StubServer.class.getResourceAsStream("/seed.json");
            if (in == null) {
                Path p = Paths.get("stubs/server/data/seed.json");
                if (!Files.exists(p)) throw new IllegalStateException("seed.json not found");
                in = Files.newInputStream(p);
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ test-facing accessors

    /** The uid of the user a token belongs to (null if unknown). */
    public synchronized String uidOf(String token) {
        User u = token == null ? null : usersByToken.get(token);
        return u == null ? null : u.uid;
    }

    /** Ids of the roles the user collected, in collect order. */
    public synchronized Set<String> favourites(String uid) {
        User u = usersByUid.get(uid);
        return u == null ? Collections.emptySet() : new LinkedHashSet<>(u.favourites);
    }

    /** The user's feedback, oldest first. */
    public synchronized List<Feedback> feedback(String uid) {
        User u = usersByUid.get(uid);
        return u == null ? Collections.emptyList() : new ArrayList<>(u.feedback);
    }

    /** Roles (and drafts) the user saved, in creation order. */
    public synchronized List<Role> roles(String uid) {
        List<Role> out = new ArrayList<>();
        for (Role r : roles.values()) if (r.userMade && r.uid.equals(uid)) out.add(r);
        return out;
    }

    /** The identity the user set for a role (null when never saved). */
    public synchronized Identity identity(String uid, String scriptId) {
        User u = usersByUid.get(uid);
        return u == null ? null : u.identities.get(scriptId);
    }

    /** The stored chat of a user with a role, oldest first. */
    public synchronized List<Msg> chat(String uid, String scriptId) {
        User u = usersByUid.get(uid);
        List<Msg> c = u == null ? null : u.chats.get(scriptId);
        return c == null ? Collections.emptyList() : new ArrayList<>(c);
    }

    /** The user's intimacy points with a role. */
    public synchronized int intimacy(String uid, String scriptId) {
        User u = usersByUid.get(uid);
        return u == null ? 0 : u.intimacy.getOrDefault(scriptId, 0);
    }

    /** The night mode the user stored for a role (null when never set). */
    public synchronized Integer nightMode(String uid, String scriptId) {
        User u = usersByUid.get(uid);
        return u == null ? null : u.nightMode.get(scriptId);
    }

    /** The user's diamonds (-1 for an unknown user). */
    public synchronized int coins(String uid) {
        User u = usersByUid.get(uid);
        return u == null ? -1 : u.coin;
    }

    /** Sets the user's diamonds (e.g. 0 to see code 40021). */
    public synchronized void setCoins(String uid, int n) {
        User u = usersByUid.get(uid);
        if (u != null) u.coin = n;
    }

    /** Activation reports received (with or without a known token). */
    public synchronized int activationCount() {
        return activationCount;
    }

    /** Login reports received (with or without a known token). */
    public synchronized int loginReportCount() {
        return loginReportCount;
    }

    /** The user whose token the latest login report carried (null: none or unknown). */
    public synchronized String loginReportUid() {
        return loginReportUid;
    }

    /** Makes the version the server names newer or older than the installed one. */
    public synchronized void setVersion(String version) {
        seed.getAsJsonObject("version").addProperty("version", version);
    }

    /** Domains the app reported as failed, in report order. */
    public synchronized List<String> failedDomains() {
        return new ArrayList<>(failedDomains);
    }

    // ------------------------------------------------------------------ HTTP

    private static final class Req {
        String method, path, token, base;
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<FilePart>> files = new HashMap<>();

        String p(String name) {
            return params.get(name);
        }

        int i(String name, int def) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final class FilePart {
        String filename, type;
        byte[] bytes;
    }

    private static final class Reply {
        final int code;
        final String msg;
        final Object data;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    private static Reply ok(Object data) {
        return new Reply(200, "ok", data);
    }

    private static Reply err(int code, String msg) {
        return new Reply(code, msg, null);
    }

    private static final Reply NO_ROUTE = err(404, "no such path");

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isEmpty() ? baseUrl : "http://" + host + "/";
            if (method.equals("GET") && path.startsWith("img/")) {
                byte[] png = image(path.substring(4));
                if (png == null) send(ex, 404, "text/plain", "no image".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", png);
                return;
            }
            if (method.equals("GET") && path.startsWith("upload/")) {
                Upload up;
                synchronized (this) {
                    up = uploads.get(path.substring(7));
                }
                if (up == null) send(ex, 404, "text/plain", "no upload".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, up.type, up.bytes);
                return;
            }
            if (method.equals("GET") && path.equals("rule/intimacy.html")) {
                String html = "<html><head><meta charset=\"utf-8\"><title>亲密度规则</title></head><body>"
                        + "<h3>亲密度规则</h3><p>与角色每聊一句，亲密度 +1；使用双倍卡期间翻倍。</p>"
                        + "<p>亲密度达到一定值即可升级，解锁新的关系阶段。</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req();
            req.method = method;
            req.path = path;
            req.token = ex.getRequestHeaders().getFirst("token");
            req.base = base;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) parseUrlEncoded(query, req.params);
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (ctype != null && body.length > 0) {
                String lower = ctype.toLowerCase(Locale.ROOT);
                if (lower.startsWith("application/x-www-form-urlencoded")) {
                    parseUrlEncoded(new String(body, StandardCharsets.ISO_8859_1), req.params);
                } else if (lower.startsWith("multipart/")) {
                    parseMultipart(body, boundaryOf(ctype), req);
                }
            }
            Reply reply;
            synchronized (this) {
                reply = route(req);
            }
            JsonObject out = new JsonObject();
            out.addProperty("code", reply.code);
            out.addProperty("msg", reply.msg);
            if (reply.data != null) out.add("data", gson.toJsonTree(reply.data));
            send(ex, reply == NO_ROUTE ? 404 : 200, "application/json; charset=utf-8",
                    gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            JsonObject out = new JsonObject();
            out.addProperty("code", 500);
            out.addProperty("msg", String.valueOf(t));
            send(ex, 500, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundaryOf(String ctype) {
        for (String piece : ctype.split(";")) {
            String t = piece.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = t.substring(9);
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() >= 2) b = b.substring(1, b.length() - 1);
                return b;
            }
        }
        return null;
    }

    /** multipart/form-data: text parts go to params, parts with a filename to files. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd >= 0 && headEnd <= end) {
                String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                String name = null, filename = null, type = null;
                for (String line : headers.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String hn = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                    String hv = line.substring(colon + 1).trim();
                    if (hn.equals("content-disposition")) {
                        name = headerParam(hv, "name");
                        filename = headerParam(hv, "filename");
                    } else if (hn.equals("content-type")) {
                        type = hv;
                    }
                }
                if (name != null) {
                    if (filename != null) {
                        FilePart f = new FilePart();
                        f.filename = filename;
                        f.type = type;
                        f.bytes = content;
                        req.files.computeIfAbsent(name, k -> new ArrayList<>()).add(f);
                    } else {
                        req.params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            int eq = t.indexOf('=');
            if (eq < 0) continue;
            if (!t.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = t.substring(eq + 1).trim();
            if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ routes

    private Reply route(Req q) {
        String key = q.method + " " + q.path;
        switch (key) {
            // app start, account, reports
            case "GET api/version/index": return version(q);
            case "POST api/device/activation": return activation(q);
            case "POST api/device/login": return deviceLogin(q);
            case "GET api/user/info": return userInfo(q);
            case "GET api/member/entry": return entryPackage(q);
            case "POST api/member/entry/close": return entryClose(q);
            case "POST api/user/login/report": return loginReport(q);
            case "POST api/domain/fail": return domainFail(q);
            case "GET api/domain/list": return domains(q);
            // role library
            case "GET api/script/home/list": return homeList(q);
            case "GET api/script/category": return ok(seed.getAsJsonArray("categories"));
            case "GET api/script/role/config": return ok(seed.getAsJsonObject("role_config"));
            case "GET api/script/list": return categoryList(q);
            case "GET api/script/ranking": return ranking(q);
            // role detail and chat
            case "GET api/script/detail": return detail(q);
            case "POST api/script/follow": return follow(q);
            case "GET api/script/tips": return tips(q);
            case "GET api/script/user/setting": return userSetting(q);
            case "POST api/script/user/setting/save": return saveUserSetting(q);
            case "GET api/chat/history": return history(q);
            case "GET api/order/unpaid": return unpaid(q);
            case "GET api/script/contact": return contact(q);
            case "POST api/chat/rebuild": return rebuild(q);
            case "POST api/script/night_mode": return nightMode(q);
            case "POST api/chat/rewrite": return rewrite(q);
            case "POST api/chat/send": return sendMsg(q);
            // intimacy
            case "GET api/intimacy/config": return ok(seed.getAsJsonObject("intimacy"));
            case "GET api/intimacy/rule": return intimacyRule(q);
            case "GET api/intimacy/double_card": return doubleCard(q);
            // create role
            case "GET api/script/role/category": return ok(seed.getAsJsonArray("role_categories"));
            case "POST api/upload/image": return uploadImage(q);
            case "POST api/script/save": return saveScript(q);
            // member centre, diamonds
            case "GET api/member/packages": return packages(q);
            case "GET api/user/coin/total": return coinTotal(q);
            case "GET api/user/coin/log": return coinLog(q);
            case "GET api/pay/ways": return ok(seed.getAsJsonArray("pay_types"));
            // feedback
            case "GET api/feedback/list": return feedbackList(q);
            case "POST api/feedback/submit": return feedbackSubmit(q);
            default: return NO_ROUTE;
        }
    }

    private static final Reply NOT_LOGGED_IN = err(401, "请先登录");

    private User user(Req q) {
        return q.token == null || q.token.isEmpty() ? null : usersByToken.get(q.token);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() ? null : s;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String url(String base, String path) {
        if (path == null) return null;
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        return base + path;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    private static <T> List<T> page(List<T> all, int from, int size) {
        if (size <= 0 || from >= all.size() || from < 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- app start, account, reports

    private Reply version(Req q) {
        JsonObject v = seed.getAsJsonObject("version").deepCopy();
        v.addProperty("url", url(q.base, str(v, "url")));
        return ok(v);
    }

    private Reply activation(Req q) {
        activationCount++;
        if (user(q) == null) return NOT_LOGGED_IN;
        return ok("激活成功");
    }

    private Reply deviceLogin(Req q) {
        User u = user(q);
        if (u == null) u = newUser();
        return ok(userJson(u, q.base));
    }

    private User newUser() {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.nickname = "游客" + u.uid;
        u.headImg = "img/avatar_" + u.uid + ".png";
        JsonObject model = seed.getAsJsonObject("new_user_model");
        u.modelName = str(model, "modelName");
        u.modelCode = str(model, "modelCode");
        u.coin = seed.get("new_user_coin").getAsInt();
        long nowMs = System.currentTimeMillis();
        JsonArray recs = seed.getAsJsonArray("diamond_records");
        // Oldest first in the log; each record is days_ago before now (minutes apart within a day).
        for (int i = recs.size() - 1; i >= 0; i--) {
            JsonObject o = recs.get(i).getAsJsonObject();
            CoinLog c = new CoinLog();
            c.id = newId();
            c.title = str(o, "title");
            c.coin = o.get("coin").getAsInt();
            c.time = nowMs - o.get("days_ago").getAsLong() * 86_400_000L - i * 60_000L;
            u.coinLog.add(c);
        }
        usersByToken.put(u.token, u);
        usersByUid.put(u.uid, u);
        return u;
    }

    private Map<String, Object> userJson(User u, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("token", u.token);
        m.put("nickname", u.nickname);
        m.put("head_img", url(base, u.headImg));
        m.put("coin", String.valueOf(u.coin));
        m.put("modelName", u.modelName);
        m.put("modelCode", u.modelCode);
        return m;
    }

    private Reply userInfo(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        return ok(userJson(u, q.base));
    }

    private Reply entryPackage(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        JsonObject e = seed.getAsJsonObject("entry_package");
        if (u.entryDeadline == 0L) u.entryDeadline = now() + e.get("seconds").getAsLong();
        long left = u.entryDeadline - now();
        if (u.entryClosed || left <= 0) return ok(null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", str(e, "id"));
        m.put("name", str(e, "name"));
        m.put("price", str(e, "price"));
        m.put("over_time", left);
        return ok(m);
    }

    private Reply entryClose(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        u.entryClosed = true;
        return ok(null);
    }

    private Reply loginReport(Req q) {
        loginReportCount++;
        User u = user(q);
        loginReportUid = u == null ? null : u.uid;
        if (u == null) return NOT_LOGGED_IN;
        return ok(null);
    }

    private Reply domainFail(Req q) {
        String d = q.p("domains");
        if (d != null) {
            for (String s : d.split(",")) if (!s.trim().isEmpty()) failedDomains.add(s.trim());
        }
        return ok(null);
    }

    private Reply domains(Req q) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("domains")) {
            String s = e.getAsString();
            out.add(s.equals("self") ? q.base : s);
        }
        return ok(out);
    }

    // ---- role library

    private List<Role> publicRoles() {
        List<Role> out = new ArrayList<>();
        for (Role r : roles.values()) if (!r.userMade) out.add(r);
        out.sort(Comparator.comparingLong((Role r) -> r.created).reversed());
        return out;
    }

    private Map<String, Object> scriptJson(Role r, User u, String base, Integer chatNum) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", r.id);
        m.put("uid", r.uid);
        m.put("name", r.name);
        m.put("title", r.title);
        m.put("intro", r.intro);
        m.put("img_url", url(base, r.img));
        m.put("smallUrl", url(base, r.smallImg));
        m.put("head_img", url(base, r.headImg));
        m.put("author", r.author);
        m.put("open_remark", r.openRemark);
        m.put("tag", r.tag);
        m.put("follow", u != null && u.favourites.contains(r.id) ? 1 : 0);
        m.put("msg_num", String.valueOf(r.msgNum));
        m.put("fans_num", String.valueOf(r.fans));
        m.put("chat_num", String.valueOf(chatNum != null ? chatNum : r.chatMonth));
        return m;
    }

    private List<Map<String, Object>> scriptList(List<Role> list, User u, String base) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Role r : list) out.add(scriptJson(r, u, base, null));
        return out;
    }

    private Reply homeList(Req q) {
        int size = q.i("pageSize", 10);
        int page = Math.max(1, q.i("page", 1));
        return ok(scriptList(page(publicRoles(), (page - 1) * size, size), user(q), q.base));
    }

    private Reply categoryList(Req q) {
        String cat = blankToNull(q.p("category_id"));
        boolean known = false;
        if (cat != null) {
            for (JsonElement e : seed.getAsJsonArray("categories")) {
                if (cat.equals(str(e.getAsJsonObject(), "id"))) known = true;
            }
        }
        List<Role> list = new ArrayList<>();
        for (Role r : publicRoles()) if (!known || cat.equals(r.categoryId)) list.add(r);
        int size = q.i("pageSize", 10);
        int page = Math.max(1, q.i("page", 1));
        return ok(scriptList(page(list, (page - 1) * size, size), user(q), q.base));
    }

    private Reply ranking(Req q) {
        String period = q.p("period");
        String p = "week".equals(period) || "month".equals(period) ? period : "day";
        List<Role> list = publicRoles();
        list.sort(Comparator.comparingInt((Role r) -> periodCount(r, p)).reversed());
        User u = user(q);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Role r : page(list, 0, 50)) out.add(scriptJson(r, u, q.base, periodCount(r, p)));
        return ok(out);
    }

    private static int periodCount(Role r, String period) {
        switch (period) {
            case "week": return r.chatWeek;
            case "month": return r.chatMonth;
            default: return r.chatDay;
        }
    }

    // ---- role detail and chat

    /** A role the user may see: seeded, submitted by anyone, or the user's own draft. */
    private Role visibleRole(String id, User u) {
        Role r = id == null ? null : roles.get(id);
        if (r == null) return null;
        if (r.draft && (u == null || !u.uid.equals(r.uid))) return null;
        return r;
    }

    private Reply detail(Req q) {
        User u = user(q);
        Role r = visibleRole(q.p("id"), u);
        if (r == null) return err(404, "角色不存在");
        return ok(scriptJson(r, u, q.base, null));
    }

    private Reply follow(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        Role r = visibleRole(q.p("script_id"), u);
        if (r == null) return err(404, "角色不存在");
        boolean like = q.i("follow", 0) == 1;
        if (like && u.favourites.add(r.id)) r.fans++;
        if (!like && u.favourites.remove(r.id)) r.fans = Math.max(0, r.fans - 1);
        return ok(null);
    }

    private Reply tips(Req q) {
        String msg = q.p("msg");
        List<String> out = new ArrayList<>();
        if (msg == null || msg.trim().isEmpty()) return ok(out);
        String m = msg.trim().replaceAll("\\s+", " ");
        String snippet = m.codePointCount(0, m.length()) > 10
                ? m.substring(0, m.offsetByCodePoints(0, 10)) + "…" : m;
        out.add("“" + snippet + "”是什么意思？");
        out.add("关于“" + snippet + "”，我想听你多说一些。");
        out.add("听你这么说，我们接下来做什么？");
        return ok(out);
    }

    private Map<String, Object> identityJson(String scriptId, Identity id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("role_id", scriptId);
        if (id != null) {
            m.put("name", id.name);
            m.put("gender", id.gender);
            m.put("setting", id.setting);
            m.put("userBg", id.userBg);
        }
        return m;
    }

    private Reply userSetting(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        String sid = q.p("script_id");
        if (visibleRole(sid, u) == null) return err(404, "角色不存在");
        return ok(identityJson(sid, u.identities.get(sid)));
    }

    private Reply saveUserSetting(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        String sid = q.p("role_id");
        if (visibleRole(sid, u) == null) return err(404, "角色不存在");
        Identity id = u.identities.computeIfAbsent(sid, k -> new Identity());
        id.roleId = sid;
        if (q.params.containsKey("name")) id.name = q.p("name");
        if (q.params.containsKey("gender")) id.gender = q.p("gender");
        if (q.params.containsKey("setting")) id.setting = q.p("setting");
        if (q.params.containsKey("userBg")) id.userBg = blankToNull(q.p("userBg"));
        return ok(identityJson(sid, id));
    }

    /** The user's chat with a role; a new chat starts with the intro and opening-remark rows. */
    private List<Msg> chatOf(User u, Role r) {
        List<Msg> c = u.chats.computeIfAbsent(r.id, k -> new ArrayList<>());
        if (c.isEmpty()) {
            c.add(msg("intro", r.intro == null ? "" : r.intro, ""));
            c.add(msg("open_remark", r.openRemark == null ? "" : r.openRemark, ""));
        }
        return c;
    }

    private Msg msg(String type, String normal, String ai) {
        Msg m = new Msg();
        m.id = newId();
        m.type = type;
        m.normalMsg = normal;
        m.aiMsg = ai;
        return m;
    }

    private static Map<String, Object> msgJson(Msg m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", m.id);
        o.put("type", m.type);
        o.put("normalMsg", m.normalMsg);
        o.put("aiMsg", m.aiMsg);
        if ("msg".equals(m.type)) o.put("msg", m.normalMsg);
        return o;
    }

    private Reply history(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        Role r = visibleRole(q.p("script_id"), u);
        if (r == null) return err(404, "角色不存在");
        int size = q.i("pageSize", 20);
        String cursor = blankToNull(q.p("next_down_id"));
        List<Msg> c;
        int end;
        if (cursor == null) {
            c = chatOf(u, r);
            end = c.size();
        } else {
            c = u.chats.getOrDefault(r.id, Collections.emptyList());
            end = -1;
            for (int i = 0; i < c.size(); i++) if (c.get(i).id.equals(cursor)) end = i;
            if (end < 0) end = 0;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Msg m : c.subList(Math.max(0, end - size), end)) out.add(msgJson(m));
        return ok(out);
    }

    private Reply unpaid(Req q) {
        if (user(q) == null) return NOT_LOGGED_IN;
        // No order is ever waiting: "0" lets the app go on to pay (and the billing never completes).
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", "0");
        m.put("msg", "");
        return ok(m);
    }

    private Reply contact(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        Role r = visibleRole(q.p("script_id"), u);
        if (r == null) return err(404, "角色不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("intimacy", u.intimacy.getOrDefault(r.id, 0));
        m.put("double_card_time", 0L);
        m.put("server_time", now());
        return ok(m);
    }

    private Reply rebuild(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        String sid = q.p("script_id");
        String id = q.p("id");
        List<Msg> c = sid == null ? null : u.chats.get(sid);
        if (c != null && id != null) {
            for (int i = 0; i < c.size(); i++) {
                if (c.get(i).id.equals(id)) {
                    c.subList(i, c.size()).clear();
                    break;
                }
            }
        }
        return ok(null);
    }

    private Reply nightMode(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        String sid = q.p("script_id");
        if (visibleRole(sid, u) == null) return err(404, "角色不存在");
        u.nightMode.put(sid, q.i("mode", 0));
        u.chats.remove(sid); // the chat restarts from the intro and the opening remark
        return ok(null);
    }

    private static final Reply NO_COIN = err(40021, "钻石不足");

    private void spend(User u, String title) {
        u.coin -= 1;
        CoinLog c = new CoinLog();
        c.id = newId();
        c.title = title;
        c.coin = -1;
        c.time = System.currentTimeMillis();
        u.coinLog.add(c);
    }

    private Reply rewrite(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        String id = q.p("msg_id");
        String text = q.p("msg");
        if (text == null || text.trim().isEmpty()) return err(40001, "请输入您要改写后的内容");
        Msg target = null;
        if (id != null) {
            for (List<Msg> c : u.chats.values()) {
                for (Msg m : c) if (m.id.equals(id)) target = m;
            }
        }
        if (target == null) return err(404, "消息不存在");
        if (u.coin <= 0) return NO_COIN;
        spend(u, "改写回复");
        if ("msg".equals(target.type)) target.aiMsg = text;
        else target.normalMsg = text;
        return ok(null);
    }

    private List<Integer> levelValues() {
        JsonObject level = seed.getAsJsonObject("intimacy").getAsJsonObject("level");
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(level.entrySet());
        entries.sort(Comparator.comparingInt(e -> Integer.parseInt(e.getKey().replaceAll("\\D", ""))));
        List<Integer> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : entries) out.add(e.getValue().getAsInt());
        return out;
    }

    /** The level the app's LevelManager gives for these points (values are the next level's floor). */
    private int levelOf(int points) {
        List<Integer> v = levelValues();
        int level = 1;
        for (int i = 0; i < v.size() - 1; i++) if (points >= v.get(i)) level++;
        return level;
    }

    private Reply sendMsg(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        Role r = visibleRole(q.p("script_id"), u);
        if (r == null) return err(404, "角色不存在");
        if (u.coin <= 0) return NO_COIN;
        String text = q.p("msg");
        boolean userInput = !"false".equalsIgnoreCase(q.p("user_input"));
        boolean goOn = (text == null || text.isEmpty()) && !userInput;
        if (!goOn && (text == null || text.trim().isEmpty())) return err(40001, "请输入内容");
        String reply = goOn
                ? "（" + r.name + "）沉默了一会儿，又接着说了下去。"
                : "（" + r.name + "）你说“" + text + "”，我听到了。";
        List<Msg> c = chatOf(u, r);
        Msg m = msg("msg", goOn ? "" : text, reply);
        c.add(m);
        spend(u, "与" + r.name + "聊天");
        int before = u.intimacy.getOrDefault(r.id, 0);
        int after = before + 1;
        u.intimacy.put(r.id, after);
        r.msgNum++;
        r.chatDay++;
        r.chatWeek++;
        r.chatMonth++;
        int note;
        if (r.userMade) note = 2;                          // role still under review: trial chat
        else if (levelOf(after) > levelOf(before)) note = 3; // relationship grew a level
        else if (u.coin < 5) note = 1;                       // diamonds nearly gone
        else note = 0;
        Map<String, Object> o = msgJson(m);
        o.put("reply", reply);
        o.put("user_coin", String.valueOf(u.coin));
        o.put("intimacy", after);
        o.put("note_type", note);
        return ok(o);
    }

    // ---- intimacy

    private Reply intimacyRule(Req q) {
        JsonObject rule = seed.getAsJsonObject("intimacy_rule").deepCopy();
        rule.addProperty("url", url(q.base, str(rule, "url")));
        return ok(rule);
    }

    private Reply doubleCard(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("double_card_time", 0L);
        m.put("server_time", now());
        return ok(m);
    }

    // ---- create role

    private static final String[] SAVE_KEYS = {"name", "role_setting", "open_remark", "tag", "category", "gender",
            "intro", "role_category", "role_intro", "role_style", "adv_setting", "img_url"};

    private Reply uploadImage(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        List<FilePart> files = q.files.get("file");
        if (files == null || files.isEmpty() || files.get(0).bytes.length == 0) return err(40001, "请选择图片");
        return ok(url(q.base, storeUpload(files.get(0))));
    }

    /** Keeps an uploaded file; returns its path under this server ("upload/<name>"). */
    private String storeUpload(FilePart f) {
        String ext = "png";
        if (f.filename != null && f.filename.contains(".")) {
            ext = f.filename.substring(f.filename.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        } else if (f.type != null && f.type.contains("jpeg")) {
            ext = "jpg";
        }
        if (ext.isEmpty()) ext = "png";
        String type = f.type != null && f.type.startsWith("image/") && !f.type.contains("*") ? f.type
                : (ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg" : "image/" + ext);
        String name = "u" + newId() + "." + ext;
        uploads.put(name, new Upload(f.bytes, type));
        return "upload/" + name;
    }

    private Reply saveScript(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        String id = blankToNull(q.p("id"));
        Role r = null;
        if (id != null) {
            r = roles.get(id);
            if (r == null || !r.userMade || !r.uid.equals(u.uid)) return err(404, "角色不存在");
        }
        boolean draft = "1".equals(q.p("is_caogao"));
        if (!draft && (blankToNull(q.p("name")) == null || blankToNull(q.p("img_url")) == null
                || blankToNull(q.p("open_remark")) == null)) {
            return err(40031, "请填写角色名称、上传形象并填写开场白");
        }
        if (r == null) {
            r = new Role();
            r.id = String.valueOf(nextRoleId++);
            r.uid = u.uid;
            r.userMade = true;
            r.created = nextCreated++;
            roles.put(r.id, r);
        }
        r.saveFields.clear();
        for (String k : SAVE_KEYS) {
            String v = q.p(k);
            if (v != null) r.saveFields.put(k, v);
        }
        r.draft = draft;
        r.statusName = draft ? "草稿" : "审核中";
        r.name = r.saveFields.get("name");
        r.title = r.name;
        r.intro = r.saveFields.get("intro");
        r.openRemark = r.saveFields.get("open_remark");
        r.tag = r.saveFields.get("tag");
        r.img = r.saveFields.get("img_url");
        r.smallImg = r.img;
        r.headImg = u.headImg;
        r.author = u.nickname;
        r.categoryId = null;
        String cat = r.saveFields.get("category");
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            JsonObject o = e.getAsJsonObject();
            if (cat != null && cat.equals(str(o, "name"))) r.categoryId = str(o, "id");
        }
        Map<String, Object> m = new LinkedHashMap<>(r.saveFields);
        m.put("id", r.id);
        m.put("is_caogao", draft ? 1 : 0);
        m.put("status_name", r.statusName);
        return ok(m);
    }

    // ---- member centre, diamonds

    private Reply packages(Req q) {
        User u = user(q);
        JsonObject all = seed.getAsJsonObject("vip").deepCopy();
        for (JsonElement e : all.getAsJsonArray("package")) countdown(e.getAsJsonObject(), u);
        for (JsonElement e : all.getAsJsonArray("coin")) countdown(e.getAsJsonObject(), u);
        if (all.has("middle_banner")) countdown(all.getAsJsonObject("middle_banner"), u);
        return ok(all);
    }

    /** An offer's over_time counts down from the user's first look (seconds left, 0 when over). */
    private void countdown(JsonObject pkg, User u) {
        JsonElement ot = pkg.get("over_time");
        if (ot == null || ot.isJsonNull() || ot.getAsLong() <= 0) return;
        if (u == null) return;
        long deadline = u.offerDeadlines.computeIfAbsent(str(pkg, "id"), k -> now() + ot.getAsLong());
        pkg.addProperty("over_time", Math.max(0L, deadline - now()));
    }

    private Reply coinTotal(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total_coin", String.valueOf(u.coin));
        m.put("limit_time_coin", "0");
        return ok(m);
    }

    private Reply coinLog(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        String type = q.p("type");
        List<CoinLog> rows = new ArrayList<>();
        for (CoinLog c : u.coinLog) {
            if ("income".equals(type) && c.coin < 0) continue;
            if ("expend".equals(type) && c.coin >= 0) continue;
            rows.add(c);
        }
        rows.sort(Comparator.comparingLong((CoinLog c) -> c.time).thenComparingLong(c -> Long.parseLong(c.id)).reversed());
        int size = q.i("pageSize", 20);
        int from = q.params.containsKey("offset") ? q.i("offset", 0) : (Math.max(1, q.i("page", 1)) - 1) * size;
        List<Map<String, Object>> out = new ArrayList<>();
        for (CoinLog c : page(rows, from, size)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("title", c.title);
            m.put("coin", (c.coin >= 0 ? "+" : "") + c.coin);
            m.put("type", c.coin >= 0 ? "income" : "expend");
            m.put("create_time", time(c.time));
            out.add(m);
        }
        return ok(out);
    }

    // ---- feedback

    private Reply feedbackList(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = u.feedback.size() - 1; i >= 0; i--) {
            Feedback f = u.feedback.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.id);
            m.put("content", f.content);
            m.put("phone", f.phone);
            List<String> imgs = new ArrayList<>();
            for (String p : f.images) imgs.add(url(q.base, p));
            m.put("images", imgs);
            m.put("create_time", f.createTime);
            m.put("reply", f.reply);
            out.add(m);
        }
        return ok(out);
    }

    private Reply feedbackSubmit(Req q) {
        User u = user(q);
        if (u == null) return NOT_LOGGED_IN;
        String content = q.p("content");
        String phone = q.p("phone") == null ? "" : q.p("phone").trim();
        if (content == null || content.trim().isEmpty()) return err(40041, "请填写反馈内容");
        if (!phone.matches("1\\d{10}")) return err(40041, "请填写正确的手机号");
        List<FilePart> files = q.files.getOrDefault("images", Collections.emptyList());
        if (files.size() > 3) return err(40041, "最多上传3张图片");
        Feedback f = new Feedback();
        f.id = newId();
        f.content = content.trim();
        f.phone = phone;
        f.createTime = time(System.currentTimeMillis());
        for (FilePart p : files) if (p.bytes.length > 0) f.images.add(storeUpload(p));
        u.feedback.add(f);
        return ok(null);
    }

    // ------------------------------------------------------------------ placeholder images

    /** A solid-colour PNG for /img/<name>.png (colour from the name; cached). */
    private byte[] image(String file) throws IOException {
        if (!file.matches("[A-Za-z0-9_\\-]+\\.png")) return null;
        String name = file.substring(0, file.length() - 4);
        synchronized (imageCache) {
            byte[] cached = imageCache.get(name);
            if (cached != null) return cached;
            int w, h;
            if (name.endsWith("_s")) {
                w = 240;
                h = 320;
            } else if (name.startsWith("avatar") || name.startsWith("author")) {
                w = 120;
                h = 120;
            } else {
                w = 540;
                h = 720;
            }
            float hue = (name.hashCode() & 0xffff) / 65535f;
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor(hue, 0.45f, 0.85f));
            g.fillRect(0, 0, w, h);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            byte[] bytes = out.toByteArray();
            imageCache.put(name, bytes);
            return bytes;
        }
    }
}
