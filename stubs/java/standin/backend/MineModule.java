// Stand-in backend, area "mine": the member's trusteeship deposit (paid from and returned to the
// 逗币 balance ptbcnt), binding a mobile number by SMS code (the "SMS" is printed on the server's
// output), the gifts the member has claimed, and the customer-service contacts.
// Data: mine.json, tables "deposits" (mem_id, deposit), "member_gifts" (mem_id, type: 0 gift (the default), plus
// the GiftListItem fields with the member's giftcode), "help_info" (tel, qq[], service_time) and
// "sms_codes" (mobile, code: the last code sent to it).
package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

final class MineModule {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        b.plain("deposit/get", MineModule::deposit);
        b.plain("deposit/save", r -> moveDeposit(r, 1));
        b.plain("deposit/quit", r -> moveDeposit(r, -1));
        b.plain("sms/send", MineModule::sendSms);
        b.plain("user/mobile/bind", MineModule::bindMobile);
        b.sdk("user/gift/list", MineModule::gifts);
        b.sdk("system/get_help_info", r -> r.store().table("help_info").get(0));
    }

    private static JsonObject deposit(Request r) {
        String memId = r.requireUser().get("mem_id").getAsString();
        JsonObject row = r.store().find("deposits", "mem_id", memId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mem_id", memId);
            row.addProperty("deposit", 0);
            r.store().insert("deposits", row);
        }
        return row;
    }

    /** Pays (sign 1) or withdraws (sign -1) "money" 逗币 between the balance and the deposit. */
    private static Object moveDeposit(Request r, int sign) {
        JsonObject user = r.requireUser();
        JsonObject deposit = deposit(r);
        int money = r.intParam("money", 0);
        BigDecimal balance = user.get("ptbcnt").getAsBigDecimal();
        if (money <= 0) {
            throw new Backend.Fail(400, "金额错误");
        }
        if (sign > 0 && money < 200) {
            throw new Backend.Fail(400, "押金最低不能低于200逗币");
        }
        if (sign > 0 && balance.compareTo(BigDecimal.valueOf(money)) < 0) {
            throw new Backend.Fail(400, "逗币余额不足");
        }
        if (sign < 0 && money > deposit.get("deposit").getAsInt()) {
            throw new Backend.Fail(400, "押金不足");
        }
        deposit.addProperty("deposit", deposit.get("deposit").getAsInt() + sign * money);
        user.addProperty("ptbcnt", new BigDecimal(balance.subtract(BigDecimal.valueOf(sign * money)).stripTrailingZeros().toPlainString()));
        return deposit;
    }

    private static Object sendSms(Request r) {
        r.requireUser();
        String mobile = r.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw new Backend.Fail(400, "请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject row = r.store().find("sms_codes", "mobile", mobile);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("mobile", mobile);
            r.store().insert("sms_codes", row);
        }
        row.addProperty("code", code);
        System.out.println("[SMS to " + mobile + "] 验证码 " + code);
        return null;
    }

    private static Object bindMobile(Request r) {
        JsonObject user = r.requireUser();
        String mobile = r.param("mobile");
        JsonObject sms = mobile == null ? null : r.store().find("sms_codes", "mobile", mobile);
        if (sms == null || !sms.get("code").getAsString().equals(r.param("smscode"))) {
            throw new Backend.Fail(400, "验证码错误");
        }
        r.store().table("sms_codes").remove(sms);
        user.addProperty("mobile", mobile);
        return null;
    }

    private static Object gifts(Request r) {
        String memId = r.requireUser().get("mem_id").getAsString();
        int type = r.intParam("type", 0);
        List<JsonObject> gifts = new ArrayList<>();
        for (JsonObject gift : r.store().table("member_gifts")) {
            if (gift.get("mem_id").getAsString().equals(memId) && (gift.has("type") ? gift.get("type").getAsInt() : 0) == type) {
                gifts.add(gift);
            }
        }
        return r.page(gifts);
    }
}
