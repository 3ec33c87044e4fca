/*
 * Content pages: an action's article page by page (/content/Page), a detail page with its likes
 * and replies page by page or a person's page (/content/Detail), module pages
 * (/content/ModulePage), action forms and their submissions (/content/Action), and the shake draw
 * (/content/Shake). The store holds "pages" and "details" (keyed by action id; the "Actions" of
 * either go into its answers' StatusInfo), "modulepages"
 * (keyed by module), "actionforms" (keyed by action id; a submission is kept in the form's
 * "Submissions" and a comment on a form with "ReplyTo" becomes a reply of that detail) and "shake"
 * (the actions to draw from).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

final class PageRoutes {

    private static final Random RANDOM = new Random();

    private PageRoutes() {
    }

    static void register(StubServer server) {
        server.route("/content/Page", (request, data) -> {
            JSONObject page = entry(data, "pages", request.param("ActionID"));
            if (page == null) {
                return StubServer.result(false, "no such page: " + request.param("ActionID"));
            }
            JSONArray pages = page.getJSONArray("Pages");
            int current = Math.max(1, request.intParam("CurrentPage", 1));
            JSONObject answer;
            if (current > pages.length()) {
                answer = StubServer.result(false, "no page " + current);
            } else {
                String content = pages.getString(current - 1);
                // Optimizing fits the pictures to the width the app gives.
                if (request.intParam("NoOptimize", 0) == 0) {
                    content = content.replace("<img ", "<img width=\"" + request.intParam("Width", 280) + "\" ");
                }
                answer = StubServer.result(true, "").put("Title", page.optString("Title")).put("Url", page.optString("Url"))
                        .put("Content", content).put("NavID", current < pages.length() ? "p" + (current + 1) : "")
                        .put("PageInfo", new JSONObject().put("CurrentPage", current).put("PageCount", pages.length()));
            }
            // The page's actions go with every answer about it (the app offers them when a load fails).
            putActions(answer.getJSONObject("StatusInfo"), page);
            return answer;
        });
        server.route("/content/Detail", (request, data) -> {
            JSONObject detail = entry(data, "details", request.param("ActionID"));
            if (detail == null) {
                return StubServer.result(false, "no such detail: " + request.param("ActionID"));
            }
            int size = detail.optInt("PageSize", 10);
            int current = Math.max(1, request.intParam("CurrentPage", 1));
            JSONArray replies = array(detail, "Replies");
            JSONArray likes = array(detail, "Likes");
            JSONObject status = StubServer.status(true, detail.optString("Message"));
            putActions(status, detail);
            JSONObject answer = new JSONObject().put("StatusInfo", status).put("Title", detail.optString("Title"))
                    .put("Items", array(detail, "Items"))
                    .put("PageInfo", new JSONObject().put("CurrentPage", current)
                            .put("PageCount", Math.max(1, (replies.length() + size - 1) / size)));
            if (detail.has("Item")) {
                JSONObject item = new JSONObject(detail.getJSONObject("Item").toString())
                        .put("LikeCount", likes.length()).put("ReplyCount", replies.length());
                answer.put("Item", item).put("Tab1", list(replies, 1, size)).put("Tab2", list(likes, 1, size))
                        .put("ReplyPage", list(replies, current, size));
            }
            for (String key : new String[] { "ReplyInfo", "ForwardInfo" }) {
                if (detail.has(key)) {
                    answer.put(key, detail.get(key));
                }
            }
            return answer;
        });
        server.route("/content/ModulePage", (request, data) -> {
            JSONObject page = entry(data, "modulepages", request.param("Module"));
            if (page == null) {
                return StubServer.result(false, "no such module: " + request.param("Module"));
            }
            return new JSONObject(page.toString()).put("StatusInfo", StubServer.status(true, ""));
        });
        server.route("/content/Action", (request, data) -> {
            JSONObject form = entry(data, "actionforms", request.param("ActionID"));
            if (form == null) {
                return StubServer.result(false, "no such action: " + request.param("ActionID"));
            }
            if (request.param("Extra") == null) {
                return new JSONObject(form.toString()).put("StatusInfo", StubServer.status(true, ""));
            }
            // A submission.
            String comment = request.param("Comment") == null ? "" : request.param("Comment");
            if (form.optBoolean("Comment") && comment.trim().isEmpty()) {
                return StubServer.result(false, "Please write something first.");
            }
            if (!form.has("Submissions")) {
                form.put("Submissions", new JSONArray());
            }
            form.getJSONArray("Submissions").put(new JSONObject().put("Options", request.param("Options"))
                    .put("Comment", comment).put("Image", request.param("Image")).put("Extra", request.param("Extra")));
            JSONObject target = entry(data, "details", form.optString("ReplyTo"));
            if (target != null && !comment.isEmpty()) {
                if (!target.has("Replies")) {
                    target.put("Replies", new JSONArray());
                }
                target.getJSONArray("Replies").put(new JSONObject()
                        .put("Author", new JSONObject().put("Name", form.optString("Writer", "Me")))
                        .put("Segments", new JSONArray().put(new JSONObject().put("Text", comment))));
            }
            return StubServer.result(true, "").put("Title", form.optString("Title"))
                    .put("Message", form.optString("Done", "Done") + " (" + form.getJSONArray("Submissions").length() + ")");
        });
        server.route("/content/Shake", (request, data) -> {
            JSONArray actions = array(data, "shake");
            if (actions.length() == 0) {
                return StubServer.result(false, "Nothing to draw");
            }
            JSONObject answer = StubServer.result(true, "You drew:");
            answer.getJSONObject("StatusInfo").put("Actions",
                    new JSONArray().put(actions.get(RANDOM.nextInt(actions.length()))));
            return answer;
        });
    }

    /** The stored page's or detail's "Actions" (and "RetryDisabled") go into an answer's StatusInfo. */
    private static void putActions(JSONObject status, JSONObject stored) throws Exception {
        if (stored.has("Actions")) {
            status.put("Actions", stored.getJSONArray("Actions")).put("RetryDisabled", stored.optBoolean("RetryDisabled"));
        }
    }

    private static JSONObject entry(JSONObject data, String store, String key) {
        JSONObject all = data.optJSONObject(store);
        return all == null || key == null ? null : all.optJSONObject(key);
    }

    private static JSONArray array(JSONObject object, String key) {
        return object.optJSONArray(key) == null ? new JSONArray() : object.optJSONArray(key);
    }

    /** Page `page` of a list: its entries, and a footer when a further page follows. */
    private static JSONObject list(JSONArray all, int page, int size) throws Exception {
        JSONArray entries = new JSONArray();
        for (int i = (page - 1) * size; i < all.length() && i < page * size; i++) {
            entries.put(all.get(i));
        }
        JSONObject list = new JSONObject().put("Entries", entries);
        if (all.length() > page * size) {
            list.put("Footer", "More");
        }
        return list;
    }
}
