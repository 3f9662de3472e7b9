// Stand-in backend, area "downloads": a game's download link (game/down, counting the download in
// the game's downcnt, which the ranking by downloads reads) and the file behind it, down/<gameid>.apk:
// DOWNLOAD_SIZE bytes made from the game id (no real package). Data: the games of games.json.
package standin.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class DownModule {
    static final int DOWNLOAD_SIZE = 64 * 1024;

    static void register(Backend b) {
        b.plain("game/down", DownModule::link);
        b.raw("down/", DownModule::file);
    }

    private static Object link(Request r) {
        JsonObject game = game(r, String.valueOf(r.param("gameid")));
        game.addProperty("downcnt", game.get("downcnt").getAsInt() + 1);
        JsonObject reply = new JsonObject();
        reply.add("gameid", game.get("gameid"));
        reply.addProperty("downlink", r.store().base + "api2/v7/down/" + game.get("gameid").getAsString() + ".apk");
        return reply;
    }

    private static Object file(Request r) {
        String gameId = r.path.substring("down/".length()).replace(".apk", "");
        byte[] seed = game(r, gameId).get("gamename").getAsString().getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[DOWNLOAD_SIZE];
        for (int i = 0; i < data.length; i++) {
            data[i] = seed[i % seed.length];
        }
        return data;
    }

    private static JsonObject game(Request r, String gameId) {
        JsonObject game = r.store().find("games", "gameid", gameId);
        if (game == null) {
            throw new Backend.Fail(404, "游戏不存在");
        }
        return game;
    }
}
