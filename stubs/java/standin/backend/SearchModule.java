// Stand-in backend, area "search": the game search (search/index) and the games with accounts on
// sale or in trusteeship (deal/account/game_list), by name or by game type. Data: the games of
// games.json, the listings of deals.json ("deal_accounts", status 2 on sale) and the trusteeship
// requests of table "ts_accounts" (gameid; status 2 listed) where the trusteeship area keeps them.
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SearchModule {
    static void register(Backend b) {
        b.plain("search/index", SearchModule::search);
        b.plain("deal/account/game_list", SearchModule::accountGames);
    }

    /** A page of the games whose name or types hold q, most searched first; page 1 counts a search of each. */
    private static Object search(Request r) {
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject game : r.store().table("games")) {
            if (matches(game, r.param("q"))) {
                games.add(game);
            }
        }
        games.sort(Comparator.comparingInt((JsonObject g) -> g.get("searchcnt").getAsInt()).reversed());
        if (r.intParam("page", 1) == 1) {
            for (JsonObject game : games) {
                game.addProperty("searchcnt", game.get("searchcnt").getAsInt() + 1);
            }
        }
        return r.page(games);
    }

    /**
     * A page of the games (named like word, or of game type typeid) with accounts on sale (count) or
     * in trusteeship (count_manage); id repeats gameid for the rows read as MyGameBean.
     */
    private static Object accountGames(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject game : r.store().table("games")) {
            String gameId = game.get("gameid").getAsString();
            int count = count(r.store().table("deal_accounts"), gameId);
            int countManage = count(r.store().table("ts_accounts"), gameId);
            if ((count > 0 || countManage > 0) && matches(game, r.param("word"))
                    && (r.param("typeid") == null || GameModule.hasType(game, r.param("typeid")))) {
                JsonObject row = game.deepCopy();
                row.addProperty("id", game.get("gameid").getAsInt());
                row.addProperty("count", count);
                row.addProperty("count_manage", countManage);
                rows.add(row);
            }
        }
        return r.page(rows);
    }

    private static boolean matches(JsonObject game, String word) {
        String text = (game.get("gamename").getAsString() + "," + game.get("type").getAsString()).toLowerCase();
        return word == null || text.contains(word.trim().toLowerCase());
    }

    private static int count(List<JsonObject> rows, String gameId) {
        int count = 0;
        for (JsonObject row : rows) {
            if (row.get("gameid").getAsString().equals(gameId) && row.get("status").getAsInt() == 2) {
                count++;
            }
        }
        return count;
    }
}
