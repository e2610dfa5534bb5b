package stubs.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.eclipse.jetty.websocket.api.Callback;
import org.eclipse.jetty.websocket.api.Session;

/**
 * The server stand-in's realtime channel (WebSocket /ws, one socket a signed-in device): JSON text
 * frames keyed by "t". Call frames are relayed between the users of a call:
 * call_start {callId, to, video} rings every connected device of "to" with call_incoming {callId,
 * from, fromName, video} (nobody connected: call_ended "unavailable" back); call_accept from one of
 * them gives the caller call_accepted and the other devices call_taken; call_signal {callId, data}
 * goes to the other side; call_reject (busy) from every ringing device gives the caller call_ended
 * "busy"; call_end gives the other side call_ended ("cancelled" or "rejected" before an answer,
 * else "ended"); a socket that closes ends its calls with "failed" for the other side. A "send"
 * frame is a message, which the server stores and syncs (SyncServer.receiveMessage).
 */
public final class RealtimeChannel {
    private static final Gson GSON = new Gson();

    /** One connected device of a user. */
    public final class Peer implements Session.Listener.AutoDemanding {
        final long userId;
        final String name;
        private Session session;

        Peer(long userId, String name) {
            this.userId = userId;
            this.name = name;
        }

        void send(JsonObject frame) {
            Session s = session;
            if (s != null && s.isOpen()) {
                s.sendText(GSON.toJson(frame), Callback.NOOP);
            }
        }

        @Override
        public void onWebSocketOpen(Session session) {
            this.session = session;
            opened(this);
        }

        @Override
        public void onWebSocketText(String text) {
            JsonElement frame;
            try {
                frame = GSON.fromJson(text, JsonElement.class);
            } catch (RuntimeException e) {
                return;
            }
            if (frame != null && frame.isJsonObject()) {
                received(this, frame.getAsJsonObject());
            }
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            closed(this);
        }
    }

    private static final class Call {
        final String id;
        final Peer caller;
        final long calleeId;
        final Set<Peer> ringing = new LinkedHashSet<>();
        final Set<Peer> rejected = new LinkedHashSet<>();
        Peer callee;

        Call(String id, Peer caller, long calleeId) {
            this.id = id;
            this.caller = caller;
            this.calleeId = calleeId;
        }
    }

    /** Where sent messages are stored and synced from. */
    SyncServer server;
    private final List<Peer> peers = new ArrayList<>();
    private final Map<String, Call> calls = new HashMap<>();

    Peer peer(long userId, String name) {
        return new Peer(userId, name);
    }

    synchronized void opened(Peer peer) {
        peers.add(peer);
    }

    synchronized void closed(Peer peer) {
        peers.remove(peer);
        for (Call call : new ArrayList<>(calls.values())) {
            if (call.caller == peer || call.callee == peer) {
                end(call, peer, "failed");
            } else if (call.callee == null && call.ringing.remove(peer) && call.ringing.isEmpty()) {
                end(call, peer, "unavailable");
            }
        }
    }

    synchronized void received(Peer from, JsonObject frame) {
        String type = text(frame, "t");
        if ("send".equals(type)) {
            server.receiveMessage(from, frame);
            return;
        }
        String callId = text(frame, "callId");
        if (type == null || callId == null) {
            return;
        }
        Call call = calls.get(callId);
        switch (type) {
            case "call_start": {
                String to = text(frame, "to");
                if (call != null || to == null) {
                    return;
                }
                call = new Call(callId, from, Long.parseLong(to));
                for (Peer p : peers) {
                    if (p.userId == call.calleeId && p != from) {
                        call.ringing.add(p);
                    }
                }
                if (call.ringing.isEmpty()) {
                    from.send(frame("call_ended", callId, "reason", "unavailable"));
                    return;
                }
                calls.put(callId, call);
                JsonObject incoming = frame("call_incoming", callId, "from", String.valueOf(from.userId));
                incoming.addProperty("fromName", from.name);
                incoming.addProperty("video", String.valueOf("true".equals(text(frame, "video"))));
                for (Peer p : call.ringing) {
                    p.send(incoming);
                }
                break;
            }
            case "call_accept":
                if (call != null && call.callee == null && call.ringing.contains(from)) {
                    call.callee = from;
                    call.caller.send(frame("call_accepted", callId, null, null));
                    for (Peer p : call.ringing) {
                        if (p != from) {
                            p.send(frame("call_taken", callId, null, null));
                        }
                    }
                }
                break;
            case "call_reject":
                if (call != null && call.callee == null && call.ringing.contains(from)) {
                    call.rejected.add(from);
                    if (call.rejected.containsAll(call.ringing)) {
                        calls.remove(callId);
                        call.caller.send(frame("call_ended", callId, "reason", "busy"));
                    }
                }
                break;
            case "call_signal": {
                Peer other = call == null ? null : from == call.caller ? call.callee : from == call.callee ? call.caller : null;
                if (other != null && frame.has("data")) {
                    JsonObject signal = frame("call_signal", callId, null, null);
                    signal.add("data", frame.get("data"));
                    other.send(signal);
                }
                break;
            }
            case "call_end":
                if (call != null && (from == call.caller || from == call.callee || call.ringing.contains(from))) {
                    end(call, from, call.callee != null ? "ended" : from == call.caller ? "cancelled" : "rejected");
                }
                break;
            default:
                break;
        }
    }

    synchronized boolean isConnected(long userId) {
        for (Peer p : peers) {
            if (p.userId == userId) {
                return true;
            }
        }
        return false;
    }

    /** Sends frame to every connected device of the user. */
    synchronized void deliver(long userId, JsonObject frame) {
        for (Peer p : peers) {
            if (p.userId == userId) {
                p.send(frame);
            }
        }
    }

    /** Removes the call and tells everyone in it but the one who ended it. */
    private void end(Call call, Peer by, String reason) {
        calls.remove(call.id);
        JsonObject ended = frame("call_ended", call.id, "reason", reason);
        if (call.caller != by) {
            call.caller.send(ended);
        }
        if (call.callee != null) {
            if (call.callee != by) {
                call.callee.send(ended);
            }
        } else {
            for (Peer p : call.ringing) {
                if (p != by) {
                    p.send(ended);
                }
            }
        }
    }

    private static JsonObject frame(String type, String callId, String key, String value) {
        JsonObject frame = new JsonObject();
        frame.addProperty("t", type);
        frame.addProperty("callId", callId);
        if (key != null) {
            frame.addProperty(key, value);
        }
        return frame;
    }

    private static String text(JsonObject frame, String key) {
        JsonElement e = frame.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }
}
