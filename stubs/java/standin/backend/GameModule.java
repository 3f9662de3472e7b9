// Stand-in backend, area "games": game/list. Data: games.json, table "games" (gameid, gamename,
// icon, image, type (tags), type_ids, category: 1 single-player, 2 online, 3 BT; downcnt, hot_cnt
// (this week), searchcnt, score, days_online (days since release, negative: not out yet),
// booking: 1 open for reservation, bookcount, period_star, teststatus, gift_explain, draw_time and
// useMethod (its booking gift), hot, solo_special) and table
// "gametypes" (typeid, typename); game/gametype. game/list with server: KaifuModule's schedule.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class GameModule {
    /** The field each head_type orders by: 1 downloads, 2 this week's popularity, 3 searches, 4 newest, 5 soonest release, 6 reservations, 7 score. */
    private static final String[] ORDER = {null, "downcnt", "hot_cnt", "searchcnt", "days_online", "days_online", "bookcount", "score"};

    static void register(Backend b) {
        b.plain("game/list", GameModule::list);
        b.plain("game/gametype", GameModule::types);
    }

    /**
     * A page of the games that match special_id (the games of a special, in its order), category,
     * game_type (comma-separated type ids; 0: all), solo_special,
     * hot, booking, bt_net=1 (online and BT games only) and xinyou_select (released 0: this week,
     * 1: today, 2: yesterday), less like_id (the game whose similar games are asked), in the order of
     * head_type (4 lists released games only) or at random (rand=1), at most cnt. can_book: 1 when
     * the logged-in member has booked the game, else 2.
     */
    private static Object list(Request r) {
        if (r.param("server") != null) {
            return KaifuModule.list(r);
        }
        int headType = r.intParam("head_type", 0);
        List<JsonObject> games = new ArrayList<>();
        JsonObject special = r.param("special_id") == null ? null : r.store().find("specials", "id", r.param("special_id"));
        for (JsonObject game : r.param("special_id") == null ? r.store().table("games")
                : special == null ? new ArrayList<JsonObject>() : HomeModule.games(r.store(), special)) {
            int days = game.get("days_online").getAsInt();
            int xinyou = r.intParam("xinyou_select", -1);
            if (same(game, "category", r) && same(game, "solo_special", r) && same(game, "hot", r) && same(game, "booking", r)
                    && (!"1".equals(r.param("bt_net")) || game.get("category").getAsInt() != 1)
                    && (r.param("game_type") == null || "0".equals(r.param("game_type")) || hasType(game, r.param("game_type")))
                    && (xinyou < 0 || (xinyou == 0 ? days >= 0 && days < 7 : days == xinyou - 1))
                    && (headType != 4 || days >= 0) && !game.get("gameid").getAsString().equals(r.param("like_id"))) {
                JsonObject row = game.deepCopy();
                row.addProperty("can_book", r.user() != null && DetailModule.booked(r.store(), r.user(), game) ? 1 : 2);
                games.add(row);
            }
        }
        if ("1".equals(r.param("rand"))) {
            Collections.shuffle(games);
        }
        if (headType > 0 && headType < ORDER.length) {
            Comparator<JsonObject> order = Comparator.comparingDouble(g -> g.has(ORDER[headType]) ? g.get(ORDER[headType]).getAsDouble() : 0);
            games.sort(headType == 4 ? order : order.reversed());
        }
        return r.page(games.subList(0, Math.min(games.size(), r.intParam("cnt", games.size()))));
    }

    /** A page of the game types; with category, only the types that games of the category have. */
    private static Object types(Request r) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : r.store().table("gametypes")) {
            boolean used = r.param("category") == null;
            for (JsonObject game : r.store().table("games")) {
                used |= same(game, "category", r) && hasType(game, type.get("typeid").getAsString());
            }
            if (used) {
                types.add(type);
            }
        }
        return r.page(types);
    }

    private static boolean same(JsonObject game, String field, Request r) {
        String wanted = r.param(field);
        return wanted == null || game.has(field) && game.get(field).getAsString().equals(wanted);
    }

    static boolean hasType(JsonObject game, String typeIds) {
        for (String id : typeIds.split(",")) {
            for (JsonElement type : game.getAsJsonArray("type_ids")) {
                if (type.getAsString().equals(id.trim())) {
                    return true;
                }
            }
        }
        return false;
    }
}
