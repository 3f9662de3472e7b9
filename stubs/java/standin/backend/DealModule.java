// Stand-in backend, area "deal" (account trading): the accounts on sale, the member's games and
// sub-accounts (小号) that can be sold, publishing and editing a listing (3-9 screenshots, the SMS
// code last sent to the member's mobile by sms/send), the member's listings and purchases, and the
// web order page. Payment is a billing service that is not rebuilt: an order is created unpaid
// (status "1") and stays so, the account stays on sale.
// Data: deals.json, tables "sub_accounts" (mg_mem_id, the owner mem_id, gameid, nickname,
// servername, charge), "deal_accounts" (the listings: mem_id of the seller, mg_mem_id, gameid,
// servername, price, title, description, image[], status: 1 under review, 2 on sale, 3 withdrawn,
// 4 sold, 5 refused; create_time in seconds) and rows of "orders" with a deal_id (money, payway).
// The app reads the listings' times in milliseconds.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DealModule {
    private static final int ON_SALE = 2;
    private static final int SOLD = 4;

    static void register(Backend b) {
        b.plain("deal/account/list", DealModule::list);
        b.plain("deal/account/read", DealModule::read);
        b.sdk("deal/account/get_games", DealModule::games);
        b.sdk("deal/account/get_accounts", DealModule::accounts);
        b.plain("deal/account/add", DealModule::add);
        b.plain("deal/account/edit", DealModule::edit);
        b.sdk("deal/account/sell_list", DealModule::sellList);
        b.sdk("deal/account/buy_list", DealModule::buyList);
        b.raw("account/buy", DealModule::orderPage);
        b.raw("account/buy/order", DealModule::order);
    }

    /** A page of the accounts on sale (of one game when gameid is given), sorted by add_time (newest first), price_asc or price_desc. */
    private static Object list(Request r) {
        String gameId = r.param("gameid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject deal : r.store().table("deal_accounts")) {
            if (status(deal) == ON_SALE && (gameId == null || gameId.isEmpty() || gameId.equals(deal.get("gameid").getAsString()))) {
                rows.add(view(r.store(), deal));
            }
        }
        Comparator<JsonObject> byPrice = Comparator.comparing(row -> row.get("price").getAsBigDecimal());
        String sort = String.valueOf(r.param("sort"));
        rows.sort("price_asc".equals(sort) ? byPrice : "price_desc".equals(sort) ? byPrice.reversed()
                : Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed());
        return r.page(rows);
    }

    /** One listing; is_self 2 for the viewer's own (no buy button), order.is_buy 2 when the viewer bought it, is_sell 2 when sold. */
    private static Object read(Request r) {
        JsonObject deal = deal(r);
        JsonObject viewer = r.user();
        JsonObject detail = view(r.store(), deal);
        detail.addProperty("is_self", viewer != null && memId(viewer).equals(deal.get("mem_id").getAsString()) ? 2 : 1);
        JsonObject order = new JsonObject();
        order.addProperty("is_buy", viewer != null && paidOrder(r.store(), memId(viewer), deal) != null ? 2 : 1);
        order.addProperty("is_sell", status(deal) == SOLD ? 2 : 1);
        detail.add("order", order);
        return detail;
    }

    /** The member's games with sub-accounts that can be put on sale, and how many each. */
    private static Object games(Request r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject account : freeAccounts(r.store(), memId(r.requireUser()), null)) {
            counts.merge(account.get("gameid").getAsString(), 1, Integer::sum);
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject game = r.store().find("games", "gameid", count.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("id", Integer.parseInt(count.getKey()));
            row.add("gamename", game.get("gamename"));
            row.add("icon", game.get("icon"));
            row.addProperty("count", count.getValue());
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", list.size());
        result.add("list", list);
        return result;
    }

    /** The member's sub-accounts in the game that can be put on sale. */
    private static Object accounts(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject account : freeAccounts(r.store(), memId(r.requireUser()), String.valueOf(r.param("gameid")))) {
            JsonObject row = account.deepCopy();
            JsonObject role = new JsonObject();
            role.add("servername", account.get("servername"));
            row.add("roleInfo", role);
            list.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** Puts the sub-account "mem_id" of the game on sale, under review. Failures answer code 201 with the reason. */
    private static Object add(Request r) {
        JsonObject user = member(r);
        JsonObject account = r.store().find("sub_accounts", "mg_mem_id", String.valueOf(r.param("mem_id")));
        if (account == null || !freeAccounts(r.store(), memId(user), String.valueOf(r.param("gameid"))).contains(account)) {
            throw new Backend.Fail(201, "该小号不能出售");
        }
        JsonObject deal = new JsonObject();
        deal.add("mem_id", user.get("mem_id"));
        deal.add("mg_mem_id", account.get("mg_mem_id"));
        deal.add("gameid", account.get("gameid"));
        fill(r, user, deal);
        r.store().insert("deal_accounts", deal);
        return null;
    }

    /** Changes the member's listing "id" (on sale or refused); it goes back under review. */
    private static Object edit(Request r) {
        JsonObject user = member(r);
        JsonObject deal = deal(r);
        if (!memId(user).equals(deal.get("mem_id").getAsString()) || !deal.get("mg_mem_id").getAsString().equals(r.param("mg_mem_id"))
                || (status(deal) != ON_SALE && status(deal) != 5)) {
            throw new Backend.Fail(201, "该商品不能修改");
        }
        fill(r, user, deal);
        return null;
    }

    private static void fill(Request r, JsonObject user, JsonObject deal) {
        String title = text(r, "title");
        String description = text(r, "description");
        String server = text(r, "servername");
        BigDecimal price;
        try {
            price = new BigDecimal(r.param("price").trim());
        } catch (NullPointerException | NumberFormatException e) {
            price = BigDecimal.ZERO;
        }
        List<String> images = r.files.getOrDefault("image[]", Collections.emptyList());
        if (title.isEmpty() || description.length() < 10 || server.isEmpty()) {
            throw new Backend.Fail(201, "请填写标题、区服和至少10个字的描述");
        }
        if (price.compareTo(BigDecimal.valueOf(6)) < 0) {
            throw new Backend.Fail(201, "价格不能低于6元");
        }
        if (images.size() < 3 || images.size() > 9) {
            throw new Backend.Fail(201, "请上传3到9张截图");
        }
        useSmsCode(r, user);
        deal.addProperty("title", title);
        deal.addProperty("description", description);
        deal.addProperty("servername", server);
        deal.addProperty("price", price.stripTrailingZeros());
        JsonArray urls = new JsonArray();
        images.forEach(urls::add);
        deal.add("image", urls);
        deal.addProperty("status", 1);
        deal.addProperty("create_time", System.currentTimeMillis() / 1000);
    }

    /** Takes the SMS code last sent to the member's mobile, which "smscode" must match; code 201 when it does not. */
    static void useSmsCode(Request r, JsonObject user) {
        String mobile = user.get("mobile").getAsString();
        JsonObject sms = mobile.isEmpty() ? null : r.store().find("sms_codes", "mobile", mobile);
        if (sms == null || !sms.get("code").getAsString().equals(r.param("smscode"))) {
            throw new Backend.Fail(201, "验证码错误");
        }
        r.store().table("sms_codes").remove(sms);
    }

    /** A page of the member's listings, newest first: status "1" those not yet sold (under review, on sale, refused), "2" the sold ones, else all. */
    private static Object sellList(Request r) {
        String memId = memId(r.requireUser());
        String tab = String.valueOf(r.param("status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject deal : r.store().table("deal_accounts")) {
            int status = status(deal);
            if (deal.get("mem_id").getAsString().equals(memId)
                    && ("1".equals(tab) ? notSold(status) : !"2".equals(tab) || status == SOLD)) {
                rows.add(view(r.store(), deal));
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed());
        return r.page(rows);
    }

    /** A page of the accounts the member paid for, newest first, with the order's number, amount, way and time. */
    private static Object buyList(Request r) {
        String memId = memId(r.requireUser());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : r.store().table("orders")) {
            if (paidDealOrder(order, memId)) {
                JsonObject row = view(r.store(), r.store().find("deal_accounts", "id", order.get("deal_id").getAsString()));
                row.add("order_id", order.get("order_id"));
                row.addProperty("total_price", order.get("money").getAsString());
                row.add("payway", order.get("payway"));
                row.addProperty("create_time", order.get("create_time").getAsLong() * 1000);
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed());
        return r.page(rows);
    }

    /** The member's row with the counters of user/detail: selling (listings not yet sold), solt (sold), bought (paid orders). */
    static JsonObject withCounts(Store store, JsonObject user) {
        String memId = memId(user);
        int selling = 0;
        int solt = 0;
        int bought = 0;
        for (JsonObject deal : store.table("deal_accounts")) {
            if (deal.get("mem_id").getAsString().equals(memId)) {
                selling += notSold(status(deal)) ? 1 : 0;
                solt += status(deal) == SOLD ? 1 : 0;
            }
        }
        for (JsonObject order : store.table("orders")) {
            bought += paidDealOrder(order, memId) ? 1 : 0;
        }
        user.addProperty("selling", selling);
        user.addProperty("solt", solt);
        user.addProperty("bought", bought);
        return user;
    }

    /** Under review, on sale or refused. */
    private static boolean notSold(int status) {
        return status == 1 || status == ON_SALE || status == 5;
    }

    private static boolean paidDealOrder(JsonObject order, String memId) {
        return order.has("deal_id") && order.get("mem_id").getAsString().equals(memId) && "2".equals(order.get("status").getAsString());
    }

    /** The page that confirms the order: the account and its price, and the button that places the order. */
    private static Object orderPage(Request r) {
        JsonObject user = r.user();
        JsonObject deal = r.store().find("deal_accounts", "id", String.valueOf(r.param("id")));
        String refusal = refusal(user, deal);
        if (refusal != null) {
            return WalletModule.html("确认订单", "<p>" + refusal + "</p>");
        }
        JsonObject view = view(r.store(), deal);
        return WalletModule.html("确认订单", "<p>" + view.get("gamename").getAsString() + "：" + view.get("title").getAsString() + "</p>"
                + "<p>区服：" + view.get("servername").getAsString() + "</p><p>应付金额：¥" + view.get("total_price").getAsString() + "</p>"
                + "<form method=\"post\" action=\"buy/order\"><input type=\"hidden\" name=\"user_token\" value=\"" + r.param("user_token") + "\">"
                + "<input type=\"hidden\" name=\"id\" value=\"" + deal.get("id").getAsString() + "\">"
                + "<button type=\"submit\">立即支付</button></form>");
    }

    /** Creates the member's unpaid order for the account and hands its id to the app, which asks for the result. */
    private static Object order(Request r) {
        JsonObject user = r.user();
        JsonObject deal = r.store().find("deal_accounts", "id", String.valueOf(r.param("id")));
        String refusal = refusal(user, deal);
        if (refusal != null) {
            return WalletModule.html("确认订单", "<p>" + refusal + "</p>");
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "D" + System.currentTimeMillis() + (r.store().table("orders").size() + 1));
        order.add("mem_id", user.get("mem_id"));
        order.add("deal_id", deal.get("id"));
        order.add("money", deal.get("price"));
        order.addProperty("payway", "");
        order.addProperty("status", "1");
        order.addProperty("cpstatus", "1");
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        r.store().insert("orders", order);
        String id = order.get("order_id").getAsString();
        return WalletModule.html("确认订单", "<p>订单 " + id + " 已创建，等待支付。</p>"
                + "<script>if (window.huosdk) huosdk.payResult('" + id + "');</script>");
    }

    private static String refusal(JsonObject user, JsonObject deal) {
        if (user == null) {
            return "登录已失效，请重新登录";
        }
        if (deal == null || status(deal) != ON_SALE) {
            return "该商品已下架或已售出";
        }
        return memId(user).equals(deal.get("mem_id").getAsString()) ? "不能购买自己的商品" : null;
    }

    /** The listing with the names and numbers the app shows: game name and icon, the sub-account's nickname and charge, total_price, time in ms. */
    private static JsonObject view(Store store, JsonObject deal) {
        JsonObject row = deal.deepCopy();
        JsonObject game = store.find("games", "gameid", deal.get("gameid").getAsString());
        JsonObject account = store.find("sub_accounts", "mg_mem_id", deal.get("mg_mem_id").getAsString());
        row.add("gamename", game.get("gamename"));
        row.add("icon", game.get("icon"));
        row.add("nickname", account.get("nickname"));
        row.add("charge", account.get("charge"));
        row.addProperty("total_price", deal.get("price").getAsBigDecimal().stripTrailingZeros().toPlainString());
        row.addProperty("create_time", deal.get("create_time").getAsLong() * 1000);
        return row;
    }

    /** The member's sub-accounts (of the game, unless null) that are not under review, on sale or refused, nor in trusteeship (TrusteeshipModule). */
    static List<JsonObject> freeAccounts(Store store, String memId, String gameId) {
        List<JsonObject> accounts = new ArrayList<>();
        for (JsonObject account : store.table("sub_accounts")) {
            if (account.get("mem_id").getAsString().equals(memId) && (gameId == null || gameId.equals(account.get("gameid").getAsString()))) {
                accounts.add(account);
            }
        }
        for (JsonObject deal : store.table("deal_accounts")) {
            int status = status(deal);
            if (status == 1 || status == ON_SALE || status == 5) {
                accounts.remove(store.find("sub_accounts", "mg_mem_id", deal.get("mg_mem_id").getAsString()));
            }
        }
        for (JsonObject ts : store.table("ts_accounts")) {
            if (TrusteeshipModule.active(ts)) {
                accounts.remove(store.find("sub_accounts", "mg_mem_id", ts.get("mg_mem_id").getAsString()));
            }
        }
        return accounts;
    }

    private static JsonObject paidOrder(Store store, String memId, JsonObject deal) {
        for (JsonObject order : store.table("orders")) {
            if (paidDealOrder(order, memId) && order.get("deal_id").getAsString().equals(deal.get("id").getAsString())) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject deal(Request r) {
        JsonObject deal = r.store().find("deal_accounts", "id", String.valueOf(r.param("id")));
        if (deal == null) {
            throw new Backend.Fail(201, "商品不存在");
        }
        return deal;
    }

    /** The member the token belongs to: the publish form sends the sub-account as "mem_id". */
    static JsonObject member(Request r) {
        String token = r.param("user_token");
        JsonObject user = token == null || token.isEmpty() ? null : r.store().find("users", "user_token", token);
        if (user == null) {
            throw new Backend.Fail(1002, "登录已失效，请重新登录");
        }
        return user;
    }

    private static String text(Request r, String key) {
        return r.param(key) == null ? "" : r.param(key).trim();
    }

    private static int status(JsonObject deal) {
        return deal.get("status").getAsInt();
    }

    private static String memId(JsonObject user) {
        return user.get("mem_id").getAsString();
    }
}
