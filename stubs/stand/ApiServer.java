// Stand-in for the app's HTTP endpoints (GUIDE Decisions 4): a small server on this machine (the JDK's
// com.sun.net.httpserver, localhost, a free port). start() runs it and sets the setting that points the
// app's endpoints (sentinel.Endpoints) at it. /time answers the server's current time, [millis], as the
// app parses it. /limit registers the posting device with the account named by the Authorization
// header and answers the device list the app stores for a profile: [account, time, device, location, id],
// from the request's [id, device, millis] and the caller's address. Further endpoints are further contexts.
package stand;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import sentinel.Endpoints;

public final class ApiServer {

    private final HttpServer server;
    private final Clock clock;
    /** Per account (Authorization), its devices by id: the list answered, with the time each first came. */
    private final Map<String, Map<String, JSONArray>> devices = new HashMap<>();

    public ApiServer(Clock clock) throws IOException {
        this.clock = clock;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/time", this::time);
        server.createContext("/limit", this::limit);
        server.start();
    }

    /** Runs a server on the machine's clock and points the app's endpoints at it. */
    public static ApiServer start() throws IOException {
        ApiServer api = new ApiServer(Clock.systemUTC());
        System.setProperty(Endpoints.SETTING, api.address());
        return api;
    }

    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void time(HttpExchange exchange) throws IOException {
        reply(exchange, 200, "[" + clock.millis() + "]");
    }

    /** Body: a JSON array whose first item is the string of [device id, device name, millis]. */
    private synchronized void limit(HttpExchange exchange) throws IOException {
        String account = exchange.getRequestHeaders().getFirst("Authorization");
        if (account == null || account.isEmpty()) {
            reply(exchange, 403, "[]");
            return;
        }
        JSONArray device;
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONArray request = new JSONArray(new JSONArray(body).getString(0));
            Map<String, JSONArray> known = devices.computeIfAbsent(account, key -> new HashMap<>());
            JSONArray first = known.get(request.getString(0));
            device = new JSONArray()
                    .put(account)
                    .put(first != null ? first.getString(1) : String.valueOf(Long.parseLong(request.getString(2))))
                    .put(request.getString(1))
                    .put(exchange.getRemoteAddress().getAddress().getHostAddress())
                    .put(request.getString(0));
            known.put(request.getString(0), device);
        } catch (JSONException | NumberFormatException e) {
            reply(exchange, 400, "[]");
            return;
        }
        reply(exchange, 200, device.toString());
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
