// Stand-in backend, area "detail": a game's page (game/detail), its comments and likes, news
// articles, gifts and their claims, bookings and the app's share link. Data: detail.json, tables
// "comments" (gc_id, gameid, mem_id, cont, score 1-5, create_time in seconds), "comment_likes"
// (gc_id, mem_id), "servers" (gameid, sername, starttime in ms), "rates" (gameid, benefit_type:
// 1 discount, 2 rebate; mem_rate, first_mem_rebate, mem_rebate), "news" (id, gameid, type: 3
// guide, title, body, create_time), "gifts" (giftid, gameid, giftname, content, total, remain),
// "bookings" (mem_id, gameid) and "shares" (gameid: the app's id, title, sharetext). Claimed gifts
// go to MineModule's "member_gifts", comment points to PointsModule's "jifen_members".
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DetailModule {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static void register(Backend b) {
        b.plain("game/detail", DetailModule::detail);
        b.plain("game/commentlist", DetailModule::comments);
        b.plain("game/comment", DetailModule::addComment);
        b.plain("game/commentlike", DetailModule::like);
        b.plain("news/list", DetailModule::news);
        b.raw("news/webdetail/", r -> {
            JsonObject news = r.store().find("news", "id", r.path.substring("news/webdetail/".length()));
            if (news == null) {
                throw new Backend.Fail(404, "页面不存在");
            }
            return PageModule.html(news.get("title").getAsString(), news.get("body").getAsString());
        });
        b.plain("booking/add", DetailModule::book);
        b.plain("share/detail", DetailModule::share);
        b.raw("share/app/", r -> PageModule.html("星乐游戏", "好友邀请你一起玩游戏，下载星乐游戏盒子即可领取礼包。"));
        b.sdk("gift/list", DetailModule::gifts);
        b.sdk("gift/detail", r -> withCode(r, gift(r)));
        b.sdk("user/gift/add", DetailModule::claim);
    }

    private static JsonObject game(Request r, String gameId) {
        JsonObject game = gameId == null ? null : r.store().find("games", "gameid", gameId);
        if (game == null) {
            throw new Backend.Fail(404, "游戏不存在");
        }
        return game;
    }

    /** The game with its rating, news headlines, server openings (status "1": open), rate and gifts. */
    private static Object detail(Request r) {
        JsonObject game = game(r, r.param("gameid")).deepCopy();
        String gameId = game.get("gameid").getAsString();
        JsonObject score = new JsonObject();
        score.addProperty("total_score", summary(rows(r, "comments", "gameid", gameId)).get("total_score").getAsFloat());
        game.add("total_score", score);
        JsonArray msg = new JsonArray();
        for (JsonObject news : newest(rows(r, "news", "gameid", gameId))) {
            JsonObject line = new JsonObject();
            line.add("id", news.get("id"));
            line.add("title", news.get("title"));
            msg.add(line);
        }
        game.add("msg", msg);
        JsonArray servers = new JsonArray();
        for (JsonObject server : rows(r, "servers", "gameid", gameId)) {
            JsonObject row = server.deepCopy();
            row.addProperty("status", server.get("starttime").getAsLong() <= System.currentTimeMillis() ? "1" : "2");
            servers.add(row);
        }
        game.add("serlist", servers);
        JsonObject rate = r.store().find("rates", "gameid", gameId);
        JsonObject newMemRate = new JsonObject();
        if (rate != null) {
            newMemRate.add("benefit_type", rate.get("benefit_type"));
            newMemRate.add("mem_rate", rate.get("mem_rate"));
            newMemRate.add("info", rate);
        }
        game.add("new_mem_rate", newMemRate);
        JsonArray gifts = new JsonArray();
        for (JsonObject gift : rows(r, "gifts", "gameid", gameId)) {
            gifts.add(withCode(r, gift));
        }
        game.add("giftlist", gifts);
        return game;
    }

    /** A page of a game's comments, newest first, with the score summary; status 2: liked by the member; no list when the game has none. */
    private static Object comments(Request r) {
        List<JsonObject> comments = newest(rows(r, "comments", "gameid", game(r, r.param("gameid")).get("gameid").getAsString()));
        JsonObject user = r.user();
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject comment : comments) {
            JsonObject row = comment.deepCopy();
            JsonObject author = r.store().find("users", "mem_id", comment.get("mem_id").getAsString());
            row.add("username", author.get("nickname"));
            row.add("portrait", author.get("portrait"));
            row.addProperty("status", user != null && liked(r, comment, user) != null ? 2 : 1);
            shown.add(row);
        }
        JsonObject page = r.page(shown);
        if (comments.isEmpty()) {
            page.remove("list");
        }
        JsonObject summary = summary(comments);
        for (String key : summary.keySet()) {
            page.add(key, summary.get(key));
        }
        return page;
    }

    /** total_score: the average score (one decimal), starN: the share of N-star comments. */
    private static JsonObject summary(List<JsonObject> comments) {
        int[] stars = new int[6];
        int sum = 0;
        for (JsonObject comment : comments) {
            stars[comment.get("score").getAsInt()]++;
            sum += comment.get("score").getAsInt();
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("total_score", comments.isEmpty() ? 0 : Math.round(sum * 10f / comments.size()) / 10f);
        for (int i = 1; i <= 5; i++) {
            summary.addProperty("star" + i, comments.isEmpty() ? 0 : (float) stars[i] / comments.size());
        }
        return summary;
    }

    /** Stores the member's comment; the first on a game earns 1 point (add_jifen 1). */
    private static Object addComment(Request r) {
        JsonObject user = r.requireUser();
        String gameId = game(r, r.param("gameid")).get("gameid").getAsString();
        String content = r.param("content") == null ? "" : r.param("content").trim();
        int score = r.intParam("score", 0);
        if (content.isEmpty()) {
            throw new Backend.Fail(400, "评论不能为空");
        }
        if (score < 1 || score > 5) {
            throw new Backend.Fail(400, "请给游戏评分");
        }
        String memId = user.get("mem_id").getAsString();
        boolean first = true;
        for (JsonObject comment : rows(r, "comments", "gameid", gameId)) {
            first &= !comment.get("mem_id").getAsString().equals(memId);
        }
        JsonObject comment = new JsonObject();
        int gcId = 1000;
        for (JsonObject other : r.store().table("comments")) {
            gcId = Math.max(gcId, other.get("gc_id").getAsInt());
        }
        comment.addProperty("gc_id", String.valueOf(gcId + 1));
        comment.addProperty("gameid", gameId);
        comment.addProperty("mem_id", memId);
        comment.addProperty("cont", content);
        comment.addProperty("score", score);
        comment.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.store().table("comments").add(comment);
        if (first) {
            JsonObject points = r.store().find("jifen_members", "mem_id", memId);
            if (points == null) {
                points = new JsonObject();
                points.addProperty("mem_id", memId);
                points.addProperty("jifen", 0);
                r.store().table("jifen_members").add(points);
            }
            points.addProperty("jifen", points.get("jifen").getAsInt() + 1);
        }
        JsonObject result = new JsonObject();
        result.addProperty("add_jifen", first ? 1 : 0);
        return result;
    }

    /** type 0 likes the comment, 1 takes the like back. */
    private static Object like(Request r) {
        JsonObject user = r.requireUser();
        JsonObject comment = r.store().find("comments", "gc_id", String.valueOf(r.param("commentid")));
        if (comment == null) {
            throw new Backend.Fail(404, "评论不存在");
        }
        JsonObject like = liked(r, comment, user);
        if (r.intParam("type", 0) == 1) {
            if (like == null) {
                throw new Backend.Fail(400, "还没有点赞");
            }
            r.store().table("comment_likes").remove(like);
        } else {
            if (like != null) {
                throw new Backend.Fail(400, "已经点过赞了");
            }
            like = new JsonObject();
            like.add("gc_id", comment.get("gc_id"));
            like.add("mem_id", user.get("mem_id"));
            r.store().table("comment_likes").add(like);
        }
        return null;
    }

    private static JsonObject liked(Request r, JsonObject comment, JsonObject user) {
        for (JsonObject like : rows(r, "comment_likes", "gc_id", comment.get("gc_id").getAsString())) {
            if (like.get("mem_id").getAsString().equals(user.get("mem_id").getAsString())) {
                return like;
            }
        }
        return null;
    }

    /** A page of the news of a type (and of a game when gameid is given), newest first. */
    private static Object news(Request r) {
        List<JsonObject> news = new ArrayList<>();
        for (JsonObject row : rows(r, "news", "type", r.param("type"))) {
            if (r.param("gameid") == null || row.get("gameid").getAsString().equals(r.param("gameid"))) {
                news.add(row);
            }
        }
        return r.page(newest(news));
    }

    /** Books a game open for reservation for the member (then game/list gives it can_book 1). */
    private static Object book(Request r) {
        JsonObject user = r.requireUser();
        JsonObject game = game(r, r.param("id"));
        if (game.get("booking").getAsInt() != 1) {
            throw new Backend.Fail(400, "该游戏暂不开放预约");
        }
        if (booked(r.store(), user, game)) {
            throw new Backend.Fail(400, "您已预约过该游戏");
        }
        JsonObject booking = new JsonObject();
        booking.add("mem_id", user.get("mem_id"));
        booking.add("gameid", game.get("gameid"));
        r.store().table("bookings").add(booking);
        game.addProperty("bookcount", game.get("bookcount").getAsInt() + 1);
        return null;
    }

    static boolean booked(Store store, JsonObject user, JsonObject game) {
        for (JsonObject booking : store.table("bookings")) {
            if (booking.get("mem_id").getAsString().equals(user.get("mem_id").getAsString())
                    && booking.get("gameid").getAsString().equals(game.get("gameid").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The app's share text, with a link that names the member who shares it. */
    private static Object share(Request r) {
        JsonObject user = r.requireUser();
        JsonObject share = r.store().find("shares", "gameid", r.param("gameid"));
        if (share == null) {
            throw new Backend.Fail(404, "暂无分享信息");
        }
        JsonObject result = share.deepCopy();
        result.addProperty("url", r.store().base + "api2/v7/share/app/" + user.get("mem_id").getAsString());
        return result;
    }

    /** A page of the gifts of a game (all games without gameid), each with the member's code if claimed. */
    private static Object gifts(Request r) {
        List<JsonObject> gifts = new ArrayList<>();
        for (JsonObject gift : r.store().table("gifts")) {
            if (r.param("gameid") == null || gift.get("gameid").getAsString().equals(r.param("gameid"))) {
                gifts.add(withCode(r, gift));
            }
        }
        return r.page(gifts);
    }

    private static JsonObject gift(Request r) {
        JsonObject gift = r.store().find("gifts", "giftid", String.valueOf(r.param("giftid")));
        if (gift == null) {
            throw new Backend.Fail(404, "礼包不存在");
        }
        return gift;
    }

    private static JsonObject withCode(Request r, JsonObject gift) {
        JsonObject row = gift.deepCopy();
        JsonObject claimed = r.user() == null ? null : claimed(r, r.user(), gift);
        if (claimed != null) {
            row.add("giftcode", claimed.get("giftcode"));
        }
        return row;
    }

    private static JsonObject claimed(Request r, JsonObject user, JsonObject gift) {
        for (JsonObject row : rows(r, "member_gifts", "mem_id", user.get("mem_id").getAsString())) {
            if (row.get("giftid").getAsString().equals(gift.get("giftid").getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** Gives the member a new code of the gift (one per member) and adds it to 我的礼包. */
    private static Object claim(Request r) {
        JsonObject user = r.requireUser();
        JsonObject gift = gift(r);
        if (claimed(r, user, gift) != null) {
            throw new Backend.Fail(400, "您已领取过该礼包");
        }
        if (gift.get("remain").getAsInt() <= 0) {
            throw new Backend.Fail(400, "礼包已领完");
        }
        gift.addProperty("remain", gift.get("remain").getAsInt() - 1);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
        }
        JsonObject row = gift.deepCopy();
        row.add("mem_id", user.get("mem_id"));
        row.addProperty("type", 0);
        row.addProperty("giftcode", code.toString());
        r.store().table("member_gifts").add(row);
        return row;
    }

    private static List<JsonObject> rows(Request r, String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.store().table(table)) {
            if (value != null && row.has(field) && row.get(field).getAsString().equals(value)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed());
        return rows;
    }
}
