// Stands in for the app's backend servers (203.0.113.10:8080, 203.0.113.1:8080, 203.0.113.10), reached as an HTTP proxy.
package biz.minomex.emergency.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Runs alone ({@code main [port]}, prints the port) or in-process ({@link #start()} returns the port,
 * {@link #stop()}). Every start loads the seed afresh. Requests come with absolute URLs through
 * http.proxyHost/http.proxyPort and are routed on the path: /ifs/&lt;endpoint&gt; and the other app paths,
 * uploaded files by their path, and the stand-in-only /stub/sms?phone= and /stub/state.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static Api api;

    private StubServer() {
    }

    public static synchronized int start() {
        return start(0);
    }

    public static synchronized int start(int port) {
        if (server != null) return port();
        try {
            api = new Api();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return port();
    }

    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        api = null;
    }

    /**
     * Sends one request in-process, as another client would (e.g. the other side of a rescue):
     * {@code call("/ifs/seekHelp/response", "heipId", id, "assist", "", "userId", "10002")}. Returns the reply text.
     */
    public static String call(String path, String... keyValues) {
        Api current;
        synchronized (StubServer.class) {
            current = api;
        }
        if (current == null) throw new IllegalStateException("not started");
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        Object reply = current.call("POST", path, params);
        return reply == null || reply instanceof String ? (String) reply : GSON.toJson(reply);
    }

    /** The last SMS code sent to the phone, or null; the same as GET /stub/sms?phone=. */
    public static String sms(String phone) {
        return call("/stub/sms", "phone", phone);
    }

    /** The whole state as JSON; the same as GET /stub/state. */
    public static String state() {
        return call("/stub/state");
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath() == null ? "/" : uri.getPath().replaceAll("/{2,}", "/");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(uri.getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (body.length > 0 && !type.startsWith("multipart/"))
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            Api current = api;
            Object reply = current == null ? null : current.call(ex.getRequestMethod(), path, params);
            if (reply == null) {
                System.out.println("[stub] no answer for " + ex.getRequestMethod() + " " + uri + " " + params);
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            } else if (reply instanceof byte[]) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", (byte[]) reply);
            } else {
                String json = reply instanceof String ? (String) reply : GSON.toJson(reply);
                send(ex, 200, json.startsWith("<") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
