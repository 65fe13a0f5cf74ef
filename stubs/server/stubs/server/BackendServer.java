// Stand-in for the game's backend server, which can't be had: the REST API under /api/v1/ (every
// ApiService endpoint), the Aliyun OSS objects the app downloads, WeChat's OAuth token URLs and
// WeChat Pay's unified order. One in-memory server on 127.0.0.1, seeded from
// stubs/server/data/seed.json (or the file the system property aiboxing.seed names); its answers
// are computed from the requests. Tests and the start command start it.
package stubs.server;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final Type STEPS = new TypeToken<List<List<String>>>() {}.getType();
    private static final String BUCKET = "ai-boxing/";

    /** Feedback as the server keeps it; userId is null when no session sent it. */
    public record Feedback(String userId, String product, String text) {}

    static final class Stage { String name, title, restriction, price, banner, music, preview; int difficulty, stepTimeLength; List<List<String>> steps; }
    static final class User {
        String id, type, login, phone, nickname, head = ""; int coins; Set<String> owned = new HashSet<>();
        User() {}
        User(String id, String type, String login, String nickname, int coins) {
            this.id = id; this.type = type; this.login = login; this.nickname = nickname; this.coins = coins;
        }
    }
    static final class Rec {
        String user, stage; int score; List<List<String>> steps;
        Rec(String user, String stage, int score, List<List<String>> steps) { this.user = user; this.stage = stage; this.score = score; this.steps = steps; }
    }
    static final class Seed { int newUserCoins; List<Stage> stages; List<Map<String, String>> coinPackages; List<User> users; List<Rec> records; }
    static final class Order {
        final String user; final Map<String, String> pkg; String prepayId; boolean paid;
        Order(String user, Map<String, String> pkg) { this.user = user; this.pkg = pkg; }
    }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Random random = new Random();
    private final Seed seed;
    private final Map<String, Stage> stages = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();      // jwt -> user id
    private final Map<String, String> codes = new HashMap<>();         // number or e-mail -> code
    private final Map<String, Long> codeSentAt = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();   // out_trade_no -> order
    private final Map<String, Integer> googleTokens = new HashMap<>(); // purchase token -> coins
    private final Map<String, String> wxTokens = new HashMap<>();      // access token -> openid
    private final Map<String, String> wxRefresh = new HashMap<>();     // refresh token -> openid
    private final Set<String> wxCodesUsed = new HashSet<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final byte[] silentMp3 = silentMp3(40);
    private int nextId = 1;
    private long clockOffset;

    private BackendServer() throws IOException {
        seed = GSON.fromJson(Files.readString(Path.of(System.getProperty("aiboxing.seed", "stubs/server/data/seed.json"))), Seed.class);
        seed.stages.forEach(s -> stages.put(s.name, s));
        seed.users.forEach(u -> users.put(u.id, u));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** "http://127.0.0.1:PORT", for the system property aiboxing.server and the OSS endpoint. */
    // localhost rather than the address: the OSS SDK sends a null Host header for an IP endpoint
    public String baseUrl() { return "http://localhost:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---- test hooks: each stands for an outside party acting, and acts only when a test calls it

    /** Google Play's verification: this purchase token is valid once and is worth these coins. */
    public synchronized void allowGooglePurchase(String token, int coins) { googleTokens.put(token, coins); }

    /** WeChat Pay's notification: every order that got a prepay_id is paid and its coins credited. */
    public synchronized int settleWechatOrders() {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.prepayId != null && !o.paid) {
                o.paid = true;
                users.get(o.user).coins += Integer.parseInt(o.pkg.get("num_coins"));
                n++;
            }
        }
        return n;
    }

    /** The last code the SMS / mail gateway sent to this number or e-mail address, or null. */
    public synchronized String codeFor(String numberOrEmail) { return codes.get(numberOrEmail); }

    public synchronized List<Feedback> feedback() { return new ArrayList<>(feedback); }

    /** The coins of the user this JWT belongs to, or -1. */
    public synchronized int coins(String jwt) { User u = users.get(sessions.get(jwt)); return u == null ? -1 : u.coins; }

    /** Moves the server's clock on (the 60-second limit between two codes). */
    public synchronized void advanceTime(long millis) { clockOffset += millis; }

    private long now() { return System.currentTimeMillis() + clockOffset; }

    // ---- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            // OSS addresses an IP endpoint as http://ip:port//<key>, which URI reads as an authority.
            String path = (uri.getAuthority() != null ? "//" + uri.getAuthority() : "") + uri.getPath();
            Map<String, String> q = query(uri.getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                if (path.startsWith("/api/v1/")) {
                    JsonObject in = body.isBlank() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
                    send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(api(ex, path.substring(8), q, in)));
                } else if (path.startsWith("/sns/oauth2/")) {
                    send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(wechatToken(path.substring(12), q)));
                } else if (path.equals("/pay/unifiedorder")) {
                    send(ex, 200, "text/xml; charset=UTF-8", unifiedOrder(body));
                } else {
                    ossObject(ex, path);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally { ex.close(); }
    }

    private Object api(HttpExchange ex, String ep, Map<String, String> q, JsonObject in) {
        String jwt = jwtOf(ex);
        User me = users.get(sessions.get(jwt));
        if (ep.startsWith("stages/")) {
            Stage s = stages.get(ep.substring(7));
            if (s == null) return err("Not Found");
            return canUse(me, s) ? ok(stageJson(s, me)) : err("This stage is locked");
        }
        if (me == null && Set.of("user", "sms-auth", "email-auth", "purchase-item", "google-purchase-coins", "playRecords").contains(ep)) {
            return err("jwt-expired");
        }
        switch (ep) {
            case "users": return createUser(ex, in);
            case "validate-jwt-token": return ok(map("jwt_valid", me != null, "user_type", me == null ? null : me.type));
            case "user": return ok(userJson(me, jwt));
            case "sts-token": return ok(map("sts_token", map("access_key_id", "STS.standin", "access_key_secret",
                    "standin-secret", "security_token", UUID.randomUUID().toString(), "expiration", System.currentTimeMillis() / 1000 + 3600)));
            case "stages": return ok(stages.values().stream().map(s -> stageJson(s, me)).toList());
            case "coin-packages": return ok(seed.coinPackages);
            case "log-out":
                sessions.remove(jwt);
                ex.getResponseHeaders().add("Set-Cookie", "jwt=; Path=/");
                return ok(map("status", "ok"));
            case "sms-auth": case "email-auth": return sendCode(ep.equals("email-auth"), in);
            case "feedback": {
                String text = str(in, "feedback");
                if (text == null || text.isBlank()) return err("Feedback is empty");
                feedback.add(new Feedback(me == null ? null : me.id, str(in, "product"), text));
                return ok(map("status", "ok"));
            }
            case "update-user": { // answered as UpdateUserResult, not wrapped
                String nick = str(in, "nickname");
                if (me == null) return map("status", "fail", "message", "Please log in again");
                if (nick == null || nick.isBlank()) return map("status", "fail", "message", "Nickname is empty");
                me.nickname = nick.trim();
                if (str(in, "headimgurl") != null) me.head = str(in, "headimgurl");
                return map("status", "success");
            }
            case "purchase-item": {
                Stage s = stages.get(str(in, "item"));
                if (s == null) return err("Not Found");
                if ("paid".equals(s.restriction) && !me.owned.contains(s.name)) {
                    int price = Integer.parseInt(s.price);
                    if (me.coins < price) return err("Not enough coins");
                    me.coins -= price;
                    me.owned.add(s.name);
                }
                return ok(map("status", "ok"));
            }
            case "purchase-coins": { // answered as PurchaseCoinsResult, not wrapped
                if (me == null) return map("result", "fail", "message", "Please log in again");
                Map<String, String> pkg = seed.coinPackages.stream()
                        .filter(p -> p.get("coin_package_id").equals(str(in, "coin_package_id"))).findFirst().orElse(null);
                if (pkg == null) return map("result", "fail", "message", "Not Found");
                String no = "AB" + now() + orders.size();
                orders.put(no, new Order(me.id, pkg));
                return map("result", "success", "out_trade_no", no);
            }
            case "google-purchase-coins": {
                Integer coins = googleTokens.remove(str(in, "token"));
                if (coins == null) return err("Purchase could not be verified");
                me.coins += coins;
                return ok("success");
            }
            case "playRecords": {
                Stage s = stages.get(str(in, "stageName"));
                if (s == null) return err("Not Found");
                Rec r = new Rec(me.id, s.name, in.get("score").getAsInt(), GSON.fromJson(in.get("step_process"), STEPS));
                seed.records.add(r);
                Map<String, Object> out = standing(s.name, me);
                long playRank = 1 + board(s.name).stream().filter(b -> !b.user.equals(me.id) && b.score > r.score).count();
                out.putAll(map("score", "" + r.score, "playRank", "" + playRank, "playRanks", out.get("userRanks")));
                return ok(List.of(out));
            }
            case "ranking": {
                List<Object> list = new ArrayList<>();
                for (Stage s : stages.values()) {
                    if (q.get("stageName") != null && !q.get("stageName").equals(s.name)) continue;
                    Map<String, Object> m = map("stageName", s.name, "stageTitle", s.title, "backgroundPictureUrl", s.banner);
                    m.putAll(standing(s.name, me));
                    list.add(m);
                }
                return ok(list);
            }
            case "step-process": { // the steps of that user's record on the stage with that score, else of their best
                List<Rec> theirs = seed.records.stream()
                        .filter(r -> r.user.equals(str(in, "username")) && r.stage.equals(str(in, "stage_name"))).toList();
                Rec pick = theirs.stream().filter(r -> ("" + r.score).equals(str(in, "score"))).findFirst()
                        .orElse(theirs.stream().max(Comparator.comparingInt(r -> r.score)).orElse(null));
                return pick == null ? err("Not Found") : ok(pick.steps);
            }
            default: return err("Not Found");
        }
    }

    private Object createUser(HttpExchange ex, JsonObject in) {
        String type = String.valueOf(str(in, "type"));
        String login;
        String nickname;
        switch (type) {
            case "trial" -> { login = null; nickname = "Guest " + nextId; }
            case "sms", "phone", "email" -> {
                boolean mail = type.equals("email");
                String who = str(in, mail ? "email_address" : "phone_number");
                String code = str(in, "verification_code");
                if (who == null || code == null || !code.equals(codes.get(who))) return err("phone-verification-failed");
                codes.remove(who);
                type = mail ? "email" : "sms";
                login = type + ":" + who;
                nickname = mail ? who.substring(0, who.indexOf('@')) : "User " + who.substring(Math.max(0, who.length() - 4));
            }
            case "google" -> {
                String id = str(in, "google_id"), email = str(in, "email_address");
                if (id == null) return err("Google login failed");
                login = "google:" + id;
                nickname = email != null && email.contains("@") ? email.substring(0, email.indexOf('@')) : "Google user";
            }
            case "wechat" -> {
                String openid = str(in, "wechat_open_id");
                if (openid == null || !openid.equals(wxTokens.get(str(in, "wechat_access_token")))) return err("WeChat login failed");
                login = "wechat:" + openid;
                nickname = "WeChat " + openid.substring(Math.max(0, openid.length() - 4));
            }
            default -> { return err("Unknown user type"); }
        }
        User user = login == null ? null : users.values().stream().filter(x -> login.equals(x.login)).findFirst().orElse(null);
        if (user == null) {
            user = new User("user-" + nextId++, type, login, nickname, seed.newUserCoins);
            if (type.equals("sms")) user.phone = login.substring(4);
            users.put(user.id, user);
        }
        String jwt = "jwt-" + UUID.randomUUID().toString().replace("-", "");
        sessions.put(jwt, user.id);
        ex.getResponseHeaders().add("Set-Cookie", "jwt=" + jwt + "; Path=/");
        return ok(userJson(user, jwt));
    }

    private Object sendCode(boolean mail, JsonObject in) {
        String who = str(in, mail ? "email_address" : "phone_number");
        if (who == null || !who.matches(mail ? "[^@\\s]+@[^@\\s]+\\.[^@\\s]+" : "\\+?(\\d{1,4}-)?\\d{6,15}")) {
            return err(mail ? "Invalid e-mail address" : "phone_number-improper-format");
        }
        Long sent = codeSentAt.get(who);
        if (sent != null && now() - sent < 60_000) return err("verification-code-sent-recently");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(who, code);
        codeSentAt.put(who, now());
        System.out.println("[stand-in " + (mail ? "mail" : "SMS") + " gateway] verification code for " + who + ": " + code);
        return ok(map("status", "ok"));
    }

    // ---- WeChat OAuth (access_token from a code, refresh_token) and WeChat Pay's unified order

    private Object wechatToken(String ep, Map<String, String> q) {
        String openid;
        if (ep.equals("access_token")) {
            String code = q.get("code");
            // WeChat also requires the app secret and grant_type here, but this stub checks only
            // that appid is present and that the code is unused. It derives the openid from the
            // code, so each fresh code gives a different openid, whereas WeChat returns the same
            // one for the same user.
            if (q.get("appid") == null || code == null || code.isEmpty() || !wxCodesUsed.add(code)) return map("errcode", 40029, "errmsg", "invalid code");
            openid = "oWx" + Integer.toHexString(code.hashCode());
        } else if ((openid = wxRefresh.get(q.get("refresh_token"))) == null || !ep.equals("refresh_token")) {
            return map("errcode", 40030, "errmsg", "invalid refresh_token");
        }
        String access = "wxat-" + UUID.randomUUID(), refresh = "wxrt-" + UUID.randomUUID();
        wxTokens.put(access, openid);
        wxRefresh.put(refresh, openid);
        // The scope here is always snsapi_userinfo, whereas WeChat reports the scope the user
        // authorized.
        return map("access_token", access, "expires_in", 7200, "refresh_token", refresh, "openid", openid, "scope", "snsapi_userinfo");
    }

    private String unifiedOrder(String xml) {
        Map<String, String> in = new HashMap<>();
        Matcher m = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>", Pattern.DOTALL).matcher(xml);
        while (m.find()) in.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        Order o = orders.get(in.get("out_trade_no"));
        // This neither checks the request's sign nor signs the reply, since sign is a fixed word.
        // WeChat Pay verifies the request signature and signs its response.
        Map<String, Object> out = map("return_code", "SUCCESS", "return_msg", "OK", "appid", in.get("appid"), "mch_id", in.get("mch_id"),
                "nonce_str", Long.toHexString(random.nextLong()), "sign", "STANDIN");
        // A paid order is answered ORDERNOTEXIST here, whereas WeChat Pay reports ORDERPAID.
        if (o == null || o.paid) {
            out.putAll(map("result_code", "FAIL", "err_code", "ORDERNOTEXIST", "err_code_des", "order does not exist"));
        } else if (!String.valueOf(Math.round(Double.parseDouble(o.pkg.get("rmb")) * 100)).equals(in.get("total_fee"))) {
            out.putAll(map("result_code", "FAIL", "err_code", "PARAM_ERROR", "err_code_des", "total_fee does not match the order"));
        } else {
            o.prepayId = "wx" + now() + Integer.toHexString(random.nextInt());
            out.putAll(map("result_code", "SUCCESS", "prepay_id", o.prepayId, "trade_type", in.getOrDefault("trade_type", "APP")));
        }
        StringBuilder sb = new StringBuilder("<xml>");
        out.forEach((k, v) -> { if (v != null) sb.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'); });
        return sb.append("</xml>").toString();
    }

    // ---- OSS: GetObject on an IP endpoint comes as //<key>, on a host name as /<key>, path-style as /ai-boxing/<key>

    private void ossObject(HttpExchange ex, String path) throws IOException {
        String key = path.replaceFirst("^/+", "");
        if (key.startsWith(BUCKET)) key = key.substring(BUCKET.length());
        String k = key;
        boolean known = stages.values().stream().anyMatch(s -> k.equals(s.music) || k.equals(s.preview));
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        // Only GET is served. OSS answers HeadObject on an existing key with 200 and its metadata,
        // and a ranged GetObject with 206, and neither happens here. OSS's NoSuchKey body also
        // carries Message, RequestId and HostId.
        if (known && ex.getRequestMethod().equals("GET")) send(ex, 200, "audio/mpeg", silentMp3);
        else send(ex, 404, "application/xml", ("<Error><Code>NoSuchKey</Code><Key>" + key + "</Key></Error>").getBytes(StandardCharsets.UTF_8));
    }

    /** MPEG-1 Layer III frames, 128 kbit/s, 44.1 kHz, mono, with all-zero side info: silence (26 ms each). */
    private static byte[] silentMp3(int frames) {
        byte[] out = new byte[frames * 417];
        for (int i = 0; i < out.length; i += 417) {
            out[i] = (byte) 0xFF; out[i + 1] = (byte) 0xFB; out[i + 2] = (byte) 0x90; out[i + 3] = (byte) 0xC4;
        }
        return out;
    }

    // ---- data helpers

    private boolean canUse(User me, Stage s) {
        return switch (s.restriction) {
            case "free" -> true;
            case "registered" -> me != null && !me.type.equals("trial");
            default -> me != null && me.owned.contains(s.name);
        };
    }

    private Map<String, Object> stageJson(Stage s, User me) {
        return map("name", s.name, "title", s.title, "backgroundPictureUrl", s.banner, "previewUrl", baseUrl() + "/" + BUCKET + s.preview,
                "difficulty", s.difficulty, "restriction", s.restriction, "price", s.price, "timeLength", s.steps.size() * s.stepTimeLength / 1000.0,
                "musicUrl", "https://storage.example/" + s.music + "?Expires=" + (now() / 1000 + 3600), "stepTimeLength", s.stepTimeLength,
                "stepRequirements", s.steps, "canUse", canUse(me, s));
    }

    private static Map<String, Object> userJson(User u, String jwt) {
        return map("user_type", u.type, "jwt", jwt, "phone_number", u.phone, "nickname", u.nickname, "headimgurl", u.head, "num_coins", "" + u.coins);
    }

    /** Each user's best record on the stage, best first (ties: the earlier record first). */
    private List<Rec> board(String stage) {
        Map<String, Rec> best = new LinkedHashMap<>();
        for (Rec r : seed.records) if (r.stage.equals(stage)) best.merge(r.user, r, (a, b) -> b.score > a.score ? b : a);
        List<Rec> list = new ArrayList<>(best.values());
        list.sort(Comparator.comparingInt((Rec r) -> -r.score));
        return list;
    }

    /** The user's best score and rank on the stage, and its board (the RankStage / Ranks fields). */
    private Map<String, Object> standing(String stage, User me) {
        List<Rec> board = board(stage);
        Rec mine = me == null ? null : board.stream().filter(r -> r.user.equals(me.id)).findFirst().orElse(null);
        return map("maxScore", mine == null ? null : "" + mine.score, "userRank", mine == null ? null : "" + (board.indexOf(mine) + 1),
                "userRanks", board.stream().map(r -> map("userId", r.user, "userTitle", users.get(r.user).nickname, "score", "" + r.score)).toList());
    }

    private static String jwtOf(HttpExchange ex) {
        // The app sends csrf-token and jwt as separate cookie headers.
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
            for (String part : header.split(";")) if (part.trim().startsWith("jwt=")) return part.trim().substring(4);
        }
        return null;
    }

    private static String str(JsonObject in, String key) {
        JsonElement e = in.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            if (p.length == 2) q.put(p[0], URLDecoder.decode(p[1], StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Map<String, Object> ok(Object result) { return map("result", result); }

    private static Map<String, Object> err(String message) { return map("message", message); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        ex.getResponseBody().write(data);
    }
}
