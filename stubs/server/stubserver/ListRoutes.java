/*
 * Content lists: a channel's list page by page (its tabs, its content items or its image items),
 * the user's favourites page by page, and a module's list page by page. The store holds
 * "contentlists" (keyed by the ChannelId parameter) and "modulelists" (keyed by ModuleID), each
 * {Title, Tabs, Items, Images}, and "favorites" (the favourite items, newest first, which
 * ShopRoutes' WsUserFavAdd and WsUserFavDel keep up to date).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

final class ListRoutes {

    private ListRoutes() {
    }

    static void register(StubServer server) {
        server.route("/content/ContentList", (request, data) -> {
            String id = request.param("ChannelId");
            JSONObject list = data.optJSONObject("contentlists") == null ? null : data.optJSONObject("contentlists").optJSONObject(id == null ? "" : id);
            if (list == null) {
                return StubServer.result(false, "no such list: " + id);
            }
            return page(request, list);
        });
        server.route("/content/ModuleList", (request, data) -> {
            String id = request.param("ModuleID");
            JSONObject list = data.optJSONObject("modulelists") == null ? null : data.optJSONObject("modulelists").optJSONObject(id == null ? "" : id);
            if (list == null) {
                return StubServer.result(false, "no such module: " + id);
            }
            return page(request, list);
        });
        server.route("/weshop/item/WsItemFavList", (request, data) -> {
            JSONArray favorites = data.optJSONArray("favorites");
            return page(request, new JSONObject().put("Items", favorites == null ? new JSONArray() : favorites));
        });
    }

    /** One page of a list: its title and tabs, and the page's slice of its items (or images). */
    private static JSONObject page(StubServer.Request request, JSONObject list) throws Exception {
        int page = Math.max(1, request.intParam("CurrentPage", 1));
        int pageSize = Math.max(1, request.intParam("PageSize", 20));
        String key = list.optJSONArray("Items") != null && list.optJSONArray("Items").length() > 0 ? "Items" : "Images";
        JSONArray all = list.optJSONArray(key) == null ? new JSONArray() : list.optJSONArray(key);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * pageSize; i < all.length() && i < page * pageSize; i++) {
            slice.put(all.get(i));
        }
        JSONObject pageInfo = new JSONObject().put("CurrentPage", page).put("PageSize", pageSize)
                .put("PageCount", Math.max(1, (all.length() + pageSize - 1) / pageSize)).put("RecordCount", all.length());
        return StubServer.result(true, "").put("Title", list.optString("Title"))
                .put("Tabs", list.optJSONArray("Tabs") == null ? new JSONArray() : list.optJSONArray("Tabs"))
                .put(key, slice).put("PageInfo", pageInfo);
    }
}
