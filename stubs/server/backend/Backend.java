// Stand-in for the app's backend (test source root): an HTTP server on 127.0.0.1 (the JDK's
// com.sun.net.httpserver) with in-memory state. Every answer is the app's envelope
// (http.bean.BaseBean: status, msg, body, ts); endpoints come from the handlers in Routes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class Backend {
    /** JVM-wide keys (System properties hold them, so that every class loader sees one server). */
    private static final String KEY_URL = "hobby.backend.url";
    private static final String KEY_RESET = "hobby.backend.reset";
    private static final String KEY_STATE = "hobby.backend.state";

    /** Path prefixes of the app's other server environments (RequestConstants' QA and Test urls). */
    public static final String[] ENVIRONMENTS = {"qa", "test"};

    /** Print each request and its status (the start command turns it on). */
    public static volatile boolean verbose;

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final String baseUrl;
    private volatile State state;
    private Map<String, Endpoint> endpoints;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        reset();
        server.start();
    }

    /**
     * The server of this JVM, started on a free port at the first call; returns its base url.
     */
    public static synchronized String shared() {
        Object url = System.getProperties().get(KEY_URL);
        if (url == null) {
            try {
                final Backend backend = new Backend(0);
                System.getProperties().put(KEY_RESET, (Runnable) backend::reset);
                System.getProperties().put(KEY_STATE, (Supplier<Object>) () -> backend.state);
                System.getProperties().put(KEY_URL, backend.baseUrl);
                url = backend.baseUrl;
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in does not start", e);
            }
        }
        return (String) url;
    }

    /** Fresh state for the shared server: no users, no tokens, each handler made anew. */
    public static void resetShared() {
        shared();
        ((Runnable) System.getProperties().get(KEY_RESET)).run();
    }

    /** The shared server's state, for a test's checks (the server runs in the test's class loader). */
    @SuppressWarnings("unchecked")
    public static State state() {
        shared();
        return (State) ((Supplier<Object>) System.getProperties().get(KEY_STATE)).get();
    }

    /** A line for whoever runs the app (the start command's user reads these). */
    public static void say(String line) {
        System.out.println("[backend] " + line);
    }

    private synchronized void reset() {
        state = new State(baseUrl);
        Router router = new Router();
        List<Supplier<Handler>> handlers = Routes.HANDLERS;
        for (Supplier<Handler> handler : handlers) {
            handler.get().routes(router);
        }
        endpoints = router.endpoints;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = Call.trim(ex.getRequestURI().getPath());
            // The app's QA and Test environments reach the same stand-in under a path prefix.
            String env = "";
            for (String prefix : ENVIRONMENTS) {
                if (path.startsWith(prefix + "/")) {
                    env = "(" + prefix + ") ";
                    path = path.substring(prefix.length() + 1);
                }
            }
            byte[] bytes = readAll(ex.getRequestBody());
            if ("GET".equals(method) && path.startsWith("files/")) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
            }
            String text = new String(bytes, StandardCharsets.UTF_8);
            JsonElement json = null;
            String type = headers.get("content-type");
            if (type == null || type.contains("json")) {
                try {
                    json = text.trim().isEmpty() ? null : new JsonParser().parse(text);
                } catch (RuntimeException notJson) {
                    json = null;
                }
            }
            String answer = "";
            String status = "404";
            int code = 200;
            synchronized (this) {
                Endpoint endpoint = endpoints.get(method + " " + path);
                if (endpoint == null) {
                    say("no endpoint for " + method + " " + path);
                    code = 404;
                } else {
                    Call call = new Call(method, path, headers, query(ex.getRequestURI().getRawQuery()),
                            bytes, json, state);
                    JsonObject reply = envelope(endpoint, call);
                    status = reply.get("status").getAsString();
                    answer = GSON.toJson(reply);
                }
            }
            if (verbose) {
                say(env + method + " " + path + " -> " + status);
            }
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
            ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } finally {
            ex.close();
        }
    }

    private JsonObject envelope(Endpoint endpoint, Call call) {
        JsonObject env = new JsonObject();
        try {
            Object body = endpoint.answer(call);
            env.addProperty("status", 0);
            env.addProperty("msg", "success");
            if (body != null) {
                env.add("body", GSON.toJsonTree(body));
            }
        } catch (Fail fail) {
            env.addProperty("status", fail.status);
            env.addProperty("msg", fail.getMessage());
        } catch (Exception e) {
            say(call.method + " " + call.path + " failed: " + e);
            e.printStackTrace(System.out);
            env.addProperty("status", 2);
            env.addProperty("msg", "server error");
        }
        env.addProperty("ts", System.currentTimeMillis());
        return env;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (this) {
            data = state.file(name);
        }
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "application/octet-stream");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
