// Stand-in backend, area "manage" (account trusteeship): a member puts a sub-account (小号) into
// trusteeship for some days with a reward; members who paid a deposit (MineModule) apply to play it,
// the owner selects one, confirms the trusteeship finished and rates the player. The reward is paid
// up front (managepayptb) from the owner's 逗币 (ptbcnt) or gold (WalletModule) balance, goes to the
// player when the owner confirms, and back to the owner when the request is cancelled. A request
// is published under review; the operator lists it outside the app (status 2).
// Data: manage.json, tables "ts_accounts" (the requests: mem_id of the owner, mg_mem_id, gameid,
// servername, title, description, image[], span in days, price (the reward), reward_type 0 逗币 /
// 1 gold, status: 1 under review, 2 listed, 3 being played, 4 finished, 6 cancelled; create_time
// in seconds), "ts_orders" (the applications: order_id, ts_id, buy_mem_id (the player),
// sell_mem_id, status: 1 waiting, 2 playing, 3 finished, 4 refused; rate 1 good / 0 bad once rated;
// create_time), "ts_payments" (rewards paid: mem_id, money, reward_type, ts_id of the request that
// took it, 0 until then) and more "sub_accounts" (as in deals.json).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

final class TrusteeshipModule {
    private static final int REVIEW = 1, LISTED = 2, PLAYING = 3, FINISHED = 4, CANCELLED = 6;
    private static final int WAITING = 1, TAKEN = 2, DONE = 3, REFUSED = 4;

    static void register(Backend b) {
        b.plain("manage/account/list", TrusteeshipModule::list);
        b.plain("manage/account/read", TrusteeshipModule::read);
        b.plain("managepayptb", TrusteeshipModule::pay);
        b.plain("manage/account/add", TrusteeshipModule::add);
        b.plain("manage/account/cancel", TrusteeshipModule::cancel);
        b.plain("manage/account/apply", TrusteeshipModule::apply);
        b.plain("manage/unilist", r -> r.page(views(r.store(), mine(r, String.valueOf(r.param("status"))), order -> status(order) != REFUSED)));
        b.plain("manage/sellerorder", TrusteeshipModule::sellerOrders);
        b.plain("manage/buyerorder", r -> r.page(taken(r)));
        b.plain("manage/order/count", TrusteeshipModule::count);
        b.plain("manage/order/select", TrusteeshipModule::select);
        b.plain("manage/order/finish", TrusteeshipModule::finish);
        b.plain("manage/order/rate", TrusteeshipModule::rate);
    }

    /** Whether the request holds its sub-account (under review, listed or being played). */
    static boolean active(JsonObject ts) {
        return status(ts) == REVIEW || status(ts) == LISTED || status(ts) == PLAYING;
    }

    /** A page of the listed requests (of one game when gameid is given), by add_time (newest first), price_asc or price_desc. */
    private static Object list(Request r) {
        String gameId = r.param("gameid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ts : r.store().table("ts_accounts")) {
            if (status(ts) == LISTED && (gameId == null || gameId.isEmpty() || gameId.equals(ts.get("gameid").getAsString()))) {
                rows.add(view(r.store(), ts));
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparing(row -> row.get("price").getAsBigDecimal());
        String sort = String.valueOf(r.param("sort"));
        rows.sort("price_asc".equals(sort) ? byPrice : "price_desc".equals(sort) ? byPrice.reversed() : newestFirst());
        return r.page(rows);
    }

    /** One request; is_self 2 for the viewer's own, order.is_buy 2 once the viewer applied, is_sell 2 once a player was chosen. */
    private static Object read(Request r) {
        JsonObject ts = ts(r, r.param("id"));
        JsonObject viewer = r.user();
        JsonObject detail = view(r.store(), ts);
        detail.addProperty("is_self", viewer != null && memId(viewer).equals(owner(ts)) ? 2 : 1);
        JsonObject order = new JsonObject();
        order.addProperty("is_buy", viewer != null && application(r.store(), ts, memId(viewer)) != null ? 2 : 1);
        order.addProperty("is_sell", status(ts) == PLAYING || status(ts) == FINISHED ? 2 : 1);
        detail.add("order", order);
        return detail;
    }

    /** Pays a reward of "money" from the 逗币 (reward_type 0) or gold (1) balance, kept for the next request; code 212 / 213 when the balance is short. */
    private static Object pay(Request r) {
        JsonObject user = r.requireUser();
        int type = r.intParam("reward_type", 0);
        BigDecimal money = decimal(r.param("money"));
        if (money.signum() <= 0) {
            throw new Backend.Fail(201, "金额错误");
        }
        if (balance(r.store(), memId(user), type).compareTo(money) < 0) {
            throw type == 0 ? new Backend.Fail(212, "逗币余额不足") : new Backend.Fail(213, "金币余额不足");
        }
        credit(r.store(), memId(user), type, money.negate());
        JsonObject payment = new JsonObject();
        payment.add("mem_id", user.get("mem_id"));
        payment.addProperty("money", money);
        payment.addProperty("reward_type", type);
        payment.addProperty("ts_id", 0);
        payment.addProperty("create_time", now());
        r.store().insert("ts_payments", payment);
        return null;
    }

    /** Puts the member's sub-account "mem_id" into trusteeship, under review, with the reward paid before as "price". Failures answer code 201. */
    private static Object add(Request r) {
        JsonObject user = DealModule.member(r);
        JsonObject account = r.store().find("sub_accounts", "mg_mem_id", String.valueOf(r.param("mem_id")));
        if (account == null || !DealModule.freeAccounts(r.store(), memId(user), String.valueOf(r.param("gameid"))).contains(account)) {
            throw new Backend.Fail(201, "该小号不能托管");
        }
        String title = text(r, "title");
        String description = text(r, "description");
        String server = text(r, "servername");
        int span = r.intParam("span", 0);
        List<String> images = r.files.getOrDefault("image[]", Collections.emptyList());
        if (title.isEmpty() || description.length() < 10 || server.isEmpty() || span <= 0) {
            throw new Backend.Fail(201, "请填写标题、区服、托管天数和至少10个字的描述");
        }
        if (images.size() < 3 || images.size() > 9) {
            throw new Backend.Fail(201, "请上传3到9张截图");
        }
        BigDecimal price = decimal(r.param("price"));
        int type = r.intParam("reward_type", 0);
        JsonObject payment = null;
        for (JsonObject row : r.store().table("ts_payments")) {
            if (row.get("mem_id").getAsString().equals(memId(user)) && row.get("ts_id").getAsInt() == 0
                    && row.get("reward_type").getAsInt() == type && row.get("money").getAsBigDecimal().compareTo(price) == 0) {
                payment = row;
            }
        }
        if (payment == null) {
            throw new Backend.Fail(201, "请先支付赏金");
        }
        DealModule.useSmsCode(r, user);
        JsonObject ts = new JsonObject();
        ts.add("mem_id", user.get("mem_id"));
        ts.add("mg_mem_id", account.get("mg_mem_id"));
        ts.add("gameid", account.get("gameid"));
        ts.addProperty("servername", server);
        ts.addProperty("title", title);
        ts.addProperty("description", description);
        JsonArray urls = new JsonArray();
        images.forEach(urls::add);
        ts.add("image", urls);
        ts.addProperty("span", span);
        ts.addProperty("price", price.stripTrailingZeros());
        ts.addProperty("reward_type", type);
        ts.addProperty("status", REVIEW);
        ts.addProperty("create_time", now());
        r.store().insert("ts_accounts", ts);
        payment.add("ts_id", ts.get("id"));
        return null;
    }

    /** The owner withdraws a request not yet taken: the reward goes back, the applications are refused. */
    private static Object cancel(Request r) {
        JsonObject ts = own(r, r.param("id"));
        if (status(ts) != REVIEW && status(ts) != LISTED) {
            throw new Backend.Fail(201, "该托管不能取消");
        }
        ts.addProperty("status", CANCELLED);
        credit(r.store(), owner(ts), ts.get("reward_type").getAsInt(), ts.get("price").getAsBigDecimal());
        for (JsonObject order : orders(r.store(), ts)) {
            order.addProperty("status", REFUSED);
        }
        return null;
    }

    /** The member applies to play a listed request of someone else's; a deposit must have been paid. */
    private static Object apply(Request r) {
        JsonObject user = r.requireUser();
        JsonObject ts = ts(r, r.param("id"));
        JsonObject deposit = r.store().find("deposits", "mem_id", memId(user));
        if (status(ts) != LISTED || memId(user).equals(owner(ts)) || application(r.store(), ts, memId(user)) != null) {
            throw new Backend.Fail(201, "不能申请该托管");
        }
        if (deposit == null || deposit.get("deposit").getAsInt() <= 0) {
            throw new Backend.Fail(201, "申请前请先缴纳押金");
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "TS" + System.currentTimeMillis() + (r.store().table("ts_orders").size() + 1));
        order.add("ts_id", ts.get("id"));
        order.add("buy_mem_id", user.get("mem_id"));
        order.add("sell_mem_id", ts.get("mem_id"));
        order.addProperty("status", WAITING);
        order.addProperty("create_time", now());
        r.store().insert("ts_orders", order);
        return null;
    }

    /** A page of the member's listed requests that have applications waiting, with those applications. */
    private static Object sellerOrders(Request r) {
        List<JsonObject> waiting = new ArrayList<>();
        for (JsonObject ts : mine(r, "2")) {
            if (status(ts) == LISTED && orders(r.store(), ts).stream().anyMatch(order -> status(order) == WAITING)) {
                waiting.add(ts);
            }
        }
        return r.page(views(r.store(), waiting, order -> status(order) == WAITING));
    }

    /** How many of the member's requests each tab holds (s1 to s3, as manage/unilist's status 2 to 4) and how many applications the member made (s4). */
    private static Object count(Request r) {
        JsonObject counts = new JsonObject();
        for (int tab = 2; tab <= 4; tab++) {
            counts.addProperty("s" + (tab - 1), mine(r, String.valueOf(tab)).size());
        }
        counts.addProperty("s4", taken(r).size());
        JsonObject data = new JsonObject();
        data.add("list", counts);
        return data;
    }

    /** The owner chooses the player of a listed request: the other applications are refused. */
    private static Object select(Request r) {
        JsonObject ts = own(r, r.param("main_order"));
        JsonObject order = order(r, ts, WAITING);
        if (status(ts) != LISTED) {
            throw new Backend.Fail(201, "选择失败");
        }
        for (JsonObject other : orders(r.store(), ts)) {
            other.addProperty("status", other == order ? TAKEN : REFUSED);
        }
        ts.addProperty("status", PLAYING);
        return null;
    }

    /** The owner confirms the trusteeship finished: the reward goes to the player. */
    private static Object finish(Request r) {
        JsonObject ts = own(r, r.param("main_order"));
        JsonObject order = order(r, ts, TAKEN);
        order.addProperty("status", DONE);
        ts.addProperty("status", FINISHED);
        credit(r.store(), order.get("buy_mem_id").getAsString(), ts.get("reward_type").getAsInt(), ts.get("price").getAsBigDecimal());
        return null;
    }

    /** The owner rates the player of a finished trusteeship once: good 1, else bad. */
    private static Object rate(Request r) {
        JsonObject order = r.store().find("ts_orders", "id", String.valueOf(r.param("select_order")));
        if (order == null || order.has("rate")) {
            throw new Backend.Fail(201, "评价失败");
        }
        order(r, own(r, order.get("ts_id").getAsString()), DONE).addProperty("rate", r.intParam("good", 0) == 1 ? 1 : 0);
        return null;
    }

    /** The member's requests in a tab of manage/unilist, newest first: "2" not yet played (under review, listed), "3" being played, "4" being played or finished. */
    private static List<JsonObject> mine(Request r, String tab) {
        List<Integer> statuses = "2".equals(tab) ? Arrays.asList(REVIEW, LISTED) : "3".equals(tab) ? Collections.singletonList(PLAYING)
                : "4".equals(tab) ? Arrays.asList(PLAYING, FINISHED) : Collections.emptyList();
        String memId = memId(r.requireUser());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ts : r.store().table("ts_accounts")) {
            if (owner(ts).equals(memId) && statuses.contains(status(ts))) {
                rows.add(ts);
            }
        }
        rows.sort(newestFirst());
        return rows;
    }

    /** The member's applications, newest first, with the request they are for. */
    private static List<JsonObject> taken(Request r) {
        String memId = memId(r.requireUser());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : r.store().table("ts_orders")) {
            if (order.get("buy_mem_id").getAsString().equals(memId)) {
                JsonObject ts = view(r.store(), r.store().find("ts_accounts", "id", order.get("ts_id").getAsString()));
                JsonObject row = new JsonObject();
                row.add("order_id", order.get("order_id"));
                row.add("title", ts.get("title"));
                row.add("game_name", ts.get("gamename"));
                row.add("game_nickname", ts.get("nickname"));
                row.add("server", ts.get("servername"));
                row.add("span", ts.get("span"));
                row.add("total_price", ts.get("total_price"));
                row.add("reward_type", ts.get("reward_type"));
                row.add("status", order.get("status"));
                row.add("create_time", order.get("create_time"));
                rows.add(row);
            }
        }
        rows.sort(newestFirst());
        return rows;
    }

    /** The requests as the app shows them, each with its applications that pass the filter as "apply". */
    private static List<JsonObject> views(Store store, List<JsonObject> requests, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ts : requests) {
            JsonObject row = view(store, ts);
            JsonArray applicants = new JsonArray();
            for (JsonObject order : orders(store, ts)) {
                if (filter.test(order)) {
                    applicants.add(applicant(store, order));
                }
            }
            row.add("apply", applicants);
            rows.add(row);
        }
        return rows;
    }

    /** An application with the player's name, portrait, deposit and ratings (member_info). */
    private static JsonObject applicant(Store store, JsonObject order) {
        String buyer = order.get("buy_mem_id").getAsString();
        JsonObject player = store.find("users", "mem_id", buyer);
        JsonObject deposit = store.find("deposits", "mem_id", buyer);
        JsonObject info = new JsonObject();
        info.addProperty("deposit", deposit == null ? 0 : deposit.get("deposit").getAsInt());
        int[] stars = new int[2];
        for (JsonObject other : store.table("ts_orders")) {
            if (other.has("rate") && other.get("buy_mem_id").getAsString().equals(buyer)) {
                stars[other.get("rate").getAsInt()]++;
            }
        }
        info.addProperty("stargood", stars[1]);
        info.addProperty("starbad", stars[0]);
        JsonObject row = new JsonObject();
        row.add("id", order.get("id"));
        row.addProperty("buy_mem_id", order.get("buy_mem_id").getAsInt());
        row.addProperty("sell_mem_id", order.get("sell_mem_id").getAsInt());
        row.add("status", order.get("status"));
        row.add("name", player.get("nickname"));
        row.add("portrait", player.get("portrait"));
        row.add("member_info", info);
        return row;
    }

    /** The request with what the app shows of it: game name and icon, the sub-account's nickname and charge, total_price. */
    private static JsonObject view(Store store, JsonObject ts) {
        JsonObject row = ts.deepCopy();
        JsonObject game = store.find("games", "gameid", ts.get("gameid").getAsString());
        JsonObject account = store.find("sub_accounts", "mg_mem_id", ts.get("mg_mem_id").getAsString());
        row.add("gamename", game.get("gamename"));
        row.add("icon", game.get("icon"));
        row.add("nickname", account.get("nickname"));
        row.add("charge", account.get("charge"));
        row.addProperty("total_price", ts.get("price").getAsBigDecimal().stripTrailingZeros().toPlainString());
        return row;
    }

    private static List<JsonObject> orders(Store store, JsonObject ts) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.table("ts_orders")) {
            if (order.get("ts_id").getAsString().equals(ts.get("id").getAsString())) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static JsonObject application(Store store, JsonObject ts, String memId) {
        return orders(store, ts).stream().filter(order -> order.get("buy_mem_id").getAsString().equals(memId)).findFirst().orElse(null);
    }

    /** The application "select_order" of the request, in the given status; code 201 when there is none. */
    private static JsonObject order(Request r, JsonObject ts, int status) {
        for (JsonObject order : orders(r.store(), ts)) {
            if (order.get("id").getAsString().equals(r.param("select_order")) && status(order) == status) {
                return order;
            }
        }
        throw new Backend.Fail(201, "订单不存在");
    }

    private static JsonObject ts(Request r, String id) {
        JsonObject ts = r.store().find("ts_accounts", "id", String.valueOf(id));
        if (ts == null) {
            throw new Backend.Fail(201, "托管不存在");
        }
        return ts;
    }

    /** The logged-in member's own request. */
    private static JsonObject own(Request r, String id) {
        JsonObject ts = ts(r, id);
        if (!owner(ts).equals(memId(r.requireUser()))) {
            throw new Backend.Fail(201, "不是你的托管");
        }
        return ts;
    }

    private static BigDecimal balance(Store store, String memId, int type) {
        return type == 0 ? store.find("users", "mem_id", memId).get("ptbcnt").getAsBigDecimal() : WalletModule.gold(store, memId);
    }

    /** Adds money (negative: takes it) to the member's 逗币 (type 0) or gold balance. */
    private static void credit(Store store, String memId, int type, BigDecimal money) {
        if (type == 0) {
            JsonObject user = store.find("users", "mem_id", memId);
            user.addProperty("ptbcnt", new BigDecimal(user.get("ptbcnt").getAsBigDecimal().add(money).stripTrailingZeros().toPlainString()));
        } else {
            WalletModule.addGold(store, memId, money);
        }
    }

    private static BigDecimal decimal(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed();
    }

    private static String text(Request r, String key) {
        return r.param(key) == null ? "" : r.param(key).trim();
    }

    private static int status(JsonObject row) {
        return row.get("status").getAsInt();
    }

    private static String owner(JsonObject ts) {
        return ts.get("mem_id").getAsString();
    }

    private static String memId(JsonObject user) {
        return user.get("mem_id").getAsString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
