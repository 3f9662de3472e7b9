// Stand-in backend: one request as an endpoint sees it: the form (or multipart) params, the decoded
// JSON of an encrypted request, the URLs of the files posted, and the logged-in member.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The path after "api2/v7/". */
    public final String path;
    public final Map<String, String> params = new HashMap<>();
    /** Per form field, the URLs under which the backend keeps the files posted in it. */
    public final Map<String, List<String>> files = new HashMap<>();
    /** The decoded JSON of an encrypted request (HttpParamsBuild), else null. */
    public final JsonObject json;
    final String authkey;
    private final Store store;

    Request(String path, HttpExchange exchange, Backend backend) throws IOException {
        this.path = path;
        this.store = backend.store();
        form(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), backend);
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
        authkey = params.containsKey("keydata") ? authkey(params.get("keydata")) : null;
        String text = authkey == null ? null : Crypto.decode(params.get("data"), authkey);
        if (authkey != null && text == null) {
            throw new Backend.Fail(1001, "数据解密失败");
        }
        json = text == null ? null : JsonParser.parseString(text).getAsJsonObject();
    }

    /** A param of the encrypted JSON, else of the form; null when absent. */
    public String param(String key) {
        if (json != null && json.has(key) && !json.get(key).isJsonNull()) {
            return json.get(key).getAsString();
        }
        return params.get(key);
    }

    public int intParam(String key, int fallback) {
        try {
            return Integer.parseInt(param(key).trim());
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }

    /** The member whose user_token (and mem_id, when one is sent) the request carries, or null. */
    public JsonObject user() {
        String token = param("user_token");
        JsonObject user = token == null || token.isEmpty() ? null : store.find("users", "user_token", token);
        String memId = param("mem_id");
        return user != null && (memId == null || memId.equals(user.get("mem_id").getAsString())) ? user : null;
    }

    /** The logged-in member; without one the reply is code 1002, the session is lost. */
    public JsonObject requireUser() {
        JsonObject user = user();
        if (user == null) {
            throw new Backend.Fail(1002, "登录已失效，请重新登录");
        }
        return user;
    }

    /** One page of the rows as {count, list}: page counts from 1, offset is the page size (default 10). */
    public JsonObject page(List<JsonObject> rows) {
        int offset = Math.max(1, intParam("offset", 10));
        int page = Math.max(1, intParam("page", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * offset; i < Math.min(rows.size(), page * offset); i++) {
            list.add(rows.get(i));
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", rows.size());
        result.add("list", list);
        return result;
    }

    public Store store() {
        return store;
    }

    private static String authkey(String keydata) {
        try {
            return Crypto.decryptKey(keydata);
        } catch (Exception e) {
            throw new Backend.Fail(1001, "密钥错误");
        }
    }

    private void form(String text) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(byte[] body, String boundary, Backend backend) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) {
                continue;
            }
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (FILENAME.matcher(part.substring(0, head)).find()) {
                files.computeIfAbsent(name.group(1), k -> new ArrayList<>()).add(backend.saveUpload(content));
            } else {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
