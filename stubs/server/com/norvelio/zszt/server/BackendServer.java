/*
 * Replacement of the app's backend (not the real server): a small HTTP server on loopback that
 * answers `POST index.php?g=App&m=<Module>&a=<action>` form posts the way the app expects
 * ({"status":1,"data":...} / {"status":0,"errorMsg":...} / {"status":-1} for a token that is not
 * valid). Its state lives in memory, loaded from zszt-seed.json; every write changes that state so a
 * later read shows it. Each module's actions are in their own class (LoginActions, ...).
 */
package com.norvelio.zszt.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    /** One action: returns the answer's data (a JsonElement, String, Number, Boolean or null). */
    public interface Action {
        Object handle(Request request);
    }

    /** Thrown by an action to answer status 0 with this message. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    /** A parsed form post: its fields, and the user its userid/token name (null for open actions). */
    public static class Request {
        public final Map<String, List<String>> form;
        public JsonObject user;

        Request(Map<String, List<String>> form) {
            this.form = form;
        }

        /** The field's value, or null where the post lacks it. */
        public String get(String key) {
            List<String> values = form.get(key);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** The field's value, or null where it is absent, empty or the text "null". */
        public String opt(String key) {
            String value = get(key);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        public int getInt(String key, int fallback) {
            String value = opt(key);
            return value == null ? fallback : Integer.parseInt(value.trim());
        }

        /** The values of an array field sent as key[0], key[1], ... (or repeated key). */
        public List<String> list(String key) {
            List<String> values = new ArrayList<>();
            for (Map.Entry<String, List<String>> e : form.entrySet()) {
                if (e.getKey().equals(key) || e.getKey().startsWith(key + "[")) {
                    values.addAll(e.getValue());
                }
            }
            return values;
        }

        public String require(String key) {
            String value = opt(key);
            if (value == null) {
                throw new Failure("缺少参数 " + key);
            }
            return value;
        }
    }

    private static class Entry {
        final boolean needsToken;
        final Action action;

        Entry(boolean needsToken, Action action) {
            this.needsToken = needsToken;
            this.action = action;
        }
    }

    public final JsonObject db;
    public final Gson gson = new Gson();
    /** Pictures the app uploaded, by their name under img/; served instead of the placeholder. */
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, Entry> actions = new HashMap<>();
    private HttpServer http;

    public BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("/zszt-seed.json");
        db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        LoginActions.register(this);
        RoomActions.register(this);
        InfoCentreNewActions.register(this);
        InfoCentreActions.register(this);
        RoomOrderActions.register(this);
        PublicActions.register(this);
        IndexActions.register(this);
        TelecontrolActions.register(this);
    }

    /** Registers Module/action; actions that need a token answer -1 without a valid userid/token. */
    public void on(String moduleAction, boolean needsToken, Action action) {
        actions.put(moduleAction, new Entry(needsToken, action));
    }

    /** Starts on a free loopback port and returns the base URL for zszt.base_url. */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/img/", this::serveImage);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            Map<String, List<String>> query = parse(exchange.getRequestURI().getRawQuery());
            Map<String, List<String>> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String key = first(query, "m") + "/" + first(query, "a");
            Entry entry = actions.get(key);
            if (entry == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            Request request = new Request(form);
            synchronized (db) {
                request.user = findUser(request.opt("userid"), request.opt("token"));
                if (entry.needsToken && request.user == null) {
                    answer.addProperty("status", -1);
                    answer.addProperty("errorMsg", "登录已失效, 请重新登录");
                } else {
                    answer.addProperty("status", 1);
                    answer.add("data", gson.toJsonTree(entry.action.handle(request)));
                }
            }
        } catch (Failure f) {
            answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.addProperty("errorMsg", f.getMessage());
        }
        // 数据里的图片/视频地址写作 {base}img/...: 指向本服务
        byte[] body = answer.toString().replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** GET img/<name>: an uploaded picture of that name, else a small solid PNG, so image URLs in the data load. */
    private void serveImage(HttpExchange exchange) throws IOException {
        byte[] png = images.get(exchange.getRequestURI().getPath().substring("/img/".length()));
        if (png == null) {
            png = Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mOQy9+BFTEMLQkAmRlRQRAv3m8AAAAASUVORK5CYII=");
        }
        exchange.getResponseHeaders().set("Content-Type", png[0] == (byte) 0xFF ? "image/jpeg" : "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    private JsonObject findUser(String userId, String token) {
        if (userId == null || token == null) {
            return null;
        }
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (user.get("UserID").getAsString().equals(userId) && user.has("token")
                    && !user.get("token").isJsonNull() && user.get("token").getAsString().equals(token)) {
                return user;
            }
        }
        return null;
    }

    private static String first(Map<String, List<String>> map, String key) {
        List<String> values = map.get(key);
        return values == null ? "" : values.get(0);
    }

    private static Map<String, List<String>> parse(String encoded) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    // ---- helpers shared by the action classes ----

    public JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose field equals the value (compared as text), or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Rooms the user may see: those named by 所管辖配电房ID1..10, or every room where none is named. */
    public List<JsonObject> roomsOf(JsonObject user) {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 10; i++) {
            JsonElement id = user.get("所管辖配电房ID" + i);
            if (id != null && !id.isJsonNull() && id.getAsInt() != 0) {
                ids.add(id.getAsString());
            }
        }
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonElement e : table("rooms")) {
            JsonObject room = e.getAsJsonObject();
            if (ids.isEmpty() || ids.contains(room.get("RoomID").getAsString())) {
                rooms.add(room);
            }
        }
        return rooms;
    }
}
