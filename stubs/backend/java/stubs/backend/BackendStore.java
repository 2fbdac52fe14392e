// Stand-in for the app's backend: the in-memory state (seed data, tokens, SMS codes, read marks)
// and the work behind each endpoint. Every public method is synchronized on the store.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The constructor runs reset, which loads backend-seed.json with every "{base}" in its string
 * values replaced by root, indexes the accounts by mobile, empties tokens, SMS codes and read
 * marks, and restarts generated user ids at U20001. login maps a random upper-case hex token to a
 * userId, and the message methods take that userId as the caller and see only groups of its
 * organizationId. captcha keeps a six-digit code under "mobile#type", which register or
 * findPassword must match and which they remove on success. Messages are sorted newest first by
 * comparing creationDate, then messageLineId, as strings, and each user's read marks drive isRead
 * and unreadCount.
 */
final class BackendStore {

    /** What a handler answers: HTTP status and JSON body. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    static final int TYPE_REGISTER = 1;
    static final int TYPE_RESET = 3;
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private final String root;
    private final SecureRandom random = new SecureRandom();
    private JsonObject seed;
    private final Map<String, JsonObject> accountsByMobile = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> userId
    private final Map<String, String> codes = new HashMap<>();           // mobile#type -> code
    private final Map<String, Set<String>> readMarks = new HashMap<>();  // userId -> lineIds
    private int nextUserId;

    BackendStore(String root) {
        this.root = root;
        reset();
    }

    // ------------------------------------------------------------------ lifecycle / admin

    synchronized void reset() {
        try (InputStream in = BackendStore.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend-seed.json not on the class path");
            }
            seed = withBase(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read backend-seed.json", e);
        }
        accountsByMobile.clear();
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            accountsByMobile.put(str(a.getAsJsonObject(), "mobile"), a.getAsJsonObject());
        }
        tokens.clear();
        codes.clear();
        readMarks.clear();
        nextUserId = 20001;
    }

    synchronized String smsCode(String mobile, int type) {
        return codes.get(mobile + "#" + type);
    }

    synchronized void setAppVersion(String version, String info, String resource) {
        JsonObject v = seed.getAsJsonObject("appVersion");
        v.addProperty("appVersion", version);
        v.addProperty("appVersionInfo", info);
        v.addProperty("appResource", resource == null ? null : resource.replace("{base}", root));
    }

    /** userId bound to a live token, or null. */
    synchronized String userForToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The placeholder art (a class-path PNG) that the seed names for a static/ address, or null. */
    synchronized String art(String path) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("art").entrySet()) {
            if (path.startsWith("/" + e.getKey())) {
                return e.getValue().getAsString();
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ oauth

    synchronized Reply login(String username, String password) {
        JsonObject acc = username == null ? null : accountsByMobile.get(username);
        if (acc == null || password == null || !password.equals(str(acc, "password"))) {
            JsonObject err = new JsonObject();
            err.addProperty("error", "invalid_grant");
            err.addProperty("error_description", "用户名或密码错误");
            return new Reply(401, err);
        }
        String token = randomHex(16);
        tokens.put(token, str(acc, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", "7200");
        o.addProperty("scope", "all");
        o.addProperty("userId", str(acc, "userId"));
        o.addProperty("organizationId", str(acc, "organizationId"));
        o.addProperty("watermarkText", str(acc, "watermarkText"));
        o.addProperty("appId", str(acc, "appId"));
        return new Reply(200, o);
    }

    // ------------------------------------------------------------------ i/api (caller = userId)

    synchronized Reply thirdPartyToken(String caller, JsonObject body) {
        String empNo = blank(str(body, "empNo")) ? caller : str(body, "empNo");
        String appCode = str(body, "appCode");
        JsonArray rows = new JsonArray();
        if (!blank(appCode) && byUserId(empNo) != null) {
            JsonObject row = new JsonObject();
            row.addProperty("token", "im-" + appCode + "-" + empNo + "-" + randomHex(8));
            rows.add(row);
        }
        return list(rows);
    }

    synchronized Reply staffDetail(JsonObject body) {
        JsonObject acc = byUserId(str(body, "key"));
        JsonArray rows = new JsonArray();
        if (acc != null) {
            JsonObject p = acc.getAsJsonObject("profile");
            JsonObject row = new JsonObject();
            for (String k : new String[]{"avatar", "empName", "deptInfoPath", "gender"}) {
                row.add(k, p.has(k) ? p.get(k).deepCopy() : JsonNull.INSTANCE);
            }
            rows.add(row);
        }
        return list(rows);
    }

    synchronized Reply departments(String caller) {
        return list(byUserId(caller).getAsJsonArray("departments").deepCopy());
    }

    synchronized Reply appUpdate(String caller, JsonObject body) {
        JsonObject acc = byUserId(caller);
        String tagId = str(body, "attribute1");
        JsonArray depts = acc.getAsJsonArray("departments");
        if (blank(tagId) && depts.size() > 0) {
            tagId = str(depts.get(0).getAsJsonObject(), "tagId");
        }
        JsonObject tags = seed.getAsJsonObject("tags");
        JsonArray categories = !blank(tagId) && tags.has(tagId) ? tags.getAsJsonArray(tagId).deepCopy() : new JsonArray();

        JsonObject cats = new JsonObject();
        cats.add("commonsApplication", new JsonArray());
        cats.add("categoryMenus", categories);
        JsonObject menuInfo = new JsonObject();
        menuInfo.addProperty("organizationId", str(acc, "organizationId"));
        menuInfo.addProperty("corpName", str(acc, "watermarkText"));
        menuInfo.addProperty("accountNumber", str(acc, "mobile"));
        menuInfo.addProperty("isMasterOrganization", "1");
        menuInfo.add("menuCateories", cats);
        JsonArray infos = new JsonArray();
        infos.add(menuInfo);

        JsonObject o = seed.getAsJsonObject("appVersion").deepCopy();
        o.add("menuInfo", infos);
        return new Reply(200, o);
    }

    synchronized Reply messageGroups(String caller) {
        String org = str(byUserId(caller), "organizationId");
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("messageGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (!org.equals(str(g, "organizationId"))) {
                continue;
            }
            List<JsonObject> msgs = newestFirst(g);
            int unread = 0;
            for (JsonObject m : msgs) {
                if (!isRead(caller, str(m, "messageLineId"))) {
                    unread++;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("organizationId", org);
            row.addProperty("messageGroupName", str(g, "messageGroupName"));
            row.addProperty("pushListTitle", msgs.isEmpty() ? null : str(msgs.get(0), "pushListTitle"));
            row.addProperty("messageType", str(g, "messageType"));
            row.addProperty("messageGroupCode", str(g, "messageGroupCode"));
            row.addProperty("unreadCount", unread);
            row.addProperty("messageGroupIconUrl", str(g, "messageGroupIconUrl"));
            row.addProperty("creationDate", msgs.isEmpty() ? null : str(msgs.get(0), "creationDate"));
            row.addProperty("templateTypeCode", str(g, "templateTypeCode"));
            rows.add(row);
        }
        return list(rows);
    }

    /** Messages of the caller's group with that code ("messageGroupCode") or channel ("channelId"). */
    synchronized Reply messages(String caller, String field, String value, int pageSize) {
        String org = str(byUserId(caller), "organizationId");
        JsonArray rows = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("messageGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (value == null || !value.equals(str(g, field)) || !org.equals(str(g, "organizationId"))) {
                continue;
            }
            for (JsonObject m : newestFirst(g)) {
                if (pageSize > 0 && rows.size() >= pageSize) {
                    break;
                }
                rows.add(messageRow(caller, g, m));
            }
        }
        return list(rows);
    }

    synchronized Reply setRead(String caller, JsonObject body) {
        String lineId = str(body, "messageLineId");
        boolean found = findMessage(str(byUserId(caller), "organizationId"), lineId);
        if (found) {
            readMarks.computeIfAbsent(caller, k -> new HashSet<>()).add(lineId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", found);
        return new Reply(200, o);
    }

    // ------------------------------------------------------------------ register / password

    synchronized Reply captcha(JsonObject body) {
        String mobile = str(body, "sms_mobile");
        int type = intOf(body, "type");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            return code(1001, "手机号格式不正确");
        }
        if (type == TYPE_REGISTER && accountsByMobile.containsKey(mobile)) {
            return code(1002, "该手机号已注册");
        }
        if (type == TYPE_RESET && !accountsByMobile.containsKey(mobile)) {
            return code(1003, "该手机号未注册");
        }
        if (type != TYPE_REGISTER && type != TYPE_RESET) {
            return code(1004, "不支持的验证码类型");
        }
        String sms = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile + "#" + type, sms);
        System.out.println("[backend] SMS to " + mobile + " (type " + type + "): " + sms);
        return code(1000, "发送成功");
    }

    synchronized Reply register(JsonObject body) {
        String mobile = str(body, "sms_mobile");
        String pwd = str(body, "member_password");
        if (!codeMatches(mobile, TYPE_REGISTER, str(body, "sms_captcha"))) {
            return code(1005, "验证码错误");
        }
        if (blank(pwd)) {
            return code(1007, "密码不能为空");
        }
        if (!pwd.equals(str(body, "member_password_confirm"))) {
            return code(1006, "两次密码不一致");
        }
        if (accountsByMobile.containsKey(mobile)) {
            return code(1002, "该手机号已注册");
        }
        JsonObject first = seed.getAsJsonArray("accounts").get(0).getAsJsonObject();
        JsonObject acc = new JsonObject();
        acc.addProperty("mobile", mobile);
        acc.addProperty("password", pwd);
        acc.addProperty("userId", "U" + (nextUserId++));
        acc.addProperty("organizationId", str(first, "organizationId"));
        acc.addProperty("watermarkText", str(first, "watermarkText"));
        acc.addProperty("appId", str(first, "appId"));
        JsonObject profile = new JsonObject();
        profile.addProperty("empName", mobile);
        profile.addProperty("avatar", root + "static/avatar/default.png");
        profile.addProperty("deptInfoPath", str(first, "watermarkText"));
        profile.addProperty("gender", "");
        acc.add("profile", profile);
        acc.add("departments", new JsonArray());
        seed.getAsJsonArray("accounts").add(acc);
        accountsByMobile.put(mobile, acc);
        codes.remove(mobile + "#" + TYPE_REGISTER);
        return code(1000, "注册成功");
    }

    synchronized Reply findPassword(JsonObject body) {
        String mobile = str(body, "sms_mobile");
        String pwd = str(body, "member_password");
        JsonObject acc = mobile == null ? null : accountsByMobile.get(mobile);
        if (acc == null || !codeMatches(mobile, TYPE_RESET, str(body, "sms_captcha"))) {
            return code(1005, "验证码错误");
        }
        if (blank(pwd)) {
            return code(1007, "密码不能为空");
        }
        acc.addProperty("password", pwd);
        codes.remove(mobile + "#" + TYPE_RESET);
        return code(1000, "密码已重置");
    }

    // ------------------------------------------------------------------ helpers

    private JsonObject messageRow(String caller, JsonObject g, JsonObject m) {
        String lineId = str(m, "messageLineId");
        JsonObject row = new JsonObject();
        row.addProperty("messageLineId", lineId);
        row.addProperty("messageType", str(g, "messageType"));
        row.addProperty("pushListTitle", str(m, "pushListTitle"));
        row.addProperty("pushListContent", str(m, "pushListContent"));
        row.addProperty("pushImg", str(m, "pushImg"));
        row.addProperty("creationDate", str(m, "creationDate"));
        row.addProperty("redirectUrl", str(m, "redirectUrl"));
        row.addProperty("isRead", isRead(caller, lineId) ? "1" : "0");
        JsonObject extras = new JsonObject();
        JsonElement seedExtras = m.get("extrasParams");
        extras.addProperty("extras", seedExtras != null && seedExtras.isJsonObject() ? str(seedExtras.getAsJsonObject(), "extras") : null);
        extras.addProperty("messageGroupCode", str(g, "messageGroupCode"));
        extras.addProperty("messageGroupName", str(g, "messageGroupName"));
        extras.addProperty("messageLineId", lineId);
        row.add("extrasParams", extras);
        return row;
    }

    private List<JsonObject> newestFirst(JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : group.getAsJsonArray("messages")) {
            out.add(e.getAsJsonObject());
        }
        out.sort((a, b) -> {
            int c = String.valueOf(str(b, "creationDate")).compareTo(String.valueOf(str(a, "creationDate")));
            return c != 0 ? c : String.valueOf(str(b, "messageLineId")).compareTo(String.valueOf(str(a, "messageLineId")));
        });
        return out;
    }

    private boolean findMessage(String org, String lineId) {
        if (lineId == null) {
            return false;
        }
        for (JsonElement e : seed.getAsJsonArray("messageGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (!org.equals(str(g, "organizationId"))) {
                continue;
            }
            for (JsonElement m : g.getAsJsonArray("messages")) {
                if (lineId.equals(str(m.getAsJsonObject(), "messageLineId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isRead(String userId, String lineId) {
        Set<String> marks = readMarks.get(userId);
        return marks != null && marks.contains(lineId);
    }

    private boolean codeMatches(String mobile, int type, String given) {
        String expected = mobile == null ? null : codes.get(mobile + "#" + type);
        return expected != null && expected.equals(given);
    }

    private JsonObject byUserId(String userId) {
        for (JsonObject a : accountsByMobile.values()) {
            if (str(a, "userId").equals(userId)) {
                return a;
            }
        }
        return null;
    }

    private JsonElement withBase(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace("{base}", root));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(withBase(x));
            }
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                out.add(en.getKey(), withBase(en.getValue()));
            }
            return out;
        }
        return e;
    }

    // Upper-case, so a token reads the same after GetAppDataJs upper-cases it for a page.
    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    static Reply list(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("total", rows.size());
        o.add("rows", rows);
        return new Reply(200, o);
    }

    static Reply code(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Reply(200, o);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        try {
            String s = str(o, key);
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
