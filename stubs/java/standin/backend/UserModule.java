// Stand-in backend, area "users": login, the member's details and the real-name state.
// Data: users.json, table "users" (mem_id, username, password, nickname, mobile, portrait,
// ptbcnt, sys_newmsg/act_newmsg: 2 = unread, is_auth: 2 = real name verified, ...).
package standin.backend;

import com.google.gson.JsonObject;

import java.util.UUID;

final class UserModule {
    static void register(Backend b) {
        b.plain("user/login", UserModule::login);
        b.sdk("user/detail", r -> DealModule.withCounts(r.store(), profile(r.requireUser())));
        b.raw("user/getmeminfo", UserModule::memInfo);
        b.raw("user/upmem", UserModule::verify);
    }

    /** Checks the password; a new user_token replaces the member's previous one. */
    private static Object login(Request r) {
        JsonObject user = r.store().find("users", "username", String.valueOf(r.param("username")));
        if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
            throw new Backend.Fail(400, "账号或密码错误");
        }
        user.addProperty("user_token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject reply = profile(user);
        reply.add("user_token", user.get("user_token"));
        return reply;
    }

    /** The member's row without password, token and ID card. */
    private static JsonObject profile(JsonObject user) {
        JsonObject profile = user.deepCopy();
        profile.remove("password");
        profile.remove("user_token");
        profile.remove("id_card");
        return profile;
    }

    /** The real-name state as the whole body: {code, msg, mem_id, is_auth}. */
    private static Object memInfo(Request r) {
        JsonObject user = r.requireUser();
        JsonObject reply = reply(200, "请求成功");
        reply.add("mem_id", user.get("mem_id"));
        reply.add("is_auth", user.get("is_auth"));
        return reply;
    }

    /** Records the real name and ID card; the whole body is {code, msg}, code 0 on success. */
    private static Object verify(Request r) {
        JsonObject user = r.user();
        String name = r.param("real_name");
        String idCard = r.param("id_card");
        if (user == null) {
            return reply(1002, "登录已失效，请重新登录");
        }
        if (name == null || name.isEmpty() || idCard == null || idCard.isEmpty()) {
            return reply(1, "请填写真实姓名和身份证号码");
        }
        user.addProperty("real_name", name);
        user.addProperty("id_card", idCard);
        user.addProperty("is_auth", 2);
        return reply(0, "认证成功");
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }
}
