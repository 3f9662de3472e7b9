// Stand-in backend, area "open-test / open-server schedule": game/list asked with server (2: the
// schedule) and server_type (1: open tests, 2: server openings) answers one row per opening instead
// of one per game. Data: kaifu.json, table "kaifu" (gameid, server_type, sername, days: days from
// today, time: "HH:mm").
package standin.backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class KaifuModule {
    /** A page of the openings of server_type from today on, soonest first, with the game's name, icon and types; starttime in ms. */
    static Object list(Request r) {
        LocalDate today = LocalDate.now();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject opening : r.store().table("kaifu")) {
            int days = opening.get("days").getAsInt();
            if (days < 0 || !opening.get("server_type").getAsString().equals(r.param("server_type"))) {
                continue;
            }
            JsonObject game = r.store().find("games", "gameid", opening.get("gameid").getAsString());
            JsonObject row = new JsonObject();
            for (String field : new String[]{"gameid", "gamename", "icon", "type"}) {
                row.add(field, game.get(field));
            }
            row.add("sername", opening.get("sername"));
            row.addProperty("starttime", String.valueOf(today.plusDays(days).atTime(LocalTime.parse(opening.get("time").getAsString()))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()));
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(row -> row.get("starttime").getAsLong()));
        return r.page(rows);
    }
}
