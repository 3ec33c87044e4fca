/*
 * The shop's user: phone login (a code sent to the phone, login with phone and code, the login
 * check, logout), the user's own page with the order counts by state, and a user's home page
 * (goods, albums, rows of dynamics and posts, fans, ending a follow). The store holds
 * "weshopUsers" ({Uid, Name, Avatar, Phone, UserKey, Token, LoginStr}: a login binds the LoginStr
 * the request carries to the user), "weshopPhoneCodes" ({phone: code}, the codes sent and not yet
 * used), "weshopUserPage" (the sections of the own page), "weshopOrders" ({Uid, State}),
 * "weshopUserAlbums" ({Uid, Album: {Photos}}), "weshopHomeRows" ({Uid, Type 3 post | 4 dynamic, Time,
 * Post | Dynamic}, newest first) and "weshopFollows" ({FollowId, Fan, Uid}); a home page's goods
 * are the "weshopItems" of the "weshopShops" its user owns.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.UUID;

import static stubserver.StubServer.array;
import static stubserver.StubServer.asking;
import static stubserver.StubServer.find;
import static stubserver.StubServer.list;
import static stubserver.StubServer.text;

final class UserRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** The order states that wsordernumber counts, by the names of its answer. */
    private static final String[] ORDER_STATES = { "WaitPay", "WaitShip", "WaitReceive", "WaitComment", "Refund" };

    private UserRoutes() {
    }

    static void register(StubServer server) {
        server.route("/weshop/login/WsUserLoginSendPhoneCode", (request, data) -> {
            String phone = text(request.param("phone"));
            if (!phone.matches("1\\d{10}")) {
                return StubServer.result(false, "Please enter a valid mobile number");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            object(data, "weshopPhoneCodes").put(phone, code);
            // The code is only printed to the stub server's standard output and no text message
            // goes to the phone, even though the answer says it was sent, so a tester reads the
            // code from the console.
            System.out.println("stub server: text message to " + phone + ": your code is " + code);
            return StubServer.result(true, "The code has been sent to " + phone);
        });
        server.route("/weshop/login/WsUserLoginByPhone", (request, data) -> {
            String phone = text(request.param("phone"));
            JSONObject codes = object(data, "weshopPhoneCodes");
            if (phone.isEmpty() || !codes.optString(phone, "-").equals(text(request.param("code")))) {
                return StubServer.result(false, "The code is wrong or has expired");
            }
            codes.remove(phone);
            JSONObject user = null;
            long lastUid = 0;
            for (Object o : list(array(data, "weshopUsers"))) {
                JSONObject each = (JSONObject) o;
                lastUid = Math.max(lastUid, each.optLong("Uid"));
                if (phone.equals(each.optString("Phone"))) {
                    user = each;
                }
            }
            if (user == null) {
                user = new JSONObject().put("Uid", lastUid + 1).put("Name", phone).put("Avatar", "")
                        .put("Phone", phone).put("UserKey", UUID.randomUUID().toString());
                array(data, "weshopUsers").put(user);
            }
            String login = text(request.param("LoginStr"));
            for (Object o : list(array(data, "weshopUsers"))) {
                if (!login.isEmpty() && login.equals(((JSONObject) o).optString("LoginStr"))) {
                    ((JSONObject) o).remove("LoginStr");
                }
            }
            user.put("LoginStr", login).put("Token", UUID.randomUUID().toString());
            return login(user, "Logged in");
        });
        server.route("/weshop/login/WsUserLoginCheck", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Not logged in");
            }
            return login(user, "");
        });
        // The logout ends the LoginStr that the request carries: a user's, or the one of an account
        // that /passport/UserLogin or UserRegAuto issued (AccountRoutes).
        server.route("/weshop/login/WsUserLogout", (request, data) -> {
            JSONObject user = asking(request, data);
            JSONObject account = AccountRoutes.find(data, "LoginStr", text(request.param("LoginStr")));
            if (user == null && account == null) {
                return StubServer.result(false, "Not logged in");
            }
            if (user != null) {
                user.remove("LoginStr");
                user.remove("Token");
            }
            if (account != null) {
                account.remove("LoginStr");
            }
            return StubServer.result(true, "Logged out");
        });
        server.route("/weshop/order/wsordernumber", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONObject counts = new JSONObject();
            for (String state : ORDER_STATES) {
                counts.put(state, 0);
            }
            for (Object o : list(array(data, "weshopOrders"))) {
                JSONObject order = (JSONObject) o;
                String state = order.optString("State");
                if (order.optLong("Uid") == user.optLong("Uid") && counts.has(state)) {
                    counts.put(state, counts.getInt(state) + 1);
                }
            }
            return StubServer.result(true, "").put("OrderNumber", counts);
        });
        server.route("/weshop/user/WsUserInfo", (request, data) -> {
            JSONObject user = asking(request, data);
            if (user == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONObject profile = new JSONObject(object(data, "weshopUserPage").toString())
                    .put("Name", user.optString("Name")).put("User", person(user));
            return StubServer.result(true, "").put("UserData", new JSONObject().put("Profile", profile));
        });
        server.route("/weshop/user/WsHomePage", (request, data) -> {
            JSONObject asking = asking(request, data);
            long uid = request.intParam("hpUid", asking == null ? 0 : (int) asking.optLong("Uid"));
            JSONObject user = find(data, "weshopUsers", "Uid", uid);
            if (user == null) {
                return StubServer.result(false, "No such user");
            }
            long fan = asking == null ? 0 : asking.optLong("Uid");
            int fans = 0;
            JSONObject follow = null;
            for (Object o : list(array(data, "weshopFollows"))) {
                JSONObject each = (JSONObject) o;
                if (each.optLong("Uid") == uid) {
                    fans++;
                    if (each.optLong("Fan") == fan) {
                        follow = each;
                    }
                }
            }
            JSONObject userInfo = person(user).put("Followed", follow != null).put("FansCount", fans)
                    .put("Link", new JSONObject().put("Url", "/weshop/user/WsUserFollowCancel.json?hpUid=" + uid));
            if (follow != null) {
                userInfo.put("FollowId", follow.optString("FollowId"));
            }
            int kid = request.intParam("kid", 1);
            JSONArray all = new JSONArray();
            if (kid == 1) {
                for (Object s : list(array(data, "weshopShops"))) {
                    if (((JSONObject) s).optLong("OwnerUid") != uid) {
                        continue;
                    }
                    for (Object i : list(array(data, "weshopItems"))) {
                        JSONObject item = (JSONObject) i;
                        if (item.optLong("ShopId") == ((JSONObject) s).optLong("ShopId")) {
                            all.put(new JSONObject(item.toString()).put("Action", new JSONObject()
                                    .put("ActionType", 200001).put("ActionParam", "&ItemId=" + item.optLong("ItemId"))));
                        }
                    }
                }
            } else {
                for (Object o : list(array(data, kid == 2 ? "weshopUserAlbums" : "weshopHomeRows"))) {
                    JSONObject row = (JSONObject) o;
                    if (row.optLong("Uid") == uid && (kid != 4 || row.optInt("Type") == 3)) {
                        all.put(new JSONObject(row.toString()).put("User", person(user)));
                    }
                }
            }
            JSONObject answer = page(all, request.intParam("CurrentPage", 1), request.intParam("PageSize", 20))
                    .put("UserInfo", userInfo);
            if (kid == 1) {
                answer.put("Entries", answer.remove("Items"));
            }
            return answer;
        });
        server.route("/weshop/user/WsUserFollowCancel", (request, data) -> {
            JSONObject asking = asking(request, data);
            if (asking == null) {
                return StubServer.result(false, "Please log in first");
            }
            JSONArray follows = array(data, "weshopFollows");
            for (int i = 0; i < follows.length(); i++) {
                JSONObject follow = follows.getJSONObject(i);
                if (follow.optLong("Fan") == asking.optLong("Uid") && follow.optLong("Uid") == request.intParam("hpUid", 0)) {
                    follows.remove(i);
                    return StubServer.result(true, "Unfollowed").put("FollowId", follow.optString("FollowId"));
                }
            }
            return StubServer.result(false, "You do not follow this user");
        });
    }

    private static JSONObject login(JSONObject user, String message) throws Exception {
        return StubServer.result(true, message).put("Token", user.optString("Token"))
                .put("UserId", String.valueOf(user.optLong("Uid"))).put("UserName", user.optString("Name"))
                .put("UserKey", user.optString("UserKey"));
    }

    /** A user as pages show him. */
    private static JSONObject person(JSONObject user) throws Exception {
        return new JSONObject().put("Uid", String.valueOf(user.optLong("Uid"))).put("Name", user.optString("Name"))
                .put("Avatar", user.optString("Avatar"));
    }

    private static JSONObject page(JSONArray all, int page, int pageSize) throws Exception {
        page = Math.max(1, page);
        pageSize = Math.max(1, pageSize);
        JSONArray slice = new JSONArray();
        for (int i = (page - 1) * pageSize; i < all.length() && i < page * pageSize; i++) {
            slice.put(all.get(i));
        }
        return StubServer.result(true, "").put("Items", slice).put("PageInfo", new JSONObject()
                .put("CurrentPage", page).put("PageCount", Math.max(1, (all.length() + pageSize - 1) / pageSize)));
    }

    private static JSONObject object(JSONObject data, String key) throws Exception {
        JSONObject object = data.optJSONObject(key);
        if (object == null) {
            object = new JSONObject();
            data.put(key, object);
        }
        return object;
    }
}
