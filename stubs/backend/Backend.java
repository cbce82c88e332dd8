// Stand-in for the app's server, used in development and tests: a small HTTP server that keeps
// users, SMS codes, tokens, health plans and uploaded files in memory and serves the JSON API of
// network/XunaiService plus the files its replies point to. The photo analysis finds the face in
// the photo with OpenCV's frontal-face Haar cascade (the box it is surest of) and places the
// acupoints of data/face.json in its box.
package backend;

import static org.bytedeco.opencv.global.opencv_imgcodecs.IMREAD_GRAYSCALE;
import static org.bytedeco.opencv.global.opencv_imgcodecs.imdecode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.IntPointer;
import org.bytedeco.javacpp.Loader;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.opencv_core.Rect;
import org.bytedeco.opencv.opencv_core.RectVector;
import org.bytedeco.opencv.opencv_objdetect.CascadeClassifier;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    static final String LATEST = "2.1.3", MINIMUM = "2.0.0", APK = "welrinor-" + LATEST + ".apk";
    public static final String FUCTION = "1. 新增拍照识穴，自动标注面部穴位\n2. 健康计划支持按星期安排疗程\n3. 修复已知问题，提升稳定性";
    static final long SMS_INTERVAL_MS = 60_000, SMS_VALID_MS = 10 * 60_000;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An error reply: HTTP 200 with this code and msg. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One API request, with the signed-in user once authorized. */
    static final class Req {
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        String token;
        JsonObject user;

        Req(HttpExchange ex, byte[] body) throws UnsupportedEncodingException {
            this.ex = ex;
            this.body = body;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (pair.isEmpty()) continue;
                query.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String q(String key) {
            return query.get(key);
        }

        int intQ(String key, int fallback) {
            try {
                return Integer.parseInt(query.get(key).trim());
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        JsonObject json() {
            try {
                JsonElement e = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
                if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            } catch (JsonParseException ignored) {
            }
            throw new ApiError("XA1000", "请求参数格式错误");
        }

        int userId() {
            return user.get("userId").getAsInt();
        }
    }

    interface Handler {
        JsonElement handle(Req r) throws IOException;
    }

    static final class Route {
        final String method;
        final boolean auth;
        final Handler handler;

        Route(String method, boolean auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** A health plan a user saved, with the days a session was done. */
    static final class Plan {
        final int id, userId;
        final JsonObject fields;
        final TreeSet<LocalDate> sessions = new TreeSet<>();

        Plan(int id, int userId, JsonObject fields) {
            this.id = id;
            this.userId = userId;
            this.fields = fields;
        }
    }

    static final class Sms {
        String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    private final AtomicInteger active = new AtomicInteger();

    // Data from the resource files; relative picture/sound paths in it are turned into URLs by pub().
    private final JsonArray acupointGroups, diseases, body, faceParts, planTypes, recommended, music;
    private CascadeClassifier faceCascade;
    private final Map<String, JsonObject> acupointByName = new LinkedHashMap<>();
    private final Set<String> assets = new HashSet<>();
    private final Map<String, Double> tones = new HashMap<>();

    // Live state.
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> passwords = new HashMap<>(); // laiaiNumber -> password
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, Sms> codes = new HashMap<>(); // "countryCode mobile"
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>(); // mobile -> code
    private final Map<Integer, Plan> plans = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int nextUserId = 1001, nextPlanId = 1, nextFile = 1;

    public Backend() {
        for (JsonElement a : array("accounts.json", "accounts")) {
            JsonObject user = a.getAsJsonObject().deepCopy();
            passwords.put(user.get("laiaiNumber").getAsString(), user.remove("password").getAsString());
            users.put(user.get("userId").getAsInt(), user);
            nextUserId = Math.max(nextUserId, user.get("userId").getAsInt() + 1);
        }
        acupointGroups = array("acupoints.json", "groups");
        diseases = array("diseases.json", "diseases");
        body = array("body.json", "body");
        faceParts = array("face.json", "parts");
        planTypes = array("plans.json", "types");
        recommended = array("plans.json", "plans");
        music = array("music.json", "music");
        for (JsonElement g : acupointGroups) {
            String bodyName = str(g.getAsJsonObject(), "bodyName");
            bodyIdOf(bodyName); // fails on a name body.json lacks
            for (JsonElement a : g.getAsJsonObject().getAsJsonArray("acupointList")) {
                a.getAsJsonObject().addProperty("bodyPartName", bodyName);
                acupointByName.put(str(a.getAsJsonObject(), "acupointName"), a.getAsJsonObject());
            }
        }
        for (JsonElement p : recommended) healthAcupointList(p.getAsJsonObject()); // fails on unknown acupoints
        for (JsonElement d : diseases) recommendedFor(d.getAsJsonObject().get("diseaseId").getAsInt());
        for (int i = 0; i < music.size(); i++)
            tones.put(str(music.get(i).getAsJsonObject(), "musicUrl"), 220 * Math.pow(2, i / 4.0));
        files.put(APK, Media.apk(LATEST));
        routes();
    }

    // ---------------------------------------------------------------- lifecycle

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("backend listening on " + b.baseUrl());
    }

    public static Backend start(int port) {
        return new Backend().listen(port);
    }

    /** Binds 127.0.0.1:port (0 = any free port); lets a subclass (e.g. one with another today()) be started. */
    public Backend listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        pool = Executors.newFixedThreadPool(8);
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public void stop() {
        long deadline = System.currentTimeMillis() + 1000; // let replies in flight finish
        while (active.get() > 0 && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        server.stop(0);
        pool.shutdownNow();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The day health plans are measured against. */
    public LocalDate today() {
        return LocalDate.now();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void routes() {
        route("GET", "common/v2/app-version", false, this::appVersion);
        route("POST", "cms/v2/message-code", false, this::messageCode);
        route("POST", "jwt/v2/token", false, this::signIn);
        route("GET", "jwt/v2/remove-token", false, this::removeToken);
        route("POST", "user/v2/edit-user", true, this::editUser);
        route("POST", "common/v2/upload", false, this::upload);
        route("GET", "common/v2/acupoint-list-group-by-body", true, r -> pub(acupointGroups));
        route("GET", "common/v2/acupoint-list-by-name", true, this::acupointsByName);
        route("GET", "common/v2/disease-list", true, r -> pub(diseases));
        route("GET", "common/v2/disease-by-id", true, this::diseaseById);
        route("GET", "common/v2/body-list", true, r -> pub(body));
        route("POST", "ai/v2/query-coordinate-by-body-id", true, this::faceAcupoints);
        route("GET", "common/v2/health-type-list", true, r -> pub(planTypes));
        route("GET", "common/v2/health-plan-list-by-type", true, this::plansByType);
        route("GET", "common/v2/health-plan-detail-by-id", true, this::planForDisease);
        route("POST", "health/v2/save", true, this::savePlan);
        route("GET", "health/v2/page", true, this::planPage);
        route("GET", "health/v2/update", true, this::recordSession);
        route("GET", "health/v2/delete", true, this::deletePlan);
        route("GET", "common/v2/aisleep-page", true, this::musicPage);
    }

    private void route(String method, String path, boolean auth, Handler h) {
        routes.put("/api/" + path, new Route(method, auth, h));
    }

    private void exchange(HttpExchange ex) throws IOException {
        active.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            Route route = routes.get(path);
            if (path.startsWith("/files/") && ex.getRequestMethod().equals("GET")) {
                byte[] bytes = file(path.substring("/files/".length()));
                if (bytes == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, Media.contentType(path), bytes);
            } else if (route == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (!route.method.equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else {
                Req req = new Req(ex, Media.readAll(ex.getRequestBody()));
                JsonObject reply = new JsonObject();
                synchronized (this) {
                    try {
                        if (route.auth) authorize(req);
                        JsonElement data = route.handler.handle(req);
                        reply.addProperty("code", "0000");
                        reply.addProperty("msg", "success");
                        reply.add("data", data == null ? JsonNull.INSTANCE : data);
                    } catch (ApiError e) {
                        reply.addProperty("code", e.code);
                        reply.addProperty("msg", e.getMessage());
                        reply.add("data", JsonNull.INSTANCE);
                    }
                }
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the client went away
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
            active.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void authorize(Req r) {
        String token = r.ex.getRequestHeaders().getFirst("Authorization");
        Integer userId = token == null ? null : tokens.get(token.trim());
        if (userId == null) throw new ApiError("4003", "登录已失效，请重新登录");
        r.token = token.trim();
        r.user = users.get(userId);
    }

    /** Stored upload, or a picture/sound named in the data (made on first request). */
    private byte[] file(String name) {
        byte[] bytes = files.get(name);
        if (bytes != null || !assets.contains(name)) return bytes;
        bytes = tones.containsKey(name) ? Media.wav(tones.get(name)) : Media.png(name);
        files.put(name, bytes);
        return bytes;
    }

    private synchronized String store(byte[] bytes, String ext) {
        String name = "u" + (nextFile++) + "-" + Integer.toHexString(random.nextInt() & 0xfffffff | 0x1000000) + "." + ext;
        files.put(name, bytes);
        return baseUrl() + "files/" + name;
    }

    // ---------------------------------------------------------------- version, SMS, sign-in, profile

    private JsonElement appVersion(Req r) {
        int[] sent = version(r.q("versionName"));
        if (sent == null) throw new ApiError("XA1000", "版本号格式错误");
        JsonObject v = new JsonObject();
        v.addProperty("isCurrent", compare(sent, version(LATEST)) >= 0 ? 0 : 1);
        v.addProperty("isForce", compare(sent, version(MINIMUM)) < 0 ? 1 : 0);
        v.addProperty("fuction", FUCTION);
        v.addProperty("downloadUrl", baseUrl() + "files/" + APK);
        return v;
    }

    /** "Android-2.1.2" -> {2,1,2}; null if there is no number. */
    static int[] version(String text) {
        if (text == null || !text.matches(".*?\\d+(\\.\\d+)*\\s*")) return null;
        String[] parts = text.replaceFirst("^\\D*", "").trim().split("\\.");
        int[] v = new int[parts.length];
        try {
            for (int i = 0; i < parts.length; i++) v[i] = Integer.parseInt(parts[i]);
        } catch (NumberFormatException e) {
            return null;
        }
        return v;
    }

    static int compare(int[] a, int[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? a[i] : 0, y = i < b.length ? b[i] : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    private JsonElement messageCode(Req r) {
        JsonObject b = r.json();
        String mobile = mobile(b), area = area(b), key = area + " " + mobile;
        long now = System.currentTimeMillis();
        Sms old = codes.get(key);
        if (old != null && now - old.sentAt < SMS_INTERVAL_MS) throw new ApiError("XA1002", "请求过于频繁");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key, new Sms(code, now));
        lastCodes.put(mobile, code);
        // This stub only prints the code and keeps it for lastCode(); it sends no text message,
        // unlike the app's real server, which delivers the sign-in code to the phone by SMS.
        System.out.println("SMS code for " + area + " " + mobile + ": " + code);
        return null;
    }

    private static String mobile(JsonObject b) {
        String mobile = str(b, "mobile");
        if (mobile == null || mobile.trim().isEmpty()) throw new ApiError("XA1001", "手机号不能为空");
        mobile = mobile.trim().replace(" ", "");
        if (!mobile.matches("\\d{5,15}")) throw new ApiError("XA1001", "手机号格式错误");
        return mobile;
    }

    /** Country code as "+86" whether sent with or without the plus. */
    private static String area(JsonObject b) {
        String area = str(b, "countryCode");
        area = area == null ? "" : area.trim().replaceFirst("^\\+", "");
        return "+" + (area.isEmpty() ? "86" : area);
    }

    private JsonElement signIn(Req r) {
        JsonObject b = r.json(), user;
        if (b.has("laiaiNumber") || b.has("password")) {
            String number = str(b, "laiaiNumber"), password = str(b, "password");
            String real = number == null ? null : passwords.get(number.trim());
            if (real == null || !real.equals(password)) throw new ApiError("XA1004", "账号或密码错误");
            user = findUser("laiaiNumber", number.trim());
        } else {
            String mobile = str(b, "mobile"), area = area(b), code = str(b, "code");
            Sms sms = mobile == null ? null : codes.get(area + " " + mobile.trim());
            if (sms == null || sms.code == null || code == null || !sms.code.equals(code.trim())
                    || System.currentTimeMillis() - sms.sentAt > SMS_VALID_MS)
                throw new ApiError("XA1003", "验证码错误");
            sms.code = null; // used up; sentAt still limits the next request
            user = null;
            for (JsonObject u : users.values())
                if (mobile.trim().equals(str(u, "mobile")) && area.equals(str(u, "mobileArea"))) user = u;
            if (user == null) user = newUser(area, mobile.trim());
        }
        user.addProperty("lastLoginTime", LocalDateTime.now().format(STAMP));
        String token = newToken();
        tokens.put(token, user.get("userId").getAsInt());
        return session(token, user);
    }

    private JsonObject findUser(String field, String value) {
        for (JsonObject u : users.values()) if (value.equals(str(u, field))) return u;
        return null;
    }

    private JsonObject newUser(String area, String mobile) {
        String number;
        do number = String.valueOf(10_000_000 + random.nextInt(90_000_000));
        while (findUser("laiaiNumber", number) != null);
        JsonObject u = new JsonObject();
        u.addProperty("userId", nextUserId++);
        u.addProperty("laiaiNumber", number);
        u.addProperty("mobile", mobile);
        u.addProperty("mobileArea", area);
        for (String f : new String[]{"nickName", "sex", "birthday", "userHeight", "userWeight", "userPic"}) u.add(f, JsonNull.INSTANCE);
        u.addProperty("isInitRegister", 0);
        u.addProperty("isClose", 0);
        u.add("lastLoginTime", JsonNull.INSTANCE);
        u.add("fireId", JsonNull.INSTANCE);
        u.addProperty("userType", 0);
        users.put(u.get("userId").getAsInt(), u);
        return u;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private JsonObject session(String token, JsonObject user) {
        JsonObject s = new JsonObject();
        s.addProperty("token", token);
        s.add("userInfo", pub(user));
        return s;
    }

    private JsonElement removeToken(Req r) {
        String token = r.q("token");
        if (token == null || tokens.remove(token.trim()) == null) throw new ApiError("4003", "登录已失效，请重新登录");
        return null;
    }

    private JsonElement editUser(Req r) {
        JsonObject b = r.json(), u = r.user;
        if (has(b, "isInitRegister")) {
            try {
                u.addProperty("isInitRegister", b.get("isInitRegister").getAsInt());
            } catch (RuntimeException e) {
                throw new ApiError("XA1005", "isInitRegister 须为整数");
            }
        }
        if (has(b, "nickName")) {
            String nick = str(b, "nickName").trim();
            if (nick.isEmpty() || nick.length() > 20) throw new ApiError("XA1005", "昵称须为1到20个字符");
            u.addProperty("nickName", nick);
        }
        if (has(b, "sex")) u.addProperty("sex", str(b, "sex").trim());
        if (has(b, "birthday")) {
            String day = str(b, "birthday").trim();
            u.addProperty("birthday", day.matches("\\d{4}-\\d{2}-\\d{2}") ? day + " 00:00:00" : day);
        }
        if (has(b, "userHeight")) u.addProperty("userHeight", wholeNumber(str(b, "userHeight"), "身高"));
        if (has(b, "userWeight")) u.addProperty("userWeight", wholeNumber(str(b, "userWeight"), "体重"));
        if (has(b, "userPic")) u.addProperty("userPic", str(b, "userPic").trim());
        return session(r.token, u);
    }

    private static String wholeNumber(String text, String what) {
        try {
            BigDecimal n = new BigDecimal(text.trim()).setScale(0, RoundingMode.HALF_UP);
            if (n.signum() < 0) throw new NumberFormatException();
            return n.toPlainString();
        } catch (NumberFormatException e) {
            throw new ApiError("XA1005", what + "须为整数");
        }
    }

    // ---------------------------------------------------------------- files and photo analysis

    private JsonElement upload(Req r) {
        for (Media.Part p : Media.multipart(r.body, r.ex.getRequestHeaders().getFirst("Content-Type")))
            if ("file".equals(p.name) && p.filename != null)
                return new JsonPrimitive(store(p.data, Media.extension(p.filename, "bin")));
        throw new ApiError("XA2002", "没有收到文件");
    }

    private JsonElement faceAcupoints(Req r) {
        Media.Part photo = null;
        for (Media.Part p : Media.multipart(r.body, r.ex.getRequestHeaders().getFirst("Content-Type")))
            if (photo == null || (photo.filename == null && p.filename != null)) photo = p;
        Rect face = photo == null ? null : surestFace(photo.data);
        if (face == null) throw new ApiError("XA2001", "无法识别图片");
        JsonArray parts = new JsonArray();
        for (JsonElement fp : faceParts) {
            JsonArray points = new JsonArray();
            for (JsonElement e : fp.getAsJsonObject().getAsJsonArray("acupointList")) {
                JsonObject a = e.getAsJsonObject(), point = new JsonObject();
                point.addProperty("acupointName", str(a, "acupointName"));
                point.addProperty("description", str(a, "description"));
                point.addProperty("position", "(" + Math.round(face.x() + a.get("x").getAsDouble() * face.width()) + ","
                        + Math.round(face.y() + a.get("y").getAsDouble() * face.height()) + ")");
                points.add(point);
            }
            JsonObject part = new JsonObject();
            part.add("bodyPartId", fp.getAsJsonObject().get("bodyPartId"));
            part.add("acupointList", points);
            parts.add(part);
        }
        JsonObject d = new JsonObject();
        d.addProperty("bodyId", r.intQ("bodyId", 16));
        d.addProperty("picUrl", store(photo.data, Media.extension(photo.filename, "jpg")));
        d.addProperty("picVersion", r.q("picVersion") == null ? "" : r.q("picVersion"));
        d.add("bodyPartList", parts);
        return d;
    }

    /**
     * The face the cascade is surest of (the box with the most neighbours; the cascade also
     * returns a few weak false boxes), or null where the bytes are no picture or it holds no face.
     */
    private Rect surestFace(byte[] data) {
        Mat img = imdecode(new Mat(new BytePointer(data)), IMREAD_GRAYSCALE);
        if (img.empty()) return null;
        if (faceCascade == null) {
            try {
                faceCascade = new CascadeClassifier(Loader.extractResource("/org/bytedeco/opencv/" + Loader.getPlatform()
                        + "/share/opencv4/haarcascades/haarcascade_frontalface_default.xml", null, "cascade", ".xml").getPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        RectVector faces = new RectVector();
        IntPointer neighbours = new IntPointer();
        faceCascade.detectMultiScale2(img, faces, neighbours);
        Rect surest = null;
        for (long i = 0, most = -1; i < faces.size(); i++)
            if (neighbours.get(i) > most) {
                surest = faces.get(i);
                most = neighbours.get(i);
            }
        return surest;
    }

    // ---------------------------------------------------------------- acupoints, diseases, recommended plans

    private JsonElement acupointsByName(Req r) {
        String text = r.q("acupointName") == null ? "" : r.q("acupointName").trim();
        JsonArray found = new JsonArray();
        for (JsonObject a : acupointByName.values()) if (str(a, "acupointName").contains(text)) found.add(a);
        return pub(found);
    }

    private JsonElement diseaseById(Req r) {
        JsonObject plan = recommendedFor(r.intQ("diseaseId", -1));
        JsonArray parts = new JsonArray();
        for (Map.Entry<String, JsonElement> e : plan.getAsJsonObject("acupoints").entrySet()) {
            JsonArray pics = new JsonArray();
            for (JsonElement name : e.getValue().getAsJsonArray()) pics.add(acupointByName.get(name.getAsString()).get("acupointPic"));
            JsonObject part = new JsonObject();
            part.addProperty("bodyId", bodyIdOf(e.getKey()));
            part.addProperty("bodyName", e.getKey());
            part.add("acupointPicArr", pics);
            parts.add(part);
        }
        return pub(parts);
    }

    private JsonElement plansByType(Req r) {
        int type = r.intQ("healthTypeId", -1);
        JsonArray list = new JsonArray();
        for (JsonElement e : recommended) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("healthTypeId").getAsInt() == type) list.add(planText(p, true));
        }
        return pub(list);
    }

    private JsonElement planForDisease(Req r) {
        return pub(planText(recommendedFor(r.intQ("planId", -1)), false));
    }

    /** [id,] planName, planPic, diseaseNursing, needAttention, healthAcupointList of a recommended plan. */
    private JsonObject planText(JsonObject p, boolean withId) {
        JsonObject out = new JsonObject();
        if (withId) out.add("id", p.get("id"));
        for (String f : new String[]{"planName", "planPic", "diseaseNursing", "needAttention"}) out.add(f, p.get(f));
        out.add("healthAcupointList", healthAcupointList(p));
        return out;
    }

    private JsonArray healthAcupointList(JsonObject plan) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : plan.getAsJsonObject("acupoints").entrySet()) {
            JsonArray names = new JsonArray();
            for (JsonElement n : e.getValue().getAsJsonArray()) {
                if (!acupointByName.containsKey(n.getAsString()))
                    throw new IllegalStateException("plans.json: unknown acupoint " + n);
                JsonObject name = new JsonObject();
                name.add("acupointName", n);
                names.add(name);
            }
            JsonObject part = new JsonObject();
            part.addProperty("bodyName", e.getKey());
            part.add("acupointInfoVOList", names);
            list.add(part);
        }
        return list;
    }

    private JsonObject recommendedFor(int diseaseId) {
        for (JsonElement e : recommended) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("diseaseId") && p.get("diseaseId").getAsInt() == diseaseId) return p;
        }
        for (JsonElement d : diseases)
            if (d.getAsJsonObject().get("diseaseId").getAsInt() == diseaseId)
                throw new IllegalStateException("plans.json: no plan for disease " + diseaseId);
        throw new ApiError("XA3003", "疾病不存在");
    }

    private int bodyIdOf(String bodyName) {
        for (JsonElement b : body)
            if (bodyName.equals(str(b.getAsJsonObject(), "bodyName"))) return b.getAsJsonObject().get("bodyId").getAsInt();
        throw new IllegalStateException("body.json has no part " + bodyName);
    }

    // ---------------------------------------------------------------- the user's health plans

    private static final String[] PLAN_TEXT = {"planUser", "planName", "planPic", "target", "startTime", "endTime",
            "remindTime", "remarks", "bodyAcupintCheckList", "weekCheckList", "eventIdentifier"};

    private JsonElement savePlan(Req r) {
        JsonObject b = r.json(), f = new JsonObject();
        if (str(b, "planName") == null || str(b, "planName").trim().isEmpty()) throw new ApiError("XA3001", "计划名称不能为空");
        for (String k : PLAN_TEXT) f.addProperty(k, str(b, k));
        LocalDate start = date(str(b, "startTime"), "开始日期"), end = date(str(b, "endTime"), "结束日期");
        if (end.isBefore(start)) throw new ApiError("XA3001", "结束日期不能早于开始日期");
        for (String k : new String[]{"amountUsed", "acupointNum"}) {
            try {
                f.addProperty(k, has(b, k) ? b.get(k).getAsInt() : 0);
            } catch (RuntimeException e) {
                throw new ApiError("XA3001", k + " 须为整数");
            }
        }
        f.addProperty("addTime", LocalDateTime.now().format(STAMP));
        Plan p = new Plan(nextPlanId++, r.userId(), f);
        plans.put(p.id, p);
        return null;
    }

    private static LocalDate date(String text, String what) {
        try {
            return LocalDate.parse(text == null ? "" : text.trim());
        } catch (DateTimeParseException e) {
            throw new ApiError("XA3001", what + "须为 yyyy-MM-dd");
        }
    }

    private JsonElement planPage(Req r) {
        List<Plan> mine = new ArrayList<>();
        for (Plan p : plans.values()) if (p.userId == r.userId()) mine.add(0, p); // newest first
        JsonArray rows = new JsonArray();
        for (Plan p : page(mine, r)) rows.add(row(p));
        JsonObject d = new JsonObject();
        d.add("rows", rows);
        d.addProperty("total", mine.size());
        return d;
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, Math.min(100, r.intQ("pageSize", 10))), current = Math.max(1, r.intQ("current", 1));
        int from = (int) Math.min(all.size(), (long) (current - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private JsonObject row(Plan p) {
        JsonObject f = p.fields, row = new JsonObject();
        LocalDate start = LocalDate.parse(str(f, "startTime").trim()), end = LocalDate.parse(str(f, "endTime").trim()), today = today();
        Set<Integer> days = weekdays(str(f, "weekCheckList"));
        int total = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) if (days.contains(d.getDayOfWeek().getValue())) total++;
        int done = p.sessions.size();
        int status = today.isBefore(start) ? 0 : total > 0 && done >= total ? 2 : today.isAfter(end) ? 3 : 1;
        row.addProperty("id", p.id);
        row.addProperty("userId", p.userId);
        for (String k : new String[]{"planUser", "planName", "planPic", "target", "startTime", "endTime", "remindTime"}) row.add(k, f.get(k));
        row.add("amountUsed", f.get("amountUsed"));
        row.add("remarks", f.get("remarks"));
        row.addProperty("planStatus", status);
        row.addProperty("isClose", 0);
        row.add("acupointNum", f.get("acupointNum"));
        row.add("addTime", f.get("addTime"));
        row.add("bodyAcupintCheckList", f.get("bodyAcupintCheckList"));
        row.add("weekCheckList", f.get("weekCheckList"));
        row.add("bodyAcupointList", JsonNull.INSTANCE);
        row.addProperty("planTotalDay", total);
        row.addProperty("planAlreadyDay", done);
        row.addProperty("planAlreadyPercent", String.valueOf(total == 0 ? 0 : Math.min(100, done * 100 / total)));
        return row;
    }

    /** Weekdays 1 (Monday) .. 7 (Sunday) listed between [ and ], e.g. {"week":[1,3,7]}. */
    static Set<Integer> weekdays(String text) {
        Set<Integer> days = new HashSet<>();
        int open = text == null ? -1 : text.indexOf('['), close = open < 0 ? -1 : text.indexOf(']', open);
        if (close < 0) return days;
        for (String s : text.substring(open + 1, close).split(",")) {
            String n = s.trim();
            if (n.matches("[1-7]")) days.add(Integer.parseInt(n));
        }
        return days;
    }

    private Plan ownPlan(Req r) {
        Plan p = plans.get(r.intQ("planId", -1));
        if (p == null || p.userId != r.userId()) throw new ApiError("XA3002", "计划不存在");
        return p;
    }

    private JsonElement recordSession(Req r) {
        ownPlan(r).sessions.add(today()); // a set: once per day
        return null;
    }

    private JsonElement deletePlan(Req r) {
        plans.remove(ownPlan(r).id);
        return null;
    }

    // ---------------------------------------------------------------- sleep music

    private JsonElement musicPage(Req r) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement m : music) all.add(m);
        JsonArray rows = new JsonArray();
        for (JsonElement m : page(all, r)) rows.add(m);
        JsonObject d = new JsonObject();
        d.addProperty("total", all.size());
        d.add("rows", pub(rows));
        return d;
    }

    // ---------------------------------------------------------------- data helpers

    /** The array under key in resource /backend/data/file; its file paths are remembered as assets. */
    private JsonArray array(String file, String key) {
        InputStream in = Backend.class.getResourceAsStream("/backend/data/" + file);
        if (in == null) throw new IllegalStateException("missing resource /backend/data/" + file);
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonArray a = GSON.fromJson(reader, JsonObject.class).getAsJsonArray(key);
            collectAssets(a);
            return a;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Remembers every relative .png/.wav path named in the data: those are the files served under files/. */
    private void collectAssets(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) collectAssets(m.getValue());
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) collectAssets(x);
        else if (e.isJsonPrimitive() && e.getAsString().matches("[a-z0-9_/-]+\\.(png|wav)")) assets.add(e.getAsString());
    }

    /** A copy for a reply, with the data's relative file paths turned into URLs. */
    private JsonElement pub(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), pub(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(pub(x));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && assets.contains(e.getAsString()))
            return new JsonPrimitive(baseUrl() + "files/" + e.getAsString());
        return e;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    /** A member as text (objects/arrays as their compact JSON), or null when absent. */
    static String str(JsonObject o, String key) {
        if (!has(o, key)) return null;
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
