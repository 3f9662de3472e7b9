// Stand-in backend, area "bt": BT rebate applications (rebate/apply, rebate/list) and the coupons
// banners link to (coupon/detail). Data: bt.json, tables "rebates" (mem_id, mg_mem_id: the role id,
// game_name, server, nick_name, money, status: 0 pending, 1 granted, 2 refused; create_time in
// seconds) and "coupons" (id, name, money, content, gamename, end_date); its "ads", "specials" and
// "solo_themes" rows serve the BT and single-player home pages (HomeModule).
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class BtModule {
    private static final String[] FIELDS = {"mg_mem_id", "game_name", "server", "nick_name", "money"};

    static void register(Backend b) {
        b.plain("rebate/apply", BtModule::apply);
        b.plain("rebate/list", BtModule::list);
        b.plain("coupon/detail", BtModule::coupon);
    }

    /** Stores the member's application as pending; every field must be given, money a positive amount. */
    private static Object apply(Request r) {
        JsonObject row = new JsonObject();
        row.add("mem_id", r.requireUser().get("mem_id"));
        for (String field : FIELDS) {
            if (r.param(field) == null || r.param(field).trim().isEmpty()) {
                throw new Backend.Fail(203, "信息不完整");
            }
            row.addProperty(field, r.param(field).trim());
        }
        try {
            if (!(Double.parseDouble(row.get("money").getAsString()) > 0)) {
                throw new NumberFormatException();
            }
        } catch (NumberFormatException e) {
            throw new Backend.Fail(203, "充值金额有误");
        }
        row.addProperty("status", 0);
        row.addProperty("create_time", System.currentTimeMillis() / 1000);
        return r.store().insert("rebates", row);
    }

    /** A page of the member's applications, newest first. */
    private static Object list(Request r) {
        String memId = r.requireUser().get("mem_id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.store().table("rebates")) {
            if (row.get("mem_id").getAsString().equals(memId)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject row) -> row.get("create_time").getAsLong()).reversed());
        return r.page(rows);
    }

    private static Object coupon(Request r) {
        JsonObject coupon = r.store().find("coupons", "id", r.param("couponid"));
        if (coupon == null) {
            throw new Backend.Fail(404, "优惠券不存在");
        }
        return coupon;
    }
}
