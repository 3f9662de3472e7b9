// Stand-in backend, area "pages": the rule pages the app shows in a WebView, at
// ruledisplay/<name> (book, redpack, gold, manage). Data: pages.json, table "pages" (name, title, body).
package standin.backend;

import com.google.gson.JsonObject;

final class PageModule {
    static void register(Backend b) {
        b.raw("ruledisplay/", r -> {
            JsonObject page = r.store().find("pages", "name", r.path.substring("ruledisplay/".length()));
            if (page == null) {
                throw new Backend.Fail(404, "页面不存在");
            }
            return html(page.get("title").getAsString(), page.get("body").getAsString());
        });
    }

    /** A page with the title as its heading and each line of the body as a paragraph. */
    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + body.replace("\n", "</p><p>") + "</p></body></html>";
    }
}
