// Stand-in backend, area "wallet": 逗币 records and the web pay page, payment orders, game tokens,
// red packets, promotion and gold withdrawal. Payment is a billing service that is not rebuilt:
// an order is created unpaid (status "1") and stays so. Data: wallet.json, tables "ptb_records"
// (type 0 top-up, 1 spending), "orders", "clients" (client_key per client_id, for signed calls),
// "game_coins", "redpacks" (opened 0/1), "promoters" (status 0 under review, 1 promoter),
// "referrals" (agent_mem_id: who brought the player in), "gold" (remain), "gold_redpack_income",
// "gold_agent_income", "gold_record" (status 0 under review, 1 paid, 2 refused). Times in seconds.
package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

final class WalletModule {
    static void register(Backend b) {
        b.plain("user/ptb/record", r -> r.page(rows(r, "ptb_records", row -> row.get("type").getAsString().equals(r.param("type")))));
        b.raw("user/ptb/add", WalletModule::chargePage);
        b.raw("user/ptb/order", WalletModule::order);
        b.sdk("gamemoney/queryorder", WalletModule::queryOrder);
        b.plain("gm/remain", WalletModule::gameCoins);
        b.plain("redpack/info", WalletModule::redpackInfo);
        b.plain("redpack/open", WalletModule::openRedpack);
        b.plain("redpack/share", WalletModule::share);
        b.raw("redpack/invite/", WalletModule::invitePage);
        b.plain("package/app/info", WalletModule::promoterInfo);
        b.plain("package/app/apply", WalletModule::apply);
        b.plain("package/app/member", r -> r.page(rows(r, "referrals", "agent_mem_id")));
        b.plain("gold/redpack/income", r -> r.page(rows(r, "gold_redpack_income", row -> true)));
        b.plain("gold/agent/income", r -> r.page(rows(r, "gold_agent_income", row -> true)));
        b.plain("gold/remain", r -> data("remain", gold(r.store(), memId(r.requireUser()))));
        b.plain("gold/apply", WalletModule::withdraw);
        b.plain("gold/record", r -> r.page(rows(r, "gold_record", row -> true)));
    }

    /** The page that takes a top-up: the balance and a form for the amount in yuan (1 yuan = 1 逗币). */
    private static Object chargePage(Request r) {
        JsonObject user = r.user();
        if (user == null) {
            return html("逗币充值", "<p>登录已失效，请重新登录</p>");
        }
        return html("逗币充值", "<p>当前余额：" + user.get("ptbcnt").getAsString() + " 逗币</p>"
                + "<form method=\"post\" action=\"order\"><input type=\"hidden\" name=\"user_token\" value=\"" + r.param("user_token") + "\">"
                + "<p>充值金额（元）：<input name=\"money\" type=\"number\" min=\"1\" value=\"10\"></p>"
                + "<button type=\"submit\">立即支付</button></form>");
    }

    /** Creates the member's unpaid order and hands its id to the app, which asks for the result. */
    private static Object order(Request r) {
        JsonObject user = r.user();
        int money = r.intParam("money", 0);
        if (user == null || money <= 0) {
            return html("逗币充值", user == null ? "<p>登录已失效，请重新登录</p>" : "<p>请输入充值金额</p>");
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "P" + System.currentTimeMillis() + (r.store().table("orders").size() + 1));
        order.add("mem_id", user.get("mem_id"));
        order.addProperty("money", money);
        order.addProperty("status", "1");
        order.addProperty("cpstatus", "1");
        order.addProperty("create_time", now());
        r.store().insert("orders", order);
        String id = order.get("order_id").getAsString();
        return html("逗币充值", "<p>订单 " + id + " 已创建，等待支付。</p>"
                + "<script>if (window.huosdk) huosdk.payResult('" + id + "');</script>");
    }

    private static Object queryOrder(Request r) {
        JsonObject order = r.store().find("orders", "order_id", String.valueOf(r.param("order_id")));
        if (order == null || !order.get("mem_id").getAsString().equals(memId(r.requireUser()))) {
            throw new Backend.Fail(400, "订单不存在");
        }
        JsonObject result = new JsonObject();
        for (String field : new String[]{"order_id", "status", "cpstatus"}) {
            result.add(field, order.get(field));
        }
        return result;
    }

    /** The member's tokens per game; the request is signed with MD5(path + timestamp + client key). */
    private static Object gameCoins(Request r) throws Exception {
        JsonObject client = r.store().find("clients", "client_id", String.valueOf(r.param("client_id")));
        String sign = client == null ? null : md5("gm/remain" + r.param("timestamp") + client.get("client_key").getAsString());
        if (sign == null || !sign.equals(r.param("sign"))) {
            throw new Backend.Fail(400, "签名错误");
        }
        return r.page(rows(r, "game_coins", row -> true));
    }

    private static Object redpackInfo(Request r) {
        String memId = memId(r.requireUser());
        int count = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject packet : mine(r.store(), "redpacks", "mem_id", memId)) {
            if (packet.get("opened").getAsInt() == 0) {
                count++;
            } else {
                total = total.add(packet.get("money").getAsBigDecimal());
            }
        }
        JsonObject info = data("count", count);
        info.addProperty("total", total);
        return info;
    }

    /** Opens the member's oldest unopened packet: its money goes to the gold balance and the share income. */
    private static Object openRedpack(Request r) {
        String memId = memId(r.requireUser());
        for (JsonObject packet : r.store().table("redpacks")) {
            if (packet.get("mem_id").getAsString().equals(memId) && packet.get("opened").getAsInt() == 0) {
                packet.addProperty("opened", 1);
                BigDecimal money = packet.get("money").getAsBigDecimal();
                addGold(r.store(), memId, money);
                JsonObject income = new JsonObject();
                income.addProperty("mem_id", memId);
                income.addProperty("operation", "开启红包");
                income.addProperty("money", money);
                income.addProperty("time", now());
                income.addProperty("status", "已到账");
                r.store().insert("gold_redpack_income", income);
                return data("money", money);
            }
        }
        throw new Backend.Fail(201, "当前没有可开启的红包");
    }

    private static Object share(Request r) {
        String memId = memId(r.requireUser());
        JsonObject link = data("url", r.store().base + "api2/v7/redpack/invite/" + memId);
        link.addProperty("qrcode", r.store().base + "img/qr_redpack_" + memId + ".png");
        return link;
    }

    private static Object invitePage(Request r) {
        JsonObject inviter = r.store().find("users", "mem_id", r.path.substring("redpack/invite/".length()));
        if (inviter == null) {
            throw new Backend.Fail(404, "页面不存在");
        }
        return html("分享开红包", "<p>" + inviter.get("nickname").getAsString() + " 邀请你一起开红包，注册即可领取。</p>");
    }

    /** status 2: may apply, 0: application under review, 1: promoter, with the link and its QR code. */
    private static Object promoterInfo(Request r) {
        String memId = memId(r.requireUser());
        JsonObject promoter = r.store().find("promoters", "mem_id", memId);
        int status = promoter == null ? 2 : promoter.get("status").getAsInt();
        JsonObject info = data("status", status);
        info.addProperty("mem_count", mine(r.store(), "referrals", "agent_mem_id", memId).size());
        if (status == 1) {
            info.addProperty("url", r.store().base + "api2/v7/redpack/invite/" + memId);
            info.addProperty("qrcode", r.store().base + "img/qr_promote_" + memId + ".png");
        }
        return info;
    }

    private static Object apply(Request r) {
        String memId = memId(r.requireUser());
        String txt = r.param("txt");
        if (txt == null || txt.trim().isEmpty()) {
            throw new Backend.Fail(201, "请填写你所拥有的资源与优势");
        }
        if (r.store().find("promoters", "mem_id", memId) != null) {
            throw new Backend.Fail(201, "你已提交过申请");
        }
        JsonObject promoter = new JsonObject();
        promoter.addProperty("mem_id", memId);
        promoter.addProperty("txt", txt);
        promoter.addProperty("status", 0);
        promoter.addProperty("time", now());
        r.store().insert("promoters", promoter);
        return null;
    }

    /** Takes the amount off the gold balance and records the request, under review. */
    private static Object withdraw(Request r) {
        String memId = memId(r.requireUser());
        String account = r.param("alipay") != null ? r.param("alipay") : r.param("bankno");
        if (account == null || account.trim().isEmpty()) {
            throw new Backend.Fail(201, "请输入账号");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(r.param("money").trim());
        } catch (NullPointerException | NumberFormatException e) {
            throw new Backend.Fail(201, "请输入提现金额");
        }
        if (money.compareTo(BigDecimal.valueOf(2)) < 0) {
            throw new Backend.Fail(201, "提现金额不能低于2元");
        }
        if (money.compareTo(gold(r.store(), memId)) > 0) {
            throw new Backend.Fail(201, "可提现金额不足");
        }
        addGold(r.store(), memId, money.negate());
        JsonObject record = new JsonObject();
        record.addProperty("mem_id", memId);
        record.addProperty("money", money);
        record.addProperty(r.param("alipay") != null ? "alipay" : "bankno", account);
        record.addProperty("status", 0);
        record.addProperty("create_time", now());
        r.store().insert("gold_record", record);
        return null;
    }

    /** The logged-in member's rows of a table that pass the filter, newest first. */
    private static List<JsonObject> rows(Request r, String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = mine(r.store(), table, "mem_id", memId(r.requireUser()));
        rows.removeIf(filter.negate());
        return rows;
    }

    private static List<JsonObject> rows(Request r, String table, String owner) {
        return mine(r.store(), table, owner, memId(r.requireUser()));
    }

    private static List<JsonObject> mine(Store store, String table, String owner, String memId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (row.get(owner).getAsString().equals(memId)) {
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private static BigDecimal gold(Store store, String memId) {
        JsonObject gold = store.find("gold", "mem_id", memId);
        return gold == null ? BigDecimal.ZERO : gold.get("remain").getAsBigDecimal();
    }

    private static void addGold(Store store, String memId, BigDecimal money) {
        JsonObject gold = store.find("gold", "mem_id", memId);
        if (gold == null) {
            gold = new JsonObject();
            gold.addProperty("mem_id", memId);
            store.insert("gold", gold);
        }
        gold.addProperty("remain", gold(store, memId).add(money));
    }

    private static String memId(JsonObject user) {
        return user.get("mem_id").getAsString();
    }

    private static JsonObject data(String key, Number value) {
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        return data;
    }

    private static JsonObject data(String key, String value) {
        JsonObject data = new JsonObject();
        data.addProperty(key, value);
        return data;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
