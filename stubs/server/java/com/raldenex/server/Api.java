/*
 * A stand-in for the app's backend server: the /YCYL/app/ JSON endpoints with the state they keep.
 * It starts from stubs/server/data/backend-data.json (what other programs would have stored) and
 * keeps every change in memory; uploaded files go to a folder and are served under /YCYL/.
 * SMS messages, which a gateway would send, are written to the server's log (System.out).
 */
package com.raldenex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Every endpoint is a function from request JSON to response JSON, held in routes. call and page
 * are synchronized on this object, so each request reads and changes the shared in-memory db
 * alone. Responses carry a status of 1 or 0 and a msg, built by ok and fail.
 */
final class Api {

    /**
     * Calendar days as yyyyMMdd, the form of schedule workDate values, so plain text comparison of
     * them orders by date.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /**
     * Request keys that may carry the doctor's uid, tried in this order. str takes the first key
     * that is present, even if its value is empty, so a request with uid "" and doctorId set
     * resolves to no doctor.
     */
    private static final String[] USER_KEYS = {"uid", "doctorId", "user_id", "userId", "docid", "doc_id",
            "create_user", "doctor_id", "doctorid"};

    /**
     * Endpoint path, such as version/upgrade, mapped to its handler. It is filled once by route()
     * in the constructor and only read afterwards.
     */
    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    /**
     * Pending verification codes, keyed by mobile plus "/0" for registration or "/1" for any other
     * purpose. Each value is {code, expiry in epoch millis}, and a new code for the same key
     * replaces the old one.
     */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /**
     * Draws the six-digit SMS codes and the reset passwords.
     */
    private final SecureRandom random = new SecureRandom();
    /**
     * Root folder for stored uploads; store writes under uploads/upload/<folder>/.
     */
    private final Path uploads;
    /**
     * The whole data set as one JSON object whose top-level arrays are the tables. Rows returned
     * by rows and find are these live objects, so changing them changes the state.
     */
    private final JsonObject db;
    /**
     * Shared counter for every new id: string ids come through newId and integer ids are taken
     * directly with nextId++. It lives only in memory and starts again at 10000 with each run.
     */
    private int nextId = 10000;

    /**
     * The order matters: prepare reads the loaded db (settings, for sub-accounts), and route
     * registers the handlers only once the data is ready.
     */
    Api(Path uploads) throws IOException {
        this.uploads = uploads;
        this.db = load();
        prepare();
        route();
    }

    /**
     * Callers check this first. call on an unknown path gets null from routes.get, and the
     * NullPointerException that follows becomes a generic failure.
     */
    boolean handles(String path) {
        return routes.containsKey(path);
    }

    /**
     * Returns a deep copy, so the caller never holds stored rows; several handlers put live tables
     * (config, banks, faq) straight into the response. Any RuntimeException, such as a bad number
     * in amount or an empty upload, is logged and answered with a generic failure. Changes made
     * before the throw are kept, because nothing is rolled back.
     */
    synchronized JsonObject call(String path, JsonObject req) {
        try {
            return routes.get(path).apply(req).deepCopy();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return fail("服务器处理请求出错");
        }
    }

    // ---------------------------------------------------------------- data file

    private static JsonObject load() throws IOException {
        // Looks on the class path first and falls back to the file in the source tree, found by
        // BackendServer.locate. Either way, the try-with-resources closes the stream through its
        // reader.
        InputStream in = Api.class.getResourceAsStream("/backend-data.json");
        if (in == null) {
            File f = BackendServer.locate("stubs/server/data/backend-data.json");
            if (f == null) {
                throw new IOException("backend-data.json is neither on the class path nor in stubs/server/data");
            }
            in = Files.newInputStream(f.toPath());
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The file must hold a JSON object at its top level; anything else throws here, and
            // the constructor fails with it.
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    /** Stored passwords become MD5 (as the app sends them); dates given as day offsets become dates. */
    private void prepare() {
        // The data file holds plain passwords. After hashing, login, modifyPwd and withdraw
        // compare these lowercase hex digests, ignoring case, with what the client sends. accounts
        // also gives seeded doctors a sub-account and a wallet when the file has none.
        for (JsonObject d : rows("doctors", x -> true)) {
            d.addProperty("password", md5(str(d, "password")));
            accounts(d);
            if (d.has("bankCard")) {
                JsonObject card = d.getAsJsonObject("bankCard");
                card.addProperty("extract_password", md5(str(card, "extract_password")));
            }
            // Each trade with a dayOffset gets an ISO tradeDate (yyyy-MM-dd), so an offset of -3
            // means three days before startup. The month total in wallet matches on that form.
            for (JsonElement e : list(d, "trades")) {
                JsonObject t = e.getAsJsonObject();
                if (t.has("dayOffset")) {
                    t.addProperty("tradeDate", LocalDate.now().plusDays(t.get("dayOffset").getAsInt()).toString());
                }
            }
        }
        // Schedule days get their workDate in the yyyyMMdd form that days() and addSchedule
        // compare.
        for (JsonObject day : rows("schedule", x -> true)) {
            if (day.has("dayOffset")) {
                day.addProperty("workDate", LocalDate.now().plusDays(day.get("dayOffset").getAsInt()).format(DAY));
            }
        }
        for (JsonObject o : rows("orders", x -> true)) {
            // Orders with a dayOffset, or with a conTime shorter than 14 characters, get a full
            // yyyyMMddHHmmss time at 10:00:00 on today plus the offset (0 when absent). After
            // this, the conTime substrings in mySick, sickDetail and the region endpoints have
            // enough characters for these rows.
            if (o.has("dayOffset") || str(o, "conTime").length() < 14) {
                o.addProperty("conTime", LocalDateTime.now().plusDays(num(o, "dayOffset", 0))
                        .withHour(10).withMinute(0).withSecond(0).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
            }
        }
    }

    /**
     * Returns the named table, creating and attaching an empty one when the data has none, so the
     * first insert into feedback or questions works.
     */
    private JsonArray table(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /**
     * Returns the matching live rows in stored order, in a new list; sorting or reversing that
     * list leaves the table's order alone. Every element of the table must be an object, or
     * getAsJsonObject throws.
     */
    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /**
     * The first row whose key, read through str, equals the value, or null when none does. Numbers
     * compare by their text, so a stored id 5 matches "5".
     */
    private JsonObject find(String table, String key, String value) {
        List<JsonObject> found = rows(table, x -> value.equals(str(x, key)));
        return found.isEmpty() ? null : found.get(0);
    }

    private String newId() {
        return String.valueOf(nextId++);
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String... keys) {
        // Returns the first key that is present and not JSON null. Primitives give their text (5
        // gives "5", true gives "true"), and arrays and objects give their JSON. A null object or
        // no such key gives "", which the handlers treat as missing.
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
        }
        return "";
    }

    /**
     * Parses the trimmed text from str. Missing, empty or non-integer text such as "3.5" or "abc"
     * gives def.
     */
    static int num(JsonObject o, String key, int def) {
        try {
            return Integer.parseInt(str(o, key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * Returns the array under key; when the key is missing or not an array, it puts a new empty
     * array there. Reading through list therefore adds keys to stored rows and to request objects.
     */
    private static JsonArray list(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(key, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /**
     * Adds the value itself, not a copy; the deep copy in call keeps the stored value out of the
     * caller's reach.
     */
    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok("成功");
        o.add(key, value);
        return o;
    }

    /** Page numbers start at 1; -1 (or nothing) for page or size means every row. */
    static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray out = new JsonArray();
        // With 25 rows and size 10, page 2 gives rows 10 to 19 and page 3 gives rows 20 to 24.
        // Page 4 starts at 30, past the end, so the loop runs no times and the page is empty.
        int from = page < 1 || size < 1 ? 0 : (page - 1) * size;
        int to = page < 1 || size < 1 ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = from; i < to; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /**
     * Every row, unpaged.
     */
    private static JsonArray array(List<JsonObject> rows) {
        return page(rows, -1, -1);
    }

    /**
     * Reads page and size from the request under the keys each endpoint uses (page or pageNo,
     * pageSize or pagesize). Absent or unparsable values give -1, which means every row.
     */
    private static JsonArray pageOf(List<JsonObject> rows, JsonObject req, String pageKey, String sizeKey) {
        return page(rows, num(req, pageKey, -1), num(req, sizeKey, -1));
    }

    /**
     * Lowercase hex of the UTF-8 bytes, 32 characters long; stored passwords are kept in this
     * form.
     */
    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Wall-clock time from java.time, which Robolectric's sandbox leaves real (it fakes System's clock). */
    private static long millis() {
        return Instant.now().toEpochMilli();
    }

    /**
     * The server's local time in the given pattern, used for the stored timestamps.
     */
    private static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /**
     * An empty keyword matches everything, which makes the name and keyword filters optional.
     */
    private static boolean has(String text, String keyword) {
        return keyword.isEmpty() || text.contains(keyword);
    }

    /**
     * Splits on commas, trims, and drops blanks: "3, ,7" gives [3, 7], and an empty string gives
     * an empty list.
     */
    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /**
     * Two decimals, rounded half up, with no exponent: 3 gives "3.00" and 1.005 gives "1.01".
     */
    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Missing or empty gives zero. Any other non-number throws NumberFormatException, which call
     * answers with the generic failure.
     */
    private static BigDecimal amount(JsonObject o, String key) {
        String v = str(o, key);
        return v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    /** Stores a base64 upload and returns its path relative to /YCYL/. */
    private String store(String folder, String name, String base64) {
        // An empty upload throws, and call turns that into a failure response.
        if (base64.isEmpty()) {
            throw new IllegalArgumentException("empty upload");
        }
        // Keeps the last extension of the given name, with everything except letters, digits and
        // dots removed, so "a.tar.gz" gives ".gz". A name without a dot gives ".jpg".
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".jpg";
        // Epoch millis plus a fresh id make the name unique within a run, for example
        // upload/head/<millis>_10005.jpg.
        String rel = "upload/" + folder + "/" + millis() + "_" + newId() + ext;
        try {
            Path file = uploads.resolve(rel);
            Files.createDirectories(file.getParent());
            // The MIME decoder accepts base64 broken into lines. The returned path is relative,
            // and the pages put /YCYL/ in front of it.
            Files.write(file, Base64.getMimeDecoder().decode(base64));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rel;
    }

    /**
     * Whole years from an ISO yyyy-MM-dd birthday to today. An empty or unparsable birthday gives
     * 0 instead of failing the response.
     */
    private static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** "HHmmss" or "HHmm" as "HH:mm". */
    private static String clock(String t) {
        // "083000" and "0830" both give "08:30". Text that already has a colon, or is shorter than
        // four characters, is returned as it is.
        return t.length() >= 4 && !t.contains(":") ? t.substring(0, 2) + ":" + t.substring(2, 4) : t;
    }

    // ---------------------------------------------------------------- accounts

    private JsonObject doctor(JsonObject req) {
        // Null when the request names no uid or no doctor has it; handlers check this before
        // touching the doctor.
        String uid = str(req, USER_KEYS);
        return uid.isEmpty() ? null : find("doctors", "uid", uid);
    }

    /**
     * Creates the nested profile object on first use, so register and the profile endpoints can
     * write into it.
     */
    private JsonObject profile(JsonObject doctor) {
        if (!doctor.has("profile")) {
            doctor.add("profile", new JsonObject());
        }
        return doctor.getAsJsonObject("profile");
    }

    private void sms(String mobile, String text) {
        System.out.println("[SMS to " + mobile + "] " + text);
    }

    /**
     * Type "0" is a registration and needs an unregistered number; any other type needs a
     * registered one. For example, type "1" for an unknown mobile fails before any code is made.
     */
    private JsonObject sendCode(JsonObject r) {
        String mobile = str(r, "mobile");
        String type = str(r, "type");
        // Eleven digits, starting with 1.
        if (!mobile.matches("1[0-9]{10}")) {
            return fail("手机号码格式不正确");
        }
        boolean registered = find("doctors", "mobile", mobile) != null;
        if ("0".equals(type) && registered) {
            return fail("该手机号已注册");
        }
        if (!"0".equals(type) && !registered) {
            return fail("该手机号未注册");
        }
        // Zero-padded six digits, 000000 to 999999, valid for ten minutes from now. Storing the
        // code replaces any earlier code for the same number and purpose.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "/" + ("0".equals(type) ? "0" : "1"),
                new String[]{code, String.valueOf(millis() + 10 * 60 * 1000L)});
        sms(mobile, "您的验证码是" + code + "，10分钟内有效。");
        return ok("验证码已发送");
    }

    /**
     * Codes are single use: a match before the expiry removes the entry. A wrong code leaves the
     * entry in place, so a correct try within the time still passes.
     */
    private boolean checkCode(String mobile, String purpose, String code) {
        String[] sent = smsCodes.get(mobile + "/" + purpose);
        if (sent == null || !sent[0].equals(code) || millis() > Long.parseLong(sent[1])) {
            return false;
        }
        smsCodes.remove(mobile + "/" + purpose);
        return true;
    }

    private JsonObject register(JsonObject r) {
        String mobile = str(r, "mobile");
        String password = str(r, "password");
        // The duplicate and empty-password checks run before the code check, so they fail without
        // spending the code.
        if (find("doctors", "mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (password.isEmpty()) {
            return fail("请设置密码");
        }
        if (!checkCode(mobile, "0", str(r, "code"))) {
            return fail("验证码错误或已过期");
        }
        JsonObject d = new JsonObject();
        String uid = newId();
        d.addProperty("uid", uid);
        d.addProperty("mobile", mobile);
        // The password arrives already hashed by the client and is stored lowercase, the form
        // login compares against.
        d.addProperty("password", password.toLowerCase());
        d.addProperty("isAuth", "0");
        JsonObject p = profile(d);
        p.addProperty("mobile", mobile);
        // A new profile starts with sex 0, role 0 and beginwork set to the current yyyyMM.
        p.addProperty("sex", 0);
        p.addProperty("doctor_role", 0);
        p.addProperty("beginwork", now("yyyyMM"));
        // The account gets its sub-account and wallet before it is stored, so later login and
        // wallet calls find both.
        accounts(d);
        table("doctors").add(d);
        JsonObject out = ok("注册成功");
        out.addProperty("uid", uid);
        return out;
    }

    /** A doctor's video-call (YTX) sub-account and wallet, opened with the account. */
    private void accounts(JsonObject d) {
        // An existing sub-account and wallet are kept, so values from the data file survive
        // startup. Missing settings give an empty app id and token, because str accepts a null
        // object. The other values derive from the uid: for uid 10000, the voip account is
        // 800810000 and the voip password is the first eight hex digits of md5("10000").
        String uid = str(d, "uid");
        if (!d.has("subAccount")) {
            JsonObject sub = new JsonObject();
            sub.addProperty("app_id", str(db.getAsJsonObject("settings"), "ytxAppId"));
            sub.addProperty("app_token", str(db.getAsJsonObject("settings"), "ytxAppToken"));
            sub.addProperty("voip_account", "8008" + uid);
            sub.addProperty("voip_password", md5(uid).substring(0, 8));
            sub.addProperty("sub_account", md5("sub" + uid));
            sub.addProperty("sub_token", md5("token" + uid));
            d.add("subAccount", sub);
        }
        if (!d.has("wallet")) {
            JsonObject w = new JsonObject();
            // Amounts are kept as decimal strings; amount parses them and money writes them back.
            for (String k : new String[]{"balance", "income", "expense"}) {
                w.addProperty(k, "0");
            }
            d.add("wallet", w);
        }
    }

    /**
     * The account may come as account or mobile, and the password as passWord or password. The
     * comparison ignores case because stored hashes are lowercase.
     */
    private JsonObject login(JsonObject r) {
        JsonObject d = find("doctors", "mobile", str(r, "account", "mobile"));
        if (d == null) {
            return fail("账号不存在");
        }
        if (!str(r, "passWord", "password").equalsIgnoreCase(str(d, "password"))) {
            return fail("密码错误");
        }
        // Each successful login issues a new 32-character device token, replacing the previous
        // one, and records the push registration id sent with it.
        d.addProperty("devicetoken", UUID.randomUUID().toString().replace("-", ""));
        d.addProperty("registration_id", str(r, "registration_id"));
        JsonObject out = ok("登录成功");
        out.addProperty("uid", str(d, "uid"));
        out.addProperty("isAuth", str(d, "isAuth"));
        out.addProperty("devicetoken", str(d, "devicetoken"));
        out.addProperty("is_jpush", 1);
        out.add("subAccount", d.get("subAccount"));
        return out;
    }

    /**
     * The code is checked under purpose "1", the key sendCode uses for non-registration types.
     * When both keys are sent, identifyingCode wins over code.
     */
    private JsonObject resetPwd(JsonObject r) {
        String mobile = str(r, "mobile");
        JsonObject d = find("doctors", "mobile", mobile);
        if (d == null) {
            return fail("该手机号未注册");
        }
        if (!checkCode(mobile, "1", str(r, "identifyingCode", "code"))) {
            return fail("验证码错误或已过期");
        }
        // The new six-digit password is stored as its MD5, matching what the app sends at login;
        // only its plain form goes into the SMS.
        String pwd = String.format("%06d", random.nextInt(1000000));
        d.addProperty("password", md5(pwd));
        sms(mobile, "您的新密码是" + pwd + "，请登录后及时修改。");
        return ok("新密码已通过短信发送");
    }

    /**
     * oldPwd and newPwd are hashes from the client. oldPwd is compared with the stored hash,
     * ignoring case, and newPwd is stored lowercased.
     */
    private JsonObject modifyPwd(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("用户不存在");
        }
        if (!str(r, "oldPwd").equalsIgnoreCase(str(d, "password"))) {
            return fail("原密码错误");
        }
        if (str(r, "newPwd").isEmpty()) {
            return fail("新密码不能为空");
        }
        d.addProperty("password", str(r, "newPwd").toLowerCase());
        return ok("密码修改成功");
    }

    /**
     * Clears the push registration and the device token. It answers success even when no doctor
     * matches.
     */
    private JsonObject unbind(JsonObject r) {
        JsonObject d = doctor(r);
        if (d != null) {
            d.addProperty("registration_id", "");
            d.addProperty("devicetoken", "");
        }
        return ok("解绑成功");
    }

    // ---------------------------------------------------------------- profile

    private JsonObject baseInfo(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("医生不存在");
        }
        // Works on a copy of the profile, so the defaults filled in below never reach the stored
        // profile. Lists come back empty rather than absent, and the listed text fields come back
        // as "" when unset.
        JsonObject out = profile(d).deepCopy();
        for (String k : new String[]{"offices", "skilleds", "credFiles", "proFiles"}) {
            list(out, k);
        }
        for (String k : new String[]{"name", "alias", "jobTitle", "jobTitleName", "hospitalId", "hospitalName", "bgImgPath",
                "signUrl", "photoPath", "grades", "nation", "marriage", "personalNote", "profile", "qqCd", "mobile", "mail",
                "telephone", "address", "personalAchievement", "education", "nativePlaceCd", "nativePlaceName"}) {
            if (!out.has(k)) {
                out.addProperty(k, "");
            }
        }
        // status, msg and uid are written last, so they win over any profile keys of the same
        // names.
        out.addProperty("status", 1);
        out.addProperty("msg", "成功");
        out.addProperty("uid", str(d, "uid"));
        return out;
    }

    private JsonObject noticeCount(JsonObject r) {
        // Counts the doctor's notices whose readstatus is "0". An unknown doctor gets a failure
        // that still carries count 0.
        JsonObject d = doctor(r);
        JsonObject out = d == null ? fail("用户不存在") : ok("成功");
        out.addProperty("count", d == null ? 0 : rows("notices",
                n -> str(d, "uid").equals(str(n, "doctorId")) && "0".equals(str(n, "readstatus"))).size());
        return out;
    }

    private JsonObject dictionary(String classify, String code) {
        // Searches one classification of publicData and accepts a code, an id or the displayed
        // name, so job_title may be any of the three. A classification missing from publicData
        // makes the loop throw.
        for (JsonElement e : db.getAsJsonObject("publicData").getAsJsonArray(classify)) {
            JsonObject w = e.getAsJsonObject();
            if (code.equals(str(w, "item_cd")) || code.equals(str(w, "id")) || code.equals(str(w, "item_name"))) {
                return w;
            }
        }
        return null;
    }

    private JsonObject perfectBaseInfo(JsonObject r) {
        // Fields are written as they are checked, and nothing is undone on a later failure. A
        // request with a new name and an unknown job title stores the name, then fails.
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("医生不存在");
        }
        JsonObject p = profile(d);
        // Pairs of request key and profile key. A key sent as JSON null is skipped, while ""
        // overwrites the stored value.
        String[][] plain = {{"name", "name"}, {"alias", "alias"}, {"beginwork", "beginwork"}, {"nation", "nation"},
                {"marriage", "marriage"}, {"mail", "mail"}, {"telephone", "telephone"}, {"address", "address"},
                {"qq_cd", "qqCd"}, {"native_place_cd", "nativePlaceCd"}, {"mobile", "mobile"}};
        for (String[] k : plain) {
            if (r.has(k[0]) && !r.get(k[0]).isJsonNull()) {
                p.addProperty(k[1], str(r, k[0]));
            }
        }
        if (r.has("sex")) {
            p.addProperty("sex", num(r, "sex", 0));
        }
        if (r.has("job_title")) {
            JsonObject title = dictionary("AC_TITLE", str(r, "job_title"));
            if (title == null) {
                return fail("职称不存在");
            }
            p.addProperty("jobTitle", str(title, "item_cd"));
            p.addProperty("jobTitleName", str(title, "item_name"));
        }
        // Offices are looked up in the hospital this request names, if it names one, or else in
        // the doctor's current hospital.
        String hospitalId = r.has("hospital_id") ? str(r, "hospital_id") : str(p, "hospitalId");
        JsonObject hospital = find("hospitals", "id", hospitalId);
        if (r.has("hospital_id")) {
            if (hospital == null) {
                return fail("医院不存在");
            }
            p.addProperty("hospitalId", hospitalId);
            p.addProperty("hospitalName", str(hospital, "name"));
        }
        // The office list is replaced as a whole. One id not found in that hospital fails the
        // request, and with no hospital every id fails.
        if (r.has("office_ids")) {
            JsonArray offices = new JsonArray();
            for (String id : split(str(r, "office_ids"))) {
                JsonObject office = null;
                for (JsonElement e : hospital == null ? new JsonArray() : list(hospital, "offices")) {
                    if (id.equals(str(e.getAsJsonObject(), "id"))) {
                        office = e.getAsJsonObject();
                    }
                }
                if (office == null) {
                    return fail("科室不存在");
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("officeNo", str(office, "officeNo"));
                o.addProperty("officeName", str(office, "officeName"));
                offices.add(o);
            }
            p.add("offices", offices);
        }
        return ok("保存成功");
    }

    /**
     * Each upload item carries old_name and a base64 file. Each stored file gets a new id and its
     * relative path.
     */
    private JsonArray files(JsonArray uploads, String folder) {
        JsonArray out = new JsonArray();
        for (JsonElement e : uploads) {
            JsonObject f = new JsonObject();
            f.addProperty("id", newId());
            f.addProperty("path", store(folder, str(e.getAsJsonObject(), "old_name"), str(e.getAsJsonObject(), "file")));
            out.add(f);
        }
        return out;
    }

    private JsonObject verifyQualification(JsonObject r) {
        // Unlike perfectBaseInfo, this ignores an unknown job title instead of failing. Text
        // fields, skills and both file lists are written in order, and they are kept if a later
        // skill id is unknown.
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("医生不存在");
        }
        JsonObject p = profile(d);
        if (r.has("job_title") && !r.get("job_title").isJsonNull()) {
            JsonObject title = dictionary("AC_TITLE", str(r, "job_title"));
            if (title != null) {
                p.addProperty("jobTitle", str(title, "item_cd"));
                p.addProperty("jobTitleName", str(title, "item_name"));
            }
        }
        String[][] plain = {{"education", "education"}, {"profile", "profile"},
                {"personal_achievement", "personalAchievement"}, {"personal_note", "personalNote"}};
        for (String[] k : plain) {
            if (r.has(k[0]) && !r.get(k[0]).isJsonNull()) {
                p.addProperty(k[1], str(r, k[0]));
            }
        }
        // skilled is a comma list of disease ids from diseaseGroups, and the whole skill list is
        // replaced.
        if (r.has("skilled") && !r.get("skilled").isJsonNull()) {
            JsonArray skilleds = new JsonArray();
            for (String id : split(str(r, "skilled"))) {
                JsonObject disease = docDisease(id);
                if (disease == null) {
                    return fail("擅长疾病不存在");
                }
                JsonObject s = new JsonObject();
                s.addProperty("id", id);
                s.addProperty("name", str(disease, "name"));
                skilleds.add(s);
            }
            p.add("skilleds", skilleds);
        }
        if (r.has("credFiles") && r.get("credFiles").isJsonArray()) {
            p.add("credFiles", files(r.getAsJsonArray("credFiles"), "cred"));
        }
        if (r.has("proFiles") && r.get("proFiles").isJsonArray()) {
            p.add("proFiles", files(r.getAsJsonArray("proFiles"), "pro"));
        }
        // Submitting moves isAuth to "3", unless the doctor is already "1".
        if (!"1".equals(str(d, "isAuth"))) {
            d.addProperty("isAuth", "3");
        }
        return ok("提交成功");
    }

    private JsonObject photoHead(JsonObject r) {
        // Stores the base64 photoStream under head and returns its relative path, both in the
        // profile and as photoUrl. An empty stream makes store throw, which is answered as a
        // generic failure.
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("用户不存在");
        }
        String path = store("head", str(r, "oldName"), str(r, "photoStream"));
        profile(d).addProperty("photoPath", path);
        JsonObject out = ok("修改成功");
        out.addProperty("photoUrl", path);
        return out;
    }

    private JsonObject uploadSign(JsonObject r) {
        JsonObject d = doctor(r);
        // signFile must be an object holding old_name and file.
        JsonObject sign = r.has("signFile") && r.get("signFile").isJsonObject() ? r.getAsJsonObject("signFile") : null;
        if (d == null || sign == null) {
            return fail("参数错误");
        }
        profile(d).addProperty("signUrl", store("sign", str(sign, "old_name"), str(sign, "file")));
        return ok("保存成功");
    }

    // ---------------------------------------------------------------- reference data

    private JsonObject publicData(JsonObject r) {
        // Returns the stored classification array itself; the copy in call keeps it apart from the
        // response.
        JsonArray items = db.getAsJsonObject("publicData").getAsJsonArray(str(r, "classifyCd"));
        return ok("data", items == null ? new JsonArray() : items);
    }

    private JsonObject hospitals(JsonObject r) {
        // Copies each match without its offices, which offices() serves per hospital. An empty
        // name lists every hospital.
        String name = str(r, "hospital_name");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : rows("hospitals", h -> has(str(h, "name"), name))) {
            JsonObject copy = h.deepCopy();
            copy.remove("offices");
            found.add(copy);
        }
        return ok("data", pageOf(found, r, "page", "pageSize"));
    }

    private JsonObject offices(JsonObject r) {
        // The hospital may be named by hospitalId or by hospital_id.
        JsonObject h = find("hospitals", "id", str(r, "hospitalId", "hospital_id"));
        if (h == null) {
            return fail("医院不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        list(h, "offices").forEach(e -> all.add(e.getAsJsonObject()));
        return ok("data", pageOf(all, r, "page", "pageSize"));
    }

    private JsonObject docDisease(String id) {
        // Returns the first match across all groups, or null.
        for (JsonObject g : rows("diseaseGroups", x -> true)) {
            for (JsonElement e : list(g, "list")) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject diseaseByName(JsonObject r) {
        String name = str(r, "name");
        // Substring match on the name, with no paging.
        return ok("data", array(rows("icdDiseases", x -> has(str(x, "name"), name))));
    }

    private JsonObject medicines(JsonObject r) {
        // The lowercased keyword is matched against name and medicalName as stored, and against
        // nameJp and nameQp lowercased. A match in any of them counts.
        String name = str(r, "name").toLowerCase();
        List<JsonObject> found = rows("medicines", m -> has(str(m, "name"), name) || has(str(m, "medicalName"), name)
                || has(str(m, "nameJp").toLowerCase(), name) || has(str(m, "nameQp").toLowerCase(), name));
        return ok("data", pageOf(found, r, "page", "pageSize"));
    }

    private JsonObject medicine(String id) {
        return id.isEmpty() ? null : find("medicines", "id", id);
    }

    // ---------------------------------------------------------------- consultations

    private JsonObject patient(JsonObject order) {
        // An order with no known patient gets an empty object, so every str read from it gives ""
        // instead of failing.
        JsonObject p = find("patients", "id", str(order, "patientId"));
        return p == null ? new JsonObject() : p;
    }

    private JsonObject slot(String timeWorkId) {
        // Finds a time slot by id across all days. It returns a copy with the day's workDate and
        // dayWorkId added, so changes to the copy do not touch the schedule.
        for (JsonObject day : rows("schedule", x -> true)) {
            for (JsonElement t : list(day, "times")) {
                if (timeWorkId.equals(str(t.getAsJsonObject(), "id"))) {
                    JsonObject s = t.getAsJsonObject().deepCopy();
                    s.addProperty("workDate", str(day, "workDate"));
                    s.addProperty("dayWorkId", str(day, "dayWorkId"));
                    return s;
                }
            }
        }
        return null;
    }

    private JsonObject order(String orderId) {
        return orderId.isEmpty() ? null : find("orders", "orderId", orderId);
    }

    private JsonObject mySick(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("医生不存在");
        }
        // Status defaults to "1". The name filter matches the patient's name or the complaint.
        String status = str(r, "status").isEmpty() ? "1" : str(r, "status");
        String name = str(r, "name");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows("orders", o -> str(d, "uid").equals(str(o, "doctorId")) && status.equals(str(o, "status")))) {
            JsonObject p = patient(o);
            if (!has(str(p, "name"), name) && !has(str(o, "complaint"), name)) {
                continue;
            }
            JsonObject s = slot(str(o, "workTimeId"));
            JsonObject row = new JsonObject();
            row.addProperty("orderId", str(o, "orderId"));
            row.addProperty("patientId", str(p, "id"));
            row.addProperty("doctorId", str(o, "doctorId"));
            row.addProperty("patientName", str(p, "name"));
            row.addProperty("patientSex", str(p, "sex"));
            row.addProperty("patientAge", String.valueOf(age(str(p, "birthday"))));
            row.addProperty("patientBirthday", str(p, "birthday"));
            row.addProperty("patientPhoto", str(p, "photo"));
            row.addProperty("complaint", str(o, "complaint"));
            // Without a matching slot, the date and start time come from conTime (yyyyMMddHHmmss),
            // which prepare made at least 14 characters long for seeded orders. Such rows have no
            // end time and no day id.
            row.addProperty("workDate", s == null ? str(o, "conTime").substring(0, 8) : str(s, "workDate"));
            row.addProperty("beginTime", s == null ? clock(str(o, "conTime").substring(8)) : clock(str(s, "beginTime")));
            row.addProperty("endTime", s == null ? "" : clock(str(s, "endTime")));
            row.addProperty("workDateId", s == null ? "" : str(s, "dayWorkId"));
            row.addProperty("workTimeId", str(o, "workTimeId"));
            row.addProperty("orderType", str(o, "orderType"));
            out.add(row);
        }
        // Sorted descending by workDate plus beginTime. Both parts have a fixed width (yyyyMMdd
        // and HH:mm), so text order is time order, and the latest consultations come first before
        // paging.
        out.sort(Comparator.comparing((JsonObject x) -> str(x, "workDate") + str(x, "beginTime")).reversed());
        return ok("data", pageOf(out, r, "page", "pageSize"));
    }

    private JsonObject sickDetail(JsonObject r) {
        // Accepts orderId or order_id. The output is built field by field, and list() adds any
        // missing arrays to the stored order before they are copied.
        JsonObject o = order(str(r, "orderId", "order_id"));
        if (o == null) {
            return fail("咨询不存在");
        }
        JsonObject p = patient(o);
        JsonObject out = new JsonObject();
        out.addProperty("id", str(o, "orderId"));
        out.addProperty("patientId", str(p, "id"));
        out.addProperty("doctorId", str(o, "doctorId"));
        out.addProperty("patientName", str(p, "name"));
        out.addProperty("patientSex", str(p, "sex"));
        out.addProperty("patientBirthday", str(p, "birthday"));
        String t = str(o, "conTime");
        // A conTime of at least 12 characters is shown as yyyy-MM-dd HH:mm; shorter text passes
        // through as it is.
        out.addProperty("conTime", t.length() >= 12 ? t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8)
                + " " + t.substring(8, 10) + ":" + t.substring(10, 12) : t);
        for (String k : new String[]{"complaint", "positionNo", "positionName", "morbidityDay", "detail", "status",
                "way", "drugstatus", "useTemplate"}) {
            out.addProperty(k, str(o, k));
        }
        out.addProperty("consultStatus", str(o, "status"));
        for (String k : new String[]{"list", "medicineUseList", "diseaseList", "prescriptionList", "voices"}) {
            out.add(k, list(o, k).deepCopy());
        }
        return ok("data", out);
    }

    private JsonObject diagnosisAdd(JsonObject r) {
        JsonObject o = order(str(r, "order_id"));
        if (o == null) {
            return fail("咨询不存在");
        }
        // Action "1" edits an answered diagnosis and is refused once the drugs are dispensed
        // (drugstatus other than "0"). Any other action is a first answer, refused if the order is
        // already answered (status "2").
        boolean modify = "1".equals(str(r, "action"));
        if (modify && !"2".equals(str(o, "status"))) {
            return fail("该咨询尚未回复，不能修改");
        }
        if (modify && !"0".equals(str(o, "drugstatus"))) {
            return fail("处方已发药，不能修改");
        }
        if (!modify && "2".equals(str(o, "status"))) {
            return fail("该咨询已回复");
        }
        JsonArray diseases = new JsonArray();
        List<String> ids = split(str(r, "disease_id"));
        List<String> names = split(str(r, "disease_name"));
        // Names are paired with ids by position: ids "3,7" with names "A,B,C" give 3/A, 7/B and
        // ""/C. Ids beyond the names are dropped, and custom names follow with empty ids.
        for (int i = 0; i < names.size(); i++) {
            JsonObject dz = new JsonObject();
            dz.addProperty("id", i < ids.size() ? ids.get(i) : "");
            dz.addProperty("name", names.get(i));
            diseases.add(dz);
        }
        for (String custom : split(str(r, "custom_disease_name"))) {
            JsonObject dz = new JsonObject();
            dz.addProperty("id", "");
            dz.addProperty("name", custom);
            diseases.add(dz);
        }
        JsonArray drugs = new JsonArray();
        JsonObject presc = r.has("prescriptionInfo") && r.get("prescriptionInfo").isJsonObject()
                ? r.getAsJsonObject("prescriptionInfo") : new JsonObject();
        // Each drug takes its name from the request, or else from the medicine. Its dosage is the
        // medicine's direction, which is "" when the drug id is unknown.
        for (JsonElement e : list(presc, "prescByDrugs")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject m = medicine(str(in, "drug_id"));
            JsonObject drug = new JsonObject();
            drug.addProperty("drugId", str(in, "drug_id"));
            drug.addProperty("drugName", str(in, "drug_name").isEmpty() ? str(m, "name") : str(in, "drug_name"));
            drug.addProperty("amount", str(in, "amount"));
            drug.addProperty("dosage", str(m, "direction"));
            drugs.add(drug);
        }
        JsonArray prescriptions = new JsonArray();
        // All drugs go into one prescription with a new id, tied to the first disease id. No drugs
        // gives an empty prescription list.
        if (drugs.size() > 0) {
            JsonObject pr = new JsonObject();
            pr.addProperty("id", newId());
            pr.addProperty("course", str(r, "course_id"));
            pr.addProperty("diseaseId", ids.isEmpty() ? "" : ids.get(0));
            pr.addProperty("doctorId", str(o, "doctorId"));
            pr.addProperty("rmarks", "");
            pr.add("drugList", drugs);
            prescriptions.add(pr);
        }
        // Diseases, prescriptions, detail and voices are replaced as a whole, both on a first
        // answer and on an edit.
        o.add("diseaseList", diseases);
        o.add("prescriptionList", prescriptions);
        o.addProperty("detail", str(r, "detail"));
        o.add("voices", r.has("voices") && r.get("voices").isJsonArray() ? voices(r.getAsJsonArray("voices"), 0) : new JsonArray());
        // Only a first answer marks the order as answered, undispensed and not yet a template, and
        // pays the fee. An edit pays nothing more.
        if (!modify) {
            o.addProperty("status", "2");
            o.addProperty("drugstatus", "0");
            o.addProperty("useTemplate", "0");
            income(find("doctors", "uid", str(o, "doctorId")), o);
        }
        return ok("提交成功");
    }

    /** Voice rows as stored: only files this server holds, without the client's local path. */
    private JsonArray voices(JsonArray in, int templateId) {
        // Voices with an empty voiceUrl are dropped. The rest are copies tagged with the given
        // template id, which is 0 for voices kept on an order.
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            v.remove("fileLocalPath");
            v.remove("file");
            v.addProperty("templateId", templateId);
            if (!str(v, "voiceUrl").isEmpty()) {
                out.add(v);
            }
        }
        return out;
    }

    private JsonObject uploadVoices(JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(r, "voices")) {
            JsonObject in = e.getAsJsonObject();
            // Each voice must last 1 to 120 seconds. A failing item ends the request, but files
            // stored for earlier items stay on disk.
            int seconds = num(in, "voiceTime", 0);
            if (seconds < 1 || seconds > 120) {
                return fail("语音时长应为1到120秒");
            }
            JsonObject v = new JsonObject();
            v.addProperty("id", nextId++);
            v.addProperty("serviceId", "");
            // Slashes, backslashes and ".." are removed before the name reaches the extension rule
            // in store. A name without a dot is stored as ".aac".
            String name = str(in, "voiceName").replaceAll("[/\\\\]|\\.\\.", "");
            // An empty name is shown as <millis>.aac, which is not the name of the stored file.
            v.addProperty("voiceName", name.isEmpty() ? millis() + ".aac" : name);
            v.addProperty("voiceUrl", store("voice", name.contains(".") ? name : ".aac", str(in, "voiceStream")));
            v.addProperty("voiceTime", seconds);
            v.addProperty("templateId", 0);
            out.add(v);
        }
        return ok("data", out);
    }

    // ---------------------------------------------------------------- templates and opinions

    private JsonObject template(JsonObject o, String doctorId, int id) {
        // Turns an answered order into a template row. The disease names, joined with "、", become
        // its name, or a default followed by the id when there are none. The order's detail
        // becomes its opinion, and its voices are filtered again under the template id.
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("doctorId", doctorId);
        JsonArray diseases = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement e : list(o, "diseaseList")) {
            JsonObject dz = new JsonObject();
            dz.addProperty("diseaseId", str(e.getAsJsonObject(), "id"));
            dz.addProperty("diseaseName", str(e.getAsJsonObject(), "name"));
            names.add(str(e.getAsJsonObject(), "name"));
            diseases.add(dz);
        }
        t.addProperty("templateName", names.isEmpty() ? "诊断模板" + id : String.join("、", names));
        t.addProperty("opinion", str(o, "detail"));
        t.add("diseases", diseases);
        t.add("drugs", drugs(o));
        t.add("voice", voices(list(o, "voices"), id));
        // containVoice is 1 when at least one voice survives the filter.
        t.addProperty("containVoice", t.getAsJsonArray("voice").size() > 0 ? 1 : 0);
        t.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        t.addProperty("createUser", doctorId);
        t.addProperty("modifyTime", now("yyyy-MM-dd HH:mm:ss"));
        t.addProperty("modifyUser", doctorId);
        t.addProperty("isDelete", "0");
        t.addProperty("remarks", "");
        return t;
    }

    private JsonArray drugs(JsonObject order) {
        // Flattens the drug lists of every prescription of the order. usaged is looked up in the
        // medicine table on each call, so it follows later medicine changes.
        JsonArray drugs = new JsonArray();
        for (JsonElement p : list(order, "prescriptionList")) {
            for (JsonElement e : list(p.getAsJsonObject(), "drugList")) {
                JsonObject in = e.getAsJsonObject();
                JsonObject drug = new JsonObject();
                drug.addProperty("drugId", str(in, "drugId"));
                drug.addProperty("drugName", str(in, "drugName"));
                drug.addProperty("amount", str(in, "amount"));
                drug.addProperty("dosage", str(in, "dosage"));
                drug.addProperty("usaged", str(medicine(str(in, "drugId")), "direction"));
                drugs.add(drug);
            }
        }
        return drugs;
    }

    private List<JsonObject> untemplated(String doctorId) {
        // Answered orders of the doctor that have not yet been saved as a template.
        return rows("orders", o -> doctorId.equals(str(o, "doctorId")) && "2".equals(str(o, "status"))
                && !"1".equals(str(o, "useTemplate")));
    }

    private JsonObject diagnosisList(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("医生不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        // Builds each row with template(..., 0) only to reuse its shaping; nothing is stored.
        // Paging uses pageNo and pageSize.
        for (JsonObject o : untemplated(str(d, "uid"))) {
            JsonObject t = template(o, str(d, "uid"), 0);
            JsonObject row = new JsonObject();
            row.addProperty("conId", str(o, "orderId"));
            row.addProperty("patientName", str(patient(o), "name"));
            row.addProperty("opinion", str(o, "detail"));
            row.add("diseases", t.get("diseases"));
            row.add("drugs", t.get("drugs"));
            row.add("voice", t.get("voice"));
            out.add(row);
        }
        return ok("data", pageOf(out, r, "pageNo", "pageSize"));
    }

    private JsonObject importTemplates(JsonObject r, List<String> orderIds) {
        // Checks every id before writing any, so one unknown, unanswered or already imported order
        // fails the whole request with nothing stored. The same id sent twice passes both checks,
        // since useTemplate is set only in the second loop, and yields two templates.
        if (orderIds.isEmpty()) {
            return fail("请选择要导入的诊断");
        }
        for (String id : orderIds) {
            JsonObject o = order(id);
            if (o == null || !"2".equals(str(o, "status"))) {
                return fail("咨询不存在或尚未诊断");
            }
            if ("1".equals(str(o, "useTemplate"))) {
                return fail("该诊断已保存为模板");
            }
        }
        for (String id : orderIds) {
            JsonObject o = order(id);
            // Template ids are integers from the shared counter, and templateEdit reads them back
            // with getAsInt.
            table("templates").add(template(o, str(o, "doctorId"), nextId++));
            o.addProperty("useTemplate", "1");
        }
        return ok("保存成功");
    }

    private JsonObject templateList(JsonObject r) {
        String doctorId = str(r, USER_KEYS);
        List<JsonObject> found = rows("templates", t -> doctorId.equals(str(t, "doctorId")));
        // modifyTime is yyyy-MM-dd HH:mm:ss, so text order is time order, and the newest edit
        // comes first.
        found.sort(Comparator.comparing((JsonObject t) -> str(t, "modifyTime")).reversed());
        return ok("data", pageOf(found, r, "pageNo", "pageSize"));
    }

    private JsonObject templateDetail(JsonObject r) {
        // Accepts templateId or id.
        JsonObject t = find("templates", "id", str(r, "templateId", "id"));
        return t == null ? fail("模板不存在") : ok("data", t);
    }

    private JsonObject templateDelete(JsonObject r) {
        // Removes by id alone; JsonArray.remove drops the first element equal to the found row.
        JsonObject t = find("templates", "id", str(r, "id"));
        if (t == null) {
            return fail("模板不存在");
        }
        table("templates").remove(t);
        return ok("删除成功");
    }

    private JsonObject templateEdit(JsonObject r) {
        // Accepts the fields either wrapped in DocOrderModel or at the top level. The id is taken
        // from the wrapper first, then from the top level.
        JsonObject in = r.has("DocOrderModel") && r.get("DocOrderModel").isJsonObject() ? r.getAsJsonObject("DocOrderModel") : r;
        JsonObject t = find("templates", "id", str(in, "id").isEmpty() ? str(r, "id") : str(in, "id"));
        if (t == null) {
            return fail("模板不存在");
        }
        if (str(in, "templateName").trim().isEmpty()) {
            return fail("模板名称不能为空");
        }
        t.addProperty("templateName", str(in, "templateName"));
        t.addProperty("opinion", str(in, "opinion"));
        t.addProperty("remarks", str(in, "remarks"));
        // Diseases and drugs are replaced with copies of what was sent, without checks against the
        // disease or medicine tables.
        t.add("diseases", list(in, "diseases").deepCopy());
        t.add("drugs", list(in, "drugs").deepCopy());
        t.add("voice", voices(list(in, "voice"), t.get("id").getAsInt()));
        t.addProperty("containVoice", t.getAsJsonArray("voice").size() > 0 ? 1 : 0);
        t.addProperty("modifyTime", now("yyyy-MM-dd HH:mm:ss"));
        t.addProperty("modifyUser", str(t, "doctorId"));
        return ok("保存成功");
    }

    private JsonObject opinions(JsonObject r) {
        String doctorId = str(r, USER_KEYS);
        // Rows without isDel count as not deleted, because num defaults to 0.
        List<JsonObject> found = rows("opinions", t -> doctorId.equals(str(t, "doctorId")) && num(t, "isDel", 0) == 0);
        found.sort(Comparator.comparing((JsonObject t) -> str(t, "modifyTime")).reversed());
        return ok("data", pageOf(found, r, "pageNo", "pageSize"));
    }

    private JsonObject delOpinion(JsonObject r) {
        JsonObject t = find("opinions", "id", str(r, "id"));
        // The opinion must belong to the doctorId sent; otherwise it is reported as missing.
        if (t == null || !str(t, "doctorId").equals(str(r, "doctorId"))) {
            return fail("意见不存在");
        }
        table("opinions").remove(t);
        return ok("删除成功");
    }

    private JsonObject editOpinion(JsonObject r) {
        String doctorId = str(r, "doctorId");
        if (doctor(r) == null) {
            return fail("医生不存在");
        }
        if (str(r, "tempName").trim().isEmpty() || str(r, "detail").trim().isEmpty()) {
            return fail("标题和内容不能为空");
        }
        JsonObject t;
        // Type "edit" changes an opinion the doctor owns. Any other type creates one, which is
        // added to the table before its title and text are set on the same object.
        if ("edit".equals(str(r, "type"))) {
            t = find("opinions", "id", str(r, "id"));
            if (t == null || !doctorId.equals(str(t, "doctorId"))) {
                return fail("意见不存在");
            }
        } else {
            t = new JsonObject();
            t.addProperty("id", nextId++);
            t.addProperty("doctorId", doctorId);
            t.addProperty("createUser", doctorId);
            t.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
            t.addProperty("useTimes", 0);
            t.addProperty("isDel", 0);
            table("opinions").add(t);
        }
        t.addProperty("tempName", str(r, "tempName"));
        t.addProperty("detail", str(r, "detail"));
        t.addProperty("modifyTime", now("yyyy-MM-dd HH:mm:ss"));
        return ok("保存成功");
    }

    // ---------------------------------------------------------------- messages

    private JsonObject messages(JsonObject r) {
        JsonObject o = order(str(r, "orderId", "order_id"));
        if (o == null) {
            return fail("咨询不存在");
        }
        List<JsonObject> all = new ArrayList<>();
        list(o, "messages").forEach(e -> all.add(e.getAsJsonObject()));
        JsonObject out = ok("data", pageOf(all, r, "page", "pageSize"));
        // messageStatus defaults to "0" (open); "1" means the conversation was closed by
        // closeMessage.
        out.addProperty("messageStatus", str(o, "messageStatus").isEmpty() ? "0" : str(o, "messageStatus"));
        return out;
    }

    private JsonObject saveMessage(JsonObject r) {
        JsonObject o = order(str(r, "order_id", "orderId"));
        JsonObject d = doctor(r);
        // Both the order and the doctor must exist, and a closed conversation takes no more
        // messages.
        if (o == null || d == null) {
            return fail("咨询不存在");
        }
        if ("1".equals(str(o, "messageStatus"))) {
            return fail("本次咨询已经完成");
        }
        if (str(r, "content").trim().isEmpty()) {
            return fail("留言内容不能为空");
        }
        JsonObject m = new JsonObject();
        // user_type defaults to "2", and the photo comes from the doctor's profile; the message is
        // appended at the end of the order's list.
        m.addProperty("user_type", str(r, "user_type").isEmpty() ? "2" : str(r, "user_type"));
        m.addProperty("user_photo", str(profile(d), "photoPath"));
        m.addProperty("content", str(r, "content"));
        m.addProperty("create_time", now("yyyyMMddHHmmss"));
        list(o, "messages").add(m);
        return ok("提交成功");
    }

    private JsonObject closeMessage(JsonObject r) {
        JsonObject o = order(str(r, "orderId", "order_id"));
        if (o == null) {
            return fail("咨询不存在");
        }
        // Closing cannot be undone through these endpoints, and saveMessage refuses every later
        // message.
        o.addProperty("messageStatus", "1");
        return ok("留言已关闭");
    }

    // ---------------------------------------------------------------- schedule and video

    private List<JsonObject> days(String doctorId, Predicate<String> date) {
        // A doctor's schedule days whose workDate passes the test, in ascending date order.
        List<JsonObject> out = rows("schedule", s -> doctorId.equals(str(s, "doctorId")) && date.test(str(s, "workDate")));
        out.sort(Comparator.comparing(s -> str(s, "workDate")));
        return out;
    }

    private List<JsonObject> bookings(String timeWorkId) {
        // Every order that points at the slot counts, whatever its status.
        return rows("orders", o -> timeWorkId.equals(str(o, "workTimeId")));
    }

    private JsonObject monthMarks(JsonObject r) {
        // The month is the first six characters of date, or the current yyyyMM when date is
        // shorter.
        String month = str(r, "date").length() >= 6 ? str(r, "date").substring(0, 6) : now("yyyyMM");
        JsonArray out = new JsonArray();
        for (JsonObject day : days(str(r, "doctorId"), d -> d.startsWith(month))) {
            // A day is full only when every slot has reached its capacity (1 when unset), and a
            // day with no slots counts as full. It is booked when any slot has an order. Two slots
            // of capacity 2 holding 2 and 1 orders give full 0 and booked 1.
            boolean full = true;
            boolean booked = false;
            for (JsonElement t : list(day, "times")) {
                int n = bookings(str(t.getAsJsonObject(), "id")).size();
                full &= n >= num(t.getAsJsonObject(), "appointmentNum", 1);
                booked |= n > 0;
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", str(day, "dayWorkId"));
            m.addProperty("doctorId", str(day, "doctorId"));
            m.addProperty("workDate", str(day, "workDate"));
            m.addProperty("isFull", full ? "1" : "0");
            m.addProperty("hasYuyue", booked ? "1" : "0");
            m.addProperty("needVideo", "1");
            m.addProperty("isFree", str(day, "isFree").isEmpty() ? "0" : str(day, "isFree"));
            out.add(m);
        }
        return ok("data", out);
    }

    private JsonArray people(String timeWorkId) {
        JsonArray people = new JsonArray();
        for (JsonObject o : bookings(timeWorkId)) {
            JsonObject p = patient(o);
            JsonObject row = new JsonObject();
            row.addProperty("patientName", str(p, "name"));
            row.addProperty("patientSex", str(p, "sex"));
            row.addProperty("patientAge", String.valueOf(age(str(p, "birthday"))));
            people.add(row);
        }
        return people;
    }

    private JsonObject dayPlan(JsonObject r) {
        String date = str(r, "doctorFreeDate");
        JsonArray out = new JsonArray();
        // doctorFreeDate must equal the yyyyMMdd workDate exactly.
        for (JsonObject day : days(str(r, "doctorId"), date::equals)) {
            for (JsonElement e : list(day, "times")) {
                JsonObject t = e.getAsJsonObject();
                int n = bookings(str(t, "id")).size();
                JsonObject row = new JsonObject();
                row.addProperty("id", str(t, "id"));
                row.addProperty("dayWorkId", str(day, "dayWorkId"));
                row.addProperty("workDate", str(day, "workDate"));
                row.addProperty("beginTime", clock(str(t, "beginTime")));
                row.addProperty("endTime", clock(str(t, "endTime")));
                row.addProperty("appointmentNum", str(t, "appointmentNum"));
                row.addProperty("appointednum", String.valueOf(n));
                // A slot's status turns "1" once its orders reach its capacity.
                row.addProperty("status", n >= num(t, "appointmentNum", 1) ? "1" : "0");
                row.addProperty("isFree", str(t, "isFree").isEmpty() ? "0" : str(t, "isFree"));
                row.add("appointedPeople", people(str(t, "id")));
                out.add(row);
            }
        }
        return ok("data", out);
    }

    private JsonObject week(JsonObject r) {
        String from = str(r, "beginDate");
        String to = str(r, "endDate");
        JsonArray out = new JsonArray();
        // Dates are compared as yyyyMMdd text, with both ends included. An empty endDate matches
        // no day, while an empty beginDate sets no lower limit.
        for (JsonObject day : days(str(r, "doctorId"), d -> d.compareTo(from) >= 0 && d.compareTo(to) <= 0)) {
            JsonObject row = new JsonObject();
            row.addProperty("dayWorkId", str(day, "dayWorkId"));
            row.addProperty("status", str(day, "status").isEmpty() ? "0" : str(day, "status"));
            row.addProperty("workDate", str(day, "workDate"));
            JsonArray times = new JsonArray();
            for (JsonElement e : list(day, "times")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject tr = new JsonObject();
                tr.addProperty("beginTime", clock(str(t, "beginTime")));
                tr.addProperty("endTime", clock(str(t, "endTime")));
                tr.addProperty("appointednum", bookings(str(t, "id")).size());
                tr.addProperty("appointmentNum", num(t, "appointmentNum", 1));
                times.add(tr);
            }
            row.add("times", times);
            out.add(row);
        }
        return ok("data", out);
    }

    private JsonObject addSchedule(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("医生不存在");
        }
        String begin = str(r, "beginTime");
        String end = str(r, "endTime");
        int capacity = num(r, "appointmentNum", 0);
        LocalDate first;
        try {
            first = LocalDate.parse(str(r, "workDate"), DAY);
        } catch (RuntimeException e) {
            return fail("日期格式错误");
        }
        // Today is allowed, earlier dates are not.
        if (first.isBefore(LocalDate.now())) {
            return fail("不能为过去的日期排班");
        }
        // Times are 4 to 6 digits compared as text, and the capacity must be 1 to 100.
        if (!begin.matches("\\d{4,6}") || !end.matches("\\d{4,6}") || begin.compareTo(end) >= 0) {
            return fail("开始时间应早于结束时间");
        }
        if (capacity < 1 || capacity > 100) {
            return fail("预约人数应为1到100");
        }
        String frequency = str(r, "frequency");
        // Frequency "1" schedules 7 consecutive days, "2" the same weekday for 4 weeks running,
        // and anything else the one day.
        int count = "1".equals(frequency) ? 7 : "2".equals(frequency) ? 4 : 1;
        int step = "2".equals(frequency) ? 7 : 1;
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            String date = first.plusDays((long) i * step).format(DAY);
            for (JsonObject day : days(str(d, "uid"), date::equals)) {
                for (JsonElement e : list(day, "times")) {
                    JsonObject t = e.getAsJsonObject();
                    // Half-open overlap: 0800-0900 and 0900-1000 do not clash, while 0800-0930 and
                    // 0900-1000 do. Every date is checked before any is written, so a clash on the
                    // last date leaves the schedule unchanged.
                    if (begin.compareTo(str(t, "endTime")) < 0 && str(t, "beginTime").compareTo(end) < 0) {
                        return fail(date + "该时间段已有排班");
                    }
                }
            }
            dates.add(date);
        }
        for (String date : dates) {
            List<JsonObject> existing = days(str(d, "uid"), date::equals);
            // A date that already has a day gets the new slot appended to it; otherwise a day is
            // created with a new dayWorkId.
            JsonObject day = existing.isEmpty() ? new JsonObject() : existing.get(0);
            if (existing.isEmpty()) {
                day.addProperty("dayWorkId", newId());
                day.addProperty("doctorId", str(d, "uid"));
                day.addProperty("workDate", date);
                day.addProperty("status", "0");
                table("schedule").add(day);
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", newId());
            t.addProperty("beginTime", begin);
            t.addProperty("endTime", end);
            t.addProperty("appointmentNum", String.valueOf(capacity));
            list(day, "times").add(t);
        }
        return ok("提交成功");
    }

    private JsonObject removeSchedule(JsonObject r) {
        // The slot must sit in the given day of the given doctor and have no orders. The loop
        // returns right after the removal, so the changed array is not iterated again. A day left
        // without slots is removed too.
        for (JsonObject day : days(str(r, "doctorId"), x -> true)) {
            if (!str(day, "dayWorkId").equals(str(r, "docDayWorkId"))) {
                continue;
            }
            for (JsonElement e : list(day, "times")) {
                if (str(e.getAsJsonObject(), "id").equals(str(r, "docTimeWorkId"))) {
                    if (!bookings(str(r, "docTimeWorkId")).isEmpty()) {
                        return fail("已有病人预约，不能删除");
                    }
                    list(day, "times").remove(e);
                    if (list(day, "times").size() == 0) {
                        table("schedule").remove(day);
                    }
                    return ok("删除成功");
                }
            }
        }
        return fail("排班不存在");
    }

    /** Today's booked video consultations of the doctor not yet held, by start time. */
    private JsonObject queue(String doctorId) {
        List<JsonObject> out = new ArrayList<>();
        String today = LocalDate.now().format(DAY);
        // Only non-text orders (orderType other than "1") that are booked (status "1") and have no
        // videoStatus yet qualify, and only when their slot is today.
        for (JsonObject o : rows("orders", o -> doctorId.equals(str(o, "doctorId")) && !"1".equals(str(o, "orderType"))
                && "1".equals(str(o, "status")) && str(o, "videoStatus").isEmpty())) {
            JsonObject s = slot(str(o, "workTimeId"));
            if (s == null || !today.equals(str(s, "workDate"))) {
                continue;
            }
            JsonObject p = patient(o);
            JsonObject q = new JsonObject();
            q.addProperty("id", str(o, "orderId"));
            q.addProperty("order_id", str(o, "orderId"));
            q.addProperty("name", str(p, "name"));
            q.addProperty("sex", num(p, "sex", 0));
            q.addProperty("birthday", str(p, "birthday"));
            q.addProperty("complaint", str(o, "complaint"));
            q.addProperty("begin_time", str(s, "beginTime"));
            q.addProperty("end_time", str(s, "endTime"));
            q.addProperty("sub_account", str(p, "sub_account"));
            q.addProperty("voip_account", str(p, "voip_account"));
            q.addProperty("doc_id", doctorId);
            q.addProperty("patient_id", str(p, "id"));
            q.addProperty("photo_path", str(p, "photo"));
            out.add(q);
        }
        // Sorted by the raw beginTime text, which orders correctly while all times have the same
        // width.
        out.sort(Comparator.comparing(q -> str(q, "begin_time")));
        return ok("patientQueue", array(out));
    }

    private JsonObject videoList(JsonObject r) {
        // The queue is built for the same uid that doctor(r) resolved.
        return doctor(r) == null ? fail("医生不存在") : queue(str(r, USER_KEYS));
    }

    private JsonObject videoStatus(JsonObject r) {
        JsonObject o = order(str(r, "id"));
        // The order must belong to docid. Any videoStatus other than "2" is stored as "1", and
        // either value takes the order out of the returned queue.
        if (o == null || !str(o, "doctorId").equals(str(r, "docid"))) {
            return fail("视频预约不存在");
        }
        o.addProperty("videoStatus", "2".equals(str(r, "videoStatus")) ? "2" : "1");
        return queue(str(r, "docid"));
    }

    private JsonObject docYuyue(JsonObject r) {
        String uid = str(r, USER_KEYS);
        // keyWords is a yyyyMMdd date, or empty for all days. The output has one row per booked
        // patient, with the slot's date and times.
        String date = str(r, "keyWords");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject day : days(uid, d -> date.isEmpty() || d.equals(date))) {
            for (JsonElement e : list(day, "times")) {
                JsonObject t = e.getAsJsonObject();
                for (JsonElement pe : people(str(t, "id"))) {
                    JsonObject row = pe.getAsJsonObject();
                    row.addProperty("workDate", str(day, "workDate"));
                    row.addProperty("beginTime", clock(str(t, "beginTime")));
                    row.addProperty("endTime", clock(str(t, "endTime")));
                    out.add(row);
                }
            }
        }
        return ok("data", array(out));
    }

    // ---------------------------------------------------------------- wallet

    private void trade(JsonObject d, String content, BigDecimal amount) {
        // Amounts are signed: income is positive and withdrawals negative. Trades are appended in
        // time order.
        JsonObject t = new JsonObject();
        t.addProperty("tradeContent", content);
        t.addProperty("amount", money(amount));
        t.addProperty("tradeDate", now("yyyy-MM-dd"));
        t.addProperty("tradeTime", now("HH:mm:ss"));
        list(d, "trades").add(t);
    }

    /** A finished consultation pays its fee into the doctor's wallet. */
    private void income(JsonObject d, JsonObject order) {
        BigDecimal fee = amount(order, "fee");
        // Nothing happens for a missing doctor or for a fee of zero or less.
        if (d == null || fee.signum() <= 0) {
            return;
        }
        JsonObject w = d.getAsJsonObject("wallet");
        boolean text = "1".equals(str(order, "orderType"));
        // A fee of 30 on a balance of 100.00 gives a balance of 130.00 and adds 30.00 to income.
        // orderType "1" is labeled as a text consultation, anything else as video.
        w.addProperty("balance", money(amount(w, "balance").add(fee)));
        w.addProperty("income", money(amount(w, "income").add(fee)));
        trade(d, (text ? "图文咨询收入 +" : "视频咨询收入 +") + money(fee) + "元（" + str(patient(order), "name") + "）", fee);
    }

    private JsonObject wallet(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("医生不存在");
        }
        // Every doctor has a wallet, made by accounts at startup or at registration.
        JsonObject w = d.getAsJsonObject("wallet");
        BigDecimal month = BigDecimal.ZERO;
        for (JsonElement t : list(d, "trades")) {
            BigDecimal a = amount(t.getAsJsonObject(), "amount");
            // The month total adds only positive trades dated in the current yyyy-MM, the ISO form
            // that trade and prepare both write.
            if (a.signum() > 0 && str(t.getAsJsonObject(), "tradeDate").startsWith(now("yyyy-MM"))) {
                month = month.add(a);
            }
        }
        JsonObject row = new JsonObject();
        // One row holding the balance, this month's income, all income and all withdrawals.
        row.addProperty("totleMoney", money(amount(w, "balance")));
        row.addProperty("incomeTotleMoney", money(month));
        row.addProperty("twMoney", money(amount(w, "income")));
        row.addProperty("spMoney", money(amount(w, "expense")));
        row.addProperty("currency", "CNY");
        row.addProperty("walletStatus", "1");
        JsonArray data = new JsonArray();
        data.add(row);
        return ok("data", data);
    }

    private JsonObject walletDetail(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("医生不存在");
        }
        List<JsonObject> trades = new ArrayList<>();
        // Inserting each trade at the front reverses the stored order, so the newest trade comes
        // first before paging.
        list(d, "trades").forEach(e -> trades.add(0, e.getAsJsonObject()));
        JsonObject out = ok("data", pageOf(trades, r, "page", "pageSize"));
        JsonObject pageData = new JsonObject();
        pageData.addProperty("page", str(r, "page"));
        pageData.addProperty("pageSize", str(r, "pageSize"));
        out.add("pageData", pageData);
        return out;
    }

    private JsonObject bankCard(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("用户不存在");
        }
        JsonArray data = new JsonArray();
        if (d.has("bankCard") && d.get("bankCard").isJsonObject()) {
            // The copy drops the withdrawal password hash and the bank id. No card gives an empty
            // list.
            JsonObject card = d.getAsJsonObject("bankCard").deepCopy();
            card.remove("extract_password");
            card.remove("bank_id");
            data.add(card);
        }
        return ok("data", data);
    }

    private JsonObject bindCard(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("用户不存在");
        }
        JsonObject old = d.has("bankCard") && d.get("bankCard").isJsonObject() ? d.getAsJsonObject("bankCard") : null;
        // Replacing a card needs the id of the current one in old_card_id; a first binding needs
        // none.
        if (old != null && !str(old, "id").equals(str(r, "old_card_id"))) {
            return fail("原银行卡信息不符");
        }
        JsonObject bank = find("banks", "id", str(r, "bank_id"));
        if (bank == null) {
            return fail("请选择开户银行");
        }
        // The card number must be 12 to 19 digits, and the identity number 17 digits followed by a
        // digit or X.
        if (!str(r, "card_no").matches("\\d{12,19}")) {
            return fail("银行卡号格式不正确");
        }
        if (str(r, "holder_name").trim().isEmpty() || !str(r, "identity_no").matches("\\d{17}[0-9Xx]")) {
            return fail("持卡人姓名或身份证号不正确");
        }
        if (str(r, "extract_password").isEmpty()) {
            return fail("请设置提现密码");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", newId());
        card.addProperty("bank_id", str(bank, "id"));
        card.addProperty("bank_name", str(bank, "bank_name"));
        card.addProperty("card_no", str(r, "card_no"));
        card.addProperty("holder_name", str(r, "holder_name"));
        card.addProperty("identity_no", str(r, "identity_no"));
        // The withdrawal password arrives hashed and is stored lowercase, matching the
        // case-insensitive compare in withdraw.
        card.addProperty("extract_password", str(r, "extract_password").toLowerCase());
        // The limit per withdrawal comes from settings.maxQuota, or 5000 when unset.
        card.addProperty("max_quota", num(db.getAsJsonObject("settings"), "maxQuota", 5000));
        d.add("bankCard", card);
        return ok("绑定成功");
    }

    private JsonObject withdraw(JsonObject r) {
        JsonObject d = doctor(r);
        if (d == null) {
            return fail("用户不存在");
        }
        JsonObject card = d.has("bankCard") && d.get("bankCard").isJsonObject() ? d.getAsJsonObject("bankCard") : null;
        if (card == null) {
            return fail("请先绑定银行卡");
        }
        // Checks run in order: card, password, a parsable amount, 0 < amount <= max_quota, then
        // amount <= balance.
        if (!str(r, "extract_password").equalsIgnoreCase(str(card, "extract_password"))) {
            return fail("提现密码错误");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(str(r, "amount"));
        } catch (NumberFormatException e) {
            return fail("提现金额不正确");
        }
        JsonObject w = d.getAsJsonObject("wallet");
        // max_quota is read as an integer, so an unparsable quota gives 0 and refuses every
        // amount.
        if (amount.signum() <= 0 || amount.compareTo(BigDecimal.valueOf(num(card, "max_quota", 0))) > 0) {
            return fail("单次提现金额不能超过" + str(card, "max_quota") + "元");
        }
        if (amount.compareTo(amount(w, "balance")) > 0) {
            return fail("余额不足");
        }
        // With a balance of 130.00, a withdrawal of 50 leaves 80.00, adds 50.00 to expense and
        // records a trade of -50.00.
        w.addProperty("balance", money(amount(w, "balance").subtract(amount)));
        w.addProperty("expense", money(amount(w, "expense").add(amount)));
        String no = str(card, "card_no");
        trade(d, "提现至" + str(card, "bank_name") + "（尾号" + no.substring(no.length() - 4) + "） -" + money(amount) + "元",
                amount.negate());
        return ok("提现申请已提交");
    }

    // ---------------------------------------------------------------- notices, service, reviews

    private JsonObject notices(JsonObject r) {
        String uid = str(r, USER_KEYS);
        // msgtype "1" limits the list to unread notices (readstatus "0"). The result goes under
        // list, newest create_time first.
        boolean unread = "1".equals(str(r, "msgtype"));
        List<JsonObject> found = rows("notices", n -> uid.equals(str(n, "doctorId"))
                && (!unread || "0".equals(str(n, "readstatus"))));
        found.sort(Comparator.comparing((JsonObject n) -> str(n, "create_time")).reversed());
        JsonObject out = ok("成功");
        out.add("list", pageOf(found, r, "page", "pageSize"));
        return out;
    }

    private JsonObject noticeRead(JsonObject r) {
        JsonObject n = find("notices", "id", str(r, "mid"));
        if (n == null) {
            return fail("消息不存在");
        }
        // dostatus "0" marks the notice unread again; any other value marks it read.
        n.addProperty("readstatus", "0".equals(str(r, "dostatus")) ? "0" : "1");
        return ok("成功");
    }

    private JsonObject faq(JsonObject r) {
        JsonObject out = ok("成功");
        // The whole FAQ table, unpaged.
        out.add("keylist", table("faq"));
        return out;
    }

    private JsonObject askService(JsonObject r) {
        String question = "";
        // The question text is looked up among the top-level FAQ entries and their data items. The
        // last match wins, and no match leaves it empty.
        for (JsonObject top : rows("faq", x -> true)) {
            if (str(top, "id").equals(str(r, "questionId"))) {
                question = str(top, "content");
            }
            for (JsonElement e : list(top, "data")) {
                if (str(e.getAsJsonObject(), "id").equals(str(r, "questionId"))) {
                    question = str(e.getAsJsonObject(), "content");
                }
            }
        }
        String content = str(r, "content").trim();
        // The doctor must exist, and the trimmed content must be 1 to 500 characters.
        if (doctor(r) == null || content.isEmpty() || content.length() > 500) {
            return fail("留言内容应为1到500字");
        }
        JsonObject q = new JsonObject();
        // Stored under the userId key itself, which myQuestions filters on.
        q.addProperty("userId", str(r, "userId"));
        q.addProperty("question", question);
        q.addProperty("content", content);
        q.addProperty("createTime", now("yyyy-MM-dd HH:mm"));
        table("questions").add(q);
        return ok("留言成功");
    }

    private JsonObject myQuestions(JsonObject r) {
        List<JsonObject> found = rows("questions", q -> str(r, "userId").equals(str(q, "userId")));
        // Reversing the new list puts the newest question first without changing the table.
        java.util.Collections.reverse(found);
        return ok("data", array(found));
    }

    private JsonObject feedback(JsonObject r) {
        if (doctor(r) == null || str(r, "content").trim().isEmpty()) {
            return fail("请填写反馈内容");
        }
        // The whole request is stored, with a createTime added.
        JsonObject f = r.deepCopy();
        f.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
        table("feedback").add(f);
        return ok("提交成功，感谢您的反馈");
    }

    private JsonObject reviews(JsonObject r) {
        String doc = str(r, USER_KEYS);
        List<String> keys = Arrays.asList("effect", "service_level", "technical_level");
        // Each of effect, service_level and technical_level may carry a comma list in the request,
        // which limits reviews to those values. For example, effect "4,5" keeps reviews rated 4 or
        // 5, and an empty value sets no limit.
        List<JsonObject> found = rows("reviews", v -> {
            if (!doc.equals(str(v, "doctorId"))) {
                return false;
            }
            for (String k : keys) {
                if (!str(r, k).isEmpty() && !split(str(r, k)).contains(str(v, k))) {
                    return false;
                }
            }
            return true;
        });
        return ok("data", pageOf(found, r, "page", "pageSize"));
    }

    // ---------------------------------------------------------------- content

    private JsonObject byType(String table, JsonObject r) {
        String type = str(r, "type");
        // An empty type returns the whole table, unpaged.
        return ok("data", array(rows(table, x -> type.isEmpty() || type.equals(str(x, "type")))));
    }

    private JsonObject homeButtons(JsonObject r) {
        return ok("data", table("homeButtons"));
    }

    private JsonObject classroom(JsonObject r) {
        JsonArray out = new JsonArray();
        for (JsonObject c : rows("classrooms", x -> true)) {
            JsonObject row = c.deepCopy();
            // Each classroom row carries at most its first four subjects, those whose type equals
            // its code.
            row.add("subdatas", page(rows("subjects", s -> str(c, "code").equals(str(s, "type"))), 1, 4));
            out.add(row);
        }
        return ok("data", out);
    }

    private JsonObject subjects(JsonObject r) {
        String type = str(r, "type");
        // The type must match exactly; this endpoint's size key is pagesize.
        return ok("data", pageOf(rows("subjects", s -> type.equals(str(s, "type"))), r, "page", "pagesize"));
    }

    private JsonObject cases(JsonObject r) {
        String keyword = str(r, "keyword");
        // The keyword matches the title or the case history. The newest createtime comes first, as
        // yyyy-MM-dd HH:mm text.
        List<JsonObject> found = rows("cases", c -> has(str(c, "title"), keyword) || has(str(c, "casehistory"), keyword));
        found.sort(Comparator.comparing((JsonObject c) -> str(c, "createtime")).reversed());
        return ok("data", pageOf(found, r, "page", "pagesize"));
    }

    private JsonObject caseCreate(JsonObject r) {
        if (doctor(r) == null) {
            return fail("医生不存在");
        }
        if (str(r, "title").trim().isEmpty()) {
            return fail("请填写标题");
        }
        // Stores the whole request as the case, adding a new id, a view link and the time.
        JsonObject c = r.deepCopy();
        String id = newId();
        c.addProperty("id", id);
        c.addProperty("url", "http://api.clinic.example/YCYL/app/interflow/caseview?id=" + id);
        c.addProperty("createtime", now("yyyy-MM-dd HH:mm"));
        JsonArray pictures = list(c, "signicon");
        // The cover is the first signicon path, or "" when there is none. signicon holds relative
        // paths of the kind imageUpload returns, which caseview puts under /YCYL/.
        c.addProperty("cover_photo", pictures.size() == 0 ? "" : pictures.get(0).getAsString());
        table("cases").add(c);
        return ok("发布成功");
    }

    private JsonObject imageUpload(JsonObject r) {
        JsonArray paths = new JsonArray();
        // Each image is stored under case and its relative path returned; a request with no images
        // fails.
        for (JsonElement e : list(r, "images")) {
            paths.add(store("case", str(e.getAsJsonObject(), "old_name"), str(e.getAsJsonObject(), "file")));
        }
        return paths.size() == 0 ? fail("没有图片") : ok("data", paths);
    }

    private JsonObject articles(JsonObject r) {
        String type = str(r, "type");
        String keyword = str(r, "keyword");
        // The type must match exactly, and the keyword may match the title or the description.
        List<JsonObject> found = rows("articles", a -> type.equals(str(a, "type"))
                && (has(str(a, "title"), keyword) || has(str(a, "description"), keyword)));
        JsonObject out = ok("成功");
        out.add("keylist", pageOf(found, r, "page", "pageSize"));
        return out;
    }

    private String drugNames(JsonObject o) {
        List<String> names = new ArrayList<>();
        // Drug names joined with "、", drawn from every prescription of the order.
        drugs(o).forEach(e -> names.add(str(e.getAsJsonObject(), "drugName")));
        return String.join("、", names);
    }

    private String diseaseNames(JsonObject o) {
        List<String> names = new ArrayList<>();
        list(o, "diseaseList").forEach(e -> names.add(str(e.getAsJsonObject(), "name")));
        return String.join("、", names);
    }

    private JsonObject regionConsults(JsonObject r) {
        String code = str(r, "code");
        JsonObject cities = db.getAsJsonObject("cities");
        List<JsonObject> out = new ArrayList<>();
        // Answered orders from the city with the given code. An optional disease_id is found by
        // searching the serialized diseaseList for the quoted id, so "7" matches a disease with id
        // "7" and also any other field holding exactly that value.
        for (JsonObject o : rows("orders", o -> code.equals(str(o, "city")) && "2".equals(str(o, "status"))
                && (str(r, "disease_id").isEmpty() || list(o, "diseaseList").toString().contains("\"" + str(r, "disease_id") + "\"")))) {
            JsonObject p = patient(o);
            JsonObject dp = profile(find("doctors", "uid", str(o, "doctorId")));
            JsonObject row = new JsonObject();
            row.addProperty("orderId", str(o, "orderId"));
            // The patient's alias is shown when set, or else the name.
            row.addProperty("name", str(p, "alias").isEmpty() ? str(p, "name") : str(p, "alias"));
            row.addProperty("patient_sex", num(p, "sex", 0));
            row.addProperty("complaint", str(o, "complaint"));
            row.addProperty("disease_name", diseaseNames(o));
            row.addProperty("drug_name", drugNames(o));
            row.addProperty("doc_name", str(dp, "name"));
            row.addProperty("job_title", str(dp, "jobTitleName"));
            row.addProperty("order_time", str(o, "conTime").substring(0, 8));
            // The ratings default to 5 when the order has none or they are not integers.
            row.addProperty("technical_level", num(o, "technical_level", 5));
            row.addProperty("service_level", num(o, "service_level", 5));
            out.add(row);
        }
        JsonObject res = ok("data", pageOf(out, r, "page", "pageSize"));
        // The title comes from the cities map keyed by code, with a generic local title when the
        // code is unknown.
        res.addProperty("title_name", str(cities, code).isEmpty() ? "本地咨询" : str(cities, code) + "咨询");
        JsonObject pageData = new JsonObject();
        pageData.addProperty("page", str(r, "page"));
        pageData.addProperty("pageSize", str(r, "pageSize"));
        res.add("pageData", pageData);
        return res;
    }

    private JsonObject regionConsultDetail(JsonObject r) {
        // Same sources as regionConsults, for a single order chosen by order_id.
        JsonObject o = order(str(r, "order_id"));
        if (o == null) {
            return fail("咨询不存在");
        }
        JsonObject p = patient(o);
        JsonObject dp = profile(find("doctors", "uid", str(o, "doctorId")));
        JsonObject out = new JsonObject();
        out.addProperty("code", str(o, "city"));
        out.addProperty("complaint", str(o, "complaint"));
        out.addProperty("detail", str(o, "detail"));
        out.addProperty("disease_name", diseaseNames(o));
        out.addProperty("drug_name", drugNames(o));
        out.addProperty("doc_name", str(dp, "name"));
        out.addProperty("doc_photo", str(dp, "photoPath"));
        out.addProperty("doc_sex", str(dp, "sex"));
        out.addProperty("hospital_name", str(dp, "hospitalName"));
        out.addProperty("job_title", str(dp, "jobTitleName"));
        out.addProperty("name", str(p, "name"));
        out.addProperty("order_time", str(o, "conTime").substring(0, 8));
        out.addProperty("patient_age", String.valueOf(age(str(p, "birthday"))));
        out.addProperty("patient_alias", str(p, "alias"));
        out.addProperty("patient_name", str(p, "name"));
        out.addProperty("patient_photo", str(p, "photo"));
        out.addProperty("patient_sex", str(p, "sex"));
        return ok("data", out);
    }

    // ---------------------------------------------------------------- startup

    private JsonObject upgrade(JsonObject r) {
        JsonObject v = db.getAsJsonObject("version");
        // The latest release: the data file's, unless one is published with -Dbackend.latestVersion.
        String latest = System.getProperty("backend.latestVersion", str(v, "version"));
        JsonObject keylist = new JsonObject();
        boolean newer = compareVersions(latest, str(r, "currentVersion")) > 0;
        // renovate is 0 when the client is up to date; otherwise it is the data file's value, or 2
        // when that is unset.
        keylist.addProperty("renovate", newer ? num(v, "renovate", 2) : 0);
        keylist.addProperty("fileUrl", "http://api.clinic.example/YCYL/" + str(v, "file"));
        keylist.addProperty("version", latest);
        keylist.addProperty("content", str(v, "content"));
        JsonObject out = ok("成功");
        out.add("keylist", keylist);
        return out;
    }

    static int compareVersions(String a, String b) {
        // Compares the digit groups as numbers, with missing groups counting as 0: "1.10.2"
        // against "1.9" gives 10 > 9, so a positive result, and "1.0" equals "1". Leading
        // non-digits leave an empty first group, also read as 0. A group beyond int range throws
        // NumberFormatException.
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int xi = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int yi = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (xi != yi) {
                return Integer.compare(xi, yi);
            }
        }
        return 0;
    }

    private void route() {
        // These keys are the paths that handles() and call() accept.
        routes.put("version/upgrade", this::upgrade);
        routes.put("config/queryconfig", r -> ok("data", table("config")));
        routes.put("clientLogin/login", this::login);
        routes.put("reg/phone", this::register);
        routes.put("sendSms/identifyingCode", this::sendCode);
        routes.put("clientLogin/resetPwd", this::resetPwd);
        routes.put("clientLogin/modifyPwd", this::modifyPwd);
        routes.put("jpush/unbinding", this::unbind);
        routes.put("doctor/queryBaseInfo", this::baseInfo);
        routes.put("notice/count", this::noticeCount);
        routes.put("doctor/perfectBaseInfo", this::perfectBaseInfo);
        routes.put("doctor/verifyQualification", this::verifyQualification);
        routes.put("photo/head", this::photoHead);
        routes.put("doctor/uploadDocSign", this::uploadSign);
        routes.put("publicData/selectPublicData", this::publicData);
        routes.put("hospital/selectAllHospital", this::hospitals);
        routes.put("hospital/selectOffice", this::offices);
        routes.put("disease/selectDocDisease", r -> ok("data", table("diseaseGroups")));
        routes.put("banner/select", r -> byType("banners", r));
        routes.put("banner/advertising", r -> byType("adverts", r));
        routes.put("map/initButtonInfo", this::homeButtons);
        routes.put("doctor/mySick", this::mySick);
        routes.put("doctor/sickDetail", this::sickDetail);
        routes.put("diagnosis/add", this::diagnosisAdd);
        routes.put("diagnosisTemplate/getVoiceUrl", this::uploadVoices);
        routes.put("diagnosisTemplate/list", this::templateList);
        routes.put("diagnosisTemplate/delete", this::templateDelete);
        routes.put("diagnosisTemplate/detail", this::templateDetail);
        routes.put("diagnosisTemplate/edit", this::templateEdit);
        routes.put("diagnosisTemplate/diagnosisList", this::diagnosisList);
        // import takes conIds as a JSON array and addTemplate takes conId as a comma list; both go
        // through importTemplates.
        routes.put("diagnosisTemplate/import", r -> {
            List<String> ids = new ArrayList<>();
            list(r, "conIds").forEach(e -> ids.add(e.getAsString()));
            return importTemplates(r, ids);
        });
        routes.put("diagnosisTemplate/addTemplate", r -> importTemplates(r, split(str(r, "conId"))));
        routes.put("diagnosisTemplate/getOpinions", this::opinions);
        routes.put("diagnosisTemplate/delOpinion", this::delOpinion);
        routes.put("diagnosisTemplate/editOpinion", this::editOpinion);
        routes.put("medicine/selectAll", this::medicines);
        routes.put("disease/selectDiseaseByName", this::diseaseByName);
        routes.put("message/getMessageByOrderId", this::messages);
        routes.put("message/save", this::saveMessage);
        routes.put("message/closeMessage", this::closeMessage);
        routes.put("reservation/reservationDoctorDateInfo", this::monthMarks);
        routes.put("reservation/doctorReservationTimePlan", this::dayPlan);
        routes.put("reservation/doctorTimeInfoByTimes", this::week);
        routes.put("schedule/addSchedule", this::addSchedule);
        routes.put("schedule/removeSchedule", this::removeSchedule);
        routes.put("video/getYuyuePatientList", this::videoList);
        routes.put("video/updateVstatus", this::videoStatus);
        routes.put("doctor/mywallet", this::wallet);
        routes.put("doctor/myWalletDetail", this::walletDetail);
        routes.put("doctor/getBankCard", this::bankCard);
        routes.put("pay/getAllBanks", r -> ok("data", table("banks")));
        routes.put("doctor/bindBankCard", this::bindCard);
        routes.put("pay/withdrawals", this::withdraw);
        routes.put("notice/list", this::notices);
        routes.put("notice/updatestatus", this::noticeRead);
        routes.put("cs/syslist", this::faq);
        routes.put("cs/message", this::askService);
        routes.put("cs/myQuestions", this::myQuestions);
        routes.put("feedBack/userAdvise", this::feedback);
        routes.put("reviews/queryReviewsByDocId", this::reviews);
        routes.put("docYuyue/getDocYuyueList", this::docYuyue);
        routes.put("interflow/classroom", this::classroom);
        routes.put("interflow/articlelist", this::subjects);
        routes.put("interflow/caselist", this::cases);
        routes.put("interflow/casecreate", this::caseCreate);
        routes.put("common/imageUpload", this::imageUpload);
        routes.put("article/list", this::articles);
        routes.put("map/loadConsu", this::regionConsults);
        routes.put("map/loadConsuDetail", this::regionConsultDetail);
    }

    // ---------------------------------------------------------------- pages

    /** The H5 pages built from state: the home page and a published case. */
    synchronized String page(String path, JsonObject q) {
        // Returns null for an unknown path or for a missing article or case, leaving the answer to
        // the caller.
        if ("webview/index".equals(path)) {
            StringBuilder sb = new StringBuilder(head("首页"));
            sb.append("<h3>近期咨询</h3><ul id='list'>");
            for (JsonObject b : rows("homeButtons", x -> true)) {
                // One line per home button, showing its name and count.
                sb.append("<li>").append(esc(str(b, "name"))).append("：").append(esc(str(b, "num"))).append("例</li>");
            }
            // The script defines getInfo for the app to call. When the page's host exposes jsObj,
            // the script asks it to set the height.
            sb.append("</ul><p id='info'></p><script>function getInfo(userId,type,diseaseId){")
                    .append("document.getElementById('info').innerText='疾病分类 '+diseaseId;}")
                    .append("if(window.jsObj&&jsObj.setHeight){jsObj.setHeight();}</script></body></html>");
            return sb.toString();
        }
        if ("article/view".equals(path)) {
            JsonObject a = find("articles", "id", str(q, "id"));
            // An id not found among the articles is looked up among the subjects, so both share
            // this view.
            a = a != null ? a : find("subjects", "id", str(q, "id"));
            if (a == null) {
                return null;
            }
            return head(str(a, "title")) + "<h2>" + esc(str(a, "title")) + "</h2><p>" + esc(str(a, "description"))
                    + "</p><p>" + esc(str(a, "body")) + "</p></body></html>";
        }
        if ("interflow/caseview".equals(path)) {
            JsonObject c = find("cases", "id", str(q, "id"));
            if (c == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(head(str(c, "title")));
            sb.append("<h2>").append(esc(str(c, "title"))).append("</h2><p>").append(esc(str(c, "doctorname")))
                    .append(" ").append(esc(str(c, "createtime"))).append("</p>");
            String[][] parts = {{"patientdes", "主诉"}, {"casehistory", "病史"}, {"sign", "体征"}, {"diagnosis", "诊断"}};
            for (String[] p : parts) {
                sb.append("<h4>").append(p[1]).append("</h4><p>").append(esc(str(c, p[0]))).append("</p>");
            }
            for (JsonElement e : list(c, "signicon")) {
                // Image paths are the relative upload paths, served under /YCYL/.
                sb.append("<img style='max-width:100%' src='").append(esc("/YCYL/" + e.getAsString())).append("'/>");
            }
            return sb.append("</body></html>").toString();
        }
        return null;
    }

    private static String head(String title) {
        // Every page starts with UTF-8, a device-width viewport and the escaped title.
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title></head><body>";
    }

    private static String esc(String s) {
        // & is replaced first, so the entities added after it are not escaped again. The single
        // quote is escaped because the attributes in these pages use single quotes.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
