// Stand-in backend, area "messages": the member's system (type 2) and activity (type 1) messages,
// message/list; reading the first page of a type marks it read in the member's sys_newmsg /
// act_newmsg (2 unread, 1 read), which user/detail reports. Data: messages.json, table "messages"
// (type, title, content, create_time in seconds, mem_id: only for that member, absent: for all).
package standin.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageModule {
    static void register(Backend b) {
        b.plain("message/list", MessageModule::list);
    }

    private static Object list(Request r) {
        JsonObject user = r.requireUser();
        String type = String.valueOf(r.param("type"));
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : r.store().table("messages")) {
            if (message.get("type").getAsString().equals(type)
                    && (!message.has("mem_id") || message.get("mem_id").equals(user.get("mem_id")))) {
                messages.add(message);
            }
        }
        messages.sort(Comparator.comparingLong((JsonObject m) -> m.get("create_time").getAsLong()).reversed());
        if (r.intParam("page", 1) == 1) {
            user.addProperty("1".equals(type) ? "act_newmsg" : "sys_newmsg", 1);
        }
        return r.page(messages);
    }
}
