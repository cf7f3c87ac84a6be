// Stand-in for the app's backend server, which can't be had here: a small HTTP server on loopback
// with in-memory state, answering the endpoints of app.network.ApiService from what was sent and stored.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    /** The port of the app's base_url string resource. */
    public static final int PORT = 8089;

    /** Answers one request; the request's path part after the endpoint name is {@code arg}. */
    public interface Route {
        JsonObject handle(Request request);
    }

    public static class Request {
        public final String arg;
        public final JsonObject body;
        public final HttpExchange exchange;

        Request(String arg, JsonObject body, HttpExchange exchange) {
            this.arg = arg;
            this.body = body;
            this.exchange = exchange;
        }

        /** A body field, or a header of the same name (userId and token travel in headers on some endpoints). */
        public String get(String key) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                return body.get(key).getAsString();
            }
            String header = exchange.getRequestHeaders().getFirst(key);
            return header == null ? "" : header;
        }
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/api/", this::serve);
        AccountRoutes.register(this);
        MarketRoutes.register(this);
        WalletRoutes.register(this);
        ProfileRoutes.register(this);
    }

    public void route(String name, Route route) {
        routes.put(name, route);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring("/api/".length()).split("/", 2);
        Route route = routes.get(parts[0]);
        byte[] answer;
        int code = 200;
        if (route == null) {
            code = 404;
            answer = "{}".getBytes(StandardCharsets.UTF_8);
        } else {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject reply;
            synchronized (store) {
                reply = route.handle(new Request(parts.length > 1 ? parts[1] : "", body, exchange));
            }
            answer = reply.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    public static JsonObject success(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "success");
        reply.addProperty("message", message);
        return reply;
    }

    public static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "failed");
        reply.addProperty("message", message);
        return reply;
    }

    /** Runs the stand-in until the process ends. */
    public static void main(String[] args) throws IOException {
        new BackendServer().start();
        System.out.println("backend stand-in on http://127.0.0.1:" + PORT + "/");
    }
}
