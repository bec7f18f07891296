/*
 * Stand-in for the Pusher Channels service (the WebSocket host that PusherManager's client connects to), which
 * can't be had here. Own code, written from the protocol messages the pusher-java-client sends: it establishes
 * connections, subscribes a private channel only with an auth that the API stand-in's pusher/auth signed (the
 * app key and secret of the seed's "pusher"), and records the client events sent on subscribed channels.
 * The app is pointed at it by the system properties talmetec.pusher.host, talmetec.pusher.port and
 * talmetec.pusher.encrypted=false.
 */
package stubs.pusher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PusherServer extends WebSocketServer {
    private final String key;
    private final String secret;
    private final AtomicLong nextSocket = new AtomicLong(1000);
    private final List<JsonObject> events = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);

    private PusherServer(int port, String key, String secret) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        this.key = key;
        this.secret = secret;
        setReuseAddr(true);
    }

    /** Starts on 127.0.0.1 with the seed's app key and secret; port 0 takes a free port. */
    public static PusherServer start(int port, String seedPath) throws IOException, InterruptedException {
        JsonObject pusher = JsonParser.parseString(Files.readString(Path.of(seedPath))).getAsJsonObject().getAsJsonObject("pusher");
        PusherServer server = new PusherServer(port, pusher.get("key").getAsString(), pusher.get("secret").getAsString());
        server.start();
        server.started.await();
        return server;
    }

    /** The client events received so far: event, channel, socket_id and data (parsed when it is JSON). */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith("/app/" + key)) {
            socket.send(message("pusher:error", null, data("code", 4001, "message", "App key not found")));
            socket.close(4001);
            return;
        }
        String socketId = nextSocket.getAndIncrement() + "." + nextSocket.getAndIncrement();
        socket.setAttachment(new Client(socketId));
        socket.send(message("pusher:connection_established", null, data("socket_id", socketId, "activity_timeout", 120)));
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        Client client = socket.getAttachment();
        JsonObject in = JsonParser.parseString(text).getAsJsonObject();
        String event = in.get("event").getAsString();
        JsonElement data = in.get("data");
        if (data != null && data.isJsonPrimitive()) {
            try {
                data = JsonParser.parseString(data.getAsString());
            } catch (RuntimeException notJson) {
                // kept as the string it is
            }
        }
        String channel = in.has("channel") ? in.get("channel").getAsString()
                : data != null && data.isJsonObject() && data.getAsJsonObject().has("channel") ? data.getAsJsonObject().get("channel").getAsString() : null;
        if (event.equals("pusher:ping")) {
            socket.send(message("pusher:pong", null, "{}"));
        } else if (event.equals("pusher:subscribe")) {
            JsonElement auth = data.getAsJsonObject().get("auth");
            // Only private- channels are checked here, so presence- channels subscribe with no
            // auth or channel_data at all, where the Pusher service requires a signed auth for
            // them too.
            if (channel.startsWith("private-") && (auth == null || !auth.getAsString().equals(key + ":" + sign(client.socketId + ":" + channel)))) {
                socket.send(message("pusher:error", null, data("code", 4009, "message", "Invalid signature for " + channel)));
                return;
            }
            client.channels.add(channel);
            socket.send(message("pusher_internal:subscription_succeeded", channel, "{}"));
        } else if (event.equals("pusher:unsubscribe")) {
            client.channels.remove(channel);
        } else if (event.startsWith("client-")) {
            // Client events are accepted only on subscribed private- channels; the Pusher service
            // also accepts them on presence- channels.
            if (channel == null || !channel.startsWith("private-") || !client.channels.contains(channel)) {
                socket.send(message("pusher:error", null, data("code", 4301, "message", "Not subscribed to " + channel)));
                return;
            }
            // Unlike the Pusher service, which delivers a client event to the channel's other
            // subscribers, this stub only records it for events() and forwards it to no one.
            JsonObject record = new JsonObject();
            record.addProperty("event", event);
            record.addProperty("channel", channel);
            record.addProperty("socket_id", client.socketId);
            record.add("data", data);
            synchronized (this) {
                events.add(record);
            }
        }
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
    }

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return java.util.HexFormat.of().formatHex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Pusher message: its data is itself a JSON text, as the protocol has it. */
    private static String message(String event, String channel, String data) {
        JsonObject out = new JsonObject();
        out.addProperty("event", event);
        if (channel != null) out.addProperty("channel", channel);
        out.addProperty("data", data);
        return out.toString();
    }

    private static String data(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number n) o.addProperty((String) kv[i], n);
            else o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        return o.toString();
    }

    private static final class Client {
        final String socketId;
        final Set<String> channels = new HashSet<>();

        Client(String socketId) {
            this.socketId = socketId;
        }
    }

    public static void main(String[] args) throws Exception {
        PusherServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 6001, args.length > 1 ? args[1] : "stubs/data/api-seed.json");
        System.out.println("Pusher stand-in on ws://127.0.0.1:" + server.getPort()
                + " (-Dtalmetec.pusher.host=127.0.0.1 -Dtalmetec.pusher.port=" + server.getPort() + " -Dtalmetec.pusher.encrypted=false)");
    }
}
