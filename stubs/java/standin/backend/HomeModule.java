// Stand-in backend, area "home": the home pages (homepage: online games, homepage/bt: BT games,
// homepage/solo: single-player games) and the game specials (game/speciallist).
// Data: home.json, table "ads" (place: hometopper banner / texthome notice, prefixed "bt_" or
// "solo_" for the BT and single-player pages; name, content, image, type: 1 url, 2 game, 3 gift,
// 4 coupon; target, url), table "specials" (id, title, image, icon_app_id: the game the image
// opens, category as in games.json or 4: the weekly discovery, gameids) and table "solo_themes"
// (id: the games' solo_special, name, img); games: games.json. bt.json adds the BT and
// single-player rows.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class HomeModule {
    private static final int TILES = 8;

    static void register(Backend b) {
        b.plain("homepage", r -> home(r, 2, ""));
        b.plain("homepage/bt", r -> home(r, 3, "bt_"));
        b.plain("homepage/solo", r -> home(r, 1, "solo_"));
        b.plain("game/speciallist", HomeModule::specials);
    }

    /**
     * The page's banner and notices, the newest half (at most 8) of the category's released games,
     * and a fresh random pick of the others; the single-player page adds its themes.
     */
    private static Object home(Request r, int category, String place) {
        List<JsonObject> released = new ArrayList<>();
        for (JsonObject game : r.store().table("games")) {
            if (game.get("category").getAsInt() == category && game.get("days_online").getAsInt() >= 0) {
                released.add(game);
            }
        }
        released.sort(Comparator.comparingInt(g -> g.get("days_online").getAsInt()));
        List<JsonObject> newest = new ArrayList<>(released.subList(0, Math.min(TILES, (released.size() + 1) / 2)));
        List<JsonObject> others = new ArrayList<>(released.subList(newest.size(), released.size()));
        Collections.shuffle(others);
        JsonObject data = new JsonObject();
        data.add("hometopper", ads(r, place + "hometopper"));
        data.add("texthome", ads(r, place + "texthome"));
        if (category == 1) {
            data.add("game_type", new Gson().toJsonTree(r.store().table("solo_themes")));
        }
        data.add("newgame", list(newest));
        data.add("newrmd", list(others.subList(0, Math.min(TILES, others.size()))));
        return data;
    }

    private static JsonObject ads(Request r, String place) {
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : r.store().table("ads")) {
            if (ad.get("place").getAsString().equals(place)) {
                ads.add(ad);
            }
        }
        return list(ads);
    }

    /** A page of the specials of the category, each with its games as game_list {count, list}. */
    private static Object specials(Request r) {
        List<JsonObject> specials = new ArrayList<>();
        for (JsonObject special : r.store().table("specials")) {
            if (r.param("category") == null || special.get("category").getAsString().equals(r.param("category"))) {
                JsonObject row = special.deepCopy();
                row.add("game_list", list(games(r.store(), special)));
                specials.add(row);
            }
        }
        return r.page(specials);
    }

    /** The special's games in the order of its gameids. */
    static List<JsonObject> games(Store store, JsonObject special) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonElement id : special.getAsJsonArray("gameids")) {
            JsonObject game = store.find("games", "gameid", id.getAsString());
            if (game != null) {
                games.add(game);
            }
        }
        return games;
    }

    private static JsonObject list(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        JsonObject result = new JsonObject();
        result.addProperty("count", rows.size());
        result.add("list", list);
        return result;
    }
}
