// Stand-in for the app's backend: a small HTTP server (JDK HttpServer + Gson) on 127.0.0.1 that
// answers the calls of HttpApi (under /core/, BuildConfig.BASE_URL) and RegisterApi (at the root,
// BuildConfig.REGISTER_URL) from the seed in /backend-seed.json, and serves the seed's placeholder
// art for the static/ addresses it names. Tests start it, point the app's URLs at
// baseUrl()/registerUrl(), and call reset() between cases.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String CORE = "/core/";
    private static final String API = CORE + "i/api/";

    private final HttpServer server;
    private final BackendStore store;

    private BackendServer(HttpServer server) {
        this.server = server;
        this.store = new BackendStore("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            });
            BackendServer s = new BackendServer(http);
            http.createContext("/", s::handle);
            http.setExecutor(pool);
            http.start();
            System.out.println("[backend] listening on " + s.registerUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's BuildConfig.BASE_URL: HttpApi paths are relative to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + CORE;
    }

    /** The app's BuildConfig.REGISTER_URL: RegisterApi paths are relative to it. */
    public String registerUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Reloads the seed; drops tokens, SMS codes, read marks and registered accounts. */
    public void reset() {
        store.reset();
    }

    /** The live (not yet used) code last sent to that mobile for that purpose (1 register, 3 reset), or null. */
    public String smsCode(String mobile, int type) {
        return store.smsCode(mobile, type);
    }

    /** Publishes a new app release, as an admin would. */
    public void setAppVersion(String version, String info, String resource) {
        store.setAppVersion(version, info, resource);
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        String art = "GET".equals(ex.getRequestMethod()) ? store.art(ex.getRequestURI().getPath()) : null;
        if (art != null) {
            byte[] png;
            try (InputStream in = BackendServer.class.getResourceAsStream("/" + art)) {
                png = in.readAllBytes();
            }
            System.out.println("[backend] GET " + ex.getRequestURI().getPath() + " -> 200 (" + art + ")");
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(png);
            }
            return;
        }
        BackendStore.Reply reply;
        try {
            reply = route(ex);
        } catch (BadRequest e) {
            reply = error(400, "bad_request", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "server_error", String.valueOf(e));
        }
        String raw = ex.getRequestURI().getRawQuery();
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                + (raw == null ? "" : "?" + raw) + " -> " + reply.status);
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private BackendStore.Reply route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String text = read(ex);  // always drain the body
        if (path.equals(CORE + "oauth/token") && "POST".equals(method)) {
            Map<String, String> form = query(text);  // form-encoded, as the token call sends it
            return store.login(form.get("username"), form.get("password"));
        }
        JsonObject body = body(text);

        if (path.startsWith("/api/v1/login/")) {
            String op = path.substring("/api/v1/login/".length());
            if (!"POST".equals(method)) {
                return notFound(path);
            }
            switch (op) {
                case "get_captcha": return store.captcha(body);
                case "register": return store.register(body);
                case "find_password": return store.findPassword(body);
                default: return notFound(path);
            }
        }
        if (!path.startsWith(API)) {
            return notFound(path);
        }
        String caller = store.userForToken(bearer(ex.getRequestHeaders().getFirst("Authorization")));
        if (caller == null) {
            return error(401, "invalid_token", "Full authentication is required to access this resource");
        }
        String op = method + " " + path.substring(API.length());
        switch (op) {
            case "POST thirdparty/getToken": return store.thirdPartyToken(caller, body);
            case "POST staff/detail": return store.staffDetail(body);
            case "POST user/selectAllDeptByAcountNumber": return store.departments(caller);
            case "POST appUpdateSceForOneToMany/v2": return store.appUpdate(caller, body);
            case "GET userMessage/queryMessageListAndUnreadMessage": return store.messageGroups(caller);
            case "GET userMessage/queryMessageDetailByMessageLineId":
                return store.messages(caller, "messageGroupCode", q.get("messageGroupCode"), intOr(q.get("pagesize"), 0));
            case "GET corpMessage/queryChannelMessageDetail":
                return store.messages(caller, "channelId", q.get("channelId"), 0);
            case "POST userMessage/setMessageRead": return store.setRead(caller, body);
            default: return notFound(path);
        }
    }

    private static String read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
    }

    private static JsonObject body(String text) {
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(text);
            if (!e.isJsonObject()) {
                throw new BadRequest("request body must be a JSON object");
            }
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new BadRequest("malformed JSON body");
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                throw new BadRequest("malformed query string");
            }
        }
        return out;
    }

    private static String bearer(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        return header.substring(7).trim();
    }

    private static int intOr(String s, int dflt) {
        try {
            return s == null ? dflt : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static BackendStore.Reply notFound(String path) {
        return error(404, "not_found", "no such endpoint: " + path);
    }

    private static BackendStore.Reply error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new BackendStore.Reply(status, o);
    }

    private static final class BadRequest extends RuntimeException {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }
}
