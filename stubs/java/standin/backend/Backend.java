// Stand-in backend: a small working HTTP server on 127.0.0.1 answering the app's requests.
// Endpoints live under "/api2/v7/"; the area modules listed in Modules register them, each in one
// of three styles: plain JSON {code, msg, data}, the app's encrypted style, or a raw body. It also
// serves placeholder images (/img/<name>.png, one solid colour per name) and files the app
// uploaded (/upload/<n>). Data: Store. Each server keeps its own data in memory.
// Start it alone: mvn -q compile exec:java -Dexec.mainClass=standin.backend.Backend [-Dbackend.port=18686]
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Backend {
    /** An endpoint: returns the reply's data (anything Gson writes), or throws Fail. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Thrown by a handler to answer {code, msg} without data (in the raw style with HTTP 400). */
    public static class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private enum Style { PLAIN, SDK, RAW }

    private static final String API = "api2/v7/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Style> styles = new ConcurrentHashMap<>();
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private HttpServer server;
    private Store store;

    public Backend() {
        Modules.registerAll(this);
    }

    /** Plain JSON: {code: 200, msg, data: result}. A path ending in "/" serves every path below it. */
    public void plain(String path, Handler handler) {
        route(path, Style.PLAIN, handler);
    }

    /** Encrypted: {code: 200, msg, data: authcode({sign, responcedata: result as JSON}, the request's authkey)}. */
    public void sdk(String path, Handler handler) {
        route(path, Style.SDK, handler);
    }

    /** The result is the whole body: a String as HTML, a byte[] as PNG, anything else as JSON. */
    public void raw(String path, Handler handler) {
        route(path, Style.RAW, handler);
    }

    private void route(String path, Style style, Handler handler) {
        styles.put(path, style);
        handlers.put(path, handler);
    }

    /** Starts on the given port of 127.0.0.1 (0: any free one). */
    public Backend start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(new File(System.getProperty("backend.data", "stubs/backend/data")),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Keeps an uploaded file and gives its URL. */
    String saveUpload(byte[] data) {
        uploads.add(data);
        return store.base + "upload/" + (uploads.size() - 1);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            String route = path.startsWith(API) ? find(path.substring(API.length())) : null;
            if (route != null) {
                answer(exchange, route, path.substring(API.length()));
            } else if (path.startsWith("img/")) {
                reply(exchange, 200, "image/png", png(path));
            } else if (path.matches("upload/\\d+") && Integer.parseInt(path.substring(7)) < uploads.size()) {
                reply(exchange, 200, "application/octet-stream", uploads.get(Integer.parseInt(path.substring(7))));
            } else {
                reply(exchange, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String find(String path) {
        if (handlers.containsKey(path)) {
            return path;
        }
        for (String route : handlers.keySet()) {
            if (route.endsWith("/") && path.startsWith(route)) {
                return route;
            }
        }
        return null;
    }

    private void answer(HttpExchange exchange, String route, String path) throws Exception {
        Style style = styles.get(route);
        JsonObject envelope = new JsonObject();
        try {
            Request request = new Request(path, exchange, this);
            Object result = handlers.get(route).handle(request);
            if (style == Style.RAW) {
                if (result instanceof String) {
                    reply(exchange, 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
                } else if (result instanceof byte[]) {
                    reply(exchange, 200, "image/png", (byte[]) result);
                } else {
                    json(exchange, 200, result);
                }
                return;
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("msg", "请求成功");
            if (style == Style.PLAIN || result == null) {
                envelope.add("data", result == null ? JsonNull.INSTANCE : GSON.toJsonTree(result));
            } else {
                if (request.authkey == null) {
                    throw new Fail(1001, "请求未加密");
                }
                String json = GSON.toJson(result);
                JsonObject signed = new JsonObject();
                signed.addProperty("sign", Crypto.sign(json));
                signed.addProperty("responcedata", json);
                envelope.addProperty("data", Crypto.encode(signed.toString(), request.authkey));
            }
        } catch (Fail fail) {
            envelope = new JsonObject();
            envelope.addProperty("code", fail.code);
            envelope.addProperty("msg", fail.getMessage());
            json(exchange, style == Style.RAW ? 400 : 200, envelope);
            return;
        }
        json(exchange, 200, envelope);
    }

    private static void json(HttpExchange exchange, int status, Object body) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 96x96 PNG of one light colour picked by the name. */
    private static byte[] png(String name) throws IOException {
        int size = 96;
        int hash = name.hashCode();
        byte[] row = new byte[1 + 3 * size];
        for (int x = 0; x < size; x++) {
            for (int c = 0; c < 3; c++) {
                row[1 + 3 * x + c] = (byte) (150 + ((hash >> (8 * c)) & 0x5f));
            }
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflate.write(row);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    public static void main(String[] args) throws IOException {
        Backend backend = new Backend().start(Integer.getInteger("backend.port", 18686));
        System.out.println("Stand-in backend at " + backend.store().base + API);
    }
}
