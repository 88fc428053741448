// Stand-in for the store backend that the module's screens call through RetrofitWebApiImpl
// (the real one can't be had here). A plain JDK HTTP server on 127.0.0.1 at the address the
// setting manage.baseUrl names (IConstant.BASE_URL's default when unset). It keeps its state in
// memory, seeded from /backend-seed.json, and answers each functionId from that state.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Backend {

    /** Where the running server is kept, so that it is one per JVM even across class loaders. */
    private static final String SERVER_KEY = "standin.backend.server";

    private static Backend running;

    public static final class Received {
        public String functionId;
        public Map<String, String> params;
        public JsonObject body;
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    private final List<Received> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger inFlight = new AtomicInteger();
    private JsonObject state;

    private Backend() {
        // Each area's handlers (one line each):
        // -- handlers --
        AuditHandlers.register(handlers);
        PickerHandlers.register(handlers);
        ProductHandlers.register(handlers);
        OtherHandlers.register(handlers);
        BatchHandlers.register(handlers);
        // -- end of handlers --
        reset();
    }

    /** Starts once per JVM and returns the running one. */
    public static synchronized Backend start() {
        if (running != null) {
            return running;
        }
        Backend backend = new Backend();
        URI uri = URI.create(System.getProperty("manage.baseUrl", "http://127.0.0.1:18089/"));
        String path = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        synchronized (System.getProperties()) {
            HttpServer server = (HttpServer) System.getProperties().get(SERVER_KEY);
            if (server == null) {
                try {
                    server = HttpServer.create(new InetSocketAddress("127.0.0.1", uri.getPort()), 0);
                } catch (IOException e) {
                    throw new IllegalStateException("backend stand-in can't listen on " + uri, e);
                }
                server.start();
                System.getProperties().put(SERVER_KEY, server);
            } else {
                // Started by an earlier class loader (another test sandbox): this one takes over.
                server.removeContext(path);
            }
            server.createContext(path, backend::serve);
        }
        running = backend;
        return backend;
    }

    /** state := a fresh copy of /backend-seed.json; requests cleared. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/backend-seed.json is not on the class path");
            }
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        requests.clear();
    }

    /** The live state: tests read and may edit it. */
    public synchronized JsonObject state() {
        return state;
    }

    /** Every request since reset, in order. */
    public List<Received> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Requests being read or answered right now. */
    public int inFlight() {
        return inFlight.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
                }
            }
            int status = 200;
            byte[] reply;
            try {
                reply = answer(params).toString().getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException e) {
                // A fault in a handler: an HTTP error, so that the caller sees a failure.
                e.printStackTrace();
                status = 500;
                reply = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(status, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } finally {
            exchange.close();
            inFlight.decrementAndGet();
        }
    }

    private synchronized JsonObject answer(Map<String, String> params) {
        Received received = new Received();
        received.functionId = params.get("functionId");
        received.params = params;
        JsonObject reply = new JsonObject();
        try {
            String body = params.get("body");
            try {
                JsonElement parsed = body == null ? null : JsonParser.parseString(body);
                received.body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                received.body = null;
            }
            requests.add(received);
            if (received.body == null) {
                throw new Refusal(1, "body is missing or not a JSON object");
            }
            Handler handler = received.functionId == null ? null : handlers.get(received.functionId);
            if (handler == null) {
                throw new Refusal(1, "unknown functionId: " + received.functionId);
            }
            JsonElement result = handler.handle(received.body, state);
            reply.addProperty("code", 0);
            reply.addProperty("msg", "成功");
            reply.add("result", result == null ? JsonNull.INSTANCE : result);
        } catch (Refusal refusal) {
            reply.addProperty("code", refusal.code);
            reply.addProperty("msg", refusal.getMessage());
        }
        return reply;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
