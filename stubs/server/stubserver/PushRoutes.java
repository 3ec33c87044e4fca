/*
 * Push: the content announced to the app's background push, both to the http check
 * (CheckNewService's alarm) and to the socket push client (TuisongService). The store holds
 * "pushMessages" ({SCID, SoftID, NewLastID, NewContent, ZhuiType, ZhuiID}, oldest first;
 * NewLastID rises). /push/NewContent gives the messages after the LastID the app sends.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class PushRoutes {

    private PushRoutes() {
    }

    static void register(StubServer server) {
        server.route("/push/NewContent", (request, data) -> {
            JSONArray all = data.optJSONArray("pushMessages");
            if (all == null) {
                return StubServer.result(false, "This app has no push");
            }
            long lastId = Long.parseLong(request.param("LastID") == null ? "0" : request.param("LastID"));
            JSONArray messages = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).optLong("NewLastID") > lastId) {
                    messages.put(all.getJSONObject(i));
                }
            }
            JSONObject answer = StubServer.result(true, messages.length() + " new");
            answer.put("Messages", messages);
            return answer;
        });
    }
}
