// Stand-in backend: its data. Every stubs/backend/data/*.json file (one per area) is an object of
// named tables, each an array of rows, loaded with Gson when a Backend starts; "{{base}}" in the
// files becomes the server's own address (for image and page URLs). Writes stay in memory.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** The server's address, e.g. "http://127.0.0.1:18686/". */
    public final String base;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    Store(File dir, String base) throws IOException {
        this.base = base;
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data folder " + dir.getAbsolutePath());
        }
        Arrays.sort(files);
        for (File file : files) {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("{{base}}", base);
            for (Map.Entry<String, JsonElement> table : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                for (JsonElement row : table.getValue().getAsJsonArray()) {
                    table(table.getKey()).add(row.getAsJsonObject());
                }
            }
        }
    }

    /** The rows of a table, to read and change in place; an unknown table starts empty. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first row whose field, read as text, equals value; null when none does. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** Adds a row; one without an "id" gets the next number of its table. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            int id = 0;
            for (JsonObject other : table(table)) {
                id = Math.max(id, other.has("id") ? other.get("id").getAsInt() : 0);
            }
            row.addProperty("id", id + 1);
        }
        table(table).add(row);
        return row;
    }
}
