/*
 * The shop: a shop's home and item search, an item's detail, favourites, comments (list, add,
 * delete, like) and friends' dynamics. The store holds "weshopShops" (each {ShopId, Name, Logo,
 * OwnerUid, ContactUid, Key, LinkAction, Pictures, Menu, Categories}), "weshopItems" (each {ItemId,
 * ShopId, GroupId, CategoryId, Tag, Title, Images, Price, Currency, Description, DetailUrl, Skus}),
 * "weshopFavorites" ({Id, ItemId, Uid, Avatar}, newest first), "weshopComments" ({Id, ItemId,
 * UserId, UserName, Avatar, Time, Content, Images, ApprovalCount, ...}, newest first),
 * "weshopUsers" ({Uid, Name, Avatar}) and "weshopDynamics" (friends' dynamics, newest first).
 * Each stored item's detail page is /items/<ItemId>.html.
 * The user asking is the one of "weshopUsers" whose LoginStr the request carries (uid 0: nobody).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static stubserver.StubServer.array;
import static stubserver.StubServer.escape;
import static stubserver.StubServer.find;
import static stubserver.StubServer.list;
import static stubserver.StubServer.nextId;
import static stubserver.StubServer.text;

final class ShopRoutes {

    private static final int PAGE_SIZE = 20;

    private ShopRoutes() {
    }

    static void register(StubServer server) {
        server.route("/weshop/shop/wsindex", (request, data) -> {
            JSONObject shop = find(data, "weshopShops", "ShopId", request.intParam("shopId", 0));
            if (shop == null) {
                return StubServer.result(false, "No such shop");
            }
            JSONArray items = shopItems(data, shop.optLong("ShopId"), 0, "", "");
            return page(items, 1, PAGE_SIZE, StubServer.result(true, ""))
                    .put("ShopName", shop.optString("Name"))
                    .put("Categories", array(shop, "Categories"));
        });
        server.route("/weshop/shop/WsSearchItems", (request, data) -> {
            JSONObject shop = find(data, "weshopShops", "ShopId", request.intParam("shopId", 0));
            if (shop == null) {
                return StubServer.result(false, "No such shop");
            }
            JSONArray items = shopItems(data, shop.optLong("ShopId"), request.intParam("cid", 0),
                    text(request.param("tag")), text(request.param("keywords")));
            if (items.length() == 0) {
                return StubServer.result(false, "No matching items");
            }
            return page(items, request.intParam("CurrentPage", 1), request.intParam("PageSize", PAGE_SIZE),
                    StubServer.result(true, ""));
        });
        server.route("/weshop/item/WsItemDetails", (request, data) -> {
            JSONObject item = find(data, "weshopItems", "ItemId", request.intParam("ItemId", 0));
            if (item == null) {
                return StubServer.result(false, "This item is no longer on sale");
            }
            JSONObject detail = new JSONObject(item.toString());
            long uid = uid(request, data);
            JSONArray favUsers = new JSONArray();
            int count = 0;
            boolean favorited = false;
            for (Object o : list(array(data, "weshopFavorites"))) {
                JSONObject favorite = (JSONObject) o;
                if (favorite.optLong("ItemId") == item.optLong("ItemId")) {
                    count++;
                    favorited |= uid != 0 && favorite.optLong("Uid") == uid;
                    if (favUsers.length() < 6) {
                        favUsers.put(favorite);
                    }
                }
            }
            detail.put("Favorited", favorited).put("FavCount", count).put("FavUsers", favUsers)
                    .put("ShopAction", new JSONObject().put("ActionType", 200010).put("ActionParam", "&shopId=" + item.optLong("ShopId")));
            JSONObject shop = find(data, "weshopShops", "ShopId", item.optLong("ShopId"));
            JSONObject answer = StubServer.result(true, "").put("Item", detail);
            if (shop != null) {
                answer.put("Shop", new JSONObject(shop.toString()).put("Extra", new JSONObject().put("Key", shop.optString("Key"))));
            }
            if (!item.optString("DetailUrl").isEmpty()) {
                answer.put("DetailLink", new JSONObject().put("Name", "Details")
                        .put("Action", new JSONObject().put("ActionType", 230).put("ActionParam", item.optString("DetailUrl"))));
            }
            return answer;
        });
        server.route("/weshop/shop/WsShopInfo", (request, data) -> {
            for (Object o : list(array(data, "weshopShops"))) {
                JSONObject shop = (JSONObject) o;
                if (shop.optString("Key").equals(request.param("key"))) {
                    return StubServer.result(true, "").put("Shop", shop);
                }
            }
            return StubServer.result(false, "No such shop");
        });
        server.route("/weshop/item/WsUserFavAdd", (request, data) -> {
            long uid = uid(request, data);
            JSONObject item = find(data, "weshopItems", "ItemId", request.intParam("ItemId", 0));
            if (uid == 0) {
                return StubServer.result(false, "Please log in first");
            }
            if (item == null) {
                return StubServer.result(false, "This item is no longer on sale");
            }
            JSONArray favorites = array(data, "weshopFavorites");
            for (Object o : list(favorites)) {
                JSONObject favorite = (JSONObject) o;
                if (favorite.optLong("ItemId") == item.optLong("ItemId") && favorite.optLong("Uid") == uid) {
                    return StubServer.result(false, "Already in your favourites");
                }
            }
            JSONObject favorite = new JSONObject().put("Id", nextId(favorites, "Id")).put("ItemId", item.optLong("ItemId"))
                    .put("Uid", uid).put("Avatar", user(data, uid).optString("Avatar"));
            insertFirst(data, "weshopFavorites", favorite);
            insertFirst(data, "favorites", new JSONObject().put("ItemId", item.optLong("ItemId")).put("Title", item.optString("Title"))
                    .put("ImageUrl", array(item, "Images").optString(0)).put("Actions", new JSONArray().put(itemAction(item))));
            return StubServer.result(true, "Added to your favourites").put("Favorite", favorite);
        });
        server.route("/weshop/item/WsUserFavDel", (request, data) -> {
            long uid = uid(request, data);
            long itemId = request.intParam("ItemId", 0);
            JSONArray favorites = array(data, "weshopFavorites");
            for (int i = 0; i < favorites.length(); i++) {
                JSONObject favorite = favorites.getJSONObject(i);
                if (favorite.optLong("ItemId") == itemId && favorite.optLong("Uid") == uid) {
                    favorites.remove(i);
                    JSONArray list = array(data, "favorites");
                    for (int j = list.length() - 1; j >= 0; j--) {
                        if (list.getJSONObject(j).optLong("ItemId") == itemId) {
                            list.remove(j);
                        }
                    }
                    return StubServer.result(true, "Removed from your favourites").put("Favorite", favorite);
                }
            }
            return StubServer.result(false, "Not in your favourites");
        });
        server.route("/weshop/item/WsCommentList", (request, data) -> comments(request, data));
        server.route("/weshop/item/WsItemCommentList", (request, data) -> comments(request, data));
        server.route("/weshop/item/WsCommentAdd", (request, data) -> {
            long uid = uid(request, data);
            String content = text(request.param("Content")).trim();
            if (uid == 0) {
                return StubServer.result(false, "Please log in first");
            }
            if (content.isEmpty()) {
                return StubServer.result(false, "Please write something first");
            }
            JSONArray all = array(data, "weshopComments");
            JSONObject user = user(data, uid);
            JSONObject comment = new JSONObject().put("Id", nextId(all, "Id")).put("ItemId", request.intParam("ItemId", 0))
                    .put("ShopId", request.intParam("ShopId", 0)).put("UserId", uid).put("UserName", user.optString("Name"))
                    .put("Avatar", user.optString("Avatar")).put("Content", content).put("ApprovalCount", 0)
                    .put("ReplyUid", request.intParam("ReplyUid", 0)).put("ReplyCommentId", request.intParam("ReplyCommentId", 0))
                    .put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            insertFirst(data, "weshopComments", comment);
            return StubServer.result(true, "Comment posted").put("Comment", new JSONObject(comment.toString()).put("Deletable", true));
        });
        server.route("/weshop/item/WsCommentDelete", (request, data) -> {
            long uid = uid(request, data);
            JSONArray all = array(data, "weshopComments");
            for (int i = 0; i < all.length(); i++) {
                JSONObject comment = all.getJSONObject(i);
                if (comment.optLong("Id") == request.intParam("commentId", 0)) {
                    if (uid == 0 || comment.optLong("UserId") != uid) {
                        return StubServer.result(false, "You can only delete your own comments");
                    }
                    all.remove(i);
                    return StubServer.result(true, "Comment deleted");
                }
            }
            return StubServer.result(false, "This comment no longer exists");
        });
        server.route("/weshop/item/WsCommentApproval", (request, data) -> {
            JSONObject comment = find(data, "weshopComments", "Id", request.intParam("commentId", 0));
            if (comment == null) {
                return StubServer.result(false, "This comment no longer exists");
            }
            comment.put("ApprovalCount", comment.optInt("ApprovalCount") + 1);
            return StubServer.result(true, "Thanks for your like");
        });
        server.route("/weshop/user/WsFriendDynamic", (request, data) -> {
            if (uid(request, data) == 0) {
                return StubServer.result(false, "Please log in first");
            }
            JSONObject answer = page(array(data, "weshopDynamics"), request.intParam("CurrentPage", 1),
                    request.intParam("PageSize", PAGE_SIZE), StubServer.result(true, ""));
            return answer.put("Dynamics", answer.remove("Items"));
        });
        for (Object o : list(array(server.data, "weshopItems"))) {
            long itemId = ((JSONObject) o).optLong("ItemId");
            server.route("/items/" + itemId, (request, data) -> itemPage(find(data, "weshopItems", "ItemId", itemId), request));
        }
    }

    /** An item's detail page (its DetailUrl, /items/<ItemId>.html), naming the SkuID and BuyCount that the buy panel chose. */
    private static String itemPage(JSONObject item, StubServer.Request request) {
        return StubServer.htmlPage(item.optString("Title"), "<p>" + escape(item.optString("Currency"))
                + String.format("%.2f", item.optDouble("Price")) + "</p><p>" + escape(item.optString("Description"))
                + "</p><p>SkuID: " + escape(text(request.param("SkuID"))) + ", BuyCount: " + escape(text(request.param("BuyCount")))
                + "</p>");
    }

    /** A page of the comments on the asked item (ItemId) or shop (ShopId), each marked deletable for its writer; an item not held is refused. */
    private static JSONObject comments(StubServer.Request request, JSONObject data) throws Exception {
        long uid = uid(request, data);
        long itemId = request.intParam("ItemId", 0);
        long shopId = request.intParam("ShopId", 0);
        if (itemId != 0 && find(data, "weshopItems", "ItemId", itemId) == null) {
            return StubServer.result(false, "This item is no longer on sale");
        }
        JSONArray found = new JSONArray();
        for (Object o : list(array(data, "weshopComments"))) {
            JSONObject comment = (JSONObject) o;
            if ((itemId != 0 && comment.optLong("ItemId") == itemId) || (itemId == 0 && comment.optLong("ShopId") == shopId)) {
                found.put(new JSONObject(comment.toString()).put("Deletable", uid != 0 && comment.optLong("UserId") == uid));
            }
        }
        JSONObject answer = page(found, request.intParam("PageIndex", 1), request.intParam("PageSize", PAGE_SIZE), StubServer.result(true, ""));
        return answer.put("Comments", answer.remove("Items"));
    }

    /** The shop's items in a category (0: all; a group also holds its children's), with a tag and keywords (empty: any). */
    private static JSONArray shopItems(JSONObject data, long shopId, long cid, String tag, String keywords) throws Exception {
        JSONObject shop = find(data, "weshopShops", "ShopId", shopId);
        JSONArray found = new JSONArray();
        for (Object o : list(array(data, "weshopItems"))) {
            JSONObject item = (JSONObject) o;
            if (item.optLong("ShopId") == shopId && (cid == 0 || inCategory(shop, item.optLong("CategoryId"), cid))
                    && (tag.isEmpty() || tag.equals(item.optString("Tag")))
                    && (keywords.trim().isEmpty() || item.optString("Title").toLowerCase().contains(keywords.trim().toLowerCase()))) {
                found.put(new JSONObject(item.toString()).put("Action", itemAction(item)));
            }
        }
        return found;
    }

    private static boolean inCategory(JSONObject shop, long categoryId, long cid) {
        if (categoryId == cid) {
            return true;
        }
        for (Object o : list(array(shop, "Categories"))) {
            JSONObject group = (JSONObject) o;
            if (group.optLong("Id") == cid) {
                for (Object c : list(array(group, "Children"))) {
                    if (((JSONObject) c).optLong("Id") == categoryId) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The action that opens an item's detail (action type 200001). */
    private static JSONObject itemAction(JSONObject item) throws Exception {
        return new JSONObject().put("ActionType", 200001).put("ActionParam", "&ItemId=" + item.optLong("ItemId"))
                .put("Title", item.optString("Title"));
    }

    private static JSONObject page(JSONArray all, int page, int pageSize, JSONObject answer) throws Exception {
        page = Math.max(1, page);
        pageSize = Math.max(1, pageSize);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * pageSize; i < all.length() && i < page * pageSize; i++) {
            slice.put(all.get(i));
        }
        return answer.put("Items", slice).put("PageInfo", new JSONObject().put("CurrentPage", page)
                .put("PageCount", Math.max(1, (all.length() + pageSize - 1) / pageSize)));
    }

    /** The asking user's uid: the one whose LoginStr the request carries, 0 for nobody. */
    private static long uid(StubServer.Request request, JSONObject data) {
        String login = text(request.param("LoginStr"));
        for (Object o : list(array(data, "weshopUsers"))) {
            if (!login.isEmpty() && login.equals(((JSONObject) o).optString("LoginStr"))) {
                return ((JSONObject) o).optLong("Uid");
            }
        }
        return 0;
    }

    private static JSONObject user(JSONObject data, long uid) throws Exception {
        JSONObject user = find(data, "weshopUsers", "Uid", uid);
        return user != null ? user : new JSONObject().put("Uid", uid).put("Name", "User " + uid).put("Avatar", "");
    }

    private static void insertFirst(JSONObject data, String key, JSONObject value) throws Exception {
        JSONArray old = array(data, key);
        JSONArray list = new JSONArray().put(value);
        for (Object o : list(old)) {
            list.put(o);
        }
        data.put(key, list);
    }
}
