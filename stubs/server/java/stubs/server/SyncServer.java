/*
 * serve reads a request whole and routes it while holding the server's monitor, so HTTP requests,
 * realtime messages and setup calls such as addUser or publishVersion change the in-memory maps
 * one at a time. route checks in a fixed order: the published APK path, anything outside /api/,
 * the version gate, then login and the version query, which need no session, and only then the sid
 * cookie. An ApiError becomes its status and JSON body; bad JSON or missing fields surface as
 * Gson, null or cast exceptions and become 400 bad_request. Seed users and versions, call start,
 * and read port() only after start.
 */
package stubs.server;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;

/**
 * Stands in for the app's server. Its HTTP API (the paths ApiClient calls) keeps everything in
 * memory: users by PIN, devices, sessions (cookie "sid"), conversations, receipts, media with their
 * thumbnails, people's positions and photo pins, the published version with its APK, and TURN
 * credentials. Errors are JSON {error, message, code}; a signed-out call gets session_invalid, a
 * client whose X-App-Version is below the published minimum gets update_required. Served by Jetty
 * on one port, with the realtime channel (RealtimeChannel) at /ws. Start: stubs/run-server PORT
 * [PIN:NAME ...], or in-process with start().
 */
public final class SyncServer {
    private static final Gson GSON = new Gson();
    private static final String JSON = "application/json; charset=utf-8";

    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);
    private final byte[] turnSecret = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    private final Map<String, User> usersByPin = new LinkedHashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();
    private final Map<Long, JsonObject> positions = new LinkedHashMap<>();
    private final List<JsonObject> photoPins = new ArrayList<>();
    private final List<JsonObject> receipts = new ArrayList<>();
    private final Map<String, Media> media = new HashMap<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final RealtimeChannel realtime = new RealtimeChannel();
    private JsonObject version = new JsonObject();
    private byte[] apk;
    private String apkPath;
    private long nextUserId = 1;

    static final class User {
        final long id;
        final String name;
        final String pin;

        User(long id, String name, String pin) {
            this.id = id;
            this.name = name;
            this.pin = pin;
        }
    }

    static final class Session {
        final User user;
        final String deviceId;

        Session(User user, String deviceId) {
            this.user = user;
            this.deviceId = deviceId;
        }
    }

    static final class Media {
        final String conv;
        final byte[] full;
        final byte[] thumb;

        Media(String conv, byte[] full, byte[] thumb) {
            this.conv = conv;
            this.full = full;
            this.thumb = thumb;
        }
    }

    /** An error answer: the HTTP status and the JSON body. */
    static final class ApiError extends Exception {
        final int status;
        final JsonObject body = new JsonObject();

        ApiError(int status, String error, String message, String code) {
            super(message);
            this.status = status;
            body.addProperty("error", error);
            body.addProperty("message", message);
            if (code != null) {
                body.addProperty("code", code);
            }
        }
    }

    /** port 0 picks a free port; the server listens on the loopback address only. */
    public SyncServer(int port) {
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        WebSocketUpgradeHandler webSockets = WebSocketUpgradeHandler.from(server, container ->
                container.addMapping("/ws", (request, response, callback) -> realtimePeer(request, response, callback)));
        webSockets.setHandler(new Handler.Abstract() {
            @Override
            public boolean handle(Request request, Response response, Callback callback) throws Exception {
                serve(request, response, callback);
                return true;
            }
        });
        server.setHandler(webSockets);
        realtime.server = this;
    }

    /** The realtime channel's end for a signed-in device; a socket without a session is refused. */
    private synchronized Object realtimePeer(Request request, Response response, Callback callback) {
        String sid = cookie(request, "sid");
        Session session = sid == null ? null : sessions.get(sid);
        if (session == null) {
            Response.writeError(request, response, callback, 401);
            return null;
        }
        return realtime.peer(session.user.id, session.user.name);
    }

    public SyncServer start() throws Exception {
        server.start();
        return this;
    }

    public void stop() throws Exception {
        server.stop();
    }

    public int port() {
        return connector.getLocalPort();
    }

    /** Adds a user who signs in with pin; returns the user's id. */
    public synchronized long addUser(String pin, String name) {
        User user = new User(nextUserId++, name, pin);
        usersByPin.put(pin, user);
        return user.id;
    }

    /** Publishes a version of the app; its APK is served at /download/app-CODE.apk. */
    public synchronized void publishVersion(long versionCode, String versionName, byte[] apkBytes,
            boolean required, long minVersionCode, String notes) throws GeneralSecurityException {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        apkPath = "/download/app-" + versionCode + ".apk";
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(apkBytes)) {
            hex.append(String.format("%02x", b));
        }
        v.addProperty("sha256", hex.toString());
        v.addProperty("size", (long) apkBytes.length);
        v.addProperty("required", required);
        v.addProperty("minVersionCode", minVersionCode);
        v.addProperty("notes", notes);
        version = v;
        apk = apkBytes;
    }

    /** Records a user's last position (as the realtime channel reports it). */
    public synchronized void recordPosition(long user, double lat, double lng, double acc, long ts) {
        JsonObject p = new JsonObject();
        p.addProperty("user", user);
        p.addProperty("name", nameOf(user));
        p.addProperty("lat", lat);
        p.addProperty("lng", lng);
        p.addProperty("acc", acc);
        p.addProperty("ts", ts);
        positions.put(user, p);
    }

    /** Pins a photo message on the map. */
    public synchronized void addPhotoPin(String id, String conv, long sender, String mediaId, double lat, double lng,
            long takenAt) {
        JsonObject pin = new JsonObject();
        pin.addProperty("id", id);
        pin.addProperty("conv", conv);
        pin.addProperty("sender", sender);
        pin.addProperty("mediaId", mediaId);
        pin.addProperty("lat", lat);
        pin.addProperty("lng", lng);
        pin.addProperty("takenAt", takenAt);
        photoPins.add(pin);
    }

    /** Records that user got (deliveredAt) or read (readAt) a message; null leaves a time as it was. */
    public synchronized void recordReceipt(String messageId, String conv, long user, Long deliveredAt, Long readAt,
            long now) {
        JsonObject receipt = null;
        for (JsonObject r : receipts) {
            if (r.get("id").getAsString().equals(messageId) && r.get("user").getAsLong() == user) {
                receipt = r;
            }
        }
        if (receipt == null) {
            receipt = new JsonObject();
            receipt.addProperty("id", messageId);
            receipt.addProperty("conv", conv);
            receipt.addProperty("user", user);
            receipts.add(receipt);
        }
        if (deliveredAt != null) {
            receipt.addProperty("deliveredAt", deliveredAt);
        }
        if (readAt != null) {
            receipt.addProperty("readAt", readAt);
        }
        receipt.addProperty("updatedAt", now);
    }

    /**
     * A message that a member sent on the realtime channel ({id, conv, type, body, createdAt}):
     * stored with the conversation's next seq and its sender, then handed as a sync frame
     * {messages, receipts, seqs, now} to every connected device of the conversation's members; a
     * member with a device connected has it delivered. A message without an id, or to a
     * conversation the sender is not in, gets send_failed {id, message} back.
     */
    synchronized void receiveMessage(RealtimeChannel.Peer from, JsonObject frame) {
        JsonElement id = frame.get("id");
        JsonElement convId = frame.get("conv");
        JsonObject conv = convId == null || !convId.isJsonPrimitive() ? null : conversations.get(convId.getAsString());
        if (id == null || !id.isJsonPrimitive() || conv == null || !isMember(conv, usersById(from.userId))) {
            JsonObject failed = new JsonObject();
            failed.addProperty("t", "send_failed");
            failed.add("id", id);
            failed.addProperty("message", conv == null ? "No such conversation" : "Not a member of this conversation");
            from.send(failed);
            return;
        }
        long now = System.currentTimeMillis();
        long seq = conv.get("lastSeq").getAsLong() + 1;
        conv.addProperty("lastSeq", seq);
        conv.addProperty("lastActivity", now);
        JsonObject message = new JsonObject();
        message.add("id", id);
        message.addProperty("conv", conv.get("id").getAsString());
        message.addProperty("seq", seq);
        message.addProperty("sender", from.userId);
        message.addProperty("type", frame.has("type") ? frame.get("type").getAsString() : "text");
        message.add("body", frame.get("body"));
        if (frame.has("mediaId")) {
            message.add("mediaId", frame.get("mediaId"));
        }
        message.addProperty("createdAt", frame.has("createdAt") ? frame.get("createdAt").getAsLong() : now);
        messages.add(message);
        JsonArray list = new JsonArray();
        list.add(message);
        JsonArray delivered = new JsonArray();
        for (JsonElement m : conv.getAsJsonArray("members")) {
            long user = m.getAsJsonObject().get("id").getAsLong();
            if (user != from.userId && realtime.isConnected(user)) {
                recordReceipt(id.getAsString(), conv.get("id").getAsString(), user, now, null, now);
                delivered.add(receipts.get(receipts.size() - 1));
            }
        }
        JsonObject sync = new JsonObject();
        sync.addProperty("t", "sync");
        sync.add("messages", list);
        sync.add("receipts", delivered);
        JsonObject seqs = new JsonObject();
        seqs.addProperty(conv.get("id").getAsString(), seq);
        sync.add("seqs", seqs);
        sync.addProperty("now", now);
        for (JsonElement m : conv.getAsJsonArray("members")) {
            realtime.deliver(m.getAsJsonObject().get("id").getAsLong(), sync);
        }
    }

    /** How many devices of the user are on the realtime channel. */
    public int online(long user) {
        return realtime.devices(user);
    }

    /** The messages stored so far, in the order they came. */
    public synchronized List<JsonObject> messages() {
        return new ArrayList<>(messages);
    }

    private User usersById(long id) {
        for (User u : usersByPin.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private String nameOf(long user) {
        for (User u : usersByPin.values()) {
            if (u.id == user) {
                return u.name;
            }
        }
        return null;
    }

    private void serve(Request request, Response response, Callback callback) throws IOException {
        String path = Request.getPathInContext(request);
        String method = request.getMethod();
        ByteBuffer buffer = Content.Source.asByteBuffer(request);
        byte[] body = new byte[buffer.remaining()];
        buffer.get(body);
        try {
            synchronized (this) {
                route(request, response, callback, method, path, body);
            }
        } catch (ApiError e) {
            send(response, callback, e.status, JSON, GSON.toJson(e.body).getBytes(StandardCharsets.UTF_8));
        } catch (JsonParseException | IllegalStateException | NullPointerException | ClassCastException e) {
            ApiError error = new ApiError(400, "bad_request", "Malformed request", null);
            send(response, callback, 400, JSON, GSON.toJson(error.body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void route(Request request, Response response, Callback callback, String method, String path,
            byte[] body) throws ApiError, IOException {
        if (method.equals("GET") && apk != null && path.equals(apkPath)) {
            send(response, callback, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        if (!path.startsWith("/api/")) {
            send(response, callback, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String clientVersion = request.getHeaders().get("X-App-Version");
        long minVersion = version.has("minVersionCode") ? version.get("minVersionCode").getAsLong() : 0;
        if (clientVersion != null && !path.equals("/api/version") && Long.parseLong(clientVersion) < minVersion) {
            throw new ApiError(426, "update_required", "This version of the app is too old", String.valueOf(minVersion));
        }
        String route = method + " " + path;
        if (route.equals("POST /api/login")) {
            JsonObject login = parse(body).getAsJsonObject();
            User user = usersByPin.get(login.get("pin").getAsString());
            if (user == null) {
                throw new ApiError(401, "invalid_pin", "Wrong PIN", null);
            }
            String deviceId = login.get("deviceId").getAsString();
            JsonObject device = new JsonObject();
            device.addProperty("user", user.id);
            device.add("deviceName", login.get("deviceName"));
            device.add("platform", login.get("platform"));
            devices.put(deviceId, device);
            String sid = UUID.randomUUID().toString();
            sessions.put(sid, new Session(user, deviceId));
            response.getHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
            JsonObject result = new JsonObject();
            result.addProperty("userId", user.id);
            result.addProperty("name", user.name);
            sendJson(response, callback, result);
            return;
        }
        if (route.equals("GET /api/version")) {
            JsonObject answer = version.deepCopy();
            if (apkPath != null) {
                String origin = "http://" + Request.getServerName(request) + ":" + Request.getServerPort(request);
                answer.addProperty("url", origin + apkPath);
            }
            sendJson(response, callback, answer);
            return;
        }
        String sid = cookie(request, "sid");
        Session session = sid == null ? null : sessions.get(sid);
        if (session == null) {
            throw new ApiError(401, "session_invalid", "Please sign in again", null);
        }
        User me = session.user;
        if (route.equals("POST /api/logout")) {
            sessions.remove(sid);
            response.getHeaders().add("Set-Cookie", "sid=; Path=/; Max-Age=0");
            send(response, callback, 200, null, new byte[0]);
        } else if (route.equals("POST /api/verify-pin")) {
            if (!me.pin.equals(parse(body).getAsJsonObject().get("pin").getAsString())) {
                throw new ApiError(403, "invalid_pin", "Wrong PIN", null);
            }
            sendJson(response, callback, new JsonObject());
        } else if (route.equals("GET /api/contacts")) {
            JsonArray contacts = new JsonArray();
            for (User u : usersByPin.values()) {
                if (u.id != me.id) {
                    contacts.add(member(u));
                }
            }
            sendJson(response, callback, contacts);
        } else if (route.equals("GET /api/conversations")) {
            JsonArray list = new JsonArray();
            for (JsonObject conv : conversations.values()) {
                if (isMember(conv, me)) {
                    list.add(conv);
                }
            }
            sendJson(response, callback, list);
        } else if (route.equals("POST /api/conversations")) {
            // A new conversation holds every user: the contact list is everyone on this server.
            JsonObject request0 = parse(body).getAsJsonObject();
            JsonObject conv = new JsonObject();
            conv.addProperty("id", UUID.randomUUID().toString());
            conv.addProperty("kind", request0.get("type").getAsString());
            conv.addProperty("title", request0.get("title").getAsString());
            JsonArray members = new JsonArray();
            for (User u : usersByPin.values()) {
                members.add(member(u));
            }
            conv.add("members", members);
            conv.addProperty("lastSeq", 0);
            conv.addProperty("readSeq", 0);
            conv.addProperty("lastActivity", System.currentTimeMillis());
            conversations.put(conv.get("id").getAsString(), conv);
            sendJson(response, callback, conv);
        } else if (route.equals("GET /api/map")) {
            JsonObject map = new JsonObject();
            JsonArray people = new JsonArray();
            positions.values().forEach(people::add);
            JsonArray photos = new JsonArray();
            for (JsonObject pin : photoPins) {
                JsonObject conv = conversations.get(pin.get("conv").getAsString());
                if (conv != null && isMember(conv, me)) {
                    photos.add(pin);
                }
            }
            map.add("people", people);
            map.add("photos", photos);
            sendJson(response, callback, map);
        } else if (route.equals("GET /api/turn")) {
            sendJson(response, callback, turn(request, me));
        } else if (route.equals("POST /api/media")) {
            Map<String, byte[]> parts = multipart(request, body);
            if (!parts.containsKey("conv") || !parts.containsKey("full") || !parts.containsKey("thumb")) {
                throw new ApiError(400, "bad_request", "conv, full and thumb are needed", null);
            }
            String conv = new String(parts.get("conv"), StandardCharsets.UTF_8);
            if (!conversations.containsKey(conv) || !isMember(conversations.get(conv), me)) {
                throw new ApiError(403, "forbidden", "Not a member of this conversation", null);
            }
            String id = UUID.randomUUID().toString();
            media.put(id, new Media(conv, parts.get("full"), parts.get("thumb")));
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            sendJson(response, callback, result);
        } else if (method.equals("GET") && path.startsWith("/api/media/")) {
            Media m = media.get(path.substring("/api/media/".length()));
            if (m == null || !isMember(conversations.get(m.conv), me)) {
                throw new ApiError(404, "not_found", "No such media", null);
            }
            String query = request.getHttpURI().getQuery();
            send(response, callback, 200, "image/jpeg", "thumb=1".equals(query) ? m.thumb : m.full);
        } else if (method.equals("GET") && path.matches("/api/messages/[^/]+/receipts")) {
            String messageId = path.split("/")[3];
            JsonArray list = new JsonArray();
            for (JsonObject r : receipts) {
                if (r.get("id").getAsString().equals(messageId)) {
                    list.add(r);
                }
            }
            sendJson(response, callback, list);
        } else {
            send(response, callback, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static boolean isMember(JsonObject conv, User user) {
        for (JsonElement m : conv.getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("id").getAsLong() == user.id) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject member(User u) {
        JsonObject m = new JsonObject();
        m.addProperty("id", u.id);
        m.addProperty("name", u.name);
        return m;
    }

    /** STUN and TURN on the host the client reached, with time-limited TURN REST credentials. */
    private JsonObject turn(Request request, User me) throws ApiError {
        String host = Request.getServerName(request);
        String username = (System.currentTimeMillis() / 1000 + 86400) + ":" + me.id;
        String password;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(turnSecret, "HmacSHA1"));
            password = Base64.getEncoder().encodeToString(mac.doFinal(username.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new ApiError(500, "turn", e.toString(), null);
        }
        JsonObject server = new JsonObject();
        JsonArray urls = new JsonArray();
        urls.add("stun:" + host + ":3478");
        urls.add("turn:" + host + ":3478");
        server.add("urls", urls);
        server.addProperty("username", username);
        server.addProperty("password", password);
        JsonArray servers = new JsonArray();
        servers.add(server);
        JsonObject config = new JsonObject();
        config.add("iceServers", servers);
        return config;
    }

    private static JsonElement parse(byte[] body) {
        return GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonElement.class);
    }

    private static String cookie(Request request, String name) {
        for (String header : request.getHeaders().getValuesList(HttpHeader.COOKIE)) {
            for (String pair : header.split(";")) {
                String[] kv = pair.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(Request request, byte[] body) throws ApiError {
        String type = request.getHeaders().get(HttpHeader.CONTENT_TYPE);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) {
            throw new ApiError(400, "bad_request", "A multipart form is needed", null);
        }
        byte[] delimiter = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"");
        Map<String, byte[]> parts = new HashMap<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) {
                break;
            }
            Matcher name = namePattern.matcher(new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1));
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void sendJson(Response response, Callback callback, JsonElement json) {
        send(response, callback, 200, JSON, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(Response response, Callback callback, int status, String type, byte[] bytes) {
        response.setStatus(status);
        if (type != null) {
            response.getHeaders().put(HttpHeader.CONTENT_TYPE, type);
        }
        response.getHeaders().put(HttpHeader.CONTENT_LENGTH, String.valueOf(bytes.length));
        response.write(true, ByteBuffer.wrap(bytes), callback);
    }

    /**
     * Usage: PORT [--user PIN:NAME]... [--apk FILE:VERSION_CODE:VERSION_NAME]. Runs until stopped.
     */
    public static void main(String[] args) throws Exception {
        SyncServer server = new SyncServer(Integer.parseInt(args[0]));
        for (int i = 1; i + 1 < args.length; i += 2) {
            String[] value = args[i + 1].split(":", 3);
            if (args[i].equals("--user")) {
                server.addUser(value[0], value[1]);
            } else if (args[i].equals("--apk")) {
                server.publishVersion(Long.parseLong(value[1]), value[2], Files.readAllBytes(Paths.get(value[0])),
                        false, 0, null);
            }
        }
        server.start();
        System.out.println("Server stand-in listening on http://127.0.0.1:" + server.port());
        server.server.join();
    }
}
