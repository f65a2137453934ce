// Stand-in for the app's HTTP endpoints (GUIDE Decisions 4): a small server on this machine (the JDK's
// com.sun.net.httpserver, localhost, a free port). start() runs it and sets the setting that points the
// app's endpoints (sentinel.Endpoints) at it. /time answers the server's current time, [millis], as the
// app parses it. Further endpoints are further contexts.
package stand;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Clock;

import sentinel.Endpoints;

public final class ApiServer {

    private final HttpServer server;
    private final Clock clock;

    public ApiServer(Clock clock) throws IOException {
        this.clock = clock;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/time", this::time);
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

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
