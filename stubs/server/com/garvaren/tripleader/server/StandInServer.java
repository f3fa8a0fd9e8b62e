// Stand-in for the app's backend (no real one can be had): the /api endpoints the Java part calls, kept in memory from seed.json.
package com.garvaren.tripleader.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One small HTTP server: {@code /api/<key>} (envelope {code, message, data}), {@code /web/<name>.html}
 * (plain pages) and {@code /files/<name>} (uploads, and a 1x1 PNG for each seed/ file the seed names).
 * Token from the {@code token} header (or a {@code token} parameter). 301 = missing/unknown token,
 * 500 = business error with a Chinese message. All handling runs under one lock.
 */
public class StandInServer {
    public static final int DEFAULT_PORT = 18080;
    static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("verify_code", "mobile_login", "supplier_login", "copyright"));
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"), TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;
    private String base = "http://127.0.0.1:" + DEFAULT_PORT;
    private JsonObject db;
    private final Map<String, String[]> sessions = new HashMap<>();   // token -> {"w"|"s", id}
    private final Map<String, String> codes = new HashMap<>();        // mobile -> last SMS code
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final Set<String> seedFiles = new HashSet<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final SecureRandom random = new SecureRandom();
    private int fileSeq;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new StandInServer().start(port);
        System.out.println("[StandInServer] listening on http://127.0.0.1:" + port);
    }

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        try { reset(); } catch (RuntimeException e) { http.stop(0); http = null; throw e; }
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        https = null;
    }

    // ---- accessors for tests ----
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return base; }
    /** The last SMS code 'sent' to this phone (null if none is pending). */
    public synchronized String lastCode(String mobile) { return codes.get(mobile); }
    /** Issues a token for a worker (by Mobile) or supplier (by AccountName) without the login screens. */
    public synchronized String tokenFor(String mobileOrAccount) {
        JsonObject w = find("workers", o -> s(o, "Mobile").equals(mobileOrAccount));
        if (w != null) return newToken("w", i(w, "Id"));
        JsonObject su = find("suppliers", o -> s(o, "AccountName").equals(mobileOrAccount));
        if (su != null) return newToken("s", i(su, "Id"));
        throw new IllegalArgumentException("no such account: " + mobileOrAccount);
    }
    /** The live in-memory data (seed.json layout); lock on the server when changing it. */
    public synchronized JsonObject db() { return db; }
    /** Bytes of an uploaded file by its name under /files/ (null if none). */
    public synchronized byte[] file(String name) { return files.get(name); }
    /** "METHOD /path?query" of every request served, oldest first. */
    public List<String> requests() { return new ArrayList<>(requests); }
    /** Reloads the seed and forgets tokens, codes and uploads. */
    public synchronized void reset() {
        String seed = readSeed();
        db = (JsonObject) resolve(JsonParser.parseString(seed));
        sessions.clear(); codes.clear(); files.clear(); fileTypes.clear(); requests.clear(); seedFiles.clear();
        for (Matcher m = Pattern.compile("(privacy/)?seed/[\\w.]+").matcher(seed); m.find(); ) seedFiles.add(m.group());
    }

    private String readSeed() {
        try (InputStream in = StandInServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new String(Files.readAllBytes(Paths.get("stubs/server/com/garvaren/tripleader/server/seed.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found", e);
        }
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) { e.getAsJsonObject().entrySet().forEach(en -> en.setValue(resolve(en.getValue()))); return e; }
        if (e.isJsonArray()) { JsonArray a = e.getAsJsonArray(); for (int k = 0; k < a.size(); k++) a.set(k, resolve(a.get(k))); return a; }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = Pattern.compile("@day([+-]\\d+)").matcher(e.getAsString().replace("@base", base));
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).format(DAY));
            m.appendTail(sb);
            return new JsonPrimitive(sb.toString());
        }
        return e;
    }

    // ---- HTTP ----
    static class Fail extends RuntimeException { final int code; Fail(int code, String msg) { super(msg); this.code = code; } }
    static class Part { String name, filename, type; byte[] data; }
    static class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        String token, kind; int uid;
        String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        boolean has(String k) { return p.containsKey(k); }
        int n(String k, int def) { try { return Integer.parseInt(p(k)); } catch (NumberFormatException e) { return def; } }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            if (path.startsWith("/api/")) api(ex, path.substring(5));
            else if (path.startsWith("/web/")) web(ex, path.substring(5));
            else if (path.startsWith("/files/")) serveFile(ex, path.substring(7));
            else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private void api(HttpExchange ex, String key) throws IOException {
        Req r = parse(ex);
        JsonObject out = new JsonObject();
        synchronized (this) {
            try {
                String tk = ex.getRequestHeaders().getFirst("token");
                r.token = tk != null && !tk.isEmpty() ? tk : r.p("token");
                String[] se = sessions.get(r.token);
                if (se != null) { r.kind = se[0]; r.uid = Integer.parseInt(se[1]); }
                if (!PUBLIC.contains(key) && se == null) throw new Fail(301, "登录已失效，请重新登录");
                Object[] res = dispatch(key, r);
                out.addProperty("code", 200);
                out.addProperty("message", (String) res[0]);
                out.add("data", (JsonElement) res[1]);
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("message", f.getMessage());
                out.add("data", new JsonObject());
            }
        }
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private void web(HttpExchange ex, String name) throws IOException {
        String n = name.endsWith(".html") ? name.substring(0, name.length() - 5) : name;
        Map<String, String> titles = Map.of("service_agreement_url", "服务协议", "privacy_agreement_url", "隐私政策",
                "product_introduction_url", "产品介绍", "cancel_agreement_url", "账号注销协议", "my_wallet_url", "我的钱包",
                "waiter_entry_rules_url", "入驻规则", "trip", "行程详情", "order_info", "订单详情");
        String t = titles.getOrDefault(n, n);
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t
                + "</h1><p>" + t + "（测试页面）</p></body></html>";
        send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b; String type;
        synchronized (this) { b = files.get(name); type = fileTypes.get(name); }
        if (b == null && seedFiles.contains(name)) { b = PNG; type = "image/png"; }
        if (b == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        send(ex, 200, type != null ? type : "application/octet-stream", b);
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct;
        if (ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else if (ct.contains("json") && body.length > 0) {
            JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (j.isJsonObject()) j.getAsJsonObject().entrySet().forEach(en -> r.p.put(en.getKey(),
                    en.getValue().isJsonPrimitive() ? en.getValue().getAsString() : en.getValue().toString()));
        } else form(new String(body, StandardCharsets.UTF_8), r.p);
        return r;
    }

    private static void form(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            into.put(dec(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : dec(kv.substring(eq + 1)));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            int dEnd = next - 2 >= hEnd + 4 ? next - 2 : next;   // drop the CRLF before the delimiter
            byte[] data = Arrays.copyOfRange(body, hEnd + 4, dEnd);
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) {
                Part part = new Part();
                part.name = name; part.filename = f.group(1); part.data = data;
                part.type = t.find() ? t.group(1).trim() : null;
                r.files.add(part);
            } else r.p.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = from; k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) if (a[k + j] != b[j]) continue outer;
            return k;
        }
        return -1;
    }

    // ---- dispatcher ----
    private Object[] dispatch(String key, Req r) {
        switch (key) {
            case "verify_code": return verifyCode(r);
            case "mobile_login": return mobileLogin(r);
            case "supplier_login": return supplierLogin(r);
            case "logout": case "supplier_logout": sessions.remove(r.token); return ok("退出成功");
            case "copyright": return ok("获取成功", db.getAsJsonObject("copyright").deepCopy());
            case "file_upload": return fileUpload(r);
            case "privacy_upload": return privacyUpload(r);
            case "system_message": case "supplier_message_index": return messageIndex(r);
            case "read_system_message": return readMessage(r);
            case "supplier_message_info": return messageInfo(r);
            case "del_system_message": case "supplier_message_del": return delMessage(r);
            case "get_unread_system_message": case "supplier_unread_message": return unread(r);
            case "account_update_password": return updatePassword(r);
        }
        if (key.startsWith("supplier_")) {
            JsonObject su = supplier(r);
            switch (key) {
                case "supplier_index_qrcode": return qrcode(su, r);
                case "supplier_car_order_index": return orderIndex(su, r);
                case "supplier_car_order_statistical": return statistical(su);
                case "supplier_car_order_search_condition": return searchCondition(su);
                case "supplier_car_order_state_update": return orderStateUpdate(su, r);
                case "supplier_car_order_change_index": return changeIndex(su, r);
                case "supplier_car_order_change_audit_update": return changeAudit(su, r);
                case "supplier_car_order_change_refund": return changeRefund(su, r);
            }
        } else {
            JsonObject w = worker(r);
            switch (key) {
                case "waiter_info": return ok("获取成功", obj("Info", workerInfo(w)));
                case "waiter_update": return waiterUpdate(w, r);
                case "task_recent_list": return ok("获取成功", obj("List", arr(tasks(w, t -> i(t, "State") == 3 || i(t, "State") == 4))));
                case "task_index": return taskIndex(w, r);
                case "task_order_member": return taskMembers(w, r);
                case "waiter_skill_type": return ok("获取成功", obj("List", db.getAsJsonArray("skillTypes").deepCopy()));
                case "schedule_index": return scheduleIndex(w, r);
                case "schedule_update": return scheduleUpdate(w, r);
                case "province_list": return ok("获取成功", arr(list("provinces").stream().map(p -> obj("Code", s(p, "Code"), "Name", s(p, "Name"))).collect(Collectors.toList())));
                case "city_list": return cityList(r);
                case "bill_index": return billIndex(w, r);
                case "bill_detail": return billDetail(w, r);
                case "photo_works_list": return worksList(w, r);
                case "photo_works_add": return worksAdd(w, r);
                case "photo_works_del": return worksDel(w, r);
                case "account_cancel_account": return cancelAccount(w, r);
                case "account_update_mobile": return updateMobile(w, r);
                case "certify_certification": return certify(w, r);
                case "certify_skill": return certifySkill(w, r, false);
                case "certify_skill_update": return certifySkill(w, r, true);
                case "waiter_skill_list": return ok("获取成功", obj("List", arr(list("skills").stream().filter(k -> i(k, "WorkerId") == i(w, "Id")).map(this::skillRow).collect(Collectors.toList()))));
                case "waiter_skill_info": return skillInfo(w, r);
                case "car_index": return carIndex(w);
                case "car_info": return carInfo(w);
                case "car_add": return carSave(w, r, false);
                case "car_update": return carSave(w, r, true);
                case "brand_list": return ok("获取成功", obj("List", arr(list("brands").stream().map(b -> { JsonObject c = b.deepCopy(); c.remove("Series"); return c; }).collect(Collectors.toList()))));
                case "series_list": { JsonObject b = byId("brands", r.n("CarBrandId", -1)); return ok("获取成功", b == null ? new JsonArray() : b.getAsJsonArray("Series").deepCopy()); }
            }
        }
        throw new Fail(500, "接口不存在");
    }

    // ---- login / account ----
    private Object[] verifyCode(Req r) {
        String mobile = r.p("Mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(500, "手机号格式错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        // A real SMS verification service delivers the code to the phone, but this stub sends
        // nothing. It only prints the code and stores it in codes, where lastCode can read it. A
        // later request for the same number replaces the stored code, and checkCode removes it
        // once it matches, so each code passes one check at most.
        System.out.println("[StandInServer] SMS code for " + mobile + ": " + code);
        return ok("验证码已发送");
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Fail(500, "验证码错误");
        codes.remove(mobile);
    }

    private Object[] mobileLogin(Req r) {
        String mobile = r.p("Mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(500, "手机号格式错误");
        checkCode(mobile, r.p("Code"));
        JsonObject w = find("workers", o -> s(o, "Mobile").equals(mobile));
        if (w == null) {
            w = obj("Id", nextId("workers"), "Mobile", mobile, "UserName", "用户" + mobile.substring(7), "Gender", 0, "Birthday", "",
                    "CertNo", "", "Certification", 0, "Introduce", "", "LifeImage", "", "BillTitle", "", "JPushRegistrationId", "", "State", 1);
            db.getAsJsonArray("workers").add(w);
        }
        w.addProperty("JPushRegistrationId", r.p("JPushRegistrationId"));
        JsonObject data = workerInfo(w);
        data.addProperty("Token", newToken("w", i(w, "Id")));
        return ok("登录成功", data);
    }

    private Object[] supplierLogin(Req r) {
        if (r.p("AccountName").isEmpty() || r.p("Password").isEmpty()) throw new Fail(500, "账号或密码不能为空");
        JsonObject su = find("suppliers", o -> s(o, "AccountName").equals(r.p("AccountName")) && s(o, "Password").equals(r.p("Password")));
        if (su == null) throw new Fail(500, "账号或密码错误");
        su.addProperty("LastLoginTime", LocalDateTime.now().format(TIME));
        JsonObject data = su.deepCopy();
        data.remove("Password");
        data.addProperty("Token", newToken("s", i(su, "Id")));
        return ok("登录成功", data);
    }

    private String newToken(String kind, int id) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessions.put(t, new String[]{kind, String.valueOf(id)});
        return t;
    }

    private JsonObject worker(Req r) {
        JsonObject w = "w".equals(r.kind) ? byId("workers", r.uid) : null;
        if (w == null) throw new Fail(500, "当前账号无权访问");
        return w;
    }

    private JsonObject supplier(Req r) {
        JsonObject su = "s".equals(r.kind) ? byId("suppliers", r.uid) : null;
        if (su == null) throw new Fail(500, "当前账号无权访问");
        return su;
    }

    private JsonObject workerInfo(JsonObject w) {
        JsonObject o = w.deepCopy();
        o.remove("Password"); o.remove("Cert");
        boolean lead = false, photo = false, driver = false;
        for (JsonObject k : list("skills")) {
            if (i(k, "WorkerId") != i(w, "Id") || i(k, "AuditState") != 2) continue;
            lead |= i(k, "Type") == 1; photo |= i(k, "Type") == 2;
            driver |= i(k, "Type") == 3 || !s(k, "DriverCertFront").isEmpty();
        }
        o.addProperty("TeamLeader", lead ? 1 : 0);
        o.addProperty("Photography", photo ? 1 : 0);
        o.addProperty("Driver", driver ? 1 : 0);
        List<String> names = new ArrayList<>();
        if (lead) names.add("领队");
        if (photo) names.add("摄影");
        if (driver) names.add("司机");
        o.addProperty("SkillName", String.join(",", names));
        return o;
    }

    private Object[] waiterUpdate(JsonObject w, Req r) {
        if (r.has("UserName") && r.p("UserName").isEmpty()) throw new Fail(500, "昵称不能为空");
        for (String k : new String[]{"UserName", "CertNo", "LifeImage", "Birthday", "Introduce"}) if (r.has(k)) w.addProperty(k, r.p(k));
        if (r.has("Gender")) w.addProperty("Gender", r.n("Gender", 0));
        return ok("修改成功");
    }

    private Object[] cancelAccount(JsonObject w, Req r) {
        if (!r.p("Mobile").equals(s(w, "Mobile"))) throw new Fail(500, "手机号与当前账号不符");
        checkCode(r.p("Mobile"), r.p("Code"));
        db.getAsJsonArray("workers").remove(w);
        sessions.values().removeIf(v -> v[0].equals("w") && Integer.parseInt(v[1]) == i(w, "Id"));
        return ok("账号已注销");
    }

    private Object[] updateMobile(JsonObject w, Req r) {
        String mobile = r.p("Mobile");
        if (!mobile.matches("1\\d{10}")) throw new Fail(500, "手机号格式错误");
        if (find("workers", o -> s(o, "Mobile").equals(mobile)) != null) throw new Fail(500, "该手机号已被绑定");
        checkCode(mobile, r.p("Code"));
        w.addProperty("Mobile", mobile);
        return ok("手机号修改成功");
    }

    private Object[] updatePassword(Req r) {
        JsonObject a = "s".equals(r.kind) ? supplier(r) : worker(r);
        String np = r.p("NewPassword");
        if (np.length() < 6) throw new Fail(500, "密码长度不能少于6位");
        if (r.has("ConfirmPassword") && !r.p("ConfirmPassword").equals(np)) throw new Fail(500, "两次输入的密码不一致");
        if (!s(a, "Password").isEmpty() && !s(a, "Password").equals(r.p("OldPassword"))) throw new Fail(500, "原密码错误");
        a.addProperty("Password", np);
        return ok("密码修改成功");
    }

    private Object[] certify(JsonObject w, Req r) {
        String name = r.p("UserName"), no = r.p("CertNo");
        if (name.isEmpty()) throw new Fail(500, "请填写真实姓名");
        if (!no.matches("\\d{17}[\\dXx]")) throw new Fail(500, "身份证号格式错误");
        JsonObject cert = new JsonObject();
        r.p.forEach((k, v) -> { if (!k.equals("token")) cert.addProperty(k, v); });
        w.add("Cert", cert);
        w.addProperty("UserName", name);
        w.addProperty("CertNo", no.toUpperCase());
        w.addProperty("Certification", 1);
        return ok("认证成功");
    }

    // ---- tasks ----
    private List<JsonObject> tasks(JsonObject w, Predicate<JsonObject> f) {
        return list("tasks").stream().filter(t -> i(t, "WorkerId") == i(w, "Id") && f.test(t)).map(t -> {
            JsonObject o = t.deepCopy();
            o.remove("Members"); o.remove("WorkerId");
            o.addProperty("ProductTripUrl", base + "/web/trip.html?Id=" + i(t, "Id"));
            long d = LocalDate.now().toEpochDay() - day(s(t, "StartDate")).toEpochDay() + 1;
            o.addProperty("Today", i(t, "State") == 4 && d > 0 ? "第" + d + "天" : "");
            return o;
        }).collect(Collectors.toList());
    }

    private Object[] taskIndex(JsonObject w, Req r) {
        int state = r.n("State", 0);
        String name = r.p("Name");
        return ok("获取成功", page(tasks(w, t -> (state == 0 || i(t, "State") == state) && (name.isEmpty()
                || (s(t, "TaskName") + s(t, "RouteName") + s(t, "TaskNo") + s(t, "OrderUserName")).contains(name))), r));
    }

    private Object[] taskMembers(JsonObject w, Req r) {
        JsonObject t = find("tasks", o -> i(o, "WorkerId") == i(w, "Id") && s(o, "TaskNo").equals(r.p("TaskNo")));
        if (t == null) throw new Fail(500, "任务不存在");
        return ok("获取成功", obj("List", t.getAsJsonArray("Members").deepCopy()));
    }

    // ---- calendar ----
    private Object[] scheduleIndex(JsonObject w, Req r) {
        String[] ym = r.p("Date").split("-");
        if (ym.length < 2) throw new Fail(500, "日期格式错误");
        YearMonth month = YearMonth.of(Integer.parseInt(ym[0].trim()), Integer.parseInt(ym[1].trim()));
        int type = r.n("Type", 3);
        JsonArray out = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            JsonObject sc = schedule(w, type, day);
            int state = day.isBefore(LocalDate.now()) ? 0 : busy(w, day) ? 2 : sc != null ? 1 : 3;
            out.add(obj("Date", day.format(DAY), "State", state, "StateName", new String[]{"未开放", "接单中", "不可接单", "可接单"}[state],
                    "CityName", state == 1 ? s(sc, "CityName") : ""));
        }
        return ok("获取成功", obj("List", out));
    }

    private JsonObject schedule(JsonObject w, int type, LocalDate day) {
        return find("schedules", o -> i(o, "WorkerId") == i(w, "Id") && i(o, "Type") == type && s(o, "Date").equals(day.format(DAY)));
    }

    private boolean busy(JsonObject w, LocalDate day) {
        return list("tasks").stream().anyMatch(t -> i(t, "WorkerId") == i(w, "Id") && (i(t, "State") == 3 || i(t, "State") == 4)
                && !day.isBefore(day(s(t, "StartDate"))) && !day.isAfter(day(s(t, "EndDate"))));
    }

    private Object[] scheduleUpdate(JsonObject w, Req r) {
        if (r.p("BeginTime").isEmpty()) throw new Fail(500, "请先选择日期");
        LocalDate from = day(r.p("BeginTime")), to = "2".equals(r.p("Form")) && !r.p("EndTime").isEmpty() ? day(r.p("EndTime")) : from;
        if (to.isBefore(from)) throw new Fail(500, "结束日期不能早于开始日期");
        if (to.toEpochDay() - from.toEpochDay() >= 15) throw new Fail(500, "最多只能选择15天");
        if (from.isBefore(LocalDate.now())) throw new Fail(500, "更早日期不可选");
        int type = r.n("Type", 3);
        JsonObject city = null;
        if (!r.p("CityCode").isEmpty()) {
            for (JsonObject p : list("provinces")) for (JsonElement c : p.getAsJsonArray("Cities"))
                if (s(c.getAsJsonObject(), "Code").equals(r.p("CityCode"))) city = c.getAsJsonObject();
            if (city == null) throw new Fail(500, "接单城市不存在");
        }
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject old = schedule(w, type, d);
            if (old != null) db.getAsJsonArray("schedules").remove(old);
            if (city != null && !busy(w, d))
                db.getAsJsonArray("schedules").add(obj("WorkerId", i(w, "Id"), "Type", type, "Date", d.format(DAY), "CityCode", s(city, "Code"), "CityName", s(city, "Name")));
        }
        return ok(city != null ? "接单设置成功" : "停单设置成功");
    }

    private Object[] cityList(Req r) {
        JsonObject p = find("provinces", o -> s(o, "Code").equals(r.p("ProvinceCode")));
        return ok("获取成功", p == null ? new JsonArray() : p.getAsJsonArray("Cities").deepCopy());
    }

    // ---- bills (Type 1 = the month of SearchTime, Type 0 = its year; SearchTime empty = today) ----
    private List<JsonObject> bills(JsonObject w, Req r) {
        LocalDate ref = r.p("SearchTime").isEmpty() ? LocalDate.now() : day(r.p("SearchTime"));
        boolean month = r.n("Type", 1) == 1;
        return list("bills").stream().filter(b -> {
            LocalDate d = day(s(b, "AddTime"));
            return i(b, "WorkerId") == i(w, "Id") && d.getYear() == ref.getYear() && (!month || d.getMonthValue() == ref.getMonthValue());
        }).collect(Collectors.toList());
    }

    private Object[] billIndex(JsonObject w, Req r) {
        double[] sum = new double[6];   // Leader, Photo, Driver, Settled, Unsettled, Total
        for (JsonObject b : bills(w, r)) {
            double a = Double.parseDouble(s(b, "Amount"));
            sum[i(b, "Attribute") - 1] += a;
            sum[i(b, "Settled") == 1 ? 3 : 4] += a;
            sum[5] += a;
        }
        return ok("获取成功", obj("Leader", money(sum[0]), "Photo", money(sum[1]), "Driver", money(sum[2]),
                "Settled", money(sum[3]), "Unsettled", money(sum[4]), "TotalFee", money(sum[5])));
    }

    private Object[] billDetail(JsonObject w, Req r) {
        int attr = r.n("Attribute", 0);
        return ok("获取成功", obj("List", arr(bills(w, r).stream().filter(b -> attr == 0 || i(b, "Attribute") == attr)
                .map(b -> obj("AddTime", s(b, "AddTime"), "Amount", s(b, "Amount"), "OrderNo", s(b, "OrderNo"), "ProductName", s(b, "ProductName")))
                .collect(Collectors.toList()))));
    }

    private static String money(double v) { return String.format("%.2f", v); }

    // ---- works ----
    private Object[] worksList(JsonObject w, Req r) {
        int type = r.n("Type", 1);
        List<JsonObject> l = list("works").stream().filter(o -> i(o, "WorkerId") == i(w, "Id") && i(o, "Type") == type).map(JsonObject::deepCopy).collect(Collectors.toList());
        Collections.reverse(l);
        return ok("获取成功", page(l, r));
    }

    private Object[] worksAdd(JsonObject w, Req r) {
        int type = r.n("Type", 0);
        if (type != 1 && type != 2) throw new Fail(500, "作品类型错误");
        List<String> urls = Arrays.stream(r.p("LinkUrls").split(",")).map(String::trim).filter(u -> !u.isEmpty()).collect(Collectors.toList());
        if (urls.isEmpty()) throw new Fail(500, "请先上传作品");
        for (String u : urls)
            db.getAsJsonArray("works").add(obj("Id", nextId("works"), "WorkerId", i(w, "Id"), "Type", type, "LinkUrl", u,
                    "VideoFirstFrame", type == 2 ? base + "/files/seed/video1_frame.png" : "", "AuditState", 1, "AuditReason", ""));
        return ok("提交成功，等待审核");
    }

    private Object[] worksDel(JsonObject w, Req r) {
        Set<Integer> ids = Arrays.stream(r.p("Ids").split(",")).map(String::trim).filter(x -> x.matches("\\d+")).map(Integer::valueOf).collect(Collectors.toSet());
        List<JsonObject> gone = list("works").stream().filter(o -> i(o, "WorkerId") == i(w, "Id") && ids.contains(i(o, "Id"))).collect(Collectors.toList());
        if (gone.isEmpty()) throw new Fail(500, "作品不存在");
        gone.forEach(db.getAsJsonArray("works")::remove);
        return ok("删除成功");
    }

    // ---- uploads ----
    private String store(Part p, String prefix) {
        String n = prefix + "u" + (++fileSeq) + "_" + (p.filename == null ? "file" : p.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_"));
        files.put(n, p.data);
        fileTypes.put(n, p.type);
        return n;
    }

    private Object[] fileUpload(Req r) {
        if (r.files.isEmpty()) throw new Fail(500, "请选择要上传的文件");
        int max = r.n("MaxFileSize", 0), num = r.n("MaxFileNum", 0);
        if (num > 0 && r.files.size() > num) throw new Fail(500, "上传文件数量超出限制");
        for (Part p : r.files) if (max > 0 && p.data.length > max * 1024L * 1024L) throw new Fail(500, "文件大小超出限制");
        if ("multi".equals(r.p("Type")))
            return ok("上传成功", obj("FilePath", arr(r.files.stream().map(p -> base + "/files/" + store(p, "")).collect(Collectors.toList()))));
        return ok("上传成功", obj("FilePath", base + "/files/" + store(r.files.get(0), "")));
    }

    private Object[] privacyUpload(Req r) {
        if (r.files.isEmpty()) throw new Fail(500, "请选择要上传的文件");
        return ok("上传成功", obj("FilePath", store(r.files.get(0), "privacy/")));
    }

    /** A private file value ("privacy/..") as {Url, Value}. */
    private JsonObject cert(String value) {
        return obj("Url", value.isEmpty() ? "" : value.startsWith("http") ? value : base + "/files/" + value, "Value", value);
    }

    // ---- messages (the caller's own: worker or supplier) ----
    private List<JsonObject> messages(Req r) {
        String owner = "w".equals(r.kind) ? "WorkerId" : "SupplierId";
        return list("messages").stream().filter(m -> m.has(owner) && i(m, owner) == r.uid)
                .sorted((a, b) -> s(b, "AddTime").compareTo(s(a, "AddTime"))).collect(Collectors.toList());
    }

    private JsonObject message(Req r) {
        int mid = r.n("Mid", -1);
        return messages(r).stream().filter(m -> i(m, "Id") == mid).findFirst().orElseThrow(() -> new Fail(500, "消息不存在"));
    }

    private Object[] messageIndex(Req r) {
        return ok("获取成功", page(messages(r).stream().map(JsonObject::deepCopy).collect(Collectors.toList()), r));
    }

    private Object[] readMessage(Req r) {
        if (r.n("Mid", -1) == 0) messages(r).forEach(m -> m.addProperty("State", 2));
        else message(r).addProperty("State", 2);
        return ok("操作成功");
    }

    private Object[] messageInfo(Req r) {
        JsonObject m = message(r);
        m.addProperty("State", 2);
        return ok("获取成功", obj("Info", m.deepCopy()));
    }

    private Object[] delMessage(Req r) {
        db.getAsJsonArray("messages").remove(message(r));
        return ok("删除成功");
    }

    private Object[] unread(Req r) {
        return ok("获取成功", obj("UnreadMessageCount", String.valueOf(messages(r).stream().filter(m -> i(m, "State") == 1).count())));
    }

    // ---- skills ----
    private static final String[] TYPE_NAMES = {"", "领队", "摄影", "司机"};

    private JsonObject skillRow(JsonObject k) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"AuditReason", "AuditState", "Level", "LevelIcon", "Score", "Skill", "Type", "TypeName", "WorkYear"}) o.add(f, k.get(f));
        return o;
    }

    private Object[] skillInfo(JsonObject w, Req r) {
        int type = r.n("Attribute", 1);
        JsonObject k = find("skills", o -> i(o, "WorkerId") == i(w, "Id") && i(o, "Type") == type);
        if (k == null) return ok("获取成功", obj("Info", new JsonObject()));
        JsonObject info = obj("Introduce", s(k, "Introduce"), "LifeImage", s(k, "LifeImage"),
                "Images", k.getAsJsonArray("Images").deepCopy(), "Videos", k.getAsJsonArray("Videos").deepCopy(),
                "AuditState", i(k, "AuditState"), "AuditReason", s(k, "AuditReason"));
        if (type == 1) { info.add("DriverCertFront", cert(s(k, "DriverCertFront"))); info.add("DriverCertBack", cert(s(k, "DriverCertBack"))); }
        return ok("获取成功", obj("Info", info));
    }

    private Object[] certifySkill(JsonObject w, Req r, boolean update) {
        int type = r.has("Attribute") ? r.n("Attribute", 0) : r.n("Type", 0);
        if (type < 1 || type > 3) throw new Fail(500, "技能类型错误");
        if (i(w, "Certification") != 1) throw new Fail(500, "请先完成实名认证");
        JsonObject k = find("skills", o -> i(o, "WorkerId") == i(w, "Id") && i(o, "Type") == type);
        if (!update && k != null) throw new Fail(500, "该技能已提交认证");
        JsonObject n = k != null ? k.deepCopy() : obj("Id", nextId("skills"), "WorkerId", i(w, "Id"), "Type", type, "TypeName", TYPE_NAMES[type],
                "Level", "", "LevelIcon", "", "Score", 0, "Skill", "", "WorkYear", "", "Introduce", "", "LifeImage", "",
                "Images", new JsonArray(), "Videos", new JsonArray(), "DriverCertFront", "", "DriverCertBack", "");
        for (String f : new String[]{"Introduce", "LifeImage", "DriverCertFront", "DriverCertBack", "Skill", "WorkYear"}) if (r.has(f)) n.addProperty(f, r.p(f));
        for (String f : new String[]{"Images", "Videos"})
            if (r.has(f)) n.add(f, arr(Arrays.stream(r.p(f).split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList())));
        if (s(n, "Introduce").isEmpty()) throw new Fail(500, "个人简介不能为空");
        if (s(n, "LifeImage").isEmpty()) throw new Fail(500, "形象照没有上传");
        if (type == 1 && (s(n, "DriverCertFront").isEmpty() || s(n, "DriverCertBack").isEmpty())) throw new Fail(500, "驾驶证信息不完整");
        n.addProperty("AuditState", 1);
        n.addProperty("AuditReason", "");
        if (k != null) db.getAsJsonArray("skills").remove(k);
        db.getAsJsonArray("skills").add(n);
        return ok("提交成功，等待审核");
    }

    // ---- cars (one per worker) ----
    private JsonObject car(JsonObject w) { return find("cars", c -> i(c, "WorkerId") == i(w, "Id")); }

    private String[] brandSeries(JsonObject c) {
        JsonObject b = byId("brands", i(c, "BrandId"));
        String series = "";
        if (b != null) for (JsonElement e : b.getAsJsonArray("Series")) if (i(e.getAsJsonObject(), "Id") == i(c, "SeriesId")) series = s(e.getAsJsonObject(), "Name");
        return new String[]{b == null ? "" : s(b, "Name"), series};
    }

    private Object[] carIndex(JsonObject w) {
        JsonObject c = car(w);
        if (c == null) return ok("获取成功", obj("Info", new JsonObject()));
        String[] bs = brandSeries(c);
        return ok("获取成功", obj("Info", obj("Id", i(c, "Id"), "CarNo", s(c, "CarNo"), "VehicleModel", bs[0] + " " + bs[1], "AuditState", i(c, "AuditState"),
                "State", i(c, "State"), "AddTime", s(c, "AddTime"), "CreateName", s(w, "UserName"), "Images", s(c, "Images").split(",")[0])));
    }

    private Object[] carInfo(JsonObject w) {
        JsonObject c = car(w);
        if (c == null) throw new Fail(500, "暂无车辆信息");
        String[] bs = brandSeries(c);
        return ok("获取成功", obj("Info", obj("Id", i(c, "Id"), "CarNo", s(c, "CarNo"), "BrandId", i(c, "BrandId"), "BrandName", bs[0],
                "SeriesId", i(c, "SeriesId"), "SeriesName", bs[1], "VehicleModel", bs[0] + " " + bs[1], "AuditState", i(c, "AuditState"),
                "State", i(c, "State"), "AddTime", s(c, "AddTime"), "Images", s(c, "Images"),
                "CertFront", cert(s(c, "CertFront")), "CertBack", cert(s(c, "CertBack")), "InsureImage", cert(s(c, "InsureImage")))));
    }

    private Object[] carSave(JsonObject w, Req r, boolean update) {
        JsonObject c = car(w);
        if (update && c == null) throw new Fail(500, "暂无车辆信息");
        if (!update && c != null) throw new Fail(500, "已有认证车辆，请修改车辆信息");
        if (!update && i(workerInfo(w), "Driver") != 1) throw new Fail(500, "请先完成驾驶证认证");
        JsonObject n = update ? c.deepCopy() : obj("Id", nextId("cars"), "WorkerId", i(w, "Id"), "State", 1, "AddTime", LocalDateTime.now().format(TIME));
        for (String f : new String[]{"CarNo", "CertFront", "CertBack", "Images", "InsureImage"}) if (!r.p(f).isEmpty()) n.addProperty(f, r.p(f));
        for (String f : new String[]{"BrandId", "SeriesId"}) if (r.n(f, 0) > 0) n.addProperty(f, r.n(f, 0));
        if (s(n, "CarNo").length() < 2) throw new Fail(500, "车牌号格式错误");
        if (brandSeries(n)[1].isEmpty()) throw new Fail(500, "车辆品牌或系列不存在");
        if (s(n, "CertFront").isEmpty() || s(n, "CertBack").isEmpty()) throw new Fail(500, "行驶证照片不完整");
        if (s(n, "Images").isEmpty()) throw new Fail(500, "请上传车辆照片");
        if (s(n, "InsureImage").isEmpty()) throw new Fail(500, "请上传车辆保单");
        n.addProperty("AuditState", 1);
        if (update) db.getAsJsonArray("cars").remove(c);
        db.getAsJsonArray("cars").add(n);
        return ok(update ? "修改成功，等待审核" : "提交成功，等待审核");
    }

    // ---- supplier orders ----
    static final String[][] ORDER_STATES = {{}, {}, {"待确认", "#FF9900"}, {"待取车", "#3399FF"}, {"待还车", "#1FCABC"}, {"已完成", "#00D49F"}, {"已取消", "#A4A4A4"}};
    static final String[] CHANGE_TYPES = {"", "改期", "提前还车", "延迟还车"};

    private List<JsonObject> orders(JsonObject su, Map<String, String> f) {
        List<JsonObject> l = list("orders").stream().filter(o -> i(o, "ShopId") == i(su, "ShopId") && match(o, f)).collect(Collectors.toList());
        Collections.reverse(l);
        return l;
    }

    private boolean match(JsonObject o, Map<String, String> f) {
        String v;
        if (!(v = f.getOrDefault("State", "").trim()).isEmpty() && !String.valueOf(i(o, "State")).equals(v)) return false;
        if (!(v = f.getOrDefault("CarState", "").trim()).isEmpty()) {
            List<String> cs = Arrays.asList(v.split(","));
            if (!cs.contains(String.valueOf(i(o, "CarState"))) && !cs.contains(String.valueOf(i(o, "DriverState")))) return false;
        }
        if (!(v = f.getOrDefault("ReceiveStoreId", "").trim()).isEmpty() && !String.valueOf(i(o, "ReceiveStoreId")).equals(v)) return false;
        if (!(v = f.getOrDefault("ReturnStoreId", "").trim()).isEmpty() && !String.valueOf(i(o, "ReturnStoreId")).equals(v)) return false;
        if (!(v = f.getOrDefault("Info", "").trim()).isEmpty()
                && !(s(o, "OrderNo") + "|" + s(o, "UserName") + "|" + s(o, "Mobile") + "|" + s(o, "CarNo") + "|" + s(o, "VehicleModel")).contains(v)) return false;
        String[][] ranges = {{"BeginStartTime", "StartDateTime", "1"}, {"EndStartTime", "StartDateTime", "-1"}, {"BeginEndTime", "EndDateTime", "1"}, {"EndEndTime", "EndDateTime", "-1"}};
        for (String[] rg : ranges) {
            if ((v = f.getOrDefault(rg[0], "").trim()).isEmpty()) continue;
            LocalDate d = day(s(o, rg[1])), lim = day(v);
            if (rg[2].equals("1") ? d.isBefore(lim) : d.isAfter(lim)) return false;
        }
        return true;
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        int st = i(o, "State");
        v.add("StateArr", obj("Title", ORDER_STATES[st][0], "Color", ORDER_STATES[st][1]));
        String tag = s(o, "OrderTag");
        v.add("TagArr", obj("Title", tag, "Color", tag.equals("门店") ? "#FF9900" : "#3399FF"));
        if (!o.has("InfoUrl")) v.addProperty("InfoUrl", base + "/web/order_info.html?Id=" + i(o, "Id"));
        v.addProperty("OccupyTime", Math.max(1, day(s(o, "EndDateTime")).toEpochDay() - day(s(o, "StartDateTime")).toEpochDay()) + "天");
        v.addProperty("ReceiveTypeName", i(o, "ReceiveType") == 2 ? "送车上门" : "到店取车");
        v.addProperty("ReturnTypeName", i(o, "ReturnType") == 2 ? "上门取车" : "到店还车");
        for (String side : new String[]{"Receive", "Return"}) {
            JsonObject store = byId("stores", i(o, side + "StoreId"));
            v.addProperty(side + "StoreName", store == null ? "" : s(store, "Name"));
            v.addProperty(side + "AreaName", store == null ? "" : s(store, "AreaName"));
            if (s(o, side + "Address").isEmpty() && store != null) v.addProperty(side + "Address", s(store, "Address"));
        }
        JsonArray buttons = new JsonArray();
        if (st == 2) {
            buttons.add(obj("Title", "确认订单", "Color", "#3399FF", "Type", 3, "Url", ""));
            buttons.add(obj("Title", "取消订单", "Color", "#FF6A6A", "Type", 4, "Url", ""));
        } else if (st == 3) buttons.add(obj("Title", "取消订单", "Color", "#FF6A6A", "Type", 4, "Url", ""));
        buttons.add(obj("Title", "订单详情", "Color", "#1FCABC", "Type", 0, "Url", s(v, "InfoUrl")));
        v.add("Buttons", buttons);
        v.remove("Code");
        return v;
    }

    private Object[] orderIndex(JsonObject su, Req r) {
        return ok("获取成功", page(orders(su, r.p).stream().map(this::orderView).collect(Collectors.toList()), r));
    }

    private Object[] qrcode(JsonObject su, Req r) {
        String code = r.p("Code");
        JsonObject o = code.isEmpty() ? null : find("orders", x -> i(x, "ShopId") == i(su, "ShopId") && (s(x, "Code").equals(code) || s(x, "OrderNo").equals(code)));
        if (o == null) throw new Fail(500, "核销码无效");
        return ok("验证成功", obj("Url", base + "/web/order_info.html?Id=" + i(o, "Id")));
    }

    private Object[] orderStateUpdate(JsonObject su, Req r) {
        JsonObject o = find("orders", x -> i(x, "ShopId") == i(su, "ShopId") && i(x, "Id") == r.n("Id", -1));
        if (o == null) throw new Fail(500, "订单不存在");
        int st = i(o, "State");
        if ("1".equals(r.p("AuditState")) && st == 2) { o.addProperty("State", 3); return ok("订单已确认"); }
        if ("2".equals(r.p("AuditState")) && (st == 2 || st == 3)) { o.addProperty("State", 6); return ok("订单已取消"); }
        throw new Fail(500, "当前订单状态不可操作");
    }

    private Object[] statistical(JsonObject su) {
        JsonArray po = new JsonArray(), pm = new JsonArray();
        po.add(tile("待确认", orders(su, Map.of("State", "2")).size(), 1));
        po.add(tile("待排车", orders(su, Map.of("CarState", "2")).size(), 2));
        po.add(tile("待排司机", orders(su, Map.of("CarState", "4")).size(), 3));
        po.add(tile("提前还车", changes(su, Map.of("ChangeType", "2", "AuditState", "1")).size(), 4));
        po.add(tile("延迟还车", changes(su, Map.of("ChangeType", "3", "AuditState", "1")).size(), 5));
        pm.add(tile("取车提醒", orders(su, Map.of("State", "3", "CarState", "3")).size(), 6));
        pm.add(tile("还车提醒", orders(su, Map.of("State", "4", "CarState", "3")).size(), 7));
        return ok("获取成功", obj("List", obj("PendingOrder", po, "PendingMatter", pm)));
    }

    private static JsonObject tile(String title, int count, int type) { return obj("Title", title, "Count", count, "Type", type); }

    private Object[] searchCondition(JsonObject su) {
        JsonArray os = new JsonArray();
        for (int k = 2; k <= 6; k++) os.add(obj("Code", k, "Title", ORDER_STATES[k][0]));
        JsonArray cs = new JsonArray(), ds = new JsonArray();
        cs.add(obj("Code", 1, "Title", "已排车")); cs.add(obj("Code", 2, "Title", "待排车"));
        ds.add(obj("Code", 3, "Title", "待送车")); ds.add(obj("Code", 4, "Title", "待排司机")); ds.add(obj("Code", 5, "Title", "已送车"));
        return ok("获取成功", obj("OrderState", os, "CarState", cs, "DriverState", ds, "StoreList",
                arr(list("stores").stream().filter(x -> i(x, "ShopId") == i(su, "ShopId")).map(x -> obj("Id", i(x, "Id"), "Name", s(x, "Name"))).collect(Collectors.toList()))));
    }

    private List<JsonObject> changes(JsonObject su, Map<String, String> f) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : list("changes")) {
            JsonObject o = byId("orders", i(c, "OrderId"));
            if (o == null || i(o, "ShopId") != i(su, "ShopId")) continue;
            String v;
            if (!(v = f.getOrDefault("ChangeType", "").trim()).isEmpty() && !String.valueOf(i(c, "ChangeType")).equals(v)) continue;
            if (!(v = f.getOrDefault("AuditState", "").trim()).isEmpty() && !String.valueOf(i(c, "AuditState")).equals(v)) continue;
            Map<String, String> of = new HashMap<>(f);
            of.remove("State");
            if (match(o, of)) l.add(c);
        }
        Collections.reverse(l);
        return l;
    }

    private JsonObject changeView(JsonObject c) {
        JsonObject v = orderView(byId("orders", i(c, "OrderId")));
        c.entrySet().forEach(e -> v.add(e.getKey(), e.getValue().deepCopy()));
        int a = i(c, "AuditState");
        v.add("ChangeTypeArr", obj("Title", CHANGE_TYPES[i(c, "ChangeType")], "Color", i(c, "ChangeType") == 3 ? "#FF6A6A" : "#FF9900"));
        v.add("StateArr", a == 1 ? obj("Title", "待审核", "Color", "#FF9900") : a == 3 ? obj("Title", "已拒绝", "Color", "#A4A4A4")
                : obj("Title", i(c, "Refunded") == 1 ? "已退款" : "已通过", "Color", "#00D49F"));
        JsonArray buttons = new JsonArray();
        if (a == 1) buttons.add(obj("Title", "审核通过", "Color", "#3399FF", "Type", 1, "Url", ""));
        if (a == 2 && i(c, "ChangeType") == 2 && i(c, "Refunded") == 0) buttons.add(obj("Title", "退款", "Color", "#FF6A6A", "Type", 2, "Url", ""));
        buttons.add(obj("Title", "订单详情", "Color", "#1FCABC", "Type", 0, "Url", s(v, "InfoUrl")));
        v.add("Buttons", buttons);
        return v;
    }

    private Object[] changeIndex(JsonObject su, Req r) {
        return ok("获取成功", page(changes(su, r.p).stream().map(this::changeView).collect(Collectors.toList()), r));
    }

    private JsonObject change(JsonObject su, Req r) {
        int id = r.n("Id", -1);
        return changes(su, Map.of()).stream().filter(c -> i(c, "Id") == id).findFirst().orElseThrow(() -> new Fail(500, "变更申请不存在"));
    }

    private Object[] changeAudit(JsonObject su, Req r) {
        JsonObject c = change(su, r);
        int a = r.n("AuditState", 0);
        if (i(c, "AuditState") != 1) throw new Fail(500, "该申请已审核");
        if (a != 2 && a != 3) throw new Fail(500, "审核状态错误");
        c.addProperty("AuditState", a);
        if (a == 2) byId("orders", i(c, "OrderId")).addProperty("EndDateTime", s(c, "NewDateTime"));
        return ok(a == 2 ? "审核通过" : "已拒绝");
    }

    private Object[] changeRefund(JsonObject su, Req r) {
        JsonObject c = change(su, r);
        if (i(c, "AuditState") != 2 || i(c, "ChangeType") != 2 || i(c, "Refunded") == 1) throw new Fail(500, "当前状态不可退款");
        c.addProperty("Refunded", 1);
        return ok("退款成功");
    }

    // ---- the Kotlin part's account service: /rpc/user_account/<id>/<Controller-method>, over TLS ----
    /**
     * Serves /rpc/user_account/... over TLS on 127.0.0.1:port with a certificate it makes (keytool)
     * for the app's host names (stubs/server/hosts points them here), and makes this JVM trust it
     * (javax.net.ssl.trustStore). Envelope {code, message, data}; data
     * of a login is the user {id, userType, phone, wechat, hasPassword}; the login sets cookie USER_U.
     */
    public synchronized void startTls(int port) throws Exception {
        // One key per JVM: a server started again (for a test class in another Robolectric sandbox)
        // keeps the certificate that clients made before already trust.
        String made = System.getProperty("standin.tls.dir");
        java.nio.file.Path dir = made != null ? Paths.get(made) : Files.createTempDirectory("standin-tls");
        String ks = dir.resolve("server.p12").toString(), ts = dir.resolve("trust.p12").toString();
        if (made == null) {
            Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=online.tour.example", "-ext", "san=dns:online.tour.example,dns:test.tour.example", "-keystore", ks,
                    "-storetype", "PKCS12", "-storepass", "standin").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get(ks))) { keys.load(in, "standin".toCharArray()); }
        if (made == null) {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("standin", keys.getCertificate("standin"));
            try (OutputStream out = Files.newOutputStream(Paths.get(ts))) { trust.store(out, "standin".toCharArray()); }
            System.setProperty("javax.net.ssl.trustStore", ts);
            System.setProperty("javax.net.ssl.trustStorePassword", "standin");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("standin.tls.dir", dir.toString());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, "standin".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");   // the JDK's, whatever provider a test installs first
        ssl.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.setExecutor(Executors.newFixedThreadPool(2));
        https.createContext("/rpc/user_account/", this::account);
        https.start();
    }

    private void account(HttpExchange ex) throws IOException {
        JsonObject out = new JsonObject();
        try {
            requests.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            Req r = parse(ex);
            String path = ex.getRequestURI().getPath(), method = path.substring(path.lastIndexOf('-') + 1);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            Matcher m = Pattern.compile("USER_U=([^;]+)").matcher(cookie == null ? "" : cookie);
            synchronized (this) {
                try {
                    out.add("data", accountCall(method, r, m.find() ? m.group(1) : "", ex));
                    out.addProperty("code", 200);
                    out.addProperty("message", "success");
                } catch (Fail f) {
                    out.addProperty("code", f.code);
                    out.addProperty("message", f.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement accountCall(String method, Req r, String token, HttpExchange ex) {
        String phone = r.p("cellphone").replace(" ", "");
        switch (method) {
            case "loginSendCaptcha": {
                if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[StandInServer] SMS code for " + phone + ": " + code);
                return new JsonPrimitive(true);
            }
            case "loginCaptchaVerify": {
                if (r.p("captcha").isEmpty() || !r.p("captcha").equals(codes.get(phone))) throw new Fail(400, "验证码错误");
                codes.remove(phone);
                JsonObject u = find("vsUsers", o -> s(o, "phone").equals(phone));
                if (u == null) {
                    u = obj("id", "vs" + (list("vsUsers").size() + 1), "userType", r.p("user_type"), "phone", phone, "password", "");
                    db.getAsJsonArray("vsUsers").add(u);
                }
                String t = newToken("vs", list("vsUsers").indexOf(u));
                ex.getResponseHeaders().add("Set-Cookie", "USER_U=" + t + "; Path=/");
                return vsUser(u);
            }
            case "bindPassword": {
                String[] se = sessions.get(token);
                if (se == null || !"vs".equals(se[0])) throw new Fail(301, "登录已失效，请重新登录");
                if (!r.p("password").matches("[0-9a-f]{32}")) throw new Fail(400, "密码格式错误");
                JsonObject u = list("vsUsers").get(Integer.parseInt(se[1]));
                u.addProperty("password", r.p("password"));
                return vsUser(u);
            }
            case "wechatLogin": {   // the stand-in WeChat's auth code is the WeChat account's id
                // WeChat's OAuth login gives the app a short-lived code, which a server must
                // exchange with WeChat for the user's openid. This stub makes no exchange: the raw
                // code string is stored as the account's wechat value and matched as-is. So
                // sending the same code again always signs in the same vsUsers entry instead of
                // being rejected as used.
                String wx = r.p("code");
                if (wx.isEmpty()) throw new Fail(400, "微信授权失败");
                if (sessions.containsKey(token)) {   // a signed-in user binds WeChat to his own account
                    JsonObject u = vsSessionUser(token);
                    u.addProperty("wechat", wx);
                    return vsUser(u);
                }
                JsonObject u = find("vsUsers", o -> s(o, "wechat").equals(wx));
                if (u == null) {
                    u = obj("id", "vs" + (list("vsUsers").size() + 1), "userType", r.p("user_type"), "phone", "", "password", "", "wechat", wx);
                    db.getAsJsonArray("vsUsers").add(u);
                }
                ex.getResponseHeaders().add("Set-Cookie", "USER_U=" + newToken("vs", list("vsUsers").indexOf(u)) + "; Path=/");
                return vsUser(u);
            }
            case "bindCellphoneSendCaptcha": {
                vsSessionUser(token);
                if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式错误");
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("[StandInServer] SMS code for " + phone + ": " + code);
                return new JsonPrimitive(true);
            }
            case "bindCellphoneCaptchaVerify": {
                JsonObject u = vsSessionUser(token);
                if (r.p("captcha").isEmpty() || !r.p("captcha").equals(codes.get(phone))) throw new Fail(400, "验证码错误");
                codes.remove(phone);
                u.addProperty("phone", phone);
                return vsUser(u);
            }
            default:
                throw new Fail(404, "接口不存在");
        }
    }

    private JsonObject vsSessionUser(String token) {
        String[] se = sessions.get(token);
        if (se == null || !"vs".equals(se[0])) throw new Fail(301, "登录已失效，请重新登录");
        return list("vsUsers").get(Integer.parseInt(se[1]));
    }

    private static JsonObject vsUser(JsonObject u) {
        JsonObject o = obj("id", s(u, "id"), "userType", s(u, "userType"), "phone", s(u, "phone"));
        o.addProperty("wechat", !s(u, "wechat").isEmpty());
        o.addProperty("hasPassword", !s(u, "password").isEmpty());
        return o;
    }

    /** MD5 hex of a password as the app sends it (AgentWebUtils.md5). */
    public static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JSON helpers ----
    private List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        db.getAsJsonArray(name).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    private JsonObject find(String name, Predicate<JsonObject> f) { return list(name).stream().filter(f).findFirst().orElse(null); }

    private JsonObject byId(String name, int id) { return find(name, o -> i(o, "Id") == id); }

    private int nextId(String name) { return list(name).stream().mapToInt(o -> i(o, "Id")).max().orElse(0) + 1; }

    private static JsonObject page(List<JsonObject> all, Req r) {
        int size = Math.max(1, r.n("PageSize", 10)), pg = Math.max(1, r.n("Page", 1));
        int from = Math.min(all.size(), (pg - 1) * size), to = Math.min(all.size(), from + size);
        return obj("List", arr(all.subList(from, to)), "Total", all.size(), "Page", pg, "PageSize", size);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        try { return Integer.parseInt(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    /** "2024-3-5", "2024-03-05 10:00" ... → date. */
    static LocalDate day(String v) {
        String[] p = v.trim().split("[-/ :T]");
        if (p.length < 3) throw new Fail(500, "日期格式错误");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else o.addProperty(key, String.valueOf(v));
        }
        return o;
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object v : items) a.add(v instanceof JsonElement ? (JsonElement) v : new JsonPrimitive(String.valueOf(v)));
        return a;
    }

    private static Object[] ok(String msg) { return ok(msg, new JsonObject()); }

    private static Object[] ok(String msg, JsonElement data) { return new Object[]{msg, data}; }
}
