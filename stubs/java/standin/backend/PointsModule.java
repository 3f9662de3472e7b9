// Stand-in backend, area "jifen" (points mall): the goods, their web pages, the member's balances,
// exchanges and records. Data: jifen.json, tables "jifen_goods" (goods_id, goods_name, type:
// 1 virtual, 2 physical, integral (price in points), remain_count (stock), sales, on_time,
// original_img (a path on the server), description), "jifen_members" (mem_id, jifen, and the
// address, name, tel of the last exchange) and "jifen_orders" (one row per exchange).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class PointsModule {
    static void register(Backend b) {
        b.plain("get_all_money", PointsModule::money);
        b.plain("jifen/goods", PointsModule::goods);
        b.plain("jifen/goods/detail", PointsModule::detail);
        b.raw("jifen/page/", PointsModule::page);
        b.plain("jifen/goods/buy", PointsModule::buy);
        b.plain("jifen/goods/buy/list", PointsModule::records);
    }

    /** The member's balances: ptb, gold (WalletModule's) and points. */
    private static Object money(Request r) {
        JsonObject user = r.requireUser();
        JsonObject money = new JsonObject();
        money.add("ptb", user.get("ptbcnt"));
        money.addProperty("gold", WalletModule.gold(r.store(), user.get("mem_id").getAsString()));
        money.add("jifen", member(r).get("jifen"));
        return money;
    }

    /** All goods of a type, in the order asked: 1 as listed, 2 best-selling, 3 newest, 4 dearest, 5 cheapest first. */
    private static Object goods(Request r) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject row : r.store().table("jifen_goods")) {
            if (row.get("type").getAsString().equals(r.param("type"))) {
                goods.add(row);
            }
        }
        int order = r.intParam("order", 1);
        String field = order == 2 ? "sales" : order == 3 ? "on_time" : "integral";
        if (order > 1 && order <= 5) {
            Comparator<JsonObject> by = Comparator.comparingLong(g -> g.get(field).getAsLong());
            goods.sort(order == 5 ? by : by.reversed());
        }
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        goods.forEach(list::add);
        result.add("list", list);
        return result;
    }

    /** The URL of the goods' page and the member's last shipping address (none when logged out). */
    private static Object detail(Request r) {
        JsonObject goods = find(r, r.param("id"));
        JsonObject detail = new JsonObject();
        detail.addProperty("html", r.store().base + "api2/v7/jifen/page/" + goods.get("goods_id").getAsString());
        JsonObject member = r.user() == null ? new JsonObject() : member(r);
        detail.addProperty("address", member.has("address") ? member.get("address").getAsString() : "");
        return detail;
    }

    /** The goods' page: its button asks the app to exchange through the bridge huosdk.orderit(). */
    private static Object page(Request r) {
        JsonObject goods = find(r, r.path.substring("jifen/page/".length()));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + goods.get("goods_name").getAsString() + "</title></head><body>"
                + "<img src=\"" + r.store().base + goods.get("original_img").getAsString() + "\" width=\"100%\">"
                + "<h3>" + goods.get("goods_name").getAsString() + "</h3><p>兑换积分：" + goods.get("integral").getAsString()
                + "　库存：" + goods.get("remain_count").getAsString() + "</p><p>" + goods.get("description").getAsString() + "</p>"
                + "<button onclick=\"huosdk.orderit()\">立即兑换</button></body></html>";
    }

    /** Exchanges the member's points for one piece of the goods and keeps the shipping details; code 203 when it cannot. */
    private static Object buy(Request r) {
        JsonObject goods = find(r, r.param("id"));
        JsonObject member = member(r);
        int price = goods.get("integral").getAsInt();
        if (goods.get("remain_count").getAsInt() <= 0) {
            throw new Backend.Fail(203, "库存不足");
        }
        if (member.get("jifen").getAsInt() < price) {
            throw new Backend.Fail(203, "积分不足");
        }
        member.addProperty("jifen", member.get("jifen").getAsInt() - price);
        goods.addProperty("remain_count", goods.get("remain_count").getAsInt() - 1);
        goods.addProperty("sales", goods.get("sales").getAsInt() + 1);
        JsonObject order = new JsonObject();
        for (String key : new String[]{"address", "name", "tel"}) {
            member.addProperty(key, r.param(key));
            order.addProperty(key, r.param(key));
        }
        order.add("mem_id", member.get("mem_id"));
        order.add("goods_id", goods.get("goods_id"));
        order.add("goods_name", goods.get("goods_name"));
        order.add("integral", goods.get("integral"));
        order.addProperty("create_time", System.currentTimeMillis() / 1000);
        return r.store().insert("jifen_orders", order);
    }

    /** A page of the member's exchanges, newest first. */
    private static Object records(Request r) {
        String memId = r.requireUser().get("mem_id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : r.store().table("jifen_orders")) {
            if (order.get("mem_id").getAsString().equals(memId)) {
                rows.add(0, order);
            }
        }
        return r.page(rows);
    }

    private static JsonObject find(Request r, String id) {
        JsonObject goods = r.store().find("jifen_goods", "goods_id", String.valueOf(id));
        if (goods == null) {
            throw new Backend.Fail(404, "商品不存在");
        }
        return goods;
    }

    /** The logged-in member's points row, made with no points on first use. */
    private static JsonObject member(Request r) {
        String memId = r.requireUser().get("mem_id").getAsString();
        JsonObject member = r.store().find("jifen_members", "mem_id", memId);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("mem_id", memId);
            member.addProperty("jifen", 0);
            r.store().table("jifen_members").add(member);
        }
        return member;
    }
}
